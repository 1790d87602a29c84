/*
 * Multi-select RecyclerView adapter: each row shows an item's toString() in R.id.text of the
 * caller's layout. Tapping a row toggles that item in selectedItems. It then tells the listener
 * about the tapped item and rebinds the whole list. Selection is matched by toString() text, never
 * by equals, so two different objects with the same text count as one entry.
 */
package com.prinetra.university.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.university.common_work.R;

import java.util.ArrayList;
import java.util.List;

public class SingleMultiChooseAdapter<T> extends com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseRecyclerAdapter {
    /**
     * Its onItemClick(T) is called after every toggle, whether the item was added or removed; a
     * null listener is skipped.
     */
    private final com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter<T> listener;
    private final int layoutId;
    private List<T> items = new ArrayList<>();

    public List<T> getItems() {
        return items;
    }

    public SingleMultiChooseAdapter(com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter<T> listener, int layoutId) {
        this.listener = listener;
        this.layoutId = layoutId;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseViewHolder<T> createHolder(ViewGroup parent, int viewType) {
        return new SingleHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public void bindHolder(com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseViewHolder<T> holder, int position) {
        holder.bindData(items.get(position), position);
    }

    class SingleHolder extends com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseViewHolder<T> {
        @BindView(R.id.text)
        TextView text1;

        public SingleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(final T t, int position) {
            super.bindData(t, position);
            text1.setText(t.toString());
            // The loop stops at the first entry whose text matches, leaving the row selected. An
            // entry that does not match sets it unselected.
            for (int i = 0; i < selectedItems.size(); i++) {
                if (selectedItems.get(i).toString().equals(t.toString())) {
                    text1.setSelected(true);
                    break;
                } else {
                    text1.setSelected(false);
                }
            }

            // A new listener replaces the old one on each bind, so the closure always holds the
            // item this row currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean found = false;
                    // With selectedItems ["A", "B"], tapping "B" removes it and leaves found true,
                    // so the row is deselected. Tapping "C" finds nothing and appends it, so the
                    // row is selected.
                    for (int i = 0; i < selectedItems.size(); i++) {
                        if (selectedItems.get(i).toString().equals(t.toString())) {
                            selectedItems.remove(i);
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        selectedItems.add(t);
                    }
                    // The tapped row changes at once; notifyDataSetChanged then rebinds every row
                    // from selectedItems.
                    text1.setSelected(!found);
                    if (listener != null) {
                        listener.onItemClick(t);
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Shared by every holder and created with the adapter, like the other field initializers.
     */
    private List<T> selectedItems = new ArrayList<>();

    public interface SelectListener<K> {
        void onSelect(K k);

        void onDeselect(K k);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
