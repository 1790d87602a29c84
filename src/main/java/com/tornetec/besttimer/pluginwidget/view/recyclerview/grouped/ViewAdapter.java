/*
 * Works like the data-binding adapter in this package, but with plain inflated views. Each
 * GroupItem's group is its view type, which selects a layout from layoutIds and, optionally, a
 * BinderFactory from binderFactories. A holder gets its Binder once, in its constructor, and hands
 * it the item view. Every bind then passes the current list, item and position to that binder.
 * Layouts and factories must therefore be registered before RecyclerView creates holders.
 */
package com.tornetec.besttimer.pluginwidget.view.recyclerview.grouped;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewAdapter extends RecyclerView.Adapter {

    /**
     * The view is set once per holder, while items, item and position are replaced on every bind,
     * so a recycled holder's binder moves through different positions.
     */
    public static abstract class Binder {
        public View view;
        public List<GroupItem> items;
        public GroupItem item;
        public int position;
        public void setView(View view) {
            this.view = view;
        }
        public void setItemData(List<GroupItem> items, GroupItem item, int position) {
            this.items = items;
            this.item = item;
            this.position = position;
        }
    }

    public static abstract class BinderFactory {
        public abstract Binder createBinder();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        private Binder binder;

        /**
         * If there is no factory for this view type, binder stays null and the row is shown
         * exactly as inflated.
         */
        public ItemHolder(View itemView, int viewType) {
            super(itemView);
            BinderFactory factory = binderFactories.get(viewType);
            if (factory != null) {
                binder = factory.createBinder();
            }
            if (binder != null) {
                binder.setView(itemView);
            }
        }

        public void bindItem(List<GroupItem> items, int position) {
            if (binder != null) {
                binder.setItemData(items, items.get(position), position);
            }
        }
    }

    private SparseIntArray layoutIds = new SparseIntArray();
    private List<GroupItem> items = new ArrayList<>();
    private SparseArray<BinderFactory> binderFactories = new SparseArray<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((ItemHolder) holder, position);
    }

    /**
     * Replaces every mapping with view type 0 only, which is the group that wrap produces.
     */
    public void setDefaultLayout(int layoutId) {
        setLayouts(new int[][] {{0, layoutId}});
    }

    public void setLayout(int viewType, int layoutId) {
        layoutIds.put(viewType, layoutId);
    }

    /**
     * Drops all earlier mappings; each row is a {viewType, layoutId} pair, and a repeated view
     * type keeps its last layout.
     */
    public void setLayouts(int[][] ids) {
        layoutIds.clear();
        for (int[] id : ids) {
            layoutIds.put(id[0], id[1]);
        }
    }

    public List<GroupItem> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list itself rather than a copy, and issues no change notification here.
     */
    public void setItems(List<GroupItem> items) {
        this.items = items;
    }

    public void addDefaultBinderFactory(BinderFactory factory) {
        addBinderFactory(0, factory);
    }

    /**
     * A later factory for the same view type replaces the earlier one, and only holders created
     * after that use it.
     */
    public void addBinderFactory(int viewType, BinderFactory factory) {
        List<Pair<Integer, BinderFactory>> factories = new ArrayList<>();
        factories.add(new Pair<>(viewType, factory));
        addBinderFactories(factories);
    }

    public void addBinderFactories(List<Pair<Integer, BinderFactory>> factories) {
        for (Pair<Integer, BinderFactory> pair : factories) {
            binderFactories.put(pair.first, pair.second);
        }
    }

    @NonNull
    public ItemHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // An unregistered view type reads as layout 0 from SparseIntArray, so each group in items
        // needs a layout. The row is not attached here because RecyclerView adds it.
        return new ItemHolder(
                LayoutInflater.from(parent.getContext()).inflate(
                        layoutIds.get(viewType),
                        parent,
                        false),
                viewType
        );
    }

    public void bindHolder(@NonNull ItemHolder holder, int position) {
        holder.bindItem(items, position);
    }

    @Override
    public int getItemCount() {
        // nothing is shown until at least one layout is registered
        return layoutIds.size() > 0 ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The group number is the view type and keys both layoutIds and binderFactories.
        return items.get(position).getGroup();
    }

}
