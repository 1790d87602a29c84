/*
 * Shows one row of a two-dimensional string table as a grid of text cells. getView reads
 * data[rowIndex][position], so setData must be called before the grid draws. The count given to
 * the constructor must not exceed that row's length. getItem reads from the items vector, which is
 * separate from the displayed text.
 */
package com.prinetra.university.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinetra.university.bean.IdAndName;
import com.prinetra.university.common_work.R;

import java.util.Vector;

public class EmojiAdapter extends BaseAdapter {

    private Context context;
    private boolean selected = false;
    private Vector<IdAndName> items;
    /**
     * Fixed at construction and returned as getCount, so the grid size does not follow changes to
     * data or items.
     */
    private final int count;
    private String[][] data;
    private int rowIndex;

    public EmojiAdapter(Context context, Vector<IdAndName> items, int count) {
        this.count = count;
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return count;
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
        EmojiHolder holder = null;
        if (convertView == null) {
            // Inflated with no parent, so layout parameters from the item's root element are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.interact_emo_item, null);
            holder = new EmojiHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (EmojiHolder) convertView.getTag();
        }
        // Reads the cell for this position from the row chosen in setData, for example rowIndex 2
        // and position 5 shows data[2][5].
        holder.text.setText(data[rowIndex][position]);
        return convertView;
    }
    /**
     * Only stores the table and row index and does not refresh the grid, so the caller must call
     * notifyDataSetChanged after switching rows.
     */
    public void setData(String[][] data,int rowIndex){
        this.data=data;
        this.rowIndex=rowIndex;
    }

    private class EmojiHolder {
        private TextView text;

        public EmojiHolder(View view) {
            text = (TextView) view.findViewById(R.id.imageView);
        }
    }
}
