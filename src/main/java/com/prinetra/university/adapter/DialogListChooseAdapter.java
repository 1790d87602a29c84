/*
 * Lists text choices for a dialog. Each row shows a ChooseItem's text in its color. A tap reports
 * the item's value and the row position to an optional listener. Rows are inflated from
 * item_dialoglistchoose and bound through ChooseHolder.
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
import com.prinetra.university.common_work.R2;

import java.util.ArrayList;
import java.util.List;

/**
 * 公共列表弹框选择项
 */
public class DialogListChooseAdapter extends com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseRecyclerAdapter {

    /**
     * Held by reference from the constructor. It must not be null, since getItemCount reads its
     * size.
     */
    private List<ChooseItem> items = new ArrayList<>();
    /**
     * May be null, in which case taps are ignored.
     */
    private com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.OnItemClickListener<Integer> listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ChooseHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public DialogListChooseAdapter(List<ChooseItem> items, com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.OnItemClickListener<Integer> listener) {
        this.items = items;
        this.listener = listener;
    }

    public ChooseHolder createHolder(ViewGroup parent, int viewType) {
        return new ChooseHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialoglistchoose, parent, false));
    }

    public void bindHolder(ChooseHolder holder, int position) {
        holder.bindData(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static enum MOREOPERATETYPE {
        RECOMMEND, CHOOSE
    }

    /**
     * One option: value is what the listener gets back, text is shown, and colorRes is a color
     * resource id that defaults to tc_333333.
     */
    public static class ChooseItem {
        public ChooseItem(int value, String text) {
            this(value, text, R.color.tc_333333);
        }

        /**
         * color must be a resource id, not an ARGB value, because bindData resolves it with
         * ContextCompat.getColor.
         */
        public ChooseItem(int value, String text, int color) {
            this.value = value;
            this.text = text;
            this.colorRes = color;
        }

        public int value;
        public String text;
        public int colorRes;

    }

    class ChooseHolder extends com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseViewHolder<ChooseItem> implements View.OnClickListener {

        @BindView(R2.id.tv_chooseText)
        TextView tv_chooseText;

        public ChooseHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(ChooseItem item, int position) {
            super.bindData(item, position);
            tv_chooseText.setText(item.text);
            tv_chooseText.setTextColor(ContextCompat.getColor(itemView.getContext(), item.colorRes));
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Reports the item's value, not its index, so ChooseItem(5, "Yes") sends 5 as the
                // first argument whatever row it sits in.
                listener.onItemClick(data.value, position);
            }
        }
    }
}
