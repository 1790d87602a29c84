package com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holder that remembers the item and position of its last bind, so click handlers can read them.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    protected T data;
    protected int position;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void bindData(T data, int position) {
        this.data = data;
        this.position = position;
    }
}
