/*
 * RecyclerView adapter for a list of recommended user profiles. onCreateViewHolder inflates a row
 * through createRecommendHolder, and onBindViewHolder hands the profile at that position to the
 * holder's bindData. The holder shows a circular avatar, a role badge, a name coloured by role,
 * the signature and a follow label. Taps on the row and on the follow label go to the two
 * listeners given to the constructor, with the holder's bound profile and position. setProfiles
 * only swaps the list reference, so the caller must trigger a refresh afterwards.
 */
package com.prinetra.university.find.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.baselibrary.utils.ColorUtils;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.common_work.IBaseApplication;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.mine.bean.Profile;
import com.prinetra.university.util.PictureUtils;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseViewHolder;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.OnItemClickListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

public class RecommendFollowAdapter extends BaseRecyclerAdapter {

    private OnItemClickListener<Profile> itemClickListener;

    private OnItemClickListener<Profile> followClickListener;

    /**
     * Starts empty so getItemCount returns 0 before setProfiles is called.
     */
    private List<Profile> profiles = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRecommendHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRecommendHolder((RecommendHolder) holder, position);
    }

    public RecommendFollowAdapter(OnItemClickListener<Profile> itemClickListener, OnItemClickListener<Profile> followClickListener) {
        this.itemClickListener = itemClickListener;
        this.followClickListener = followClickListener;
    }

    /**
     * Keeps the caller's list by reference and does not notify the RecyclerView.
     */
    public void setProfiles(List<Profile> profiles) {
        this.profiles = profiles;
    }

    @Override
    public int getItemCount() {
        return profiles.size();
    }

    public RecommendHolder createRecommendHolder(ViewGroup parent, int viewType) {
        return new RecommendHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_follow, parent, false));
    }

    public void bindRecommendHolder(RecommendHolder holder, int position) {
        holder.bindData(profiles.get(position), position);
    }


    /**
     * Row holder that also serves as the click listener for both the row and its follow label;
     * onClick tells them apart by view id.
     */
    class RecommendHolder extends BaseViewHolder<Profile> implements View.OnClickListener {
        @BindView(R.id.iv_userPic)
        ImageView iv_userPic;
        @BindView(R.id.iv_isSenior)
        ImageView iv_isSenior;
        @BindView(R.id.tv_userName)
        TextView tv_userName;
        @BindView(R.id.tv_signature)
        TextView tv_signature;
        @BindView(R.id.tv_followOperate)
        TextView tv_followOperate;

        public RecommendHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(Profile data, int pos) {
            super.bindData(data, pos);
            String head = data.getHead();
            // Relative avatar paths get the image URL prefix, while values starting with "http"
            // are used as they are. A null head is passed to the image loader unchanged.
            if (head != null && !head.startsWith("http")) {
                head = Constants.IMAGE_URL_PREFIX + head;
            }
            // The loader fills the view first, then a successful load is replaced by a circular
            // crop. A failure shows the application's default bitmap, also cropped to a circle.
            ImageLoader.getInstance().displayImage(head,
                    iv_userPic, Constants.HEAD_IMAGE_OPTIONS, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view,
                                                      Bitmap loadedImage) {
                            super.onLoadingComplete(imageUri, view, loadedImage);
                            if (loadedImage != null) {//说明图片加载成功了
                                ((ImageView) view).setImageBitmap(PictureUtils.toCircle(loadedImage));
                            }
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            super.onLoadingFailed(imageUri, view, failReason);
                            iv_userPic.setImageBitmap(PictureUtils.toCircle(IBaseApplication.getDefaultBitmap()));
                        }
                    });
            // An empty role or "0" hides the badge, and "1" and "2" show different badge images.
            // Any other role leaves the badge as the recycled view last had it.
            if (EmptyUtils.isEmpty(data.getRole()) || "0".equals(data.getRole()) ){
                iv_isSenior.setVisibility(View.GONE);
            } else if ("1".equals(data.getRole())){
                iv_isSenior.setVisibility(View.VISIBLE);
                iv_isSenior.setImageResource(R.drawable.ic_middle_t);
            } else if ("2".equals(data.getRole())){
                iv_isSenior.setVisibility(View.VISIBLE);
                iv_isSenior.setImageResource(R.drawable.ic_middle_s);
            }
            // Only role "2" gets the highlighted name colour. Every other role, empty included,
            // resets to the default colour, so recycled rows do not keep it.
            if ("2".equals(data.getRole())) {
                tv_userName.setTextColor(ColorUtils.colorOfInt(R.color.tc_5ba8ff));
            }else {
                tv_userName.setTextColor(ColorUtils.colorOfInt(R.color.tc_333333));

            }
            tv_userName.setText(data.getNickname());
            tv_signature.setText(data.getSignature());
            // isGz picks the label text, the selected state and the text size together: followed
            // rows show "已关注" at size 12, others show "关注" at size 13.
            tv_followOperate.setText(data.isGz() ? "已关注" : "关注");
            tv_followOperate.setSelected(data.isGz());
            tv_followOperate.setTextSize(data.isGz() ? 12 : 13);
            // The listener is cleared for followed rows, so tapping an already-followed label does
            // nothing.
            if (!data.isGz())tv_followOperate.setOnClickListener(this);
            else tv_followOperate.setOnClickListener(null);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The row is matched by itemView's own id and the label by R.id.tv_followOperate. Each
            // listener is skipped if it was passed as null.
            if (v.getId() == itemView.getId()) {
                if (itemClickListener != null) itemClickListener.onItemClick(data, position);
            } else if (v.getId() == R.id.tv_followOperate) {
                if (followClickListener != null) followClickListener.onItemClick(data, position);
            }

        }
    }
}
