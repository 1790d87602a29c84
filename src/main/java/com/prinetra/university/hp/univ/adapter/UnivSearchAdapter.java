/*
 * Shows each university in a caller-owned vector as one line of text, its name, in a list view.
 * Rows are reused through a holder stored in each view's tag. Every row gets the secondary
 * typeface on each bind.
 */
package com.prinetra.university.hp.univ.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.university.common_work.R;
import com.prinetra.university.hp.univ.bean.Univ;
import com.prinetra.university.util.CommonUtils;

import java.util.Vector;

public class UnivSearchAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, so changes made by the caller appear after notifyDataSetChanged.
     */
    private Vector<Univ> univs;


    public UnivSearchAdapter(Context context, Vector<Univ> univs) {
        this.context = context;
        this.univs = univs;

    }

    @Override
    public int getCount() {
        return univs.size();
    }

    @Override
    public Object getItem(int position) {
        return univs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.hp_major_list_item_2, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CommonUtils.applyTypeface((ViewGroup) convertView, CommonUtils.getSecondaryTypeface(context));

        if (position > univs.size()) {
            return null;
        }
        // Only the name is read. The entry must be non-null, since getName is called on it
        // directly.
        final Univ univ = univs.get(position);


        holder.majorSearchHistoryTv.setText(univ.getName());

        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.majorSearchHistoryTv)
        TextView majorSearchHistoryTv;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
