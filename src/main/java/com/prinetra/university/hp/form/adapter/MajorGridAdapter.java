/*
 * Fills a grid or list with one numbered line of text per major slot. It uses either a default
 * item layout or one passed to the second constructor. A slot with a major shows its name in a
 * darker color; an empty slot shows a placeholder in gray. The Vector is read on every bind, so
 * changes to it appear after notifyDataSetChanged.
 */
package com.prinetra.university.hp.form.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.common_work.R;
import com.prinetra.university.hp.form.bean.Major;

import java.util.Locale;
import java.util.Vector;

public class MajorGridAdapter extends BaseAdapter {

    /**
     * Layout inflated for each new row. It must contain a TextView with id textView.
     */
    private int layoutRes;

    public MajorGridAdapter(Context context, Vector<Major> majors) {
        this.context = context;
        this.majors = majors;
        this.layoutRes = R.layout.scroll_text_grid_item;

    }

    public MajorGridAdapter(Context context, Vector<Major> majors, int layoutRes) {
        this.context = context;
        this.majors = majors;
        this.layoutRes = layoutRes;

    }

    private Context context;
    private Vector<Major> majors;

    @Override
    public int getCount() {
        return majors.size();
    }

    @Override
    public Object getItem(int position) {
        // Always returns null, so looking up an item through the adapter yields nothing.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextHolder holder;

        if (convertView == null) {
            // No parent is passed, so the item root's XML layout params are not applied.
            convertView = LayoutInflater.from(context).inflate(layoutRes, null);
            holder = new TextHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TextHolder) convertView.getTag();
        }
        if (position > majors.size()) {
            return null;
        }
        Major major = majors.get(position);
        // The size is set in scaled pixels on every bind and overrides any size given in the
        // layout.
        holder.textView.setTextSize(13);
        // For position 0 and a major named "Law", this shows "1. Law". An empty name shows the
        // placeholder instead.
        holder.textView.setText(String.format(Locale.CHINESE, "%d. %s", position + 1, EmptyUtils.isEmpty(major.getMajor()) ? "待选择" : major.getMajor()));
        // The color follows the same emptiness test as the text, so a recycled row never keeps the
        // other state's color.
        holder.textView.setTextColor(EmptyUtils.isEmpty(major.getMajor()) ? ContextCompat.getColor(context, R.color.tc_aaaaaa) : ContextCompat.getColor(context, R.color.tc_333333));

        return convertView;
    }


    /**
     * Caches the single TextView, found once when the row view is created.
     */
    private class TextHolder {

        private TextView textView;

        public TextHolder(View view) {
            textView = (TextView) view.findViewById(R.id.textView);
        }
    }
}
