/*
 * Shows a page of yes/no NatureTestBean questions in a RecyclerView and writes the user's answers
 * into the beans. Each row shows the numbered question and a RadioGroup restored from the bean's
 * saved answer. A user change writes the answer back and reports the bean to itemClickListener.
 * Once every bean in the list has an answer, it also calls completeListener with null.
 * onCreateViewHolder and onBindViewHolder delegate to createNatureHolder and bindNatureHolder.
 */
package com.prinetra.university.hp.adapter;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.university.common_work.R;
import com.prinetra.university.hp.bean.NatureTestBean;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseViewHolder;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class NatureTestDetailAdapter extends BaseRecyclerAdapter {
    /**
     * Holds the constructor's list by reference, so answers written into these beans are seen by
     * the caller.
     */
    private List<NatureTestBean> items = new ArrayList<>();
    private RecyclerAdapter<NatureTestBean> itemClickListener;
    /**
     * Called with null once every question is answered; the Void type means no value is passed.
     */
    private RecyclerAdapter<Void> completeListener;

    public NatureTestDetailAdapter(List<NatureTestBean> items, RecyclerAdapter<NatureTestBean>
            itemClickListener, RecyclerAdapter<Void> completeListener) {
        this.items = items;
        this.itemClickListener = itemClickListener;
        this.completeListener = completeListener;
    }

    public NatureDetailHolder createNatureHolder(ViewGroup parent, int viewType) {
        return new NatureDetailHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nature_test_detail, parent, false));
    }

    public void bindNatureHolder(NatureDetailHolder holder, int position) {
        holder.bindData(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class NatureDetailHolder extends BaseViewHolder<NatureTestBean> implements RadioGroup.OnCheckedChangeListener {
        @BindView(R.id.rg_chooseManager)
        RadioGroup rg_chooseManager;
        @BindView(R.id.tv_questionDetail)
        TextView tv_questionDetail;

        public NatureDetailHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(NatureTestBean item, int pos) {
            super.bindData(item, pos);
            // The + 1 is evaluated before any string is joined, because it sits left of the first
            // string. For example, testPos 0 with content "Q" shows "1.Q".
            tv_questionDetail.setText(item.getTestPos() + 1 + "." + item.getTestContent());

            // Detach the listener so restoring the saved answer does not count as a new choice
            rg_chooseManager.setOnCheckedChangeListener(null);
            // Clearing resets a recycled row, so a bean with neither answer shows no selection
            // instead of the previous row's choice.
            rg_chooseManager.clearCheck();
            // isNo is tested first, so a bean reporting both answers shows NO.
            if (item.isNo()) {
                rg_chooseManager.check(R.id.rb_chooseNO);
            } else if (item.isYes()) {
                rg_chooseManager.check(R.id.rb_chooseYES);
            }
            // Reattached only after the restore, so only the user's own changes reach
            // onCheckedChanged.
            rg_chooseManager.setOnCheckedChangeListener(this);
        }

        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            // Any other id leaves the answer unchanged, but the listener call and the completeness
            // scan below still run.
            if (checkedId == R.id.rb_chooseNO) {
                data.setAnswer(false);
            } else if (checkedId == R.id.rb_chooseYES) {
                data.setAnswer(true);
            }

            if (itemClickListener != null) {
                itemClickListener.onItemClick(data);
            }

            // Scans the whole list on every change, so completion fires again on each later change
            // once all are answered. For example, with 5 beans, answering the fifth fires it, and
            // re-answering any of them fires it again.
            boolean isComplete = true;
            for (NatureTestBean bean : items) {
                if (!bean.hasAnswer()) {
                    isComplete = false;
                    break;
                }
            }

            if (isComplete && completeListener != null) {
                completeListener.onItemClick(null);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns NatureDetailHolder instances.
        bindNatureHolder((NatureDetailHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createNatureHolder(parent, viewType);
    }
}
