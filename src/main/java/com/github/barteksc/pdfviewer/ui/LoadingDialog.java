/*
 * Shows a dialog whose only content is a circle-style spinner tinted with the app's primary color.
 * onCreate builds the spinner and sets it as the content view. It then walks up from the spinner
 * to its topmost parent and paints that gray. Last, it makes the window fully opaque with no
 * dimming and gives the decor view a transparent background.
 */
package com.github.barteksc.pdfviewer.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;

import com.github.barteksc.pdfviewer.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.SpriteFactory;
import com.github.ybq.android.spinkit.Style;
import com.github.ybq.android.spinkit.sprite.Sprite;

public class LoadingDialog extends AlertDialog {
    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SpinKitView kitView = new SpinKitView(getContext());
        Sprite drawable = SpriteFactory.create(Style.CIRCLE);
        kitView.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        kitView.setIndeterminateDrawable(drawable);
        setContentView(kitView);

        // 找到最顶层的父视图并设置背景色
        ViewParent parent = kitView.getParent();
        // Climbs until it reaches a parent that has no parent of its own, and colors that root
        // only if it is a View. This must run after setContentView, because before that call
        // kitView has no parent and the loop does nothing.
        while (parent != null) {
            ViewParent grandParent = parent.getParent();
            if (grandParent == null) {
                if (parent instanceof View) {
                    ((View) parent).setBackgroundColor(Color.LTGRAY);
                }
                break;
            } else {
                parent = grandParent;
            }
        }
        Window window = getWindow();
        WindowManager.LayoutParams wl=window.getAttributes();
        // An alpha of 1.0 keeps the dialog window opaque, and a dimAmount of 0 stops the screen
        // behind it from being darkened.
        wl.alpha=1.0f;
        wl.dimAmount=0.0f;
        window.setAttributes(wl);
        // 设置无边框
        window.getDecorView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));

    }
}
