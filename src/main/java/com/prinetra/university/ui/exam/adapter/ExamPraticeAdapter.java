/*
 * Shows ExamPraticeBean rows with a title, a difficulty text and a question count. In collect mode
 * it also lets the user remove an entry through a confirm tip that calls HttpApi.postExamPid.
 * RecyclerView calls onCreateViewHolder, which inflates item_exam_pratice into a PraticeHolder,
 * and then onBindViewHolder, which passes the bean at that position to PraticeHolder.bindData.
 * items is shared by the adapter and its holders: addToTop and a successful confirm change it and
 * notify, while setItems only replaces the reference. Row taps are passed on to itemClickListener.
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
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.bean.ExamPraticeBean;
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

public class ExamPraticeAdapter extends BaseRecyclerAdapter {

    /**
     * Backing list; getItems returns this same object, so outside edits show after the next
     * refresh.
     */
    private List<ExamPraticeBean> items = new ArrayList<>();

    /**
     * May be null; onClick checks it before calling.
     */
    private final RecyclerAdapter<ExamPraticeBean> itemClickListener;
    /**
     * Fixed for each adapter instance; it decides per row between the arrow and the collect
     * controls, and also picks the count label.
     */
    private final boolean collectMode;

    public ExamPraticeAdapter(RecyclerAdapter<ExamPraticeBean> itemClickListener, boolean collectMode) {
        this.itemClickListener = itemClickListener;
        this.collectMode = collectMode;
    }

    /**
     * Moves bean to the front, matching by equals. [A, B, C] with addToTop(B) becomes [B, A, C].
     * An unknown bean is just prepended.
     */
    public void addToTop(ExamPraticeBean bean) {
        items.remove(bean);
        items.add(0, bean);
        notifyDataSetChanged();
    }

    public List<ExamPraticeBean> getItems() {
        return items;
    }

    public void setItems(List<ExamPraticeBean> items) {
        // No notification is sent here; the caller has to refresh the list after replacing it.
        this.items = items;
    }

    /**
     * i is unused, so all rows share item_exam_pratice; false keeps the row detached for
     * RecyclerView to add.
     */
    public PraticeHolder createPraticeHolder(ViewGroup parent, int i) {
        PraticeHolder vh = new PraticeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exam_pratice, parent, false));
        return vh;
    }

    public void bindPraticeHolder(PraticeHolder holder, int position) {
        // position must be below items.size().
        ExamPraticeBean bean = items.get(position);
        holder.bindData(bean, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Non-static, so its listeners can change the adapter's items and call notifyDataSetChanged.
     */
    class PraticeHolder extends BaseViewHolder<ExamPraticeBean> implements View.OnClickListener {

        @BindView(R.id.tv_pratice_title)
        TextView tv_pratice_title;

        @BindView(R.id.tv_difficulty_desc)
        TextView tv_difficulty_desc;

        @BindView(R.id.tv_collect_num)
        TextView tv_collect_num;

        @BindView(R.id.tv_exam_num)
        TextView tv_exam_num;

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

        public PraticeHolder(View itemView) {
            super(itemView);
            // Fills the annotated view fields from itemView before anything reads them.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void bindData(final ExamPraticeBean t, int position) {
            super.bindData(t, position);
            tv_pratice_title.setText(t.getName());
            tv_difficulty_desc.setText(t.getNandu());
            // fall back to nums when no total is given
            if (EmptyUtils.isEmpty(t.getTotal())) {
                // Both getters return text, which setText shows as is.
                tv_exam_num.setText(t.getNums());
            } else {
                tv_exam_num.setText(t.getTotal());
            }
            // Arrow and collect button are shown exclusively, depending on collectMode.
            iv_arrow.setVisibility(collectMode ? View.GONE : View.VISIBLE);
            collectTv.setVisibility(collectMode ? View.VISIBLE : View.GONE);
            // The count label depends on the mode: the first literal in collect mode, the second
            // otherwise.
            tv_collect_num.setText(collectMode ? "收藏题量" : "相关题量");
            // Reset on every bind because holders are recycled, so an open tip does not follow the
            // holder to another bean.
            mLayoutTip.setVisibility(View.GONE);
            if (collectMode) {
                // Re-set on each bind so that the handlers capture the current bean t. Tapping
                // collectTv flips the tip between shown and hidden.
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
                        // Sends the bean's pid and the current user's uid, each turned into int
                        // through DataUtils.str2Int.
                        HttpApi.postExamPid(tv_pratice_title.getContext(), DataUtils.str2Int(t.getPid()),
                                DataUtils.str2Int(UserUtils.getUid(tv_pratice_title.getContext())), new HttpCallback<BaseBean<Void>>(tv_pratice_title.getContext()) {

                                    @Override
                                    public void onSuccess(Response<BaseBean<Void>> response) {
                                        super.onSuccess(response);
                                        // On success the bean t, captured when the listener was
                                        // set, is removed by equals, and every row is redrawn.
                                        items.remove(t);
                                        mLayoutTip.setVisibility(View.GONE);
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
                // Hands the holder's data value, which this class does not assign itself, to the
                // listener.
                itemClickListener.onItemClick(data);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is forwarded but createPraticeHolder ignores it.
        return createPraticeHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is sound because onCreateViewHolder here only ever creates PraticeHolder.
        bindPraticeHolder((PraticeHolder) holder, position);
    }
}
