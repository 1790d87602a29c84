/*
 * Renders a chat list in which each InteractChatBean becomes either an answer row or a question
 * row, chosen per position by isAnswer(). getItemViewType picks the type, createHolder inflates
 * the matching layout, and bindHolder hands the bean to the holder's bindData, which first runs
 * the shared time-label logic in InteractHolder. Answer rows show the answer, a nested list of
 * suggested questions, or a prompt to go to the BBS, and clicks there go out through the two
 * listeners passed to the constructor. Callers fill the list returned by getChats; question rows
 * read the avatar URL at bind time.
 */
package com.prinetra.university.ui.bbs.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinetra.baselibrary.utils.ColorUtils;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.SizeUtils;
import com.prinetra.baselibrary.utils.TimeUtils;
import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.university.bean.InteractChatBean;
import com.prinetra.university.common_work.R;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseViewHolder;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.DecorationDivider;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.SpaceItemDecoration2;

import java.util.ArrayList;
import java.util.List;

public class InteractAdapter extends BaseRecyclerAdapter<InteractChatBean, InteractAdapter.InteractHolder> {
    /**
     * View types returned by getItemViewType; createHolder treats any value other than TYPE_ANSWER
     * as a question.
     */
    private static final int TYPE_ANSWER = 1;
    private static final int TYPE_QUESTION = 2;
    /**
     * Returned as-is by getChats, so callers change it in place; the item count, view type and
     * binding all read it directly.
     */
    private List<InteractChatBean> chats = new ArrayList<>();
    private final RecyclerAdapter<InteractChatBean> bbsClickListener;
    private final RecyclerAdapter<String> recommendClickListener;
    /**
     * A single avatar URL used for every question row.
     */
    private String avatarUrl;

    public InteractAdapter(RecyclerAdapter<InteractChatBean> bbsClickListener, RecyclerAdapter<String> recommendClickListener) {
        this.bbsClickListener = bbsClickListener;
        this.recommendClickListener = recommendClickListener;
    }

    public List<InteractChatBean> getChats() {
        return chats;
    }


    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    @Override
    public InteractHolder createHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ANSWER) {
            return new AnswerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_interact_answer, parent, false));
        } else {
            return new QuestionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_interact_question, parent, false));
        }
    }

    @Override
    public void bindHolder(InteractHolder holder, int position) {
        holder.bindData(chats.get(position), position);
    }

    @Override
    public int getItemViewType(int position) {
        if (chats.get(position).isAnswer()) {
            return TYPE_ANSWER;
        } else {
            return TYPE_QUESTION;
        }
    }

    @Override
    public int getItemCount() {
        return chats.size();
    }

    /**
     * Base holder for both row types. Its constructor runs ButterKnife.bind on the runtime
     * subclass, so subclass fields are bound before the subclass constructor body runs.
     */
    class InteractHolder extends BaseViewHolder<InteractChatBean> {
        @BindView(R.id.tv_interact_time)
        TextView tv_interact_time;


        public InteractHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(InteractChatBean bean, int position) {
            super.bindData(bean, position);
            // The bean timestamp is treated as seconds and scaled to milliseconds; the L suffix
            // makes the product a long.
            tv_interact_time.setText(TimeUtils.getTimeShowFromBBS(bean.getTimeStamp() * 1000L));
            // the time label is hidden when the previous message is at most 180 seconds older
            if (position == 0 || bean.getTimeStamp() - chats.get(position - 1).getTimeStamp() > 180) {
                // Example: a previous stamp of 1000 and a current one of 1150 differ by 150, so
                // the label is hidden; 1200 differs by 200, so it shows. Position 0 always shows
                // the label, which also avoids reading index -1.
                tv_interact_time.setVisibility(View.VISIBLE);
            } else {
                tv_interact_time.setVisibility(View.GONE);
            }
        }
    }

    class AnswerHolder extends InteractHolder {

        @BindView(R.id.tv_interact_answer)
        TextView tv_interact_answer;
        @BindView(R.id.tv_interact_gotoBBS)
        TextView tv_interact_gotoBBS;
        @BindView(R.id.rv_recommends)
        RecyclerView rv_recommends;

        private InteractRecommendAdapter recommendAdapter;

        public AnswerHolder(View view) {
            super(view);
            // rv_recommends is already bound here because super(view) ran the binding. The nested
            // list, its divider decoration and its adapter are created once per holder, not on
            // each bind.
            rv_recommends.setLayoutManager(new LinearLayoutManager(view.getContext()));
            rv_recommends.addItemDecoration(new SpaceItemDecoration2(0, SizeUtils.sizeOfPixel(R.dimen.spacing_2), 0, 0, new DecorationDivider(ColorUtils.colorOfInt(R.color.line_dcdcdc))));
            // Forwards a tapped suggestion to the outer recommend listener and does nothing when
            // that listener is null.
            recommendAdapter = new InteractRecommendAdapter(new RecyclerAdapter<String>() {
                @Override
                public void onItemClick(String o) {
                    if (recommendClickListener != null)
                        recommendClickListener.onItemClick(o);
                }
            });
            rv_recommends.setAdapter(recommendAdapter);
        }

        @Override
        public void bindData(InteractChatBean bean, int position) {
            super.bindData(bean, position);
            // Holders are reused, so the previous row's suggestions and link visibility are reset
            // before the new bean is applied.
            recommendAdapter.getItems().clear();
            tv_interact_gotoBBS.setVisibility(View.GONE);
            // Three cases: with no answer and no questions, the fallback text shows with the BBS
            // link; with no answer but some questions, they are listed with the keyword
            // highlighted; otherwise the answer text shows alone.
            if (EmptyUtils.isEmpty(bean.getAnswer())) {
                if (bean.getQuestions().size() == 0) {
                    tv_interact_answer.setText("没有您想要的答案？可移步留言区提问，官方咨询师将为您作答。");
                    tv_interact_gotoBBS.setVisibility(View.VISIBLE);
                } else {
                    tv_interact_answer.setText("为你找到以下相关问题：");
                    recommendAdapter.setKeyword(bean.getKw());
                    recommendAdapter.getItems().addAll(bean.getQuestions());
                }
            } else {
                tv_interact_answer.setText(bean.getAnswer());
            }
            // Runs in every case, so a list that was only cleared also refreshes.
            recommendAdapter.notifyDataSetChanged();
        }

        @OnClick(R.id.tv_interact_gotoBBS)
        public void onClickEvent(View view) {
            // Only the go-to-BBS label is wired to this method, through the binding's debouncing
            // listener.
            switch (view.getId()) {
                case R.id.tv_interact_gotoBBS:
                    if (bbsClickListener != null)
                        bbsClickListener.onItemClick(data);
                    break;
            }
        }
    }

    class QuestionHolder extends InteractHolder {

        @BindView(R.id.tv_interact_question)
        TextView tv_interact_question;
        @BindView(R.id.iv_interact_header)
        ImageView iv_interact_header;

        public QuestionHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(InteractChatBean bean, int position) {
            super.bindData(bean, position);
            tv_interact_question.setText(bean.getAnswer());
            // Every question row loads the same adapter-wide avatarUrl into its header, with the
            // default user icon resource also passed to the loader.
            ImageLoaderUtil.getInstance().loadImage(avatarUrl, R.drawable.user_default_icon, iv_interact_header);
        }
    }


}
