/*
 * Shows ExamVideoBean rows with a cover image, a title, a teacher name and a fixed text line, and
 * reports row taps to itemClickListener. RecyclerView calls onCreateViewHolder, which inflates
 * item_exam_video into a VideoHolder, and then onBindViewHolder, which feeds it the bean at that
 * position. collectMode only decides whether collectTv is visible; no click handling is attached
 * to collectTv here. This adapter has no addToTop, so items change only through setItems or
 * through the list returned by getItems.
 */
package com.prinetra.university.ui.exam.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.university.bean.ExamVideoBean;
import com.prinetra.university.common_work.R;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ExamVideoAdapter extends BaseRecyclerAdapter {

    /**
     * Backing list; getItems returns this same object.
     */
    private List<ExamVideoBean> items = new ArrayList<>();

    /**
     * May be null; onClick checks it first.
     */
    private final RecyclerAdapter<ExamVideoBean> itemClickListener;

    private final boolean collectMode;

    public ExamVideoAdapter(RecyclerAdapter<ExamVideoBean> itemClickListener, boolean collectMode) {
        this.itemClickListener = itemClickListener;
        this.collectMode = collectMode;
    }

    public List<ExamVideoBean> getItems() {
        return items;
    }

    public void setItems(List<ExamVideoBean> items) {
        // Swaps the reference without notifying, so the caller must refresh afterwards.
        this.items = items;
    }

    public VideoHolder createVideoHolder(ViewGroup parent, int i) {
        // i is ignored; every row inflates item_exam_video unattached, for RecyclerView to add.
        VideoHolder vh = new VideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exam_video, parent, false));
        return vh;
    }

    public void bindVideoHolder(VideoHolder holder, int position) {
        // position must be below items.size().
        ExamVideoBean bean = items.get(position);
        holder.bindData(bean, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Non-static, so onClick can reach the adapter's itemClickListener.
     */
    class VideoHolder extends BaseViewHolder<ExamVideoBean> implements View.OnClickListener {

        @BindView(R.id.iv_video_show)
        ImageView iv_video_show;

        @BindView(R.id.tv_video_title)
        TextView tv_video_title;

        @BindView(R.id.tv_about_major)
        TextView tv_about_major;

        @BindView(R.id.tv_teacher)
        TextView tv_teacher;

        @BindView(R.id.collectTv)
        TextView collectTv;

        public VideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is the click target; nothing is bound to collectTv.
            itemView.setOnClickListener(this);
        }

        @Override
        public void bindData(ExamVideoBean t, int position) {
            super.bindData(t, position);
            // Passes the bean's image value to the loader together with default_video_img and the
            // target view.
            ImageLoaderUtil.getInstance().loadImage(t.getImg(), R.drawable.default_video_img, iv_video_show);
            tv_video_title.setText(t.getTitle());
            // Shows the same literal text on every row rather than a value from the bean.
            tv_about_major.setText("你倒是给字段呀");
            tv_teacher.setText(t.getTeacher_name());
            // Set on every bind, so a recycled holder always matches the adapter's mode.
            collectTv.setVisibility(collectMode ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // Sends the holder's data value, which this class does not assign itself, to the
                // listener.
                itemClickListener.onItemClick(data);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is forwarded but not used by createVideoHolder.
        return createVideoHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder here returns only VideoHolder instances.
        bindVideoHolder((VideoHolder) holder, position);
    }
}
