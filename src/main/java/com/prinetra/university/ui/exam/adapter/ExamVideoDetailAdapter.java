/*
 * Shows exam videos in a RecyclerView, one item_exam_video row for each entry of videos.
 * onCreateViewHolder and onBindViewHolder pass the work to createVideoHolder and bindVideoHolder,
 * which build a VideoHolder and fill it from the entry at the given position. Tapping a row sends
 * its video to listener. When showCollect is set, each row also has a confirm prompt that calls
 * HttpApi.getUserMark; on success it removes the video from the same list the adapter counts, then
 * redraws.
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
import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.university.bean.myVideo.VideoDetailListBean;
import com.prinetra.university.common_work.R;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.util.UserUtils;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseViewHolder;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class ExamVideoDetailAdapter extends BaseRecyclerAdapter {
    private List<VideoDetailListBean> videos = new ArrayList<>();
    private final RecyclerAdapter<VideoDetailListBean> listener;
    private final boolean showCollect;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a VideoHolder.
        bindVideoHolder((VideoHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createVideoHolder(parent, viewType);
    }

    public ExamVideoDetailAdapter(RecyclerAdapter<VideoDetailListBean> listener, boolean showCollect) {
        this.listener = listener;
        this.showCollect = showCollect;
    }

    /**
     * Moves an item to the front. remove drops the first equal entry, if there is one, so an item
     * already in the list is not duplicated; for example [A,B,C] with B becomes [B,A,C].
     * notifyDataSetChanged then redraws every row.
     */
    public void insertAtTop(VideoDetailListBean item) {
        videos.remove(item);
        videos.add(0, item);
        notifyDataSetChanged();
    }

    public List<VideoDetailListBean> getVideos() {
        return videos;
    }

    /**
     * Swaps in the caller's list without notifying the view, so the caller must refresh
     * afterwards. The adapter keeps and changes this same list object.
     */
    public void setVideos(List<VideoDetailListBean> videos) {
        this.videos = videos;
    }

    public VideoHolder createVideoHolder(ViewGroup parent, int viewType) {
        return new VideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exam_video, parent, false));
    }

    public void bindVideoHolder(VideoHolder holder, int position) {
        holder.bindData(videos.get(position), position);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    class VideoHolder extends BaseViewHolder<VideoDetailListBean> implements View.OnClickListener {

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
        @BindView(R.id.tv_cancel)
        TextView mTvCancel;
        @BindView(R.id.tv_confirm)
        TextView mTvConfirm;
        @BindView(R.id.layout_tip)
        LinearLayout mLayoutTip;

        public VideoHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
            tv_about_major.setVisibility(View.VISIBLE);
            view.setOnClickListener(this);
        }

        @Override
        public void bindData(VideoDetailListBean video, int position) {
            super.bindData(video, position);
            ImageLoaderUtil.getInstance().loadImage(video.getImg(), R.drawable.default_video_img, iv_video_show);
            tv_video_title.setText(video.getName());
            // Wraps getZsd_title() in corner brackets; for example Algebra is shown as 【Algebra】.
            tv_about_major.setText(String.format("【%s】", video.getZsd_title()));
            tv_teacher.setText(video.getTeach_name());

            collectTv.setVisibility(showCollect ? View.VISIBLE : View.GONE);
            // The prompt is hidden on every bind, so a reused row never shows a prompt that was
            // opened for a different video.
            mLayoutTip.setVisibility(View.GONE);
            // Listeners are set again on each bind so that the confirm handler captures this
            // call's video rather than one bound earlier.
            if (showCollect) {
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
                    public void onClick(View v) {
                        HttpApi.getUserMark(itemView.getContext(), video.getV_id(), UserUtils.getUid(tv_video_title.getContext()), new HttpCallback<BaseBean<String>>(tv_video_title.getContext()) {
                            @Override
                            public void onSuccess(Response<BaseBean<String>> response) {
                                mLayoutTip.setVisibility(View.GONE);
                                // Removes the video by equality from the shared list and redraws
                                // everything. The position from bind time is not used, so the
                                // right entry is removed even if the list has shifted since then.
                                videos.remove(video);
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onError(Response<BaseBean<String>> response) {
                                // On failure the prompt stays open and the list is unchanged; only
                                // the base callback's error handling runs.
                                super.onError(response);
                            }
                        });
                    }
                });
            }
        }

        @Override
        public void onClick(View v) {
            // Reports the inherited data field. When listener is null, row taps are ignored.
            if (listener != null)
                listener.onItemClick(data);
        }
    }

}
