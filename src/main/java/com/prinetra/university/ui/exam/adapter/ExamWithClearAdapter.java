/*
 * Wraps another RecyclerView adapter and adds one clear-history footer row after its items, with
 * no header rows. The footer count is worked out again from the wrapped adapter's item count on
 * each call. The footer is inflated from item_clear and labeled 清除历史记录 (clear history). Tapping
 * the label calls the listener's onItemClick with the holder's data.
 */
package com.prinetra.university.ui.exam.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinetra.university.common_work.R;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseViewHolder;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.HeaderWrapperAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;

public class ExamWithClearAdapter<T extends RecyclerView.Adapter> extends HeaderWrapperAdapter<T> {
    private final RecyclerAdapter<String> listener;

    public ExamWithClearAdapter(T adapter, RecyclerAdapter<String> listener) {
        super(adapter);
        this.listener = listener;
    }

    // the clear-history footer is shown only when the wrapped list has items
    @Override
    public int getFooterCount() {
        // For example, an empty wrapped list gives 0 here, and a wrapped list of 5 items gives 1.
        return getWrappedAdapter().getItemCount() == 0 ? 0 : 1;
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }


    /**
     * With getHeaderCount at 0, these header hooks do nothing: create returns null and bind is
     * empty.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return new FootHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clear, parent, false));
    }

    @Override
    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
        FootHolder footHolder = (FootHolder) holder;
        footHolder.bindData("清除历史记录", position);
    }

    class FootHolder extends BaseViewHolder<String> {

        @BindView(R.id.tv_clear_history)
        TextView tv_clear_history;


        public FootHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(String s, int position) {
            super.bindData(s, position);
            tv_clear_history.setText(s);
        }

        @OnClick({R.id.tv_clear_history})
        public void onClickEvent(View v) {
            int viewId = v.getId();
            // The id check accepts only the clear-history label, which is the one view bound to
            // this handler. A null listener means the click does nothing.
            if (viewId == R.id.tv_clear_history) {
                if (listener != null) {
                    listener.onItemClick(data);
                }
            }
        }
    }
}
