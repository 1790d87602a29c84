/*
 * Feeds a nested ExpandableListView with major categories as group rows and their major names as
 * child rows, both inflated from the same row layout. Group rows show an arrow for the expanded
 * state, a child count and a 90 px indent. Child rows hide the arrow, indent 140 px and pick
 * border backgrounds by position. Rows are recycled through the holder stored in each view's tag,
 * and the lastChild flag from the constructor decides how the final child row is styled.
 */
package com.prinetra.university.hp.major.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.university.common_work.R;
import com.prinetra.university.hp.major.bean.MajorCategory;
import com.prinetra.university.hp.major.bean.MajorName;

import java.util.ArrayList;

public class MajorChildAdapter extends BaseExpandableListAdapter {
    private ArrayList<MajorCategory> categories;
    private Context context;
    private int depth;
    /**
     * True when this nested list is the last child of its outer group; only then does the final
     * child row get the bordered layout background.
     */
    private boolean lastChild;

    public MajorChildAdapter(Context context, ArrayList<MajorCategory> categories, int depth, boolean lastChild) {
        this.context = context;
        this.categories = categories;
        this.depth = depth;
        this.lastChild = lastChild;
    }

    @Override
    public int getGroupCount() {
        return categories != null ? categories.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A category whose child data is null reports zero children instead of failing, and its
        // badge then reads 0.
        return categories.get(groupPosition).getChildData() != null ? categories.get(groupPosition).getChildData().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return categories.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return categories.get(groupPosition).getChildData().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which is why hasStableIds reports false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A row is inflated and its holder stored as the tag only when no recycled view is passed
        // in; otherwise the holder from the earlier bind is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.simple_expandable_list_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Background and arrow are set on every bind because recycled rows keep whatever state
        // they last had.
        convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.line_f3f3f5));
        if (isExpanded) {
            viewHolder.itemIv.setImageResource(R.drawable.drop_down_key);
        } else {
            viewHolder.itemIv.setImageResource(R.drawable.jump_key);
        }

        viewHolder.itemNumTv.setVisibility(View.VISIBLE);

        // The badge shows how many names sit under this category, for example 5 for a category
        // with five children.
        int childRecordNum = getChildrenCount(groupPosition);
        viewHolder.itemNumTv.setText(String.valueOf(childRecordNum));

        viewHolder.itemLayout.setPadding(90, 0, 0, 0);
        viewHolder.itemTv.setText(categories.get(groupPosition).getName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.simple_expandable_list_item, null);
            holder = new ChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        holder.itemLayout.setPadding(140, 0, 0, 0);
        holder.itemIv.setVisibility(View.INVISIBLE);
        // Every child but the last gets the bordered text background and the selector layout
        // background. With three children, positions 0 and 1 take this branch, and position 2 gets
        // the bordered layout background only when lastChild is true.
        if (childPosition < categories.get(groupPosition).getChildData().size() - 1) {
            holder.itemTv.setBackgroundResource(R.drawable.child_border_selector);
            holder.itemLayout.setBackgroundResource(R.drawable.common_bg_selector);
        } else if (lastChild) {
            holder.itemLayout.setBackgroundResource(R.drawable.child_border_selector);
        }

        // Text color and a 14 sp size are set on each child bind because the layout is shared with
        // group rows.
        holder.itemTv.setTextColor(ContextCompat.getColor(context, R.color.tc_999999));
        holder.itemTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        holder.itemTv.setText(categories.get(groupPosition).getChildData().get(childPosition).getName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true keeps child rows enabled, so the nested list passes their clicks to its
        // child click listener.
        return true;
    }

    static class ViewHolder {
        @BindView(R.id.itemIv)
        ImageView itemIv;
        @BindView(R.id.itemTv)
        TextView itemTv;
        @BindView(R.id.itemNumTv)
        TextView itemNumTv;
        @BindView(R.id.itemLayout)
        RelativeLayout itemLayout;

        ViewHolder(View itemView){
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Holds the same four views as ViewHolder; child rows store this type in their tag, so
     * getChildView casts the tag to it.
     */
    class ChildHolder {
        @BindView(R.id.itemIv)
        ImageView itemIv;
        @BindView(R.id.itemTv)
        TextView itemTv;
        @BindView(R.id.itemNumTv)
        TextView itemNumTv;
        @BindView(R.id.itemLayout)
        RelativeLayout itemLayout;

        ChildHolder(View itemView){
            ButterKnife.bind(this,itemView);
        }
    }
}
