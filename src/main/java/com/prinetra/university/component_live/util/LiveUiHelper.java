/*
 * Static UI helpers for the live module. One shows a small titled operation popup under a view;
 * the other turns a LiveShareBean into a ShareBean and starts sharing through ShareManager.
 * Neither keeps state between calls.
 */
package com.prinetra.university.component_live.util;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinetra.university.bean.ShareBean;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.component_live.R;
import com.prinetra.university.component_live.bean.LiveShareBean;
import com.prinetra.university.component_live.databinding.ImOperateBinding;
import com.prinetra.university.share.ShareManager;
import com.prinetra.university.share.SharePopTargetUi;
import com.prinetra.university.share.SharePopUi;
import com.prinetra.university.view.CustomPopup;

import java.util.ArrayList;

public class LiveUiHelper {

    /**
     * The popup content is inflated with a null parent and built with outside touch turned off,
     * then sized to wrap its content.
     */
    public static void showPopup(View anchor, String title, final ClickCallback callback) {
        final Context context = anchor.getContext();
        ImOperateBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.live_layout_im_operate, null, false);
        final CustomPopup popup = new CustomPopup.Builder(context)
                .setContentView(binding.getRoot())
                .setOutsideTouchable(false)
                .create();
        popup.getPopupWindow().setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.getPopupWindow().setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.setTitle(title);
        // The bound model dismisses the popup before forwarding the click, so callback runs after
        // the popup has closed.
        binding.setModel(new ClickCallback() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                callback.onClick(v);
            }
        });
        // Shown as a drop-down anchored to the given view, whose context also inflated the layout.
        popup.showAsDropDown(anchor);
    }

    public static void share(Activity activity, LiveShareBean shareBean) {
        // Only two share targets are offered.
        ArrayList<SharePopTargetUi> sharePopTargetUis = new ArrayList<>();
        sharePopTargetUis.add(SharePopTargetUi.WECHAT);
        sharePopTargetUis.add(SharePopTargetUi.WECHAT_MOMENT);

        ShareBean bean = new ShareBean();
        bean.setContent(shareBean.getText());
        bean.setTitle(shareBean.getTitle());
        // The id is empty and the type is fixed at 10. uid and nickname come from the global
        // Constants rather than from the share bean.
        bean.setId("");
        bean.setUid(Constants.uid);
        bean.setType(10);
        bean.setUrl(shareBean.getUrl());
        bean.setNickname(Constants.nickname);
        bean.setUi(SharePopUi.NONE);
        bean.setIsCollected(false);
        bean.setSharePopTargetUis(sharePopTargetUis);
        // The window's decor view serves as the anchor, and the listener's report and collect
        // hooks do nothing.
        ShareManager.requestAndShare(activity, activity.getWindow().getDecorView(),
                bean, new ShareManager.ShareActionListener() {
                    @Override
                    public void report(String relationId, String content, String fromWhere, int viewHashCode) {

                    }

                    @Override
                    public void collect(String id, int type) {

                    }
                });
    }
}
