/*
 * Shows notices in the same mine_msg_item row as MsgAdapter, reshaped for each item into a fixed
 * icon and title, a full date and time, and no follow button. getView reuses the holder kept in
 * the row's tag and rebuilds the layout params of the avatar and time views on every bind. No
 * click listeners are set, and the original and info blocks keep whatever state the layout gives
 * them.
 */
package com.prinetra.university.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.mine.bean.Msg;
import com.prinetra.university.util.CommonUtils;

import java.util.Vector;

public class NoticeAdapter extends BaseAdapter{
    private Context context;
    private Vector<Msg> msgs;

    public NoticeAdapter(Context context, Vector<Msg> msgs) {
        this.context = context;
        this.msgs = msgs;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.mine_msg_item, null);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Msg msg = msgs.get(position);
        // The avatar is resized to a 42dp square with a 12dp top and 8dp right margin. The params
        // class has to match the container that holds userIv in the layout.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(CommonUtils.dp2px(context, 42), CommonUtils.dp2px(context, 42));
        lp.setMargins(0, CommonUtils.dp2px(context, 12), CommonUtils.dp2px(context, 8), 0);
        holder.userIv.setLayoutParams(lp);
        holder.userIv.setImageResource(R.drawable.ic_bkdx_default);
        holder.userNameTv.setText(R.string.user_notice_title);
        // timeTv gets wrap_content on both axes with a 5dp top margin. These LinearLayout params
        // need a LinearLayout as its parent.
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp2.setMargins(0, CommonUtils.dp2px(context, 5), 0, 0);
        holder.timeTv.setLayoutParams(lp2);
        // The time string is parsed with Long.valueOf, so a null or non-numeric value throws. The
        // result is printed to the minute.
        holder.timeTv.setText(CommonUtils.formatDate("yyyy-MM-dd HH:mm", Long.valueOf(msg.getTime())));
        holder.followTv.setVisibility(View.GONE);
        holder.titleTv.setText(msg.getContent());
        // The read marker is hidden only when status equals "1".
        holder.readIv.setVisibility("1".equals(msg.getStatus()) ? View.GONE : View.VISIBLE);

        // Unlike in MsgAdapter, the picture shows whenever img is non-empty, loaded from
        // Constants.IMAGE_URL_PREFIX plus img with default_img as the placeholder.
        if (EmptyUtils.isEmpty(msg.getTitle())) {
            holder.updateLayout.setVisibility(View.GONE);
        } else {
            holder.updateLayout.setVisibility(View.VISIBLE);
            holder.updateTv.setText(msg.getTitle());
            if (EmptyUtils.isEmpty(msg.getImg())) {
                holder.updateIv.setVisibility(View.GONE);
            } else {
                ImageLoaderUtil.getInstance().loadImage(Constants.IMAGE_URL_PREFIX + msg.getImg(), R.drawable.default_img, holder.updateIv);
                holder.updateIv.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    static class ViewHolder{
        @BindView(R.id.userIv)
        ImageView userIv;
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
            ButterKnife.bind(this, view);
        }
    }
}
