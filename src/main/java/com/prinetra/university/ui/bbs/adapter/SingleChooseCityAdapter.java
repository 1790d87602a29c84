/*
 * Generic single-choice list: each item's toString() is shown in a caller-chosen layout, the row
 * whose text equals selectedName is marked selected, and a tap passes that item to the
 * constructor's listener. Callers fill getItems() and set selectedName, and both are read at bind
 * time.
 */
package com.prinetra.university.ui.bbs.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.university.common_work.R;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseViewHolder;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SingleChooseCityAdapter<T> extends BaseRecyclerAdapter<T, BaseViewHolder<T>> {
    /**
     * Replaced by the constructor argument. It is inflated for every row and must contain
     * R.id.textView for the binding to succeed.
     */
    private int layoutResId = -1;
    private List<T> items = new ArrayList<>();
    private final RecyclerAdapter<T> clickListener;
    private String selectedName;

    public SingleChooseCityAdapter(RecyclerAdapter<T> clickListener, int layoutResId) {
        this.clickListener = clickListener;
        this.layoutResId = layoutResId;
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public BaseViewHolder<T> createHolder(ViewGroup parent, int viewType) {
        return new SingleHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @Override
    public void bindHolder(BaseViewHolder<T> holder, int position) {
        holder.bindData(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
    }

    class SingleHolder extends BaseViewHolder<T> implements View.OnClickListener {

        @BindView(R.id.textView)
        TextView text1;

        public SingleHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The whole row is the click target.
            view.setOnClickListener(this);
        }

        @Override
        public void bindData(T t, int position) {
            super.bindData(t, position);
            text1.setText(t.toString());
            // Selection is matched by display text. TextUtils.equals is null-safe, so while
            // selectedName is null, no row with non-null text is selected. Setting false in the
            // other case clears a selection left over on a reused holder.
            if (TextUtils.equals(selectedName, t.toString()))
                text1.setSelected(true);
            else text1.setSelected(false);
        }

        @Override
        public void onClick(View v) {
            // With a null listener, taps do nothing.
            if (clickListener != null) {
                clickListener.onItemClick(data);
            }
        }
    }
}
