/*
 * Lists the replies under one top-level comment in a RecyclerView, one row per entry of its reply
 * list, and lets the user open, reply to and like each reply. The adapter holds the OneComment,
 * the user id, a Context and three callbacks. onCreateViewHolder inflates a row, and
 * onBindViewHolder passes the whole comment plus the position to the holder, which picks its reply
 * by index. Row 0 is styled as the head of the thread. A like tap passes a login check before
 * sending a like or unlike request, and a successful response updates both the reply object and
 * the row in place.
 */
package com.prinetra.university.find.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.university.bean.ExeResult;
import com.prinetra.university.callback.ActionCallback;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.http.UniversityHttpApi;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.valid.SingleCall;
import com.prinetra.university.valid.ValidCallback;
import com.prinetra.university.valid.validator.LoginValidator;
import com.prinetra.university.video.bean.DetailComment;
import com.prinetra.university.video.bean.OneComment;
import com.prinetra.university.video.comment.CommentActionListener;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseViewHolder;

public class FindUpdateCommentDetailAdapter extends BaseRecyclerAdapter {
    private OneComment comment;
    private String userId;
    private Context context;
    /**
     * Passed to Html.fromHtml as its tag handler, so it decides how the commentator and receiver
     * tags in the name line are rendered.
     */
    private CommentActionListener imageGetter;
    /**
     * itemClickListener receives taps on a whole row and replyClickListener receives taps on the
     * reply label. Either may be null, and then those taps do nothing.
     */
    private CommentClickListener itemClickListener;
    private CommentClickListener replyClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((VideoCommentHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public FindUpdateCommentDetailAdapter(Context context, String userId, OneComment comment, CommentActionListener imageGetter, CommentClickListener listener, CommentClickListener replyclickListener) {
        this.comment = comment;
        this.userId = userId;
        this.imageGetter = imageGetter;
        this.context = context;
        this.itemClickListener = listener;
        this.replyClickListener = replyclickListener;
    }

    public VideoCommentHolder createHolder(ViewGroup parent, int viewType) {
        return new VideoCommentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_update_comment_detail, parent, false));
    }

    public void bindHolder(VideoCommentHolder holder, int position) {
        holder.bindData(comment, position);
    }

    @Override
    public int getItemCount() {
        // Counts replies, not the top comment: a null comment gives 0 rows, otherwise there is one
        // row per reply. getTwoComment() must not return null here.
        return comment == null ? 0 : comment.getTwoComment().size();
    }

    /**
     * Only swaps the reference and does not notify the adapter, so the rows change only when the
     * list is refreshed.
     */
    public void setComment(OneComment comment) {
        this.comment = comment;
    }

    public class VideoCommentHolder extends BaseViewHolder<OneComment> implements View.OnClickListener {
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_reply)
        TextView mTvReply;
        @BindView(R.id.likeTv)
        TextView mTvLike;
        @BindView(R.id.iv_head)
        ImageView mIvImg;

