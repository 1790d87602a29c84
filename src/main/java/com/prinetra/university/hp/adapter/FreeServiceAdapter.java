/*
 * Shows FreeServiceItem entries in a RecyclerView. Each row has an icon, a title, an optional
 * count badge and an optional marker image. onCreateViewHolder and onBindViewHolder delegate to
 * createFreeHolder and bindFreeHolder. When a row is tapped, its holder passes the item it last
 * bound to the listener given to the constructor. The list starts empty, and setItems replaces it
 * as a whole.
 */
package com.prinetra.university.hp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.university.common_work.R;
import com.prinetra.university.hp.bean.FreeServiceItem;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseViewHolder;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FreeServiceAdapter extends BaseRecyclerAdapter {
    /**
     * Held by reference: setItems stores the caller's list and getItems returns this same list, so
     * changes made through either show up in getItemCount and binding. setItems itself does not
     * notify the RecyclerView.
     */
    private List<FreeServiceItem> items = new ArrayList<>();
    private RecyclerAdapter<FreeServiceItem> itemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns FreeHolder instances.
        bindFreeHolder((FreeHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFreeHolder(parent, viewType);
    }

    public FreeServiceAdapter(RecyclerAdapter<FreeServiceItem> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public List<FreeServiceItem> getItems() {
        return items;
    }

    public void setItems(List<FreeServiceItem> items) {
        this.items = items;
    }

    public FreeHolder createFreeHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false applies the parent's layout params while leaving
        // RecyclerView to add the row itself.
        return new FreeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_freeservice, parent, false));
    }

    public void bindFreeHolder(FreeHolder holder, int position) {
        holder.bindData(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A non-static inner class, so onClick can read the adapter's itemClickListener.
     */
    class FreeHolder extends BaseViewHolder<FreeServiceItem> implements View.OnClickListener {
        @BindView(R.id.iv_freePic)
        ImageView iv_freePic;
        @BindView(R.id.iv_suggest)
        ImageView iv_suggest;
        @BindView(R.id.tv_freeCount)
        TextView tv_freeCount;
        @BindView(R.id.tv_freeTitle)
        TextView tv_freeTitle;

        public FreeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void bindData(FreeServiceItem item, int pos) {
            super.bindData(item, pos);
            // The icon and title come from resource ids, not from a URL or literal text.
            iv_freePic.setImageResource(item.getIconID());
            tv_freeTitle.setText(item.getTitleID());
            // A count of 0 or less hides the badge with GONE, so it takes no space. For example, a
            // count of 3 shows the text "3".
            if (item.getCount() > 0) {
                tv_freeCount.setVisibility(View.VISIBLE);
                // Concatenating with "" turns the count into text; passing the int alone to
                // setText would treat it as a resource id.
                tv_freeCount.setText("" + item.getCount());
            } else {
                tv_freeCount.setVisibility(View.GONE);
            }

            // The marker shows only for suggested items. Among those, isNew picks ic_home_new over
            // ic_home_suggest; isNew alone on an item that is not suggested shows nothing.
            if (item.isSuggest()) {
                iv_suggest.setVisibility(View.VISIBLE);
                iv_suggest.setImageResource(item.isNew() ? R.drawable.ic_home_new : R.drawable.ic_home_suggest);
            } else {
                iv_suggest.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // Clicks are ignored when the adapter was built with a null listener.
            if (itemClickListener != null)
                itemClickListener.onItemClick(data);
        }
    }
}
