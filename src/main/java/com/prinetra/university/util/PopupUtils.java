/*
 * Shows anchored popups built on CustomPopup, each holding a RecyclerView list: an operations menu
 * for collect, share and report, a modify and share menu, a generic single-choice drop-down and a
 * five-column city grid. Each click handler forwards to the caller's callback and then dismisses
 * its popup. The four static operation items are shared by every caller, and showMoreOperatePopup
 * rewrites COLLECT_OPERATE on each call, so its look reflects the latest call. Clicks are
 * dispatched by comparing item codes, not item identities.
 */
package com.prinetra.university.util;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.prinetra.baselibrary.utils.ColorUtils;
import com.prinetra.baselibrary.utils.ScreenUtils;
import com.prinetra.university.adapter.PopupMoreOperateAdapter;
import com.prinetra.university.adapter.SingleChooseAdapter;
import com.prinetra.university.common_work.R;
import com.prinetra.university.share.ShareManager;
import com.prinetra.university.share.SharePopUi;
import com.prinetra.university.http.UniversityHttpApi;
import com.prinetra.university.ui.bbs.adapter.SingleChooseCityAdapter;
import com.prinetra.university.view.CustomPopup;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.OnItemClickListener;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.DecorationDivider;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.SpaceItemDecoration2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PopupUtils {
    /**
     * MODIFY_OPERATE and COLLECT_OPERATE both use code 1, so code matching can't tell them apart.
     * In showMoreOperatePopup, code 1 always runs collect, and in showShareOperatePopup it always
     * runs onModify.
     */
    public static PopupMoreOperateAdapter.MoreOperateItem MODIFY_OPERATE = new PopupMoreOperateAdapter.MoreOperateItem(1, R.drawable.common_modify, R.string.modify);
    public static PopupMoreOperateAdapter.MoreOperateItem COLLECT_OPERATE = new PopupMoreOperateAdapter.MoreOperateItem(1, R.drawable.collect_icon_operate, R.string.find_collect);
    public static PopupMoreOperateAdapter.MoreOperateItem SHARE_OPERATE = new PopupMoreOperateAdapter.MoreOperateItem(2, R.drawable.common_share_small, R.string.find_share);
    public static PopupMoreOperateAdapter.MoreOperateItem REPORT_OPERATE = new PopupMoreOperateAdapter.MoreOperateItem(3, R.drawable.common_report, R.string.inform);

    /**
     * The menu lists only the items passed as varargs, in the order given. The same flag, id,
     * name, type, hotNum, anchor and listener are handed on unchanged to the share flow.
     */
    public static void showMoreOperatePopup(Context context, boolean isCollectedOrFollowed, String id, String name, String type, int hotNum, View v, ShareManager.ShareActionListener listener, PopupMoreOperateAdapter.MoreOperateItem... items) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_more_operate, null);
        final CustomPopup customPopup = new CustomPopup.Builder(context).setContentView(view).enableBackgroundDim(true).setBgAlpha(0.7f).setSize(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT).create();
        RecyclerView rvMoreOperate = (RecyclerView) view.findViewById(R.id.rv_moreOperate);
        rvMoreOperate.setLayoutManager(new LinearLayoutManager(context));
        int dividerColor = ColorUtils.colorOfInt(R.color.line_dcdcdc);
        DecorationDivider decorationDivider = new DecorationDivider(dividerColor);
        rvMoreOperate.addItemDecoration(new SpaceItemDecoration2(0, 0, 0, 1, decorationDivider));
        rvMoreOperate.setPadding(rvMoreOperate.getLeft(), 0, rvMoreOperate.getBottom(), -1);
        // Both branches set icon, text and selection together, so no state from an earlier call
        // with the opposite flag carries over. This must run before the adapter binds the items.
        if (isCollectedOrFollowed) {
            COLLECT_OPERATE.setIconRes(R.drawable.collect_icon_cancel);
            COLLECT_OPERATE.setDescRes(R.string.find_un_collect);
            COLLECT_OPERATE.setSelected(true);
        } else {
            COLLECT_OPERATE.setIconRes(R.drawable.collect_icon_operate);
            COLLECT_OPERATE.setDescRes(R.string.find_collect);
            COLLECT_OPERATE.setSelected(false);
        }
        List<PopupMoreOperateAdapter.MoreOperateItem> listOperateItem = Arrays.asList(items);
        PopupMoreOperateAdapter popupMoreOperateAdapter = new PopupMoreOperateAdapter(listOperateItem, new RecyclerAdapter<PopupMoreOperateAdapter.MoreOperateItem>() {
            @Override
            public void onItemClick(PopupMoreOperateAdapter.MoreOperateItem item) {
                int code = item.getCode();
                // Share starts the university share flow with this popup's anchor and listener and
                // then dismisses as well. A code other than 1, 2 or 3 only dismisses.
                if (code == COLLECT_OPERATE.getCode()) {
                    listener.collect(type, hotNum);
                } else if (code == SHARE_OPERATE.getCode()) {
                    UniversityHttpApi.shareUniv(context, SharePopUi.NONE, null, isCollectedOrFollowed, id, name, type, hotNum, v, listener);
                } else if (code == REPORT_OPERATE.getCode()) {
                    listener.report(id, name, type, hotNum);
                }
                customPopup.dismiss();
            }
        });
        rvMoreOperate.setAdapter(popupMoreOperateAdapter);
        final int[] location = new int[2];
        v.getLocationOnScreen(location);
        // Top-end gravity, with y set to the anchor's screen top plus its height, places the menu
        // against the end edge just below the anchor.
        customPopup.showAtLocation(v, Gravity.TOP | Gravity.END, 0, v.getHeight() + location[1]);
    }

    /**
     * Uses the same menu layout and placement as showMoreOperatePopup but skips the collect-state
     * setup. Code 1 calls onModify, code 2 calls onShare, and any other code only dismisses.
     */
    public static void showShareOperatePopup(Context context, View v, ShareManager.PopupCallback callback, PopupMoreOperateAdapter.MoreOperateItem... items) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_more_operate, null);
        final CustomPopup customPopup = new CustomPopup.Builder(context).setContentView(view).enableBackgroundDim(true).setBgAlpha(0.7f).setSize(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT).create();
        RecyclerView rvMoreOperate = (RecyclerView) view.findViewById(R.id.rv_moreOperate);
        rvMoreOperate.setLayoutManager(new LinearLayoutManager(context));
        int dividerColor = ColorUtils.colorOfInt(R.color.line_dcdcdc);
        DecorationDivider decorationDivider = new DecorationDivider(dividerColor);
        rvMoreOperate.addItemDecoration(new SpaceItemDecoration2(0, 0, 0, 1, decorationDivider));
        rvMoreOperate.setPadding(rvMoreOperate.getLeft(), 0, rvMoreOperate.getBottom(), -1);
        List<PopupMoreOperateAdapter.MoreOperateItem> listOperateItem = Arrays.asList(items);
        PopupMoreOperateAdapter popupMoreOperateAdapter = new PopupMoreOperateAdapter(listOperateItem, new RecyclerAdapter<PopupMoreOperateAdapter.MoreOperateItem>() {
            @Override
            public void onItemClick(PopupMoreOperateAdapter.MoreOperateItem item) {
                int code = item.getCode();
                if (code == MODIFY_OPERATE.getCode()) {
                    callback.onModify();
                } else if (code == SHARE_OPERATE.getCode()) {
                    callback.onShare();
                }
                customPopup.dismiss();
            }
        });
        rvMoreOperate.setAdapter(popupMoreOperateAdapter);
        final int[] location = new int[2];
        v.getLocationOnScreen(location);
        customPopup.showAtLocation(v, Gravity.TOP | Gravity.END, 0, v.getHeight() + location[1]);
    }

    /**
     * Marks the anchor selected while the popup is open and clears it in the dismiss listener, so
     * the anchor's selected look follows the popup's visibility. The drop-down spans the full
     * width without dimming. selectPosition marks the current entry, and withMargin is passed to
     * setCheckable. A null listener still lets a click dismiss the popup.
     */
    public static <T> void showSingleChoosePopup(final View v, boolean withMargin, int selectPosition, List<T> list, final OnItemClickListener<T> listener) {
        v.setSelected(true);
        Context context = v.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.layout_single_choose, null);
        final CustomPopup customPopup = new CustomPopup.Builder(context).setContentView(view).enableBackgroundDim(false).setSize(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT).create();
        customPopup.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                v.setSelected(false);
            }
        });
        RecyclerView rvSingleChooseExam = (RecyclerView) view.findViewById(R.id.rv_singleChoose);
        rvSingleChooseExam.setLayoutManager(new LinearLayoutManager(context));
        int dividerColor = ColorUtils.colorOfInt(R.color.line_dcdcdc);
        DecorationDivider decorationDivider = new DecorationDivider(dividerColor);
        rvSingleChooseExam.addItemDecoration(new SpaceItemDecoration2(0, 0, 0, 1, decorationDivider));

        SingleChooseAdapter mSelectAdapter = new SingleChooseAdapter<T>(new OnItemClickListener<T>() {
            @Override
            public void onItemClick(T s, int position) {
                if (listener != null) {
                    listener.onItemClick(s, position);
                }
                customPopup.dismiss();
            }
        }, R.layout.item_exam_selector);

        mSelectAdapter.getItems().addAll(list);
        mSelectAdapter.setSelectedPosition(selectPosition);
        mSelectAdapter.setCheckable(withMargin);
        mSelectAdapter.notifyDataSetChanged();
        rvSingleChooseExam.setAdapter(mSelectAdapter);
        customPopup.showAsDropDown(v);
    }

    /**
     * Rotates the arrow image from 0 to 180 degrees on open and back on dismiss, each over 500 ms.
     * The animators are built even for a null imageView but started only when it is non-null. The
     * popup's height is the screen height minus the anchor's bottom edge, so it covers the space
     * below the anchor.
     */
    public static void showCityChoosePopup(Activity mActivity, final View layout, final ImageView imageView, ArrayList<String> list, String cityName, RecyclerAdapter<String> listener) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.pop_choose_city, null);

        ObjectAnimator anim = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 180f);
        anim.setDuration(500);
        anim.setRepeatCount(0);
        anim.setRepeatMode(Animation.REVERSE);
        if (imageView != null) {
            anim.start();
        }
        final int[] location = new int[2];
        layout.getLocationOnScreen(location);
        final CustomPopup customPopup = new CustomPopup.Builder(mActivity).setContentView(view).enableBackgroundDim(false)
                .setSize(WindowManager.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() - (layout.getHeight() + location[1])).create();

        RecyclerView rvChooseCity = (RecyclerView) view.findViewById(R.id.rv_city);
        customPopup.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ObjectAnimator anim = ObjectAnimator.ofFloat(imageView, "rotation", 180f, 0f);
                anim.setDuration(500);
                anim.setRepeatCount(0);
                anim.setRepeatMode(Animation.REVERSE);
                if (imageView != null) {
                    anim.start();
                }
            }
        });

        // Cities are laid out five per row, and the adapter marks the entry equal to cityName.
        rvChooseCity.setLayoutManager(new GridLayoutManager(mActivity, 5));

        // A click forwards the city name to listener, which is not null-checked, then dismisses,
        // which also runs the reverse rotation.
        SingleChooseCityAdapter mSelectAdapter = new SingleChooseCityAdapter<String>(new RecyclerAdapter<String>() {
            @Override
            public void onItemClick(String s) {
                listener.onItemClick(s);
                customPopup.dismiss();
            }
        }, R.layout.item_choose_city);

        mSelectAdapter.getItems().addAll(list);
        mSelectAdapter.setSelectedName(cityName);
        mSelectAdapter.notifyDataSetChanged();

        rvChooseCity.setAdapter(mSelectAdapter);
        // Reuses the anchor-bottom offset from the height calculation, so the popup's top and its
        // computed height stay consistent.
        customPopup.showAtLocation(layout, Gravity.TOP, 0, layout.getHeight() + location[1]);
    }

}
