/*
 * Feeds a RecyclerView with recommendation items of two kinds, choosing the row layout from each
 * item's is_lx flag. getItemViewType maps the flag to 0 or 1, and onCreateViewHolder inflates the
 * matching holder. onBindViewHolder hands the item at that position to the holder's bindData,
 * which sets subject, version and a color theme, then the kind-specific texts. A tap on any row
 * passes that row's bound item to the listener given at construction.
 */
package com.prinetra.university.ui.exam.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.university.bean.RaiseRecommendBean;
import com.prinetra.university.common_work.R;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RaiseRecommendAdapter extends BaseRecyclerAdapter {

    /**
     * Starts empty, so getItemCount is 0 before setItems. setItems stores the caller's list itself
     * with no copy and does not notify the RecyclerView, so the caller must trigger the refresh.
     */
    private List<RaiseRecommendBean> items = new ArrayList<>();

    /**
     * May be null; onClick checks it before every use.
     */
    private final RecyclerAdapter<RaiseRecommendBean> listener;

    public RaiseRecommendAdapter(RecyclerAdapter<RaiseRecommendBean> listener) {
        this.listener = listener;
    }

    public List<RaiseRecommendBean> getItems() {
        return items;
    }

    public void setItems(List<RaiseRecommendBean> items) {
        this.items = items;
    }

    /**
     * viewType comes from getItemViewType: 0 inflates the practice layout and any other value the
     * old-exam layout. Passing false for attachToRoot lets the RecyclerView attach the row itself.
     */
    public RecommendHolder createHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new PraticeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_raise_recommend_pratice, parent, false));
        } else {
            return new OldHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_raise_recommend_old, parent, false));
        }
    }

    /**
     * position indexes straight into items, so the list must match what getItemCount last
     * reported.
     */
    public void bindHolder(RecommendHolder holder, int position) {
        holder.bindData(items.get(position), position);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: is_lx "1" gives type 0 and a PraticeHolder; "0", "" or null give type 1 and an
        // OldHolder. TextUtils.equals accepts null without throwing.
        RaiseRecommendBean bean = items.get(position);
        // "1" marks a practice item, everything else is an old exam item
        if (TextUtils.equals(bean.getIs_lx(), "1")) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Holds the views common to both layouts and registers itself as the row's click listener
     * once, at creation. Rebinding a recycled row therefore needs no new listener.
     */
    abstract class RecommendHolder extends BaseViewHolder<RaiseRecommendBean> implements View.OnClickListener {
        @BindView(R.id.layout_bg)
        View layout_bg;
        @BindView(R.id.tv_major)
        TextView tv_major;
        @BindView(R.id.tv_version)
        TextView tv_version;

        public RecommendHolder(View itemView) {
            super(itemView);
            // Must run before tv_major is touched on the next line. ButterKnife picks the
            // generated binding for the runtime class, so a subclass's own fields are bound here
            // too.
            ButterKnife.bind(this, itemView);
            // Fake bold thickens the subject text through the paint without changing the typeface.
            tv_major.getPaint().setFakeBoldText(true);

            itemView.setOnClickListener(this);
        }

        @Override
        public void bindData(RaiseRecommendBean bean, int position) {
            super.bindData(bean, position);
            Context context = itemView.getContext();
            tv_major.setText(bean.getXueke());

            tv_version.setText(bean.getBanben());
            // The subject string selects one of three themes, each pairing a background drawable
            // for layout_bg with a matching color for the version tag. Subjects are matched
            // exactly against three fixed lists, and anything else, including null, falls to the
            // yellow theme.
            String major = bean.getXueke();

            if (TextUtils.equals(major, "\u8bed\u6587") || TextUtils.equals(major, "\u7269\u7406") || TextUtils.equals(major, "\u5386\u53f2")) {
                layout_bg.setBackgroundResource(R.drawable.raise_bg_yellow);
                tv_version.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_d2871a));
            } else if (TextUtils.equals(major, "\u6570\u5b66") || TextUtils.equals(major, "\u6587\u6570") || TextUtils.equals(major, "\u7406\u6570")
                    || TextUtils.equals(major, "\u5316\u5b66") || TextUtils.equals(major, "\u653f\u6cbb")) {
                layout_bg.setBackgroundResource(R.drawable.raise_bg_blue);
                tv_version.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_45aac6));
            } else if (TextUtils.equals(major, "\u82f1\u8bed") || TextUtils.equals(major, "\u751f\u7269") || TextUtils.equals(major, "\u5730\u7406")) {
                layout_bg.setBackgroundResource(R.drawable.raise_bg_green);
                tv_version.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_81af3a));
            } else {
                layout_bg.setBackgroundResource(R.drawable.raise_bg_yellow);
                tv_version.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_d2871a));
            }
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Passes data to the listener.
                listener.onItemClick(data);
            }

        }
    }

    /**
     * Practice row: after the shared binding, fills the title, difficulty description and question
     * count from the item.
     */
    class PraticeHolder extends RecommendHolder {
        @BindView(R.id.tv_pratice_title)
        TextView tv_pratice_title;
        @BindView(R.id.tv_difficulty_desc)
        TextView tv_difficulty_desc;
        @BindView(R.id.tv_exam_num)
        TextView tv_exam_num;

        public PraticeHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void bindData(RaiseRecommendBean bean, int position) {
            super.bindData(bean, position);
            tv_pratice_title.setText(bean.getName());
            tv_difficulty_desc.setText(bean.getNandu());
            tv_exam_num.setText(bean.getNums());
        }
    }

    /**
     * Declares its own tv_major and tv_version, which hide the base fields of the same names. The
     * base bindData writes to the base fields, which are bound to the same ids.
     */
    class OldHolder extends RecommendHolder {
        @BindView(R.id.tv_major)
        TextView tv_major;
        @BindView(R.id.tv_version)
        TextView tv_version;
        @BindView(R.id.tv_old_title)
        TextView tv_old_title;

        public OldHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void bindData(RaiseRecommendBean bean, int position) {
            super.bindData(bean, position);
            tv_old_title.setText(bean.getName());
        }
    }

    @Override
    public int getItemCount() {
        // Reads the current list, so a null passed to setItems throws here.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Delegates to createHolder, so every holder created is a RecommendHolder subclass.
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only RecommendHolder subclasses.
        bindHolder((RecommendHolder) holder, position);
    }

}
