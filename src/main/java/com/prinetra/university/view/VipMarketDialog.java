package com.prinetra.university.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks the user for feedback: a comment, a feature request, or close. The choice goes to the
 * OnActionListener, which also dismisses the dialog.
 */
public class VipMarketDialog extends Dialog {

    public interface OnActionListener {
        void onComment();

        void onRequirement();

        void onClose();
    }

    private OnActionListener listener;

    public VipMarketDialog(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);

        TextView message = new TextView(context);
        message.setText("用得还满意吗？欢迎告诉我们您的意见和需求");
        message.setTextColor(Color.DKGRAY);
        message.setTextSize(16);
        message.setGravity(Gravity.CENTER);
        root.addView(message);

        root.addView(button(context, "我要吐槽", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onComment();
                }
            }
        }));
        root.addView(button(context, "我有需求", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRequirement();
                }
            }
        }));
        root.addView(button(context, "关闭", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClose();
                }
            }
        }));
        setContentView(root);
    }

    private static Button button(Context context, String text, View.OnClickListener click) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(click);
        return button;
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }
}
