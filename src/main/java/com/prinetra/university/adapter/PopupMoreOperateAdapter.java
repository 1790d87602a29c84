/*
 * Fills a popup's list of extra actions. Each MoreOperateItem supplies an icon, a description
 * string and a selected flag. OperateHolder draws them, coloring selected text tc_5ba8ff and the
 * rest tc_333333. A tap passes the whole item to the listener, so the receiver can read its code.
 */
package com.prinetra.university.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.R2;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多操作
 */
public class PopupMoreOperateAdapter extends com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseRecyclerAdapter {

    /**
     * Kept by reference. getItemCount and bindHolder index it directly, so it must not be null.
     */
    private List<MoreOperateItem> items = new ArrayList<>();
    /**
     * Optional; with a null listener, taps do nothing.
     */
    private com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter<MoreOperateItem> listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((OperateHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public PopupMoreOperateAdapter(List<MoreOperateItem> items, com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter<MoreOperateItem> listener) {
        this.items = items;
        this.listener = listener;
    }

    public OperateHolder createHolder(ViewGroup parent, int viewType) {
        return new OperateHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_operate, parent, false));
    }

    public void bindHolder(OperateHolder holder, int position) {
        holder.bindData(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Item state for one action. code has no setter and stays fixed. Icon, description and
     * selection can change, but a row shows the change only when it is bound again.
     */
    public static class MoreOperateItem {

        private boolean selected = false;
        private int code;
        /**
         * Drawable resource id, handed to ImageView.setImageResource.
         */
        private int iconRes;
        /**
         * String resource id, since bindData passes it to TextView.setText(int).
         */
        private int descRes;

        /**
         * @param code    操作代码
         * @param iconRes 图标
         * @param descRes 描述
         */
        public MoreOperateItem(int code, int iconRes, int descRes, boolean selected) {
            this.code = code;
            this.iconRes = iconRes;
            this.descRes = descRes;
            this.selected = selected;
        }

        /**
         * Shorthand for an unselected item.
         */
        public MoreOperateItem(int code, int iconRes, int descRes) {
            this(code, iconRes, descRes, false);
        }

        public int getCode() {
            return code;
        }

        public int getIconRes() {
            return iconRes;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        public int getDescRes() {
            return descRes;
        }

        public void setDescRes(int descRes) {
            this.descRes = descRes;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    class OperateHolder extends com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseViewHolder<MoreOperateItem> implements View.OnClickListener {

        @BindView(R2.id.iv_moreIcon)
        ImageView iv_moreIcon;
        @BindView(R2.id.tv_moreDesc)
        TextView tv_moreDesc;

        public OperateHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(MoreOperateItem item, int position) {
            super.bindData(item, position);
            iv_moreIcon.setImageResource(item.getIconRes());
            tv_moreDesc.setText(item.getDescRes());
            // Selection only changes the text color; the icon is drawn the same either way.
            tv_moreDesc.setTextColor(ContextCompat.getColor(itemView.getContext(), item.isSelected() ? R.color.tc_5ba8ff : R.color.tc_333333));
            // Setting the listener on each bind re-attaches it when a row is recycled.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Passes data to the listener, and nothing happens without one.
                listener.onItemClick(data);
            }
        }
    }
}
