/*
 * Supplies rows for a ListView of Msg items, with a layout chosen by the integer passed to
 * setType: values 1 to 4 pick the title text, and 3 also adds a follow toggle and sends a row tap
 * to the sender's page. getView reuses a row through the ViewHolder stored in its tag, then fills
 * the avatar, role badge, name, relative time, title, read marker, quoted original and linked post
 * from the Msg at that position. Follow and unfollow go through UniversityHttpApi; on success they
 * flip the Msg's isgz flag and call notifyDataSetChanged so the row redraws with the opposite
 * style. getView reads type and atName on every call, and neither setter refreshes the list, so
 * they should be set before the rows are drawn.
 */
package com.prinetra.university.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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

import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.university.callback.SimpleCallback;
import com.prinetra.university.common_work.IBaseApplication;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.find.hp.UserHpActivity;
import com.prinetra.university.find.update.FindUpdateDetailActivity;
import com.prinetra.university.http.UniversityHttpApi;
import com.prinetra.university.hp.subject.HpSubjectDetailActivity;
import com.prinetra.university.mine.bean.Msg;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.PictureUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MsgAdapter extends BaseAdapter{
    /**
     * Used to inflate rows, resolve strings and colors, and start activities from the click
     * handlers.
     */
    private Context context;
    /**
     * Backing list held by reference, shared with the caller. The follow callbacks write changed
     * items back into it by index.
     */
    private Vector<Msg> msgs;
    /**
     * Stays 0 until setType is called. No switch case handles 0, so titleTv is then left as it
     * was.
     */
    private int type;
    /**
     * Name to highlight in mention rows and to put before the quoted original. When it is empty,
     * no highlighting happens and the original section stays hidden.
     */
    private String atName;

    public MsgAdapter(Context context, Vector<Msg> msgs) {
        this.context = context;
        this.msgs = msgs;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAtName(String atName) {
        this.atName = atName;
    }

    @Override
    public int getCount() {
        return msgs.size();
    }

    @Override
    public Object getItem(int position) {
        return msgs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself is the id, so ids shift whenever items are inserted or removed
        // before it.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A row is inflated only when no recycled view is passed in. A recycled view must come
        // from this adapter, because its tag is cast to ViewHolder.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.mine_msg_item, null);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The secondary typeface is applied again on every bind, including recycled rows.
        CommonUtils.applyTypeface((ViewGroup) convertView, CommonUtils.getSecondaryTypeface(context));
        final Msg msg = msgs.get(position);
        String head = msg.getHead();
        // A head that does not start with "http" gets Constants.IMAGE_URL_PREFIX prefixed. A null head stays
        // null.
        if (head != null) {
            if (!head.startsWith("http")) {
                head = Constants.IMAGE_URL_PREFIX + head;
            }
        }
        // The avatar view's tag holds the last loaded url, so an unchanged avatar is not reloaded
        String tag = (String) holder.userIv.getTag();
        if (tag == null || !tag.equals(head)) {
            // The tag is cleared before the load and set only in onLoadingComplete, so a failed or
            // unfinished load is tried again on the next bind.
            holder.userIv.setTag(null);
            final String finalHead = head;
            // The listener replaces the loaded bitmap with a circular crop. On failure it shows
            // the application's default bitmap, cropped the same way.
            ImageLoader.getInstance().displayImage(head, holder.userIv, Constants.HEAD_IMAGE_OPTIONS, new SimpleImageLoadingListener(){
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    super.onLoadingComplete(imageUri, view, loadedImage);
                    holder.userIv.setTag(finalHead);
                    ((ImageView)view).setImageBitmap(PictureUtils.toCircle(loadedImage));
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    super.onLoadingFailed(imageUri, view, failReason);
                    holder.userIv.setImageBitmap(PictureUtils.toCircle(IBaseApplication.getDefaultBitmap()));
                }
            });
        }
        // An empty or "0" role hides the badge, and "1" or "2" shows one of two small icons. Any
        // other value leaves the badge as the recycled row had it.
        if (EmptyUtils.isEmpty(msg.getRole()) || "0".equals(msg.getRole())) {
            holder.userTypeIv.setVisibility(View.GONE);
        } else {
            if ("1".equals(msg.getRole())) {
                holder.userTypeIv.setVisibility(View.VISIBLE);
                holder.userTypeIv.setImageResource(R.drawable.ic_small_t);
            } else if ("2".equals(msg.getRole())) {
                holder.userTypeIv.setVisibility(View.VISIBLE);
                holder.userTypeIv.setImageResource(R.drawable.ic_small_s);
            }
        }

        holder.userNameTv.setText(msg.getNickname());
        // The time string is parsed with Long.valueOf, so a null or non-numeric time throws
        // NumberFormatException.
        holder.timeTv.setText(CommonUtils.formatTimeAgo(Long.valueOf(msg.getTime())));
        // This one listener serves both the avatar and the info block, and opens the sender's page
        // with the message's uid.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UserHpActivity.class);
                intent.putExtra("uid", msg.getUid());
                context.startActivity(intent);
            }
        };
        holder.userIv.setOnClickListener(clickListener);
        holder.infoLayout.setOnClickListener(clickListener);
        // isgz "1" gives the outlined button that unfollows on click. Any other value gives the
        // filled button that follows.
        if (type == 3) {
            holder.followTv.setVisibility(View.VISIBLE);
            if ("1".equals(msg.getIsgz())) {
                holder.followTv.setText(R.string.find_friends);
                holder.followTv.setBackgroundResource(R.drawable.shape_rectangle_solid_ffffff_stroke_5ba8ff);
                holder.followTv.setTextColor(ContextCompat.getColor(context, R.color.tc_5ba8ff));
                holder.followTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UniversityHttpApi.unFollow(context, msg.getUid(), new SimpleCallback() {
                            @Override
                            public void performAction() {
                                // On success the same Msg is changed and stored back at the
                                // position captured when the row was bound. The redraw then swaps
                                // the button's text, style and listener.
                                msg.setIsgz("0");
                                msgs.set(position, msg);
                                notifyDataSetChanged();
                            }
                        });
                    }
                });
            } else {
                holder.followTv.setText(R.string.user_follow);
                holder.followTv.setBackgroundResource(R.drawable.shape_rectangle_solid_5ba8ff_stroke_ffffff);
                holder.followTv.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.followTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UniversityHttpApi.follow(context, msg.getUid(), new SimpleCallback() {
                            @Override
                            public void performAction() {
                                msg.setIsgz("1");
                                msgs.set(position, msg);
                                notifyDataSetChanged();
                            }
                        });
                    }
                });
            }
        } else {
            holder.followTv.setVisibility(View.GONE);
        }
        switch (type) {
            case 1:
                // With no content_a the row is a plain comment. Otherwise it is a reply, and the
                // reply row shows Constants.nickname followed by the content.
                if(EmptyUtils.isEmpty(msg.getContent_a())){
                    holder.titleTv.setText(context.getString(R.string.msg_comment, msg.getContent()));
                    holder.replyLayout.setVisibility(View.GONE);
                }else{
                    holder.titleTv.setText(context.getString(R.string.msg_reply, msg.getContent_a()));
                    holder.replyLayout.setVisibility(View.VISIBLE);
                    holder.replyUserTv.setText(Constants.nickname);
                    holder.replyContentTv.setText("：" + msg.getContent());
                }
                break;
            case 2:
                // Every case-insensitive match of "@" plus atName in the built text is colored.
                // Pattern.quote makes atName literal, so regex characters in a name match only
                // themselves. For example, with atName "ann" and text "@Ann hi @ANN", both
                // four-character spans get the color.
                String atText = context.getString(R.string.msg_at, msg.getTitle());
                SpannableString spannable = new SpannableString(atText);
                if (EmptyUtils.isNotEmpty(atName)) {
                    Pattern pattern = Pattern.compile("@" + Pattern.quote(atName), Pattern.CASE_INSENSITIVE);
                    Matcher matcher = pattern.matcher(atText);
                    while (matcher.find()) {
                        int start = matcher.start(0);
                        int end = matcher.end(0);
                        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.tc_5ba8ff)),
                                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                holder.titleTv.setText(spannable);
                break;
            case 3:
                holder.titleTv.setText(R.string.msg_fans);
                break;
            case 4:
                holder.titleTv.setText(R.string.msg_like);
                break;
        }

        // The marker is hidden only when status equals "1". A null status or any other value shows
        // it.
        holder.readIv.setVisibility("1".equals(msg.getStatus()) ? View.GONE : View.VISIBLE);

        // The original shows only when both content_a and atName are non-empty. Only the atName
        // prefix is colored. For example, atName "Li" and content_a "ok" give "Li：ok" with
        // characters 0 to 2 colored; the colon is full-width.
        if (EmptyUtils.isEmpty(msg.getContent_a()) || EmptyUtils.isEmpty(atName)) {
            holder.originalLayout.setVisibility(View.GONE);
        } else {
            SpannableString originalText = new SpannableString(atName + "：" + msg.getContent_a());
            originalText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.tc_5ba8ff)), 0, atName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.originalContentTv.setText(originalText);
            holder.originalLayout.setVisibility(View.VISIBLE);
        }
        // An empty title hides the whole linked-post block, including its picture.
        if (EmptyUtils.isEmpty(msg.getTitle())) {
            holder.updateLayout.setVisibility(View.GONE);
        } else {
            holder.updateLayout.setVisibility(View.VISIBLE);
            holder.updateTv.setText(msg.getTitle());
            // Type 3 rows never show the picture. Other types show it only when img is set, loaded
            // from Constants.IMAGE_URL_PREFIX plus img with default_img as the placeholder.
            if (type != 3) {
                if (EmptyUtils.isEmpty(msg.getImg())) {
                    holder.updateIv.setVisibility(View.GONE);
                } else {
                    String imgUrl = Constants.IMAGE_URL_PREFIX + msg.getImg();
                    ImageLoaderUtil.getInstance().loadImage(Constants.IMAGE_URL_PREFIX + msg.getImg(), R.drawable.default_img, holder.updateIv);
                    holder.updateIv.setVisibility(View.VISIBLE);
                }
            } else {
                holder.updateIv.setVisibility(View.GONE);
            }
        }
        // type 3 opens the sender's page. Other types need a message id and otherwise show a
        // toast. An Msg type of "3" opens the subject detail and any other type opens the update
        // detail, each passed the id as "id".
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 3) {
                    Intent intent = new Intent(context, UserHpActivity.class);
                    intent.putExtra("uid", msg.getUid());
                    context.startActivity(intent);
                } else {
                    if(EmptyUtils.isEmpty(msg.getId())){
                        DialogUtils.showToast(context, R.string.empty_msg);
                    }else{
                        Intent intent = new Intent();
                        if ("3".equals(msg.getType())) {
                            intent.setClass(context, HpSubjectDetailActivity.class);
                        } else {
                            intent.setClass(context, FindUpdateDetailActivity.class);
                        }
                        intent.putExtra("id", msg.getId());
                        context.startActivity(intent);
                    }
                }
            }
        });
        return convertView;
    }

    static class ViewHolder{
        @BindView(R.id.userIv)
        ImageView userIv;
        @BindView(R.id.userTypeIv)
        ImageView userTypeIv;
        @BindView(R.id.userNameTv)
        TextView userNameTv;
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.infoLayout)
        LinearLayout infoLayout;
        @BindView(R.id.followTv)
        TextView followTv;
        @BindView(R.id.readIv)
        ImageView readIv;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.replyUserTv)
        TextView replyUserTv;
        @BindView(R.id.replyContentTv)
        TextView replyContentTv;
        @BindView(R.id.replyLayout)
        LinearLayout replyLayout;
        @BindView(R.id.originalContentTv)
        TextView originalContentTv;
        @BindView(R.id.originalLayout)
        LinearLayout originalLayout;
        @BindView(R.id.updateLayout)
        LinearLayout updateLayout;
        @BindView(R.id.updateIv)
        ImageView updateIv;
        @BindView(R.id.updateTv)
        TextView updateTv;

        ViewHolder(View view){
            // The Unbinder returned by ButterKnife.bind is not kept here.
            ButterKnife.bind(this, view);
        }
    }
}
