/*
 * Shows FreeServiceItem menu rows in a RecyclerView. Each row has an icon, a title, an optional
 * count, an optional divider and, for sign items, a points label and a sign button. Tapping a row
 * hands the bound item to the RecyclerAdapter passed to the constructor. Tapping an unsigned sign
 * button calls HttpApi.postDevStatus; on success it posts a MineRefreshEvent on the default
 * EventBus so that subscribers can reload. setItems swaps the list without notifying.
 */
package com.prinetra.university.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.bean.EventBusEvent.MineRefreshEvent;
import com.prinetra.university.common_work.R;
import com.prinetra.university.hp.bean.FreeServiceItem;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseViewHolder;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class MenuFreeServiceAdapter extends BaseRecyclerAdapter {
    /**
     * Starts as an empty list, so getItemCount is 0 and nothing is bound before setItems is
     * called.
     */
    private List<FreeServiceItem> items=new ArrayList<>();
    /**
     * May be null; row taps are then ignored.
     */
    private RecyclerAdapter<FreeServiceItem> clickListener;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates FreeHolder; viewType is not
        // used.
        bindFreeHolder((FreeHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFreeHolder(parent, viewType);
    }

    public MenuFreeServiceAdapter(RecyclerAdapter<FreeServiceItem> clickListener) {
        this.clickListener = clickListener;
    }

    public List<FreeServiceItem> getItems() {
        return items;
    }

    /**
     * Stores the given list by reference and does not notify the adapter, so the RecyclerView
     * redraws only when it is told separately.
     */
    public void setItems(List<FreeServiceItem> items) {
        this.items = items;
    }

    public FreeHolder createFreeHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching keeps the parent's layout params and
        // leaves attaching to the RecyclerView.
        return new FreeHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_menu_list, parent, false));
    }

    public void bindFreeHolder(FreeHolder holder, int position) {
        holder.bindData(items.get(position), position);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inner, not static, so onClick can reach the adapter's clickListener.
     */
    class FreeHolder extends BaseViewHolder<FreeServiceItem> implements View.OnClickListener {
        @BindView(R.id.iv_menu)
        ImageView   mIvMenu;
        @BindView(R.id.tv_menu)
        TextView    mTvMenu;
        @BindView(R.id.tv_freeCount)
        TextView    mTvFreeCount;
        @BindView(R.id.tv_sign)
        TextView    mTvSign;
        @BindView(R.id.tv_point)
        TextView    mTvPoint;
        @BindView(R.id.iv_jump)
        ImageView   mIvJump;
        @BindView(R.id.line)
        View    mLine;


        public FreeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is the click target; the sign button has its own listener.
            itemView.setOnClickListener(this);
        }

        @Override
        public void bindData(final FreeServiceItem bean, int position) {
            // super.bindData runs first; onClick later passes the inherited data field to the
            // listener.
            super.bindData(bean, position);
            mIvMenu.setImageResource(bean.getIconID());
            mTvMenu.setText(bean.getTitleID());
            // A count above zero is shown as text, for example 3 as "3"; zero or a negative count
            // hides the view.
            if (bean.getCount() > 0) {
                mTvFreeCount.setVisibility(View.VISIBLE);
                mTvFreeCount.setText("" + bean.getCount());
            } else {
                mTvFreeCount.setVisibility(View.GONE);
            }
            if(bean.isShowLine()){
                mLine.setVisibility(View.VISIBLE);
            }else{
                mLine.setVisibility(View.GONE);
            }
            // Sign rows show the points followed by 积分, for example 5 as "5积分"; once the item is
            // signed, the button is disabled and reads user_signed.
            if (bean.isSign()) {
                mTvPoint.setVisibility(View.VISIBLE);
                mTvPoint.setText(bean.getPoint()+"积分");
                mTvSign.setVisibility(View.VISIBLE);
                mTvSign.setEnabled(!bean.isSigned());
                mTvSign.setText(bean.isSigned() ? R.string.user_signed : R.string.user_sign);
                // The listener is attached only while the item is unsigned.
                if (!bean.isSigned()) {
                    mTvSign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The item itself is not marked signed here, so the button changes
                            // only after a MineRefreshEvent subscriber reloads the items.
                            HttpApi.postDevStatus(this, new HttpCallback<BaseBean<Void>>(mTvSign.getContext()) {
                                @Override
                                public void onSuccess(Response<BaseBean<Void>> response) {
                                    super.onSuccess(response);
                                    EventBus.getDefault().post(new MineRefreshEvent());
                                }

                                @Override
                                public void onError(Response<BaseBean<Void>> response) {
                                    super.onError(response);
                                }
                            });
                        }
                    });
                }
            } else {
                mTvPoint.setVisibility(View.GONE);
                mTvSign.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            if (clickListener == null) {
                return;
            }
            // Passes on the item held by this holder, not a position.
            clickListener.onItemClick(data);

        }

    }
}
