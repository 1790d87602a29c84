/*
 * Shows a list of comments. Each row has the author's avatar, nickname, relative time,
 * emoji-rendered text, a like count with a toggle, and an optional quoted comment whose author
 * name is colored. getView reuses rows through a ViewHolder kept in the view's tag and rebinds
 * every view and click listener from the comment at that position. The avatar, info area, like
 * toggle and comment text each put their action in a ValidCallback's onFinish and hand it to
 * SingleCall with a LoginValidator before calling advance. Liking calls UniversityHttpApi and, on
 * success, edits the Comment in place and updates the row's like view.
 */
package com.prinetra.university.find.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.university.http.UniversityHttpApi;
import com.prinetra.university.bean.ExeResult;
import com.prinetra.university.callback.ActionCallback;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.find.bean.Comment;
import com.prinetra.university.find.hp.UserHpActivity;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.valid.SingleCall;
import com.prinetra.university.valid.ValidCallback;
import com.prinetra.university.valid.validator.LoginValidator;

import java.util.Vector;

public class CommentAdapter extends BaseAdapter {

    /**
     * Must be an Activity, because every click listener casts it for LoginValidator. The reply
     * action also checks whether it implements ActionCallback.
     */
    private Context context;
    private Vector<Comment> comments;
    /**
     * Passed after the comment's id and author uid to both like and unLike requests.
     */
    private String loginUid;