        public VideoCommentHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void bindData(OneComment comment, int position) {
            super.bindData(comment, position);
            // position indexes the reply list directly, so it must stay below
            // getTwoComment().size(), which getItemCount ensures.
            final DetailComment detailComment = comment.getTwoComment().get(position);
            // Row 0 is the head of the thread, with a white background, a bold name and a visible
            // reply label. Later rows get a grey background, a plain name and no reply label. Both
            // branches set all three properties because rows are recycled.
            if (position == 0) {
                itemView.setBackgroundColor(itemView.getResources().getColor(R.color.white));
                mTvName.getPaint().setFakeBoldText(true);
                mTvReply.setVisibility(View.VISIBLE);
            } else {
                itemView.setBackgroundColor(itemView.getResources().getColor(R.color.bg_f5f5f5));
                mTvName.getPaint().setFakeBoldText(false);
                mTvReply.setVisibility(View.GONE);
            }
            mTvName.setText(detailComment.getNickname());
            // New listeners are set on every bind so that the captured reply and position match
            // the row now shown.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onDetailCommentClick(itemView, detailComment, position);
                    }
                }

            });
            mTvReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (replyClickListener != null) {
                        replyClickListener.onDetailCommentClick(itemView, detailComment, position);
                    }
                }

            });
            // The name line reads "A 回复 B" only for rows after the first whose receiver has a uid
            // different from the commentator's. A reply to oneself, or a row with no receiver,
            // shows the commentator alone. For example, row 2 by uid 7 to uid 9 shows both names,
            // while row 2 by uid 7 to uid 7 shows one.
            String text;
            if (detailComment.mReceiver != null && position != 0 && detailComment.mReceiver.getUid() != null && !detailComment.mReceiver.getUid().equals(detailComment.mCommentator.getUid())) {
                // Names are HTML-escaped before being placed inside the custom tags, so characters
                // such as < or & in a nickname cannot break the markup.
                text = String.format("<html><%s>%s</%s> 回复 <%s>%s</%s>", "commentator", htmlEncode(detailComment.mCommentator.mName),
                        "commentator", "receiver", htmlEncode(detailComment.mReceiver.mName), "receiver");
            } else {
                text = String.format("<html><%s>%s</%s></html>", "commentator", htmlEncode(detailComment.mCommentator.mName),
                        "commentator");
            }
            mTvName.setText(Html.fromHtml(text, null, imageGetter));

            // An empty head shows the default icon. Heads that do not start with "http" are
            // treated as relative and prefixed with Constants.IMAGE_URL_PREFIX.
            if (EmptyUtils.isNotEmpty(detailComment.getHead())){
                String replyHead = detailComment.getHead();
                if (replyHead != null && !replyHead.startsWith("http")) {
                    replyHead = Constants.IMAGE_URL_PREFIX + replyHead;
                }
                ImageLoaderUtil.getInstance().loadCentercropCircleImage(replyHead,R.drawable.user_default_icon,mIvImg);
            } else {
                mIvImg.setImageResource(R.drawable.user_default_icon);
            }
            // getTime() is parsed as a decimal long. A null value or one that is not a number
            // makes Long.valueOf throw NumberFormatException.
            mTvTime.setText(CommonUtils.formatTimeAgo(Long.valueOf(detailComment.getTime())));

            mTvContent.setText(CommonUtils.replaceFaceEmoji(context,mTvContent,detailComment.getContent()));
            mTvLike.setText("0".equals(detailComment.getZan()) ? "赞":detailComment.getZan());
            // zan holds the like count as a string and isdz holds the liked flag. When the reply
            // is not liked, a zero count shows no text, with the grey normal icon. When it is
            // liked, the count is shown in blue with the pressed icon. For example, isdz "0" with
            // zan "0" gives an empty label, and isdz "1" with zan "3" shows 3.
            if ("0".equals(detailComment.getIsdz())) {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.find_like_normal);
                mTvLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                mTvLike.setText("0".equals(detailComment.getZan()) ? "":detailComment.getZan());
                mTvLike.setTextColor(ContextCompat.getColor(context, R.color.tc_999999));
            } else {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.find_like_pressed);
                mTvLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                mTvLike.setText(detailComment.getZan());
                mTvLike.setTextColor(ContextCompat.getColor(context, R.color.tc_5ba8ff));
            }
            mTvLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The request runs in onFinish of a callback that is registered with
                    // SingleCall together with a LoginValidator, and advance() starts that chain.
                    // The validator casts context to Activity, so an adapter built with a
                    // non-Activity context throws ClassCastException on tap.
                    SingleCall.getInstance().addCallback(new ValidCallback() {
                        @Override
                        public void onFinish() {
                            // The current isdz chooses the action, so a tap likes an unliked reply
                            // and unlikes a liked one.
                            if ("0".equals(detailComment.getIsdz())) {
                                UniversityHttpApi.like(context, detailComment.getId(), detailComment.getUid(), userId, new ActionCallback() {
                                    @Override
                                    public void action(Object o) {
                                        ExeResult bean = (ExeResult) o;
                                        // A null result changes nothing. A failed result shows its
                                        // message as a toast and leaves the reply and the row
                                        // unchanged.
                                        if (bean != null) {
                                            if (bean.isSuccess()) {
                                                // On success the reply object itself is updated, so
                                                // the row still shows the new state after it is
                                                // rebound. For example, zan "4" becomes "5".
                                                detailComment.setIsdz("1");
                                                detailComment.setZan(DataUtils.str2Int(detailComment.getZan()) + 1+"");
                                                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.find_like_pressed);
                                                mTvLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                                mTvLike.setText(detailComment.getZan());
                                                mTvLike.setTextColor(ContextCompat.getColor(context, R.color.tc_5ba8ff));
                                            } else {
                                                DialogUtils.showToast(context, bean.getMessage());
                                            }
                                        }
                                    }
                                });
                            } else {
                                UniversityHttpApi.unLike(context, detailComment.getId(), detailComment.getUid(), userId, new ActionCallback() {
                                    @Override
                                    public void action(Object o) {
                                        ExeResult bean = (ExeResult) o;
                                        if (bean != null) {
                                            if (bean.isSuccess()) {
                                                detailComment.setIsdz("0");
                                                // An unlike counts down, and a count that reaches
                                                // zero shows 赞 instead of a number: zan "1" becomes
                                                // "0" and the label reads 赞.
                                                detailComment.setZan(DataUtils.str2Int(detailComment.getZan()) - 1+"");
                                                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.find_like_normal);
                                                mTvLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                                mTvLike.setText("0".equals(detailComment.getZan()) ? "赞":detailComment.getZan());
                                                mTvLike.setTextColor(ContextCompat.getColor(context, R.color.tc_999999));
                                            } else {
                                                DialogUtils.showToast(context, bean.getMessage());
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    }).addValidator(new LoginValidator((Activity) context)).advance();
                }
            });

            // Making the view clickable and giving it LinkMovementMethod lets spans in the name
            // text receive taps.
            mTvName.setClickable(true);
            mTvName.setMovementMethod(LinkMovementMethod.getInstance());
            // The reply, its position and a 0 are stored on the name view under fixed keys, so
            // other code holding the view can read them back.
            mTvName.setTag(-20126, detailComment);
            mTvName.setTag(-201623, position);
            mTvName.setTag(-201621, 0);

        }

        @Override
        public void onClick(View view) {

        }

        /**
         * Null-tolerant wrapper: a null name stays null instead of being passed to
         * TextUtils.htmlEncode.
         */
        private String htmlEncode(String s) {
            return s == null ? null : TextUtils.htmlEncode(s);
        }

    }

    /**
     * Callbacks for taps on comments. This adapter calls only onDetailCommentClick, for both row
     * taps and reply-label taps.
     */
    public interface CommentClickListener {
        void onOneCommentClick(View view, OneComment comment, int position);
        void onDetailCommentClick(View view, DetailComment comment, int position);
    }
}
