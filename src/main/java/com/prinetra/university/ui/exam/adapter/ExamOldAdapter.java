/*
 * Shows a list of ExamOldBean rows, each with a title. In collect mode it also lets the user
 * remove an entry through a confirm tip that calls HttpApi.postExamFavorite. RecyclerView calls
 * onCreateViewHolder, which inflates item_exam_old into an OldHolder, and then onBindViewHolder,
 * which takes the bean at that position from items and hands it to OldHolder.bindData. The items
 * list is shared state: addToTop and a successful confirm change it and notify, while setItems
 * only swaps the reference. A tap on a row goes to itemClickListener.
 */
package com.prinetra.university.ui.exam.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.university.bean.ExamOldBean;
import com.prinetra.university.common_work.R;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.util.UserUtils;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseViewHolder;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class ExamOldAdapter extends BaseRecyclerAdapter {

    /**
     * Backing list; getItems hands out this same object, so changes made through it show up on the
     * next refresh.
     */
    private List<ExamOldBean> items = new ArrayList<>();

    /**
     * May be null; onClick checks it before use.
     */
    private final RecyclerAdapter<ExamOldBean> itemClickListener;

    /**
     * Fixed for the adapter's lifetime: true shows the collect controls in place of the arrow on
     * every row.
     */
    private final boolean collectMode;

    public ExamOldAdapter(RecyclerAdapter<ExamOldBean> itemClickListener, boolean collectMode) {
        this.itemClickListener = itemClickListener;
        this.collectMode = collectMode;
    }

    /**
     * Defaults to browse mode, which has no collect controls.
     */
    public ExamOldAdapter(RecyclerAdapter<ExamOldBean> itemClickListener) {
        this(itemClickListener, false);
    }

    /**
     * Moves bean to the front, matching by equals. With [A, B, C], addToTop(C) gives [C, A, B]. A
     * bean not yet present is simply inserted, so the list grows by one.
     */
    public void addToTop(ExamOldBean bean) {
        items.remove(bean);
        items.add(0, bean);
        notifyDataSetChanged();
    }

    public List<ExamOldBean> getItems() {
        return items;
    }

    public void setItems(List<ExamOldBean> items) {
        // Swaps the reference without notifying, so the caller must refresh the view afterwards.
        this.items = items;
    }

    /**
     * The view type i is ignored, so every row uses the same layout; attachToRoot false leaves
     * adding the row to RecyclerView.
     */
    public OldHolder createOldHolder(ViewGroup parent, int i) {
        OldHolder vh = new OldHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exam_old, parent, false));
        return vh;
    }

    public void bindOldHolder(OldHolder holder, int position) {
        // position must be below items.size().
        ExamOldBean bean = items.get(position);
        holder.bindData(bean, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A non-static inner class, so its listeners can reach items, collectMode, itemClickListener
     * and notifyDataSetChanged of the enclosing adapter.
     */
    class OldHolder extends BaseViewHolder<ExamOldBean> implements View.OnClickListener {

        @BindView(R.id.tv_old_title)
        TextView tv_old_title;
        @BindView(R.id.iv_arrow)
        ImageView iv_arrow;
        @BindView(R.id.collectTv)
        TextView collectTv;
        @BindView(R.id.tv_cancel)
        TextView mTvCancel;
        @BindView(R.id.tv_confirm)
        TextView mTvConfirm;
        @BindView(R.id.layout_tip)
        LinearLayout mLayoutTip;

        public OldHolder(View itemView) {
            super(itemView);
            // Fills the annotated view fields from itemView; they stay null until this runs.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void bindData(final ExamOldBean t, int position) {
            super.bindData(t, position);
            tv_old_title.setText(t.getName());
            // The arrow and the collect button are shown exclusively, depending on collectMode.
            iv_arrow.setVisibility(collectMode ? View.GONE : View.VISIBLE);
            collectTv.setVisibility(collectMode ? View.VISIBLE : View.GONE);
            // Holders are recycled, so the tip is hidden on every bind; otherwise a tip left open
            // would reappear on whichever row reuses this holder.
            mLayoutTip.setVisibility(View.GONE);
            if (collectMode) {
                // Listeners are set again on each bind so that they capture the current bean t.
                // This one toggles the tip between shown and hidden.
                collectTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLayoutTip.setVisibility(mLayoutTip.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    }
                });
                mTvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLayoutTip.setVisibility(View.GONE);
                    }
                });
                mTvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends the bean's kj_id and the current user's uid, both turned into int
                        // by DataUtils.str2Int.
                        HttpApi.postExamFavorite(tv_old_title.getContext(), DataUtils.str2Int(t.getKj_id()),
                                DataUtils.str2Int(UserUtils.getUid(tv_old_title.getContext())), new HttpCallback<BaseBean<Void>>(tv_old_title.getContext()) {

                                    @Override
                                    public void onSuccess(Response<BaseBean<Void>> response) {
                                        super.onSuccess(response);
                                        mLayoutTip.setVisibility(View.GONE);
                                        // Removes the row by equals, captured as t when the
                                        // listener was set, and then redraws the whole list.
                                        items.remove(t);
                                        notifyDataSetChanged();
                                    }

                                    @Override
                                    protected boolean showSuccessTip() {
                                        return true;
                                    }
                                });
                    }
                });
            }
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // Passes the holder's data value, which this class never assigns itself, to the
                // listener.
                itemClickListener.onItemClick(data);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is passed through but ignored by createOldHolder.
        return createOldHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because this adapter's onCreateViewHolder returns only OldHolder
        // instances.
        bindOldHolder((OldHolder) holder, position);
    }
}