    public CommentAdapter(Context context, Vector<Comment> comments, String loginUid) {
        this.context = context;
        this.comments = comments;
        this.loginUid = loginUid;
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int i) {
        return comments.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the id, so ids shift when comments are inserted or removed.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        CommentAdapter.ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the root layout params in comment_item are not
            // resolved against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.comment_item, null);
            holder = new CommentAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CommentAdapter.ViewHolder) convertView.getTag();
        }
        if (position > this.comments.size()) {
            return null;
        }
        final Comment comment = comments.get(position);
        // Rows are recycled, so the else branch must reset the image; without it, a comment with
        // no head would keep the previous comment's avatar.
        if (EmptyUtils.isNotEmpty(comment.getHead())) {
            String userIvUrl = comment.getHead();
            // Relative avatar paths get Constants.IMAGE_URL_PREFIX prefixed. Values starting with "http", which
            // also matches "https", are used unchanged.
            if (userIvUrl != null && !userIvUrl.startsWith("http")) {
                userIvUrl = Constants.IMAGE_URL_PREFIX + userIvUrl;
            }
            ImageLoaderUtil.getInstance().loadCentercropCircleImage(userIvUrl, R.drawable.user_default_icon, holder.userIv);
        } else {
            holder.userIv.setImageResource(R.drawable.user_default_icon);
        }
        // The avatar and the info layout share one listener. It captures this position's comment,
        // so it is rebuilt on each call to point a recycled row at its current item.
        View.OnClickListener ivClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                SingleCall.getInstance().addCallback(new ValidCallback() {
                    @Override
                    public void onFinish() {
                        Intent intent = new Intent(context, UserHpActivity.class);
                        // UserHpActivity receives the comment author's uid under the extra key
                        // "uid".
                        intent.putExtra("uid", comment.getUid());
                        context.startActivity(intent);
                    }
                }).addValidator(new LoginValidator((Activity) context)).advance();
            }
        };
        holder.userIv.setOnClickListener(ivClickListener);
        holder.infoLayout.setOnClickListener(ivClickListener);
        holder.userNameTv.setText(comment.getNickname());
        // Long.valueOf needs getTime to be a decimal string; a null or non-numeric value throws
        // NumberFormatException here.
        holder.timeTv.setText(CommonUtils.formatTimeAgo(Long.valueOf(comment.getTime())));
        holder.contentTv.setText(CommonUtils.replaceFaceEmoji(context, holder.contentTv, comment.getContent()));
        // A count of "0" shows as empty text; any other string, e.g. "12", is shown unchanged.
        holder.likeTv.setText("0".equals(comment.getZan()) ? "" : comment.getZan());
        // isdz "0" selects the normal icon and tc_999999 text. Any other value, including null,
        // takes the pressed icon and tc_5ba8ff.
        if ("0".equals(comment.getIsdz())) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.find_like_normal);
            holder.likeTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            holder.likeTv.setTextColor(ContextCompat.getColor(context, R.color.tc_999999));
        } else {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.find_like_pressed);
            holder.likeTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            holder.likeTv.setTextColor(ContextCompat.getColor(context, R.color.tc_5ba8ff));
        }
        // holder is assigned in both branches above, so this final copy is what lets the
        // asynchronous HTTP callbacks reach likeTv.
        final CommentAdapter.ViewHolder finalHolder = holder;
        holder.likeTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                SingleCall.getInstance().addCallback(new ValidCallback() {
                    @Override
                    public void onFinish() {
                        // isdz is read when the validated tap runs, so the same button sends like
                        // or unlike depending on the comment's current state.
                        if ("0".equals(comment.getIsdz())) {
                            UniversityHttpApi.like(context, comment.getId(), comment.getUid(), loginUid,
                                    new ActionCallback() {
                                        @Override
                                        public void action(Object obj) {
                                            ExeResult result = (ExeResult) obj;
                                            // A null result leaves both the comment and the row
                                            // unchanged, and no message is shown.
                                            if (result != null) {
                                                // On failure the server message is shown as a toast,
                                                // and isdz and zan keep their values.
                                                if (result.isSuccess()) {
                                                    comment.setIsdz("1");
                                                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.find_like_pressed);
                                                    finalHolder.likeTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                                    // The count is parsed and stored back as a string,
                                                    // e.g. zan "4" becomes "5". The new value is always
                                                    // displayed, so a row that showed empty text for "0"
                                                    // now shows "1".
                                                    comment.setZan("" + (DataUtils.str2Int(comment.getZan()) + 1));
                                                    finalHolder.likeTv.setText(comment.getZan());
                                                    finalHolder.likeTv.setTextColor(ContextCompat.getColor(context, R.color.tc_5ba8ff));
                                                } else
                                                    DialogUtils.showToast(context, result.getMessage());
                                            }
                                        }
                                    });
                        } else {
                            UniversityHttpApi.unLike(context, comment.getId(), comment.getUid(), loginUid,
                                    new ActionCallback() {
                                        @Override
                                        public void action(Object obj) {
                                            ExeResult result = (ExeResult) obj;
                                            if (result != null) {
                                                if (result.isSuccess()) {
                                                    comment.setIsdz("0");
                                                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.find_like_normal);
                                                    finalHolder.likeTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                                    // Decrements the same way, e.g. "5" becomes "4".
                                                    // Reaching "0" blanks the text, matching how getView
                                                    // renders a zero count.
                                                    comment.setZan("" + (DataUtils.str2Int(comment.getZan()) - 1));
                                                    finalHolder.likeTv.setText("0".equals(comment.getZan()) ? "" : comment.getZan());
                                                    finalHolder.likeTv.setTextColor(ContextCompat.getColor(context, R.color.tc_999999));
                                                } else
                                                    DialogUtils.showToast(context, result.getMessage());
                                            }
                                        }
                                    });
                        }
                    }
                }).addValidator(new LoginValidator((Activity) context)).advance();
            }
        });
        // The tap passes this Comment to the context only when the context implements
        // ActionCallback; otherwise nothing happens after validation.
        holder.commentTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                SingleCall.getInstance().addCallback(new ValidCallback() {
                    @Override
                    public void onFinish() {
                        // the hosting screen handles replying to this comment
                        if (context instanceof com.prinetra.university.callback.ActionCallback) {
                            ((com.prinetra.university.callback.ActionCallback) context).action(comment);
                        }
                    }
                }).addValidator(new LoginValidator((Activity) context)).advance();
            }
        });
        // The quoted block is shown only when both the quoted content and its author's nickname
        // are non-empty. Otherwise GONE hides it, so a recycled row cannot show the previous
        // comment's quote.
        if (!EmptyUtils.isEmpty(comment.getContent_a()) && !EmptyUtils.isEmpty(comment.getNickname_a())) {
            SpannableString spannableString = new SpannableString(comment.getNickname_a() + "：" + comment.getContent_a());
            // Only the nickname characters are colored. For nickname "Ann" the span covers indices
            // 0 to 3, leaving the full-width colon and the content in the default color.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.tc_5ba8ff)), 0, comment.getNickname_a().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.originalContentTv.setText(spannableString);
            holder.originalLayout.setVisibility(View.VISIBLE);
        } else {
            holder.originalLayout.setVisibility(View.GONE);
        }
        return convertView;
    }


    /**
     * Holds the nine row views, which ButterKnife.bind fills by id once per inflated row so
     * recycled rows skip the lookup.
     */
    static class ViewHolder {
        @BindView(R.id.userIv)
        ImageView userIv;
        @BindView(R.id.userNameTv)
        TextView userNameTv;
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.commentTv)
        TextView commentTv;
        @BindView(R.id.likeTv)
        TextView likeTv;
        @BindView(R.id.infoLayout)
        LinearLayout infoLayout;
        @BindView(R.id.originalContentTv)
        TextView originalContentTv;
        @BindView(R.id.originalLayout)
        LinearLayout originalLayout;
        @BindView(R.id.contentTv)
        TextView contentTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
