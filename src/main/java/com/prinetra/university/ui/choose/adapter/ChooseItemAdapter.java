/*
 * Backs a list or grid of text choices: each element of a generic list is shown by its toString()
 * in a centred TextView. A row is marked selected when its text equals the current selected text,
 * and disabled when a non-empty allowed list does not contain it. Callers swap the data, the
 * allowed texts or the selected text through setters that each refresh the view, so all matching
 * is by string, not by object identity.
 */
package com.prinetra.university.ui.choose.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.common_work.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseItemAdapter<T> extends BaseAdapter {
    private Context context;
    private List<T> items;
    /**
     * Texts that may be tapped; when this list is empty, every row is enabled.
     */
    private List<String> enabledItems;
    private String selectedItem;
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }
    public void setEnabledItems(List<String> items) {
        this.enabledItems = items;
        notifyDataSetChanged();
    }
    /**
     根据提示文字给对应的选项加背景
     */
    public void setSelectedItem(String text) {
        this.selectedItem = text;
        notifyDataSetChanged();
    }
    public List<T> getItems() {
        return items;
    }
    /**
     * Starts with an empty allowed list, so all rows are enabled until setEnabledItems is called.
     */
    public ChooseItemAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
        enabledItems=new ArrayList<>();
    }

    /**
     * Stores the given allowed list itself, so later changes to that list show only after a
     * refresh.
     */
    public ChooseItemAdapter(Context context, List<T> items, List<String> enabledItems) {
        this.context = context;
        this.items = items;
        this.enabledItems = enabledItems;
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
        TextViewHolder holder;
        if (convertView == null) {
            // A fresh row is inflated only when none is passed in; recycled rows bring their
            // holder back through the tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose, null);
            holder = new TextViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TextViewHolder) convertView.getTag();
        }

        if (position > items.size()) {
            return null;
        }
        holder.textView.setGravity(Gravity.CENTER);
        holder.textView.setText(items.get(position).toString());
        // Selection is recomputed on every bind because recycled rows keep their previous state;
        // with selected text "2019", only the row whose item prints "2019" is highlighted.
        if(EmptyUtils.isNotEmpty(selectedItem)&&selectedItem.equals(items.get(position).toString())){
            holder.textView.setSelected(true);
        }else {
            holder.textView.setSelected(false);
        }


        // Enabled state is also reset on every bind; an allowed list of ["A"] disables a row
        // showing "B", while an empty list enables every row.
        if(EmptyUtils.isNotEmpty(enabledItems)){
            if(enabledItems.contains(items.get(position).toString())){
                holder.textView.setEnabled(true);
            }else {
                holder.textView.setEnabled(false);
            }
        }else {
            holder.textView.setEnabled(true);
        }

        return convertView;
    }


    /**
     * Caches the row's TextView so findViewById runs once per inflated row.
     */
    private class TextViewHolder {
        private TextView textView;

        public TextViewHolder(View view) {
            textView = (TextView) view.findViewById(R.id.textView);
        }
    }

}
