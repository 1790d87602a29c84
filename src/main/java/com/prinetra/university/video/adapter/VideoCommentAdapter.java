/*
 * Shows top-level video comments in a RecyclerView, each row with avatar, name, relative time,
 * emoji-rendered text and its nested replies. RecyclerView's onCreateViewHolder and
 * onBindViewHolder go through inflateHolder and bindHolder to the inner VideoCommentHolder, whose
 * bindData fills the row from the comment at that position. Nested replies are drawn by
 * CommentViews with the CommentTagHandler given at construction. Taps on the row, reply button,
 * name or avatar go to the OnCommentActionListener. setComments and addComments change the backing
 * list without notifying the RecyclerView.
 */
package com.prinetra.university.video.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.video.comment.CommentTagHandler;
import com.prinetra.university.video.comment.CommentViews;
import com.prinetra.university.video.bean.OneComment;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseViewHolder;

import java.util.ArrayList;

public class VideoCommentAdapter extends BaseRecyclerAdapter {
    /**
     * Backing list read by getItemCount and bindHolder; it starts empty, and both setters copy
     * entries into it instead of keeping the caller's list.
     */
    private ArrayList<OneComment> comments = new ArrayList<>();

    private Context context;

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        // The cast holds because onCreateViewHolder only returns VideoCommentHolder instances.
        bindHolder((VideoCommentHolder) viewHolder, index);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    private CommentTagHandler commentListener;
    private OnCommentActionListener itemListener;

    public VideoCommentAdapter(Context context, CommentTagHandler commentListener, OnCommentActionListener itemListener) {
        this.context = context;
        this.commentListener = commentListener;
        this.itemListener = itemListener;
    }

    public VideoCommentHolder inflateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the row's layout params be resolved against it.
        return new VideoCommentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_comment_parent, parent, false));
    }

    public void bindHolder(VideoCommentHolder holder, int index) {
        holder.bindData(comments.get(index), index);
    }


    public int getItemCount() {
        return comments == null ? 0 : comments.size();
    }


    public class VideoCommentHolder extends BaseViewHolder<OneComment> {

        @BindView(R.id.comment_list)
        LinearLayout mCommentList;
        @BindView(R.id.btn_input_comment)
        TextView mBtnInput;
        @BindView(R.id.tv_reply)
        TextView mTvReply;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.iv_head)
        ImageView mIvImg;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.textView2)
        TextView mTvName;


        public VideoCommentHolder(View itemView) {
            super(itemView);

            // Fills the @BindView fields through the matching _ViewBinding class; it has to run
            // before bindData touches any of them.
            ButterKnife.bind(this, itemView);
        }


        @Override
        public void bindData(final OneComment comment, final int index) {
            super.bindData(comment, index);

            // Nested replies (mTwoComment) are rendered into mCommentList, with mBtnInput as the
            // input button; the row index, mParentId, reply item layout and tag handler are handed
            // over unchanged.
            CommentViews.renderComments(context, index, comment.mParentId, R.layout.view_comment_list_item, comment.mTwoComment, mCommentList, mBtnInput, commentListener);

            // Listeners are set again on every bind because holders are recycled; each closure
            // captures this bind's comment and index, so a reused row reports the item it now
            // shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A null itemListener is allowed and simply makes the tap do nothing.
                    if (itemListener != null)
                        itemListener.onItemClick(itemView, comment, index);

                }
            });

            mTvReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemListener != null)
                        itemListener.onReplyClick(itemView, comment, index);
                }
            });

            // Name and avatar both report onUserClick and both pass itemView rather than the
            // tapped view, so the listener sees the same arguments for either tap.
            mTvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemListener != null)
                        itemListener.onUserClick(itemView, comment, index);
                }
            });
            mIvImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemListener != null)
                        itemListener.onUserClick(itemView, comment, index);
                }
            });

            String head = comment.getHead();
            // Paths that do not start with "http" (which also covers https) get Constants.IMAGE_URL_PREFIX in
            // front. Empty or null heads go to the loader unchanged.
            if (EmptyUtils.isNotEmpty(comment.getHead()) && head != null && !head.startsWith("http")) {
                head = Constants.IMAGE_URL_PREFIX + head;
            }

            // Null or empty heads still reach the loader, together with the oval drawable
            // resource.
            ImageLoaderUtil.getInstance().loadCentercropCircleImage(head, R.drawable.shape_oval_solid_dcdcdc, mIvImg);

            mTvName.setText(comment.getNickname());
            mTvTime.setText(CommonUtils.formatTimeAgo(Long.valueOf(comment.getTime())));
            mTvContent.setText(CommonUtils.replaceFaceEmoji(context, mTvContent, comment.getContent()));
        }
    }


    /**
     * Callbacks for taps on a top-level comment row; each gets the row view, the bound comment and
     * the position captured at bind time.
     */
    public interface OnCommentActionListener {

        void onItemClick(View v, OneComment comment, int position);

        void onUserClick(View v, OneComment comment, int position);

        void onReplyClick(View v, OneComment comment, int position);
    }


    /**
     * Refills the existing list instead of keeping the argument, so later changes to the caller's
     * list do not reach the adapter; a null argument fails in addAll. Nothing is notified here, so
     * the caller must refresh the RecyclerView afterwards.
     */
    public void setComments(ArrayList<OneComment> comments) {
        if (this.comments != null) {
            this.comments.clear();
            this.comments.addAll(comments);
        } else {
            this.comments = comments;
        }
    }


    /**
     * Appends after the current entries, so existing rows keep their positions; as with
     * setComments, the caller must notify the RecyclerView of the inserted range.
     */
    public void addComments(ArrayList<OneComment> comments) {
        if (this.comments != null) {
            this.comments.addAll(comments);
        } else {
            this.comments = comments;
        }
    }
}
