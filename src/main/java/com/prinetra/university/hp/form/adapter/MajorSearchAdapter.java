/*
 * Shows a list of major names, one text row per MajorName in the given Vector, with the secondary
 * typeface applied to each row. Rows are inflated from hp_pro_univ_list and reuse a ButterKnife
 * holder kept in the view tag. The list is read at bind time, so changes show after
 * notifyDataSetChanged.
 */
package com.prinetra.university.hp.form.adapter;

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

    public MajorSearchAdapter(Context context, Vector<MajorName> names) {
        this.context = context;
        this.names = names;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the MajorName itself, so a click handler can read the chosen row's name.
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // No parent is passed, so the item root's XML layout params are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.hp_pro_univ_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Recycled rows reuse the holder stored in their tag instead of looking the view up
            // again.
            holder = (ViewHolder) convertView.getTag();
        }
        CommonUtils.applyTypeface(((ViewGroup) convertView), CommonUtils.getSecondaryTypeface(context));
        if (position > names.size()) {
            return null;
        }
        MajorName name = names.get(position);
        holder.majorSearchHistoryTv.setText(name.getName());
        return convertView;
    }


    /**
     * The single field is filled by ButterKnife.bind from the row view.
     */
    static class ViewHolder {
        @BindView(R.id.majorSearchHistoryTv)
        TextView majorSearchHistoryTv;

        ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
