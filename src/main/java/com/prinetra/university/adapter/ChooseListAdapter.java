/*
 * Backs a list or grid view with IdAndName entries. Each row shows the entry's toString() centred
 * in the textView of item_choose, and the row is marked selected when the entry appears in the
 * selection list. The selection list is either given by the caller or starts as a new empty list.
 * getSelectedItems hands out that same list, so callers can change it. The adapter itself never
 * adds to or removes from it.
 */
package com.prinetra.university.adapter;

import android.content.Context;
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

public class ChooseListAdapter extends BaseAdapter {
    private Context context;
    private List<IdAndName> items;
    /**
     * Matched against items with contains, so membership follows IdAndName's equals. The
     * three-argument constructor stores the caller's list as given.
     */
    private List<IdAndName> selectedItems;

    public void setItems(List<IdAndName> items) {
        this.items = items;
        // notifyDataSetChanged makes the attached view call getCount and getView again. Without
        // it, the old rows stay on screen.
        this.notifyDataSetChanged();
    }

    public List<IdAndName> getItems() {
        return items;
    }

    public List<IdAndName> getSelectedItems() {
        return selectedItems;
    }

    public ChooseListAdapter(Context context, List<IdAndName> items) {
        this.context = context;
        this.items = items;
        selectedItems = new ArrayList<>();
    }

    public ChooseListAdapter(Context context, List<IdAndName> items,List<IdAndName> selectedItems) {
        this.context = context;
        this.items = items;
        this.selectedItems = selectedItems;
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
        // The id is just the position, so ids do not stay with an entry after setItems swaps the
        // list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder itemViewHolder;
        // Rows are inflated only once per recycled view; the holder kept in the tag saves a
        // findViewById on each later bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose, null);
            itemViewHolder = new ItemViewHolder(convertView);
            convertView.setTag(itemViewHolder);
        } else {
            itemViewHolder = (ItemViewHolder) convertView.getTag();
        }

        if (position > items.size()) return null;
        itemViewHolder.textView.setGravity(Gravity.CENTER);
        itemViewHolder.textView.setText(items.get(position).toString());
        // Both branches set the selected state, so a recycled row never keeps the state of the
        // entry it showed before. The layout's state-list resources can react to setSelected.
        if (EmptyUtils.isNotEmpty(selectedItems) && selectedItems.contains(items.get(position))) {
            itemViewHolder.textView.setSelected(true);
        } else {
            itemViewHolder.textView.setSelected(false);
        }
        return convertView;
    }

    private class ItemViewHolder {
        private TextView textView;

        public ItemViewHolder(View convertView) {
            textView = convertView.findViewById(R.id.textView);
        }

    }
}
