/*
 * Drives the outer two-level list of major subjects. Each group row is a subject, and each child
 * row is a freshly built nested ExpandableListView whose MajorChildAdapter holds just that one
 * category. Clicks on names inside a nested list are reported through OnChildSelectListener as
 * subject, category and name positions. Nested lists size themselves by hand: one row tall when
 * collapsed, one row per entry when expanded. Clicking a nested header collapses any other
 * expanded nested list among the outer list's current children.
 */
package com.prinetra.university.hp.major.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.university.common_work.R;
import com.prinetra.university.hp.major.bean.MajorCategory;
import com.prinetra.university.hp.major.bean.MajorSubject;
import com.prinetra.university.util.DialogUtils;

import java.util.ArrayList;

public class MajorParentAdapter extends BaseExpandableListAdapter {
    private static final String TAG = "MajorParentAdapter";
    private Context context;
    private ArrayList<MajorSubject> subjects;
    /**
     * May stay null, in which case name clicks are not reported anywhere.
     */
    OnChildSelectListener listener;
    /**
     * Holds the holder of the group row bound most recently; getGroupView overwrites it on each
     * call, and the nested collapse listeners read it.
     */
    ViewHolder currentHolder = null;

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The child object is the subject's MajorCategory at that position, taken from
        // getChildCategory.
        return getChildCategory(groupPosition, childPosition);
    }

    public MajorParentAdapter(Context context, ArrayList<MajorSubject> subjects) {
        this.context = context;
        this.subjects = subjects;
    }

    @Override
    public int getGroupCount() {
        return subjects != null ? subjects.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // There is no null check here, unlike getGroupCount, so every subject's child data must be
        // non-null.
        return subjects.get(groupPosition).getChildData().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return subjects.get(groupPosition);
    }

    public MajorCategory getChildCategory(int groupPosition, int childPosition) {
        return subjects.get(groupPosition).getChildData().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.simple_expandable_list_item, null);
            currentHolder = new ViewHolder(convertView);
            convertView.setTag(currentHolder);
        } else {
            currentHolder = (ViewHolder) convertView.getTag();
        }
        if (currentHolder != null) {
            if (isExpanded) {
                currentHolder.itemIv.setImageResource(R.drawable.drop_down_key);
            } else {
                currentHolder.itemIv.setImageResource(R.drawable.jump_key);
            }
            // Subject rows indent 40 px, less than the 90 px category rows and 140 px name rows of
            // the nested lists, giving three visible levels.
            currentHolder.itemLayout.setPadding(40, 0, 0, 0);
            currentHolder.itemTv.setText(subjects.get(groupPosition).getName());
        }
        return convertView;
    }

    /**
     * Builds a nested list one row tall, with dividers and the default group indicator removed,
     * since the row layout shows its own arrow image.
     */
    public ExpandableListView createExpandableListView() {
        ExpandableListView expandableListView = new ExpandableListView(context);
        expandableListView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.expandable_list_height)));
        expandableListView.setDividerHeight(0);
        expandableListView.setChildDivider(null);
        expandableListView.setGroupIndicator(null);
        return expandableListView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A new nested list and adapter are built on every call and convertView is not reused, so
        // a nested list's expanded state lasts only as long as that view.
        final ExpandableListView expandableListView = createExpandableListView();
        ArrayList<MajorCategory> majorCategories = new ArrayList<>();
        final MajorCategory category = getChildCategory(groupPosition, childPosition);
        final int childCount = getChildrenCount(groupPosition);
        majorCategories.add(category);
        // The single-entry list gives the nested adapter exactly one group. The last flag is true
        // only for the subject's final category, for example childPosition 2 when there are 3
        // categories.
        final MajorChildAdapter adapter = new MajorChildAdapter(context, majorCategories, groupPosition, childPosition == childCount - 1);
        if (expandableListView != null) {
            expandableListView.setAdapter(adapter);
            expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int innerGroupPosition, int innerChildPosition, long id) {
                    if (listener != null) {
                        // innerGroupPosition is always 0 because the nested adapter has one group,
                        // so only the inner child position is passed on; returning false keeps
                        // default click handling.
                        listener.onChildSelected(groupPosition, childPosition, innerChildPosition);
                    }
                    return false;
                }
            });

            expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                @Override
                public void onGroupExpand(int groupPosition) {
                    // Expanded height is one row for the category header plus one per name: with 4
                    // names and a row height of 48 px this is (4 + 1) * 48 = 240 px.
                    AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, ((category.getChildData().size() + 1) * (int) context.getResources().getDimension(R.dimen.expandable_list_height)));
                    expandableListView.setLayoutParams(layoutParams);
                }
            });
            expandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
                @Override
                public void onGroupCollapse(int groupPositon) {
                    // Collapsing restores the single-row height and resets the arrow on
                    // currentHolder, the subject row bound most recently.
                    AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.expandable_list_height));
                    expandableListView.setLayoutParams(layoutParams);
                    if (currentHolder != null) {
                        currentHolder.itemIv.setImageResource(R.drawable.jump_key);
                    }
                }
            });
            expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition1, long id) {
                    DialogUtils.logDebug(TAG, "onGroupClick parentPosition>>" + groupPosition + ",childPosition>>>" + childPosition + ",size:" + childCount);
                    // Walks the views of the outer list that contains this nested list; the loop
                    // ends at once if the nested list has no parent.
                    for (int i = 0; parent.getParent() != null && i < ((ViewGroup) parent.getParent()).getChildCount(); i++) {
                        View child = ((ViewGroup) parent.getParent()).getChildAt(i);
                        DialogUtils.logDebug(TAG, "child index:>" + i + ",class:" + child.getClass().getName());
                        if (child instanceof ExpandableListView) {
                            ExpandableListView elv = (ExpandableListView) child;
                            // Group 0 is the only group of each nested list. Every other expanded
                            // sibling is collapsed, so among attached rows only the clicked
                            // category stays open.
                            if (elv.isGroupExpanded(0)) {
                                if (child != expandableListView) {
                                    DialogUtils.logDebug(TAG, "child collapsed index:>" + i);
                                    elv.collapseGroup(0);//直接调用collapsed
                                } else {
                                    DialogUtils.logDebug(TAG, "child keep index:>" + i);
                                }
                            }
                        }
                    }
                    // Returning false lets the nested list carry out its own expand or collapse
                    // for this click.
                    return false;
                }
            });
            return expandableListView;
        }
        return null;
    }

    public void setOnChildSelectListener(OnChildSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the subject position, the category position within it, and the name position within
     * that category.
     */
    public interface OnChildSelectListener {
        void onChildSelected(int parentPosition, int childPosition, int subChildPosition);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Outer children are not selectable; their clicks are handled inside each nested list
        // instead.
        return false;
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

}
