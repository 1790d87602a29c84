package com.prinetra.university.hp.consult.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.mobileim.channel.cloud.contact.YWProfileInfo;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.lib.presenter.conversation.P2PConversation;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.expert.ExpertTabFragment;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.view.BadgeView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ConsultExpertAdapter extends BaseAdapter {
    private static final String TAG = "ConsultExpertAdapter";
    private Context context;
    private List<YWConversation> conversations;
    private Map<String, String> userIcons;
    private Map<String, String> userNames;

    public ConsultExpertAdapter(Context context, List<YWConversation> conversations) {
        this.context = context;
        this.conversations = conversations;
        userIcons = ExpertTabFragment.getHeadMap();
        userNames = ExpertTabFragment.getNicknameMap();
    }

    @Override
    public int getCount() {
        return conversations.size();
    }

    @Override
    public Object getItem(int i) {
        return conversations.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.hp_consult_item, null);
            viewHolder = new ViewHolder(view, context);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        if (i > conversations.size()) {
            return null;
        }
        final YWConversation conversation = conversations.get(i);
        final ViewHolder holder = viewHolder;
        String number = String.valueOf(conversation.getUnreadCount());
        viewHolder.badge.setText(number);
        if (conversation.getUnreadCount() > 0) {
            viewHolder.badge.show();
        } else {
            viewHolder.badge.hide();
        }
        String userId = conversation.getConversationId().substring(8);
        if (userNames.containsKey(userId)) {
            viewHolder.consultNameTv.setText(userNames.get(userId));
        }
        if (userIcons.containsKey(userId)) {
            String url = userIcons.get(userId);
            if (url != null) {
                if (!url.startsWith("http")) {
                    url = Constants.IMAGE_URL_PREFIX + url;
                }
                ImageLoader.getInstance().loadImage(url, Constants.HEAD_IMAGE_OPTIONS, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        super.onLoadingComplete(imageUri, view, loadedImage);
                        holder.consultIv.setImageBitmap(loadedImage);
                    }
                });
            }
        }

        if (!userNames.containsKey(userId) || !userIcons.containsKey(userId)) {
            List<String> list = new ArrayList<>();
            list.add(userId);
            if (Constants.imCore != null && Constants.imCore.getContactService() != null) {
                Constants.imCore.getContactService().fetchUserProfiles(list, new IWxCallback() {
                    @Override
                    public void onSuccess(Object... result) {
                        final YWProfileInfo info = (YWProfileInfo) ((List) result[0]).get(0);
                        DialogUtils.logDebug(TAG, "fetchUserProfiles onSuccess userId:" + info.userId + ",nick:" + info
                                .nick + ",extra:" + info.extra + ",email:" + info.email + ",mobile:" + info.mobile +
                                ",icon:" + info.icon);

                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (EmptyUtils.isNotEmpty(info.nick)) {
                                    userNames.put(info.userId, info.nick);
                                }
                                if (EmptyUtils.isNotEmpty(info.icon)) {
                                    userIcons.put(info.userId, info.icon);
                                }
                                notifyDataSetChanged();
                            }
                        });
                    }

                    @Override
                    public void onError(int i, String s) {
                        holder.consultNameTv.setText(((P2PConversation) conversation).getConversationName());
                    }

                    @Override
                    public void onProgress(int i) {

                    }
                });
            }
        }

        viewHolder.consultMsgTv.setText(conversation.getLatestContent());
        String date = CommonUtils.formatTimeAgo(Long.valueOf(conversation.getLatestTimeInMillisecond()) / 1000);
        viewHolder.consultDateTv.setText(date);

        return view;
    }

    static class ViewHolder {
        BadgeView badge;
        @BindView(R.id.consultIv)
        ImageView consultIv;
        @BindView(R.id.consultMsgTv)
        TextView consultMsgTv;
        @BindView(R.id.consultDateTv)
        TextView consultDateTv;
        @BindView(R.id.consultNameTv)
        TextView consultNameTv;

        ViewHolder(View view, Context context) {
            ButterKnife.bind(this, view);
            badge = new BadgeView(context, consultIv);
            badge.setBackgroundResource(R.drawable.shape_oval_solid_fb4242_size_16dp);
        }
    }

    public void setConversations(List<YWConversation> conversations) {
        this.conversations = conversations;
    }
}
