/*
 * Feeds a grid of course cells from a list of ExtraDataBean entries. getView inflates or recycles
 * a cell and fills the teacher, the title and a formatted count from the entry at that position.
 * It then starts an image load for the cell through the shared ImageLoader. A null list gives an
 * empty grid, and setCourses swaps the list without redrawing.
 */
package com.prinetra.university.hp.nceeSprint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prinetra.university.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.hp.nceeSprint.bean.NceeSprintHomeCourseBean;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.view.baoliVideo.AnimateFirstDisplayListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CourseGridAdapter extends BaseAdapter {
  private Context context;
  private List<NceeSprintHomeCourseBean.ExtraDataBean> courses;
  /**
   * Fixed to the course item layout in the constructor; every cell uses it.
   */
  private int layoutRes;

  public CourseGridAdapter(Context context, List<NceeSprintHomeCourseBean.ExtraDataBean> courses) {
    this.context = context;
    this.courses = courses;
    this.layoutRes = R.layout.gaokaocc_home_course_item;
  }

  @Override
  public int getCount() {
    return courses == null ? 0 : courses.size();
  }

  @Override
  public Object getItem(int position) {
    // Callers must ask only for positions below getCount, and never while courses is null.
    return courses.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View view;
    ViewHolder holder;
    if (convertView == null) {
      view = LayoutInflater.from(context).inflate(layoutRes, null);
      holder = new ViewHolder(view);
      view.setTag(holder);
    } else {
      view = convertView;
      holder = (ViewHolder) view.getTag();
    }
    if (courses != null && courses.size() > 0) {
      holder.mTvGaokaoccCourseTeacher.setText(courses.get(position).getLaoshi());
      holder.mTvGaokaoccCourseTitle.setText(courses.get(position).getTitle());
      // The total is substituted into the count string resource, e.g. a total of "12" fills its
      // placeholder with 12.
      holder.tvGaokaoccCourseCount.setText(context.getString(R.string.hp_gaokaocc_course_count, courses.get(position).getTotal()));
      DialogUtils.logDebug("CourseGridAdapter", Constants.IMAGE_URL_PREFIX + courses.get(position).getImg());
      // The URL is a fixed host with the entry's img path appended directly, so img must carry its
      // own leading slash; the listener receives the display callbacks for this cell.
      ImageLoader.getInstance().displayImage("http://img.university-app.example" + courses.get(position).getImg(), holder.mIvGaokaoccCourse, Constants.IMAGE_DISPLAY_OPTIONS, new AnimateFirstDisplayListener());
    }
    return view;
  }

  static class ViewHolder {
    @Bind(R.id.ivGaokaoccCourse)
    ImageView mIvGaokaoccCourse;
    @Bind(R.id.tvGaokaoccCourseTitle)
    TextView mTvGaokaoccCourseTitle;
    @Bind(R.id.tvGaokaoccCourseTeacher)
    TextView mTvGaokaoccCourseTeacher;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }

    @Bind(R.id.tvGaokaoccCourseCount)
    TextView tvGaokaoccCourseCount;
  }

  /**
   * Replaces the list only; the caller must call notifyDataSetChanged for the grid to show the new
   * entries.
   */
  public void setCourses(List<NceeSprintHomeCourseBean.ExtraDataBean> courses) {
    this.courses = courses;
  }
}
