/*
 * Builds each grid cell in code, not from a layout: a vertical, horizontally centred LinearLayout
 * with a 60dp round CircleImageView above a centred name TextView. The holder is stored as the
 * cell's tag, so recycled cells skip construction and only rebind the name and image. The list is
 * held by reference and can be swapped with setTeachers, and a null list yields zero cells.
 */
package com.prinetra.university.hp.nceeSprint.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.hp.nceeSprint.bean.NceeSprintHomeBean;
import com.prinetra.university.view.CircleImageView;
import com.prinetra.university.view.baoliVideo.AnimateFirstDisplayListener;

import java.util.List;

/**
 * Grid of the sprint teachers: a round portrait over the teacher's name. Call
 * notifyDataSetChanged after setTeachers.
 */
public class TeacherAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Not final because setTeachers replaces it. It may be null, and getCount treats that as
     * empty.
     */
    private List<NceeSprintHomeBean.ExtraDataBean.InfoBean> teachers;

    public TeacherAdapter(Context context, List<NceeSprintHomeBean.ExtraDataBean.InfoBean> teachers) {
        this.context = context;
        this.teachers = teachers;
    }

    public void setTeachers(List<NceeSprintHomeBean.ExtraDataBean.InfoBean> teachers) {
        this.teachers = teachers;
    }

    @Override
    public int getCount() {
        return teachers == null ? 0 : teachers.size();
    }

    @Override
    public Object getItem(int position) {
        return teachers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Density converts 60dp to pixels: density 2.0 gives 120px and density 3.0 gives
            // 180px. The int cast truncates any fraction, so density 2.75 gives 165px.
            float density = context.getResources().getDisplayMetrics().density;
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            holder = new ViewHolder();
            holder.head = new CircleImageView(context);
            // CENTER_CROP fills the square and trims the longer side of a non-square portrait.
            holder.head.setScaleType(ImageView.ScaleType.CENTER_CROP);
            int size = (int) (60 * density);
            item.addView(holder.head, new LinearLayout.LayoutParams(size, size));
            holder.name = new TextView(context);
            holder.name.setGravity(Gravity.CENTER);
            item.addView(holder.name);
            // The tag is the only link from a recycled cell back to its holder, so the else branch
            // relies on it being set here.
            item.setTag(holder);
            convertView = item;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NceeSprintHomeBean.ExtraDataBean.InfoBean teacher = teachers.get(position);
        holder.name.setText(teacher.getName());
        // The head path is always appended to the prefix as it stands, and
        // AnimateFirstDisplayListener is attached to each load.
        ImageLoader.getInstance().displayImage(Constants.IMAGE_URL_PREFIX + teacher.getHead(), holder.head,
                Constants.IMAGE_DISPLAY_OPTIONS, new AnimateFirstDisplayListener());
        return convertView;
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    static class ViewHolder {
        ImageView head;
        TextView name;
    }
}
