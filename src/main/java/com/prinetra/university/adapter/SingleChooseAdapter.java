/*
 * RecyclerView adapter that lists items of any type by toString() in a TextView with id
 * android.R.id.text1. The row uses the caller's layout when one is given, otherwise the platform
 * simple_list_item_1. A row click sends the holder's data and position to the listener. Clicking
 * does not move selectedPosition; the caller sets it through setSelectedPosition and refreshes the
 * list. When checkable is on, the row at selectedPosition is drawn in tc_5ba8ff and every other
 * row in tc_333333.
 */
package com.prinetra.university.adapter;

import android.support.v4.content.ContextCompat;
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

public class SingleChooseAdapter<T> extends com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseRecyclerAdapter {
    private final com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.OnItemClickListener<T> listener;
    /**
     * -1 means no custom layout. Any other value is inflated as the row layout and must contain
     * android.R.id.text1, because the binding requires it.
     */
    private int layoutId = -1;
    /**
     * Starts at 0, so once checkable is turned on the first row is highlighted until another
     * position is set.
     */
    private int selectedPosition;
    /**
     * Callers fill this list through getItems() and then notify the adapter; it is never replaced.
     */
    private List<T> items = new ArrayList<>();
    /**
     * Readable and writable both directly and through isCheckable and setCheckable.
     */
    public boolean checkable;

    public SingleChooseAdapter(com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    public boolean isCheckable() {
        return checkable;
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }


    public SingleChooseAdapter(com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.OnItemClickListener<T> listener, int layoutId) {
        this.listener = listener;
        this.layoutId = layoutId;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from createHolder, which always builds a SingleHolder, so this cast
        // holds.
        bindHolder((com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseViewHolder<T> createHolder(ViewGroup parent, int viewType) {
        if (layoutId != -1) {
            return new SingleHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        }
        return new SingleHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    public void bindHolder(com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseViewHolder<T> holder, int position) {
        holder.bindData(items.get(position), position);
    }

    class SingleHolder extends com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseViewHolder<T> implements View.OnClickListener {
        @BindView(android.R.id.text1)
        TextView text1;

        public SingleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The click listener is attached once per holder, not on each bind. Clicks report the
            // holder's current data and position.
            itemView.setOnClickListener(this);
        }

        @Override
        public void bindData(T t, int position) {
            super.bindData(t, position);
            text1.setText(t.toString());
            // With selectedPosition 2 and checkable true, only row 2 is blue. With checkable
            // false, every row is tc_333333 whatever selectedPosition holds.
            if (selectedPosition == position && checkable) {
                text1.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.tc_5ba8ff));
            } else {
                text1.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.tc_333333));
            }
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The listener is final and may be null; a null listener makes clicks do nothing.
                listener.onItemClick(data, position);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
