/*
 * Renders course rows from data pushed in through setters: the course list, a progress map and a
 * history map keyed by course id, and one expiry date shared by all rows. getView reuses rows
 * through ViewHolder tags and fills in the text and image. It then draws each row in one of two
 * states: a course whose id is in the progress map gets a progress value, a learning or finished
 * label and a last-lesson line, and any other course is drawn as not started. The setters only
 * store references, so the list redraws only after notifyDataSetChanged.
 */
package com.prinetra.university.mine.adapter;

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
import com.prinetra.university.mine.bean.MyCourseBean;
import com.prinetra.university.mine.bean.XueBean;
import com.prinetra.university.view.MapRoundView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;

public class CourseAdapter extends BaseAdapter {

	private Context context;
	private List<MyCourseBean.ExtraDataBean.InfoBean> courses;
	/**
	 * Reassigned on every getView call, so it only refers to the row currently being bound.
	 */
	private ViewHolder holder;
	private HashMap<String, Integer> learnProgressMap;
	private HashMap<String, XueBean> learnHistoryMap;
	private String expDate;

	public CourseAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the adapter works before setCourses is called.
		return courses == null ? 0 : courses.size();
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		// A new row is inflated and its holder stored as the tag; recycled rows reuse that tag, so
		// each row's views are looked up only once.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.mine_course_item, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder)view.getTag();
		}
		if (courses == null || courses.size() <= 0) return view;
		holder.mTvCourseName.setText(courses.get(i).getTitle());
		holder.mTvCourseCount
				.setText(context.getString(R.string.mine_course_count, courses.get(i).getTotal()));
		holder.mTvCourseEXPDate.setText(context.getString(R.string.mine_course_item_time, expDate));
		holder.mTvCourseTeacher.setText(courses.get(i).getLaoshi());
		// The course's img path is appended to a fixed image host and loaded with the shared
		// display options.
		ImageLoader.getInstance().displayImage("http://img.university-app.example" + courses.get(i).getImg(),
				holder.mIvCourseImg, Constants.IMAGE_DISPLAY_OPTIONS);
		if (learnProgressMap != null && learnProgressMap.containsKey(courses.get(i).getId())) {
			holder.mTvCourseLearnState.setBackgroundResource(R.drawable.rectangle_corner_border_course_blue);
			holder.mTvCourseLearnState.setTextColor(context.getResources().getColor(R.color.mine_course_item_blue));
			holder.mTvCourseHistory.setVisibility(View.VISIBLE);
			// Example: with total 10, a sort of 11 equals total+1, so the label reads finished. A
			// sort of 4 passes 4 and 11 to animateTo, and the label reads learning.
			int sort = learnProgressMap.get(courses.get(i).getId());
			int total = courses.get(i).getTotal();
			holder.mRPLearningProgress.animateTo(0f, sort, total+1);
			if (sort == total+1) {
				holder.mTvCourseLearnState.setText(context.getString(R.string.mine_course_already_finish));
			} else {
				holder.mTvCourseLearnState.setText(context.getString(R.string.mine_course_learning));
			}
			// The last-lesson line shows the history entry's sort, or "1" when the course has no
			// history entry.
			if (learnHistoryMap != null && learnHistoryMap.containsKey(courses.get(i).getId())) {
				holder.mTvCourseHistory.setText(context.getString(R.string.mine_course_item_last_learn,
						String.valueOf(learnHistoryMap.get(courses.get(i).getId()).getSort())));
			} else {
				holder.mTvCourseHistory.setText(context.getString(R.string.mine_course_item_last_learn, "1"));
			}
		} else {
			// Not-started rows reset every state-dependent view, because a recycled row may still
			// carry a started course's colour, progress and history line.
			holder.mRPLearningProgress.animateTo(0f, 0f, 100f);
			holder.mTvCourseLearnState.setText(context.getString(R.string.mine_course_state_not_start));
			holder.mTvCourseLearnState
					.setTextColor(context.getResources().getColor(R.color.mine_course_circle_gray));
			holder.mTvCourseLearnState.setBackgroundResource(R.drawable.rectangle_corner_border_send);
			holder.mTvCourseHistory.setVisibility(View.GONE);
		}
		return view;
	}

	static class ViewHolder {
		@Bind(R.id.ivCourseImg) ImageView mIvCourseImg;
		@Bind(R.id.tvCourseName) TextView mTvCourseName;
		@Bind(R.id.tvCourseTeacher) TextView mTvCourseTeacher;
		@Bind(R.id.tvCourseCount) TextView mTvCourseCount;
		@Bind(R.id.tvCourseHistory) TextView mTvCourseHistory;
		@Bind(R.id.tvCourseEXPDate) TextView mTvCourseEXPDate;
		@Bind(R.id.tvCourseLearnState) TextView mTvCourseLearnState;
		@Bind(R.id.rPLearningProgress) MapRoundView mRPLearningProgress;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	public void setCourses(List<MyCourseBean.ExtraDataBean.InfoBean> courses) {
		this.courses = courses;
	}

	public void setLearnHistory(HashMap<String, XueBean> map) {
		this.learnHistoryMap = map;
	}

	public void setLearnProgress(HashMap<String, Integer> map) {
		this.learnProgressMap = map;
	}

	public void setExpDate(String expDate) {
		this.expDate = expDate;
	}
}
