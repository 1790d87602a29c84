/*
 * Builds its three children in code, with no layout file. Each button calls change, which stores
 * the new count, shows it and then notifies the listener. The count lives in amount, and
 * amountText mirrors it because every update goes through setAmount.
 */
package com.prinetra.university.mine.superVip.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stepper for a count of at least 1: a minus button, the count and a plus button. Every change is
 * reported to the OnAmountChangeListener.
 */
public class AmountView extends LinearLayout {

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }

    private static final int MIN_AMOUNT = 1;

    /**
     * Starts at the floor; the constructor's last line shows it.
     */
    private int amount = MIN_AMOUNT;
    private OnAmountChangeListener listener;
    private final TextView amountText;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 40 dp converted to pixels by the screen density: 40 × 2.0 gives 80 px on a density-2
        // screen, and the cast drops any fraction. All three children use this width.
        int width = (int) (40 * context.getResources().getDisplayMetrics().density);
        Button minus = new Button(context);
        minus.setText("-");
        minus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The floor is kept here: at 1, a press of minus does nothing and the listener is
                // not called.
                if (amount > MIN_AMOUNT) {
                    change(amount - 1);
                }
            }
        });
        addView(minus, new LayoutParams(width, LayoutParams.WRAP_CONTENT));
        amountText = new TextView(context);
        amountText.setGravity(Gravity.CENTER);
        addView(amountText, new LayoutParams(width, LayoutParams.WRAP_CONTENT));
        Button plus = new Button(context);
        plus.setText("+");
        plus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus has no upper bound in this view.
                change(amount + 1);
            }
        });
        addView(plus, new LayoutParams(width, LayoutParams.WRAP_CONTENT));
        amountText.setText(String.valueOf(amount));
    }

    /**
     * change calls this, and callers can too; a call from outside updates the display without
     * notifying the listener and takes the value as given.
     */
    public void setAmount(int amount) {
        this.amount = amount;
        amountText.setText(String.valueOf(amount));
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The new value is stored and shown before the listener is notified.
     */
    private void change(int newAmount) {
        setAmount(newAmount);
        if (listener != null) {
            listener.onAmountChange(this, newAmount);
        }
    }
}
