package com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Adapter whose subclasses either override onCreateViewHolder/onBindViewHolder themselves or
 * supply createHolder/bindHolder. It keeps the RecyclerView it is attached to and that view's
 * context.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context hostContext;
    private RecyclerView recyclerView;

    public VH createHolder(ViewGroup parent, int viewType) {
        throw new UnsupportedOperationException("createHolder is not implemented");
    }

    public void bindHolder(VH holder, int position) {
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        this.hostContext = recyclerView.getContext();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (this.recyclerView == recyclerView) {
            this.recyclerView = null;
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
