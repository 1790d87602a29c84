/*
 * Lists the replies of one top-level comment in a RecyclerView, one row per entry of its
 * getTwoComment() list, with the first row styled as the head. Each holder receives the whole
 * OneComment and picks its own DetailComment by position inside bindData. The author line is built
 * as a small HTML string with custom commentator and receiver tags, which Html.fromHtml hands to
 * the CommentActionListener. Taps on the row or the reply button go to the
 * OnDetailCommentActionListener. setComment swaps the source comment without notifying the
 * RecyclerView.
 */
package com.prinetra.university.video.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.video.comment.CommentActionListener;
import com.prinetra.university.video.bean.DetailComment;
import com.prinetra.university.video.bean.OneComment;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseViewHolder;

public class VideoCommentDetailAdapter extends BaseRecyclerAdapter {
    /**
     * The single source for every row: getItemCount and bindData both read its getTwoComment()
     * list, so that list must not change between a count and a bind.
     */
    private OneComment comment;

    private Context context;

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        bindHolder((VideoCommentHolder) viewHolder, index);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    private CommentActionListener tagHandler;
    private OnDetailCommentActionListener listener;

    public VideoCommentDetailAdapter(Context context, OneComment comment, CommentActionListener tagHandler, OnDetailCommentActionListener listener) {
        this.comment = comment;
        this.tagHandler = tagHandler;
        this.context = context;
        this.listener = listener;
    }


    public VideoCommentHolder inflateHolder(ViewGroup parent, int viewType) {
        return new VideoCommentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_comment_detail, parent, false));
    }


    public void bindHolder(VideoCommentHolder holder, int index) {
        // Passes the parent comment, not a single reply; the holder indexes into getTwoComment()
        // itself.
        holder.bindData(comment, index);
    }


    public int getItemCount() {
        // A non-null comment must have a non-null reply list. Example: three replies give three
        // rows, at positions 0 to 2.
        return comment == null ? 0 : comment.getTwoComment().size();
    }


    public void setComment(OneComment comment) {
        // Only swaps the reference; the caller must notify the RecyclerView so that the count and
        // the rows are read again.
        this.comment = comment;
    }

    public class VideoCommentHolder extends BaseViewHolder<OneComment> {

        @BindView(R.id.tv_reply)
        TextView mTvReply;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_point)
        ImageView mTvPoint;
        @BindView(R.id.iv_head)
        ImageView mIvHead;
        public VideoCommentHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }


        @Override
        public void bindData(final OneComment one, final int index) {
            super.bindData(one, index);
            // index is the adapter position, so it stays below getTwoComment().size() as long as
            // the list has not changed since getItemCount last ran.
            final DetailComment data = one.getTwoComment().get(index);
            // Row 0 is the head entry, with a white background and a bold name; later rows get
            // bg_f5f5f5 and normal weight. Both branches set both values because a recycled holder
            // would otherwise keep the previous row's styling.
            if (index == 0) {
                itemView.setBackgroundColor(itemView.getResources().getColor(R.color.white));
                mTvName.getPaint().setFakeBoldText(true);
            } else {
                itemView.setBackgroundColor(itemView.getResources().getColor(R.color.bg_f5f5f5));
                mTvName.getPaint().setFakeBoldText(false);
            }
            // Plain nickname first; the formatted author line below replaces it.
            mTvName.setText(data.getNickname());

            // The closures capture this bind's reply and index, so the listener gets the
            // DetailComment, not the parent OneComment.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.onItemClick(itemView, data, index);
                }
            });

            mTvReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.onReplyClick(itemView, data, index);
                }
            });

            // Opens a custom tag, writes the name and closes the same tag; the receiver part
            // repeats this pattern.
            String html = "<html><%s>%s</%s>";
            String replyName = "commentator";
            String name = data.mCommentator.mName;
            // Only the author is shown for the head row, when there is no receiver or receiver
            // uid, or when the receiver is the commentator. Example: A answering B at index 2
            // gives <html><commentator>A</commentator> 回复 <receiver>B</receiver>; A answering A
            // gives just the commentator part followed by </html>.
            if (data.mReceiver == null || index == 0 || data.mReceiver.getUid() == null || data.mReceiver.getUid().equals(data.mCommentator.getUid())) {
                html = String.format(html + "</html>", replyName, name, replyName);
            } else {
                html = String.format(html + " 回复 <%s>%s</%s>", replyName, name, replyName, "receiver", data.mReceiver.mName, "receiver");
            }

            // Html.fromHtml does not know the commentator and receiver tags, so it passes them to
            // the tag handler; a null image getter means img sources are not loaded.
            mTvName.setText(Html.fromHtml(html, null, tagHandler));

            // Unlike the top-level adapter, an empty head skips the loader and sets the oval
            // drawable directly; a non-empty path that does not start with "http" gets
            // IMAGE_URL_PREFIX in front.
            if (EmptyUtils.isNotEmpty(data.getHead())) {
                String head = data.getHead();
                if (head != null && !head.startsWith("http")) {
                    head = Constants.IMAGE_URL_PREFIX + head;
                }
                ImageLoaderUtil.getInstance().loadCentercropCircleImage(head, R.drawable.shape_oval_solid_dcdcdc, mIvHead);
            } else {
                mIvHead.setImageResource(R.drawable.shape_oval_solid_dcdcdc);
            }

            mTvTime.setText(CommonUtils.formatTimeAgo(Long.valueOf(data.getTime())));
            mTvContent.setText(CommonUtils.replaceFaceEmoji(context, mTvContent, data.getContent()));
            // With LinkMovementMethod, any clickable spans in the name line respond to taps, and
            // setClickable lets the TextView receive those taps.
            mTvName.setClickable(true);
            mTvName.setMovementMethod(LinkMovementMethod.getInstance());
            // The reply, its index and a 0 are attached under three fixed keys; they are set on
            // every bind so that a recycled row never carries the previous reply's values.
            mTvName.setTag(-20126, data);
            mTvName.setTag(-201623, index);
            mTvName.setTag(-201621, 0);
        }
    }


    /**
     * Callbacks for taps on a reply row; they receive the DetailComment at that position rather
     * than the parent comment.
     */
    public interface OnDetailCommentActionListener {
        void onItemClick(View v, DetailComment comment, int position);

        void onReplyClick(View v, DetailComment comment, int position);
    }
}
