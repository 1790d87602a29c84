/*
 * Shows major names in a plain list, one text row each, optionally followed by the name's study
 * level. Rows are recycled through the holder kept in each view's tag. setShowLevel changes only
 * the text of rows bound after it is called.
 */
package com.prinetra.university.hp.major.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.university.common_work.R;
import com.prinetra.university.hp.major.bean.MajorName;
import com.prinetra.university.util.CommonUtils;

import java.util.Vector;

public class MajorSearchAdapter extends BaseAdapter {
    private Context context;
    private Vector<MajorName> names;
    /**
     * False until setShowLevel is called, so by default only the name is shown.
     */
    private boolean showLevel;

    public MajorSearchAdapter(Context context, Vector<MajorName> names) {
        this.context = context;
        this.names = names;
    }

    @Override
    public int getCount() {
        // names must be non-null; its size is the row count.
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.hp_major_list_item_2, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The secondary typeface is applied on every bind, recycled rows included, to the text in
        // the row.
        CommonUtils.applyTypeface((ViewGroup) convertView, CommonUtils.getSecondaryTypeface(context));

        if (position > names.size()) {
            return null;
        }

        MajorName name = names.get(position);
        String levelName = CommonUtils.getStudyLevelName(name.getLevel());
        if (showLevel) {
            // With showLevel on, the name and its level name are joined as name（level）, using
            // full-width parentheses.
            viewHolder.majorSearchHistoryTv.setText(name.getName() + "（" + levelName + "）");
        } else {
            viewHolder.majorSearchHistoryTv.setText(name.getName());
        }
        return convertView;
    }

    public void setShowLevel(boolean showLevel) {
        this.showLevel = showLevel;
    }

    static class ViewHolder {
        @BindView(R.id.majorSearchHistoryTv)
        TextView majorSearchHistoryTv;

        ViewHolder(View itemView){
            ButterKnife.bind(this,itemView);
        }
    }

}
