/*
 * Shows each question on one page with an A/B radio choice, writes the chosen answer into the
 * question bean, and reports it. Each change calls itemListener with the bean, then scans every
 * bean in the list and calls allAnsweredListener with null once all of them have an answer. The
 * answer lives in the bean rather than in the view, so bindData restores a recycled row's radio
 * state from its bean.
 */
package com.prinetra.university.hp.test_svip.adapter;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.common_work.R;
import com.prinetra.university.hp.test_svip.bean.NatureTestSVIPBean;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseViewHolder;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class NatureTestSVIPDetailAdapter extends BaseRecyclerAdapter {

    private List<NatureTestSVIPBean> beans = new ArrayList<>();
    /**
     * Receives the bean after its answer has been set; may be null, in which case it is skipped.
     */
    private RecyclerAdapter<NatureTestSVIPBean> itemListener;
    /**
     * Invoked with null as its argument; may also be null.
     */
    private RecyclerAdapter<Void> allAnsweredListener;
    public NatureTestSVIPDetailAdapter(List<NatureTestSVIPBean> beans, RecyclerAdapter<NatureTestSVIPBean> itemListener, RecyclerAdapter<Void> allAnsweredListener) {
        this.beans = beans;
        this.itemListener = itemListener;
        this.allAnsweredListener = allAnsweredListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((NatureDetailHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public NatureDetailHolder createHolder(ViewGroup parent, int viewType) {

        return new NatureDetailHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nature_test_svip_detail,parent,false));
    }

    public void bindHolder(NatureDetailHolder holder, int position) {

        holder.bindData(beans.get(position),position);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    class NatureDetailHolder extends BaseViewHolder<NatureTestSVIPBean> implements RadioGroup.OnCheckedChangeListener{

        @BindView(R.id.tv_questionTitle)
        TextView tv_questionTitle;
        @BindView(R.id.tv_questionDetail)
        TextView tv_questionDetail;
        @BindView(R.id.rg_chooseManager)
        RadioGroup rg_chooseManager;

        public NatureDetailHolder(View view) {
            super(view);

            ButterKnife.bind(this,view);
        }

        @Override
        public void bindData(NatureTestSVIPBean bean, int pos) {
            super.bindData(bean, pos);

            tv_questionTitle.setText(bean.getTitle());
            // Rows whose question has an empty title hide the title view so it takes no space.
            tv_questionTitle.setVisibility(EmptyUtils.isEmpty(bean.getTitle()) ? View.GONE : View.VISIBLE);
            // getIndex is zero-based, so index 4 with content "C" renders as "5、C". Html.fromHtml
            // lets the content carry HTML markup.
            tv_questionDetail.setText(Html.fromHtml(String.format("%s、%s",bean.getIndex()+1,bean.getContent())));
            // The listener is detached before the state is reset, so clearCheck and the checks
            // below are not treated as user answers. Otherwise binding a recycled row would
            // rewrite the bean and fire both callbacks.
            rg_chooseManager.setOnCheckedChangeListener(null);
            // A recycled row may still show the previous question's choice; a question with
            // neither answer stays unchecked.
            rg_chooseManager.clearCheck();

            if (bean.isTypeA()){
                rg_chooseManager.check(R.id.rb_chooseA);
            }else if(bean.isTypeB()){
                rg_chooseManager.check(R.id.rb_chooseB);
            }
            // Reattached only after the radio state matches the bean, so from here on only user
            // changes reach onCheckedChanged.
            rg_chooseManager.setOnCheckedChangeListener(this);
        }

        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

            // A maps to flag false and B to flag true. Any other id leaves the bean unchanged, but
            // the callbacks below still run.
            if (checkedId == R.id.rb_chooseA) {

                // data is the holder's current bean from the base class, so the answer is stored
                // in the bean list shared with the scan below.
                data.setTypeFromFlag(false);
            } else if (checkedId == R.id.rb_chooseB) {

                data.setTypeFromFlag(true);
            }

            if (itemListener != null) {

                itemListener.onItemClick(data);
            }

            // Rescans the whole page on every change and stops at the first unanswered question,
            // so the cost grows with page length.
            boolean isAllChecked = true;

            for (NatureTestSVIPBean bean : beans) {

                if (!bean.hasType()) {

                    isAllChecked = false;

                    break;
                }
            }

            // Fires after every change once the page is complete, not only the first time. For
            // example, switching one answer from A to B on a fully answered page calls it again.
            if (isAllChecked && allAnsweredListener != null) {

                allAnsweredListener.onItemClick(null);

            }
        }

    }
}
