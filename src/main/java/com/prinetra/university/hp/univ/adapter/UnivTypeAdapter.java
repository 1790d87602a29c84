/*
 * Shows a list of named options. The option whose name equals the selected string gets a visible
 * underline and the primary text color. The last row gets a distinct bottom background. Items and
 * selection can be replaced through setters, which do not refresh the list, so a change shows only
 * after notifyDataSetChanged or the next bind.
 */
package com.prinetra.university.hp.univ.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.university.common_work.R;
import com.prinetra.university.hp.univ.bean.UnivSpecialBean;

import java.util.ArrayList;

public class UnivTypeAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<UnivSpecialBean> items;
    /**
     * Matched against item names, not positions, so two items with the same name are both
     * highlighted.
     */
    private String selected;

    public UnivTypeAdapter(Context context, ArrayList<UnivSpecialBean> items) {
        this.context = context;
        this.items = items;
    }

    public ArrayList<UnivSpecialBean> getItems() {
        return items;
    }

    /**
     * Replaces the backing list reference. getCount and getView read the new list from then on.
     */
    public void setItems(ArrayList<UnivSpecialBean> items) {
        this.items = items;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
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
        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.common_item_with_line, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (position > items.size()) {
            return null;
        }

        UnivSpecialBean bean = items.get(position);

        holder.text.setText(bean.getName());

        // TextUtils.equals is null-safe, so a null selection matches an item whose name is null.
        // The line of an unselected row is made INVISIBLE, which keeps its space in the layout.
        if (TextUtils.equals(bean.getName(), selected)) {
            holder.line.setVisibility(View.VISIBLE);
            holder.text.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        } else {
            holder.line.setVisibility(View.INVISIBLE);
            holder.text.setTextColor(ContextCompat.getColor(context, R.color.tc_333333));
        }

        // Checked against the current size on each bind. With 3 items, only position 2 gets
        // popup_bottom_selector. After an item is added, the former last row switches back on its
        // next bind.
        if (position == items.size() - 1) {
            holder.view.setBackgroundResource(R.drawable.popup_bottom_selector);
        } else {
            holder.view.setBackgroundResource(R.drawable.common_bg_selector);
        }


        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.text)
        TextView text; //项目名称
        @BindView(R.id.line)
        View line;
        @BindView(R.id.view)
        View view; //背景


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
