/*
 * Shows one consultation chat as a single list that merges instant-messaging messages with local
 * AutoChat entries. getCount rebuilds and sorts the merged list on every call, and getView reads
 * only that list, so the list must call getCount before getView sees new data. Each row is
 * inflated as a sent or received bubble. Avatars come from the peer's head URL or profile, or from
 * the user's own cached head bitmap.
 */
package com.prinetra.university.hp.consult.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.mobileim.channel.cloud.contact.YWProfileInfo;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.conversation.YWMessage;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.hp.consult.HpExpertActivity;
import com.prinetra.university.hp.consult.bean.AutoChat;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.DialogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChatAdapter extends BaseAdapter {
    private static final String TAG = "ChatAdapter";
    private Context context;
    /**
     * Backing message list. Its reference is kept as given and is re-read on each getCount, so it
     * must not be null.
     */
    private List<YWMessage> messages;
    /**
     * Merged, sorted view of messages plus autoChats. It is rebuilt in getCount, and getItem and
     * getView index into it.
     */
    private List<Object> allItems;
    private String userId;
    private String headUrl;

    /**
     * Puts type 1 and 2 auto tips first, then orders everything else by ascending time.
     */
    private Comparator comparator;
    private List<AutoChat> autoChats;

    public ChatAdapter(Context context, List<YWMessage> messages) {
        this.context = context;
        this.messages = messages;
        allItems = new ArrayList<>();
        autoChats = new ArrayList<>();
        // Example: a tip of type 1 against a message with time 500 gives -1, so the tip comes
        // first. Two tips give 0, so their relative order is left to the sort.
        comparator = new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                // auto tips of type 1 and 2 always sort before the other item
                boolean top1 = isTopTip(o1), top2 = isTopTip(o2);
                if (top1 || top2) {
                    return top1 == top2 ? 0 : (top1 ? -1 : 1);
                }
                // AutoChat supplies its time as something Long.valueOf accepts, so both kinds of
                // item end up compared as Long values.
                Long t1 = 0l, t2 = 0l;
                if (o1 instanceof YWMessage) {
                    t1 = ((YWMessage) o1).getTime();
                } else {
                    t1 = Long.valueOf(((AutoChat) o1).getTime());
                }
                if (o2 instanceof YWMessage) {
                    t2 = ((YWMessage) o2).getTime();
                } else {
                    t2 = Long.valueOf(((AutoChat) o2).getTime());
                }
                // The == on Long objects may be false for equal values, but then neither < nor >
                // holds, so equal times still fall through to return 0.
                if (t1 < t2) {
                    return -1;
                } else if (t1 == t2) {
                    return 0;
                } else if (t1 > t2) {
                    return 1;
                }
                return 0;
            }
        };
    }

    @Override
    public int getCount() {
        // Rebuilding here means any change to messages or autoChats takes effect the next time the
        // list asks for the count, whether or not the caller notified.
        allItems.clear();
        allItems.addAll(messages);
        DialogUtils.logDebug(TAG, "size:" + messages.size() + ", auto size:" + autoChats.size() + ", all size:" + allItems.size());
        allItems.addAll(autoChats);
        Collections.sort(allItems, comparator);
        return allItems.size();
    }

    @Override
    public Object getItem(int i) {
        return allItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift whenever a newer item sorts in front of
        // older ones.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // convertView is never reused. Every call inflates a new row, which keeps a sent row from
        // being recycled as a received row.
        Object obj = allItems.get(i);
        // 2 marks a received (left) bubble and 1 a sent bubble. Later padding and avatar choices
        // branch on it.
        int type = 2;

        if (obj instanceof YWMessage) {
            final YWMessage message = (YWMessage) obj;
            DialogUtils.logDebug(TAG, "YWMessage toString:" + message.toString());
            // A message is drawn on the left when its author id does not contain
            // Constants.imUserId. It is also drawn on the left when the conversation id equals the
            // author id, even if the author id matches.
            boolean left = !message.getAuthorUserId().contains(Constants.imUserId)
                    || message.getConversationId().equals(message.getAuthorId());
            if (left) {
                view = LayoutInflater.from(context).inflate(R.layout.hp_chat_rcv_item, null);
            } else {
                type = 1;
                view = LayoutInflater.from(context).inflate(R.layout.hp_chat_send_item, null);
            }
            ViewHolder holder = new ViewHolder(view);
            // The row layout's nested ListView is never used for messages, so it is always hidden.
            holder.userChatList.setVisibility(View.GONE);
            if (type == 1) {
                loadDefaultIcon(holder.userIconIv);
            } else {
                loadHeadIcon(holder.userIconIv);
            }
            // Position 0 never shows a date. A later message shows one when the item before it is
            // an AutoChat, or when the formatted day differs from the previous message's day.
            boolean showTime = false;
            if (i > 0) {
                Object lastObj = allItems.get(i - 1);
                if (lastObj instanceof AutoChat) {
                    showTime = true;
                } else {
                    YWMessage lastMsg = (YWMessage) lastObj;
                    showTime = !CommonUtils.formatDay(message.getTime()).equals(CommonUtils.formatDay(
                            lastMsg.getTime()));
                }
            }
            if (showTime) {
                holder.userChatDateTv.setText(CommonUtils.formatDay(message.getTime()));
                holder.userChatDateTv.setVisibility(View.VISIBLE);
            } else {
                holder.userChatDateTv.setVisibility(View.GONE);
            }
            // Sub-type 1 is treated as an image whose content is its URL. Tapping it opens a
            // full-screen preview of that single image.
            if (1 == message.getSubType()) {
                holder.userChatTv.setVisibility(View.GONE);
                holder.userChatIv.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(message.getContent(), holder.userChatIv, Constants.IMAGE_DISPLAY_OPTIONS);
                holder.userChatIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = message.getContent();
                        List<String> list = new ArrayList<>();
                        list.add(url);
                        // The list holds exactly one URL, so index is always 0.
                        int index = list.indexOf(url);
                        List<LocalMedia> selectList = new ArrayList<>();

                        for (String str : list) {
                            LocalMedia media = new LocalMedia();
                            media.setPath(str);
                            selectList.add(media);
                        }
                        // Requires the adapter's context to be an Activity, or the cast fails at
                        // tap time.
                        PictureSelector.create((Activity) context)
                                .themeStyle(com.prinetra.university.common_work.R.style.picture_white_style) // xml 设置主题
                                .openExternalPreview(index, selectList);
                    }
                });
                // Bubble padding is mirrored: sent rows get the larger 10dp inset on the right,
                // received rows on the left. Image rows use 5dp vertical padding, text rows 8dp.
                if (type == 1) {
                    holder.userChatLayout.setPadding(CommonUtils.dp2px(context, 5), CommonUtils.dp2px(context, 5), CommonUtils.dp2px
                            (context, 10), CommonUtils.dp2px(context, 5));
                } else {
                    holder.userChatLayout.setPadding(CommonUtils.dp2px(context, 10), CommonUtils.dp2px(context, 5), CommonUtils.dp2px
                            (context, 5), CommonUtils.dp2px(context, 5));
                }
            } else {
                holder.userChatIv.setVisibility(View.GONE);
                holder.userChatTv.setVisibility(View.VISIBLE);
                // Sub-types 0 and -3 are rendered as text with face emoji replaced. A null content
                // is shown as an empty string.
                if (message.getSubType() == 0 || -3 == message.getSubType()) {
                    if (message.getContent() == null) {
                        holder.userChatTv.setText(CommonUtils.replaceFaceEmoji(context, holder.userChatTv, ""));
                    } else {
                        holder.userChatTv.setText(CommonUtils.replaceFaceEmoji(context, holder.userChatTv, message
                                .getContent()));
                    }
                } else {
                    // Sub-type -1 hides the bubble and reuses the date line to show the content as
                    // a centred notice. Any other sub-type shows the not-supported string.
                    if (-1 == message.getSubType()) {
                        holder.userChatLayout.setVisibility(View.GONE);

                        holder.userChatDateTv.setText(message.getContent());
                        holder.userChatDateTv.setVisibility(View.VISIBLE);
                    } else {
                        holder.userChatTv.setText(R.string.msg_not_support);
                    }
                }
                if (type == 1) {
                    holder.userChatLayout.setPadding(CommonUtils.dp2px(context, 5), CommonUtils.dp2px(context, 8), CommonUtils.dp2px
                            (context, 10), CommonUtils.dp2px(context, 8));
                } else {
                    holder.userChatLayout.setPadding(CommonUtils.dp2px(context, 10), CommonUtils.dp2px(context, 8), CommonUtils.dp2px
                            (context, 5), CommonUtils.dp2px(context, 8));
                }
            }
        } else {
            AutoChat autoChat = (AutoChat) obj;
            DialogUtils.logDebug(TAG, "AutoChat toString:" + autoChat.toString());

            // Type 3 entries are drawn as the user's own sent bubble. All other types use the
            // received layout.
            if (autoChat.getType() == 3) {
                view = LayoutInflater.from(context).inflate(R.layout.hp_chat_send_item, null);
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.hp_chat_rcv_item, null);
            }
            ViewHolder holder = new ViewHolder(view);
            // Type 3 shows the title with the user's avatar, and type 4 shows the content with the
            // peer's avatar. Types 1 and 2 show the shared tip text. Any other type leaves the
            // inflated row's default text.
            switch (autoChat.getType()) {
                case 3:
                    holder.userChatDateTv.setVisibility(View.GONE);
                    holder.userChatTv.setText(autoChat.getTitle());
                    loadDefaultIcon(holder.userIconIv);
                    break;
                case 4:
                    holder.userChatTv.setText(autoChat.getContent());
                    loadHeadIcon(holder.userIconIv);
                    break;
                case 1:
                case 2:
                    holder.userChatDateTv.setVisibility(View.GONE);
                    holder.userChatTv.setText(HpExpertActivity.getAutoTip());
                    DialogUtils.logDebug(TAG, "uid:" + userId);
                    HpExpertActivity.getAutoChats().size();
                    loadHeadIcon(holder.userIconIv);
                    break;
            }
            if (autoChat.getType() == 3) {
                holder.userChatLayout.setPadding(CommonUtils.dp2px(context, 5), CommonUtils.dp2px(context, 8), CommonUtils.dp2px
                        (context, 10), CommonUtils.dp2px(context, 8));
            } else {
                holder.userChatLayout.setPadding(CommonUtils.dp2px(context, 10), CommonUtils.dp2px(context, 8), CommonUtils.dp2px
                        (context, 5), CommonUtils.dp2px(context, 8));
            }
        }

        return view;
    }

    /**
     * headUrl wins when set. A relative path such as "a/b.png" becomes Constants.IMAGE_URL_PREFIX
     * + "a/b.png", while URLs starting with "http" pass through unchanged.
     */
    private void loadHeadIcon(final ImageView imageView) {
        if (EmptyUtils.isNotEmpty(headUrl)) {
            String url = headUrl;
            if (!url.startsWith("http")) {
                url = Constants.IMAGE_URL_PREFIX + url;
            }
            DialogUtils.logDebug(TAG, "head:" + url);
            ImageLoader.getInstance().displayImage(url, imageView, Constants.HEAD_IMAGE_OPTIONS);
        } else {
            // Without headUrl, the profile of userId is fetched. The icon found is not stored back
            // into headUrl, so each received row starts its own fetch.
            List<String> list = new ArrayList<>();
            list.add(userId);
            // If the IM core or its contact service is absent, nothing is requested and the view
            // keeps its layout default image.
            if (Constants.imCore != null && Constants.imCore.getContactService() != null) {
                Constants.imCore.getContactService().fetchUserProfiles(list, new IWxCallback() {
                    @Override
                    public void onSuccess(Object... result) {
                        // Assumes the first result is a non-empty list whose first entry is the
                        // requested profile.
                        final YWProfileInfo info = (YWProfileInfo) ((List) result[0]).get(0);
                        DialogUtils.logDebug(TAG, "fetchUserProfiles onSuccess userId:" + info.userId + ",nick:" + info
                                .nick + ",extra:" + info.extra + ",email:" + info.email + ",mobile:" + info.mobile +
                                ",icon:" + info.icon);

                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String head = info.icon;
                                // An empty profile icon leaves the current image untouched. Only a
                                // failed fetch switches to the default icon.
                                if (EmptyUtils.isNotEmpty(head)) {
                                    if (!head.startsWith("http")) {
                                        head = Constants.IMAGE_URL_PREFIX + head;
                                    }
                                    ImageLoader.getInstance().displayImage(head, imageView, Constants.HEAD_IMAGE_OPTIONS);
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(int i, String s) {
                        imageView.setImageResource(R.drawable.user_default_icon);
                    }

                    @Override
                    public void onProgress(int i) {

                    }
                });
            }
        }
    }

    /**
     * The user's own avatar is loaded from Constants.userHead once and cached in the static
     * Constants.headBitmap. Until a load completes, every call starts another load. A null
     * userHead is passed to the loader without a prefix.
     */
    private void loadDefaultIcon(final ImageView imageView) {
        if (Constants.headBitmap == null) {
            String url = Constants.userHead;
            if (url != null && !url.startsWith("http")) {
                url = Constants.IMAGE_URL_PREFIX + url;
            }
            ImageLoader.getInstance().loadImage(url, Constants.HEAD_IMAGE_OPTIONS, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    super.onLoadingComplete(imageUri, view, loadedImage);
                    imageView.setImageBitmap(loadedImage);
                    Constants.headBitmap = loadedImage;
                }
            });
        } else {
            imageView.setImageBitmap(Constants.headBitmap);
        }
    }

    /**
     * Only swaps the reference. Rows change once the list next calls getCount, for example after
     * notifyDataSetChanged.
     */
    public void setMessages(List<YWMessage> messages) {
        this.messages = messages;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    static class ViewHolder {
        @BindView(R.id.userChatDateTv)
        TextView userChatDateTv;
        @BindView(R.id.userIconIv)
        ImageView userIconIv;
        @BindView(R.id.userChatTv)
        TextView userChatTv;
        @BindView(R.id.userChatIv)
        ImageView userChatIv;
        @BindView(R.id.userChatList)
        ListView userChatList;
        @BindView(R.id.userChatLayout)
        View userChatLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Used only as the profile id to fetch when headUrl is empty.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Each call appends another type 1 tip, so repeated calls show duplicates. The comparator
     * places every tip above all messages.
     */
    public void addAutoTip() {
        autoChats.add(new AutoChat(1));
        notifyDataSetChanged();
    }

    /**
     * Types 1 and 2 are the only AutoChat types pinned to the top of the list.
     */
    private static boolean isTopTip(Object o) {
        return o instanceof AutoChat
                && (((AutoChat) o).getType() == 1 || ((AutoChat) o).getType() == 2);
    }
}
