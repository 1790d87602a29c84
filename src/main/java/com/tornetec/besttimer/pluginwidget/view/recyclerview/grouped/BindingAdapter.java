/*
 * Shows a flat list of GroupItem rows in a RecyclerView through data-binding layouts, and uses
 * each item's group number as its view type. That view type selects a layout resource from
 * layoutIds and, optionally, a BindingBinderFactory from binderFactories. When RecyclerView
 * creates a holder, the layout is inflated with DataBindingUtil and a fresh binder from the
 * factory receives the binding. On each bind, the binder gets the current list, item and position,
 * and pending bindings are then executed. Layouts and factories have to be registered before
 * holders are created, because each holder picks its binder only once, in its constructor.
 */
package com.tornetec.besttimer.pluginwidget.view.recyclerview.grouped;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class BindingAdapter extends RecyclerView.Adapter {

    /**
     * Holds what one holder hands over. The binding is set once when the holder is created, while
     * items, item and position are overwritten on every bind, so a recycled holder's binder sees a
     * series of different positions.
     */
    public static abstract class BindingBinder {
        public ViewDataBinding binding;
        public List<GroupItem> items;
        public GroupItem item;
        public int position;
        public void setBinding(ViewDataBinding binding) {
            this.binding = binding;
        }
        public void setItemData(List<GroupItem> items, GroupItem item, int position) {
            this.items = items;
            this.item = item;
            this.position = position;
        }
    }

    public static abstract class BindingBinderFactory {
        public abstract BindingBinder createBinder();
    }

    public class BindingItemHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;
        private BindingBinder binder;

        /**
         * If no factory is registered for this view type, binder stays null and bindItem does
         * nothing, so the inflated layout is shown unchanged.
         */
        public BindingItemHolder(ViewDataBinding binding, int viewType) {
            super(binding.getRoot());
            this.binding = binding;
            BindingBinderFactory factory = binderFactories.get(viewType);
            if (factory != null) {
                binder = factory.createBinder();
            }
            if (binder != null) {
                binder.setBinding(binding);
            }
        }

        public void bindItem(List<GroupItem> items, int position) {
            if (binder != null) {
                binder.setItemData(items, items.get(position), position);
            }
        }

        void executePendingBindings() {
            binding.executePendingBindings();
        }
    }

    private SparseIntArray layoutIds = new SparseIntArray();
    private List<GroupItem> items = new ArrayList<>();
    private SparseArray<BindingBinderFactory> binderFactories = new SparseArray<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BindingItemHolder) holder, position);
    }

    /**
     * Goes through setLayouts, so it clears the layouts of every other view type and maps only
     * group 0, which is the group that wrap and the one-argument GroupItem constructor produce.
     */
    public void setDefaultLayout(int layoutId) {
        setLayouts(new int[][] {{0, layoutId}});
    }

    /**
     * Adds or overwrites one mapping and leaves the others in place, unlike setLayouts, which
     * clears first.
     */
    public void setLayout(int viewType, int layoutId) {
        layoutIds.put(viewType, layoutId);
    }

    /**
     * Each row is a {viewType, layoutId} pair; all earlier mappings are dropped, and a repeated
     * view type keeps its last layout.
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
     * Keeps the caller's list itself, so later edits to it are what getItemCount and binding see;
     * no change notification is issued here.
     */
    public void setItems(List<GroupItem> items) {
        this.items = items;
    }

    public void addDefaultBinderFactory(BindingBinderFactory factory) {
        addBinderFactory(0, factory);
    }

    /**
     * A factory registered again for the same view type replaces the earlier one, but only holders
     * created afterwards use it.
     */
    public void addBinderFactory(int viewType, BindingBinderFactory factory) {
        List<Pair<Integer, BindingBinderFactory>> factories = new ArrayList<>();
        factories.add(new Pair<>(viewType, factory));
        addBinderFactories(factories);
    }

    public void addBinderFactories(List<Pair<Integer, BindingBinderFactory>> factories) {
        for (Pair<Integer, BindingBinderFactory> pair : factories) {
            binderFactories.put(pair.first, pair.second);
        }
    }

    @NonNull
    public BindingItemHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // SparseIntArray.get returns 0 for an unregistered view type, so every group present in
        // items needs a layout. attachToParent is false because RecyclerView adds the row view
        // itself.
        return new BindingItemHolder(
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        layoutIds.get(viewType),
                        parent,
                        false),
                viewType
        );
    }

    public void bindHolder(@NonNull BindingItemHolder holder, int position) {
        holder.bindItem(items, position);
        // Applies any binding changes made during bindItem right away, so the row is measured with
        // the new values instead of waiting for the next frame.
        holder.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // nothing is shown until at least one layout is registered
        return layoutIds.size() > 0 ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The group number is the view type and keys both layoutIds and binderFactories; for
        // example, an item built with wrapInGroup(2, x) needs setLayout(2, ...).
        return items.get(position).getGroup();
    }

}
