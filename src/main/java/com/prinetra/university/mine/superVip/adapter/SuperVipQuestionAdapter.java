/*
 * Lists VIP questions with their answers in a RecyclerView, reading the list given to the
 * constructor by reference. onCreateViewHolder inflates item_vip_question and binds its two text
 * views; onBindViewHolder fills them from questions at the given position. Rows have no tap
 * handling. Before display, each text has a fixed phrase replaced by the app's name.
 */
package com.prinetra.university.mine.superVip.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.university.bean.vip.VipQuestionBean;
import com.prinetra.university.common_work.R;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseViewHolder;

import java.util.List;

public class SuperVipQuestionAdapter extends BaseRecyclerAdapter {

    private List<VipQuestionBean> questions;
    /**
     * Used only to read the app_name string while binding rows.
     */
    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((SuperVipQuestionHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public SuperVipQuestionAdapter(List<VipQuestionBean> questions, Context context) {
        this.questions = questions;
        this.context = context;
    }

    public SuperVipQuestionHolder createHolder(ViewGroup parent, int position){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_question, parent, false);
        SuperVipQuestionHolder holder = new SuperVipQuestionHolder(view);
        return holder;
    }

    public void bindHolder(SuperVipQuestionHolder holder, int position){
        holder.bindData(questions.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows.
        return questions == null ? 0 : questions.size();
    }


    public class SuperVipQuestionHolder extends BaseViewHolder<VipQuestionBean> {
        @BindView(R.id.tv_question)
        TextView mTvQuestion;
        @BindView(R.id.tv_answer)
        TextView mTvAnswer;

        public SuperVipQuestionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(VipQuestionBean item, int position) {
            super.bindData(item, position);


            // replaceAll swaps every match of the fixed phrase for app_name; the phrase has no
            // regex metacharacters, so it matches literally, and a null question or answer would
            // throw here.
            mTvQuestion.setText(item.getQuestion().replaceAll("报考大学", context.getString(R.string.app_name)));
            mTvAnswer.setText(item.getAnswer().replaceAll("报考大学", context.getString(R.string.app_name)));
        }
    }
}
