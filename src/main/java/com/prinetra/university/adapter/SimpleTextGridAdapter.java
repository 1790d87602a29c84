/*
 * Shows IdAndName labels centred in a grid and colours each one by a selection rule. The row
 * layout is chosen by the constructor, with simple_text_grid_item as the default; any layout used
 * must contain R.id.textView. A label whose toString() equals selectedText gets the selected look.
 * In plain mode, an item whose id is in selectedIds is coloured the same way. In highlighted mode,
 * backgrounds change as well as text colours, and selectedIds plays no part.
 */
package com.prinetra.university.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.bean.IdAndName;
import com.prinetra.university.common_work.R;

import java.util.ArrayList;
import java.util.List;

public class SimpleTextGridAdapter extends BaseAdapter {
    private Context context;
    private List<IdAndName> items;
    /**
     * Compared with contains against each item's getId(). Only the last constructor takes a caller
     * list; the others start with a new empty list.
     */
    private List<String> selectedIds;
    /**
     * Null until setSelectedText is called. It is matched against item.toString(), not against the
     * id.
     */
    private String selectedText;
    private int layoutRes;
    /**
     * Only the four-argument constructor sets this; every other constructor leaves it false.
     */
    private boolean highlighted;

    public SimpleTextGridAdapter(Context context, List<IdAndName> items) {
        this.context = context;
        this.items = items;
        selectedIds = new ArrayList<>();
        layoutRes = R.layout.simple_text_grid_item;
    }

    public SimpleTextGridAdapter(Context context, List<IdAndName> items, int layoutRes) {
        this.context = context;
        this.items = items;
        selectedIds = new ArrayList<>();
        this.layoutRes = layoutRes;
    }

    public SimpleTextGridAdapter(Context context, List<IdAndName> items, int layoutRes, boolean highlighted) {
        this.context = context;
        this.items = items;
        selectedIds = new ArrayList<>();
        this.layoutRes = layoutRes;
        this.highlighted = highlighted;
    }

    /**
     * The caller's list is stored as given. It must not be null, because getView calls contains on
     * it for any unmatched row in plain mode.
     */
    public SimpleTextGridAdapter(Context context, List<IdAndName> items, List<String> selectedIds) {
        this.context = context;
        this.items = items;
        this.selectedIds = selectedIds;
        layoutRes = R.layout.simple_text_grid_item;
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextViewHolder textViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutRes, null);
            textViewHolder = new TextViewHolder(convertView);
            convertView.setTag(textViewHolder);
        } else {
            textViewHolder = (TextViewHolder) convertView.getTag();
        }

        if (position > items.size()) return null;
        textViewHolder.textView.setGravity(Gravity.CENTER);
        textViewHolder.textView.setText(items.get(position).toString());
        // The text match is checked first. Take an item "Math" with id "3": with selectedText
        // "Math" it is coloured tc_5ba8ff (orange background in highlighted mode). With
        // selectedText null and selectedIds ["3"], plain mode still colours it tc_5ba8ff.
        // Highlighted mode gives it the f5f5f5 background with tc_999999 text.
        if (EmptyUtils.isNotEmpty(selectedText) && selectedText.equals(items.get(position).toString())) {
            if (highlighted) {
                textViewHolder.textView.setBackgroundResource(R.drawable.shape_rectangle_solid_ff9130_corner_4dp);
                textViewHolder.textView.setTextColor(ContextCompat.getColor(context, R.color.tc_ffffff));
            } else {
                textViewHolder.textView.setTextColor(ContextCompat.getColor(context, R.color.tc_5ba8ff));
            }
        } else {
            // Every branch sets the text colour, so a recycled view drops the colour of its
            // previous item. Plain mode never sets a background, so the layout's own background
            // stays.
            if (highlighted) {
                textViewHolder.textView.setBackgroundResource(R.drawable.shape_rectangle_solid_f5f5f5_corner_8dp);
                textViewHolder.textView.setTextColor(ContextCompat.getColor(context, R.color.tc_999999));
            } else {
                if (selectedIds.contains(items.get(position).getId())) {
                    textViewHolder.textView.setTextColor(ContextCompat.getColor(context, R.color.tc_5ba8ff));
                } else {
                    textViewHolder.textView.setTextColor(ContextCompat.getColor(context, R.color.tc_999999));
                }
            }
        }
        return convertView;
    }

    /**
     * Takes effect only when rows are bound again, such as after notifyDataSetChanged on this
     * adapter.
     */
    public void setSelectedText(String selectedText) {
        this.selectedText = selectedText;
    }

    private class TextViewHolder {
        private TextView textView;

        public TextViewHolder(View convertView) {
            textView = convertView.findViewById(R.id.textView);
        }

    }
}
