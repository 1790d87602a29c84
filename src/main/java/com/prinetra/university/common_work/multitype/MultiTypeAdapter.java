/*
 * RecyclerView adapter that renders ListItem rows through data binding. Each row's type is its
 * view type, which selects the layout to inflate from layoutIds and the BinderProvider for the
 * holder. The ItemBinder is created once per holder and handed the binding once. It is re-pointed
 * at the current row on every bind, then pending bindings are flushed. Nothing is shown until at
 * least one layout is registered.
 */
package com.prinetra.university.common_work.multitype;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.prinetra.university.common_work.httpstate.RequestCache;

import java.util.ArrayList;
import java.util.List;

public class MultiTypeAdapter extends RecyclerView.Adapter {

	private SparseIntArray layoutIds = new SparseIntArray();
	private List<ListItem> items = new ArrayList<>();

	private SparseArray<BinderProvider> binderProviders = new SparseArray<>();

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		bindHolder((BindingViewHolder) holder, position);
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return createBindingHolder(parent, viewType);
	}

	public void setDefaultLayout(int layoutId) {
		// Goes through setLayouts, so it drops every earlier layout mapping and keeps only type 0.
		setLayouts(new int[][]{new int[]{0, layoutId}});
	}

	public void putLayout(int viewType, int layoutId) {
		layoutIds.put(viewType, layoutId);
	}

	/**
	 * Each inner array is {viewType, layoutId}. Existing mappings are cleared first.
	 */
	public void setLayouts(int[][] layouts) {
		layoutIds.clear();
		for (int[] layout : layouts) {
			layoutIds.put(layout[0], layout[1]);
		}
	}

	public List<ListItem> getItems() {
		return items;
	}

	public void setItems(List<ListItem> items) {
		// Keeps the caller's list itself rather than a copy, so the caller's later edits reach the
		// adapter once a notify call is made.
		this.items = items;
	}

	public void setDefaultBinder(BinderProvider provider) {
		putBinder(0, provider);
	}

	public void putBinder(int viewType, BinderProvider provider) {
		List<Pair<Integer, BinderProvider>> binders = new ArrayList<>();
		binders.add(new Pair<>(viewType, provider));
		putBinders(binders);
	}

	public void putBinders(List<Pair<Integer, BinderProvider>> binders) {
		for (Pair<Integer, BinderProvider> binder : binders) {
			binderProviders.put(binder.first, binder.second);
		}
	}

	public void removeItem(int position) {
		getItems().remove(position);
		notifyDataSetChanged();
	}

	@NonNull
	public BindingViewHolder createBindingHolder(@NonNull ViewGroup parent, int viewType) {
		// A type with no registered layout maps to 0, the SparseIntArray default.
		ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutIds.get(viewType), parent, false);
		return new BindingViewHolder(binding, viewType);
	}

	public void bindHolder(@NonNull BindingViewHolder holder, int position) {
		holder.bind(this, items, position);
		// Flushes pending bindings now so the row shows its new data before it is drawn.
		holder.executeBindings();
	}

	@Override
	public int getItemCount() {
		// Reports zero rows while no layout is registered, so no holder is created before a layout
		// exists.
		return layoutIds.size() > 0 ? items.size() : 0;
	}

	@Override
	public int getItemViewType(int position) {
		return items.get(position).getType();
	}

	public static abstract class ResultHandler<RESULT> implements RequestCache.Callback<RESULT> {
	}

	public static abstract class BinderProvider {
		public abstract ItemBinder getBinder();
	}

	public static abstract class ItemBinder {
		public MultiTypeAdapter adapter;
		public List<ListItem> items;
		public ListItem item;
		public int position;

		/**
		 * Private, so only BindingViewHolder drives it. adapter is set before bindItem runs, so an
		 * override of bindItem can already use it.
		 */
		private void attach(MultiTypeAdapter adapter, List<ListItem> items, ListItem item, int position) {
			this.adapter = adapter;
			bindItem(items, item, position);
		}

		public abstract void bindView(ViewDataBinding binding);

		public void bindItem(List<ListItem> items, ListItem item, int position) {
			this.items = items;
			this.item = item;
			this.position = position;
		}

	}

	public class BindingViewHolder extends RecyclerView.ViewHolder {
		private ViewDataBinding binding;
		private ItemBinder binder;

		/**
		 * A type without a provider gets no binder, and its rows are inflated but never bound.
		 */
		public BindingViewHolder(ViewDataBinding binding, int viewType) {
			super(binding.getRoot());
			this.binding = binding;
			BinderProvider provider = binderProviders.get(viewType);
			if (provider != null) {
				binder = provider.getBinder();
			}
			if (binder != null) {
				binder.bindView(binding);
			}
		}

		public void bind(MultiTypeAdapter adapter, List<ListItem> items, int position) {
			if (binder != null) {
				binder.attach(adapter, items, items.get(position), position);
			}
		}

		void executeBindings() {
			binding.executePendingBindings();
		}
	}
}
