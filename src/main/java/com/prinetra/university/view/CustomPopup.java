/*
 * Wraps a PopupWindow configured through a Builder. create passes the builder to the private
 * constructor, which builds the window with a transparent background and a dismiss listener. The
 * show methods dim the host window first when dimming is enabled. Every dismissal, whether from
 * dismiss(), an outside touch or the back key, sets the alpha back to 1.
 */
package com.prinetra.university.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow built with {@link Builder}. With background dim on, the host activity's window is
 * faded to the given alpha while the popup shows and restored when it is dismissed.
 */
public class CustomPopup {

    private final Context context;
    private final PopupWindow popupWindow;
    private final boolean backgroundDim;
    /**
     * With the default of 1, enabling dimming changes nothing visible.
     */
    private final float bgAlpha;

    private CustomPopup(Builder builder) {
        context = builder.context;
        backgroundDim = builder.backgroundDim;
        bgAlpha = builder.bgAlpha;
        popupWindow = new PopupWindow(builder.contentView, builder.width, builder.height, builder.focusable);
        // A background is needed for outside touches to dismiss the window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(builder.outsideTouchable);
        // The window is restored to alpha 1 even when dimming was off. Replacing this listener
        // through getPopupWindow() loses that restore.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void showAsDropDown(View anchor) {
        // Dims first so the fade and the popup appear together.
        dim();
        popupWindow.showAsDropDown(anchor);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        dim();
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    private void dim() {
        if (backgroundDim) {
            setWindowAlpha(bgAlpha);
        }
    }

    private void setWindowAlpha(float alpha) {
        // With a non-Activity context there is no window to fade, so dimming does nothing.
        if (context instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
            // getAttributes then setAttributes is needed for the window to apply the changed
            // alpha.
            params.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(params);
        }
    }

    public static class Builder {
        private final Context context;
        private View contentView;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * Focusable by default, so the back key reaches the popup and closes it.
         */
        private boolean focusable = true;
        private boolean outsideTouchable = true;
        private boolean backgroundDim;
        private float bgAlpha = 1f;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public Builder enableBackgroundDim(boolean backgroundDim) {
            this.backgroundDim = backgroundDim;
            return this;
        }

        /** Alpha of the host window while a dimming popup shows, 0 to 1. */
        public Builder setBgAlpha(float bgAlpha) {
            this.bgAlpha = bgAlpha;
            return this;
        }

        /**
         * Each call builds a new PopupWindow from the current settings, so one builder can create
         * several popups.
         */
        public CustomPopup create() {
            return new CustomPopup(this);
        }
    }
}
