/*
 * Shows a bottom share panel and hands the chosen target to ShareSDK. requestAndShare fills a
 * focusable PopupWindow with one text item per target, followed by a cancel item. Tapping a target
 * dismisses the panel and calls share, which builds the share parameters from the bean and
 * registers a listener on the platform before sharing. Results arrive through that listener and
 * are posted to the main looper. A completed share is either reported to the server or confirmed
 * with a toast, depending on what ConfigPrefs holds at that moment.
 */
package com.prinetra.university.share;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.prinetra.university.bean.ShareBean;
import com.prinetra.university.common_work.R;
import com.prinetra.university.http.UniversityHttpApi;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The share panel: it opens at the bottom of the anchor's window with the bean's share targets
 * (all targets when the bean names none) and shares the bean's title, content and url to the
 * chosen one. A finished share is reported with the "share_id" and "share_type" the caller stored
 * in ConfigPrefs; with no share_id it is only confirmed by a toast.
 */
public class ShareManager {

    public interface ShareActionListener {
        void collect(String id, int type);

        void report(String relationId, String content, String fromWhere, int viewHashCode);
    }

    public interface PopupCallback {
        void onModify();

        void onShare();
    }

    public static void requestAndShare(final Context context, View anchor, final ShareBean bean, ShareActionListener listener) {
        // A null list means every SharePopTargetUi in declaration order. An empty list still opens
        // the panel, with only the cancel item.
        List<SharePopTargetUi> targets = bean.getSharePopTargetUis() != null
                ? bean.getSharePopTargetUis() : Arrays.asList(SharePopTargetUi.values());
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        // The last argument makes the window focusable, so the back key closes it. The white
        // background drawable is what lets the outside touch enabled below dismiss it.
        final PopupWindow popup = new PopupWindow(panel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOutsideTouchable(true);
        for (final SharePopTargetUi target : targets) {
            panel.addView(newItem(context, target.getLabel(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The panel is closed before sharing starts, so it is already gone when the
                    // platform's own screen opens.
                    popup.dismiss();
                    share(context, bean, target);
                }
            }));
        }
        panel.addView(newItem(context, context.getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        }));
        // The anchor only identifies the window. Gravity.BOTTOM with zero offsets places the
        // full-width panel at that window's bottom edge.
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Builds one panel row: 15dp padding on every side, centered dark-gray text, and the given
     * click action.
     */
    private static TextView newItem(Context context, String text, View.OnClickListener listener) {
        TextView item = new TextView(context);
        int padding = CommonUtils.dp2px(context, 15);
        item.setPadding(padding, padding, padding, padding);
        item.setGravity(Gravity.CENTER);
        item.setTextColor(Color.DKGRAY);
        item.setText(text);
        item.setOnClickListener(listener);
        return item;
    }

    private static void share(final Context context, ShareBean bean, SharePopTargetUi target) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(bean.getTitle());
        params.setText(bean.getContent());
        params.setUrl(bean.getUrl());
        // The platform is looked up by the target's name each time, so a new target only needs a
        // constant in SharePopTargetUi.
        Platform platform = ShareSDK.getPlatform(target.getPlatformName());
        // Posts every result to the main looper, so the toasts and the report call run on the UI
        // thread whatever thread the SDK calls back on.
        final Handler handler = new Handler(Looper.getMainLooper());
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // share_id is read when the share completes, not when the panel opened, so
                        // the value reported is whatever was stored last. getString returns a
                        // number stored there as its digits.
                        String shareId = ConfigPrefs.getInstance(context).getString("share_id", "");
                        if (TextUtils.isEmpty(shareId)) {
                            DialogUtils.showToast(context, R.string.ssdk_oks_share_completed);
                        } else {
                            // A missing share_type is sent as "".
                            UniversityHttpApi.reportShare(context, shareId, ConfigPrefs.getInstance(context).getString("share_type", ""));
                        }
                    }
                });
            }

            @Override
            public void onError(Platform platform, int action, Throwable t) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.showToast(context, R.string.share_error);
                    }
                });
            }

            // A cancelled share gives no toast and no report.
            @Override
            public void onCancel(Platform platform, int action) {
            }
        });
        // Runs only after the listener is attached, so no result can arrive without a handler.
        platform.share(params);
    }
}
