/*
 * Drives the countdown of a verification-code button. While ticking, the TextView is disabled with
 * the disabled background and shows the seconds left. On finish it is re-enabled with the enabled
 * background and the user_code label.
 */
package com.prinetra.university.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.prinetra.university.common_work.R;

public class VerifyCodeTimer extends CountDownTimer {
    private TextView textView;
    private int disabledBackground;
    private int enabledBackground;

    /**
     * Note the parameter order: the enabled background comes before the disabled one.
     */
    public VerifyCodeTimer(long millisInFuture, long countDownInterval, TextView textView, int enabledBackground, int disabledBackground) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.disabledBackground = disabledBackground;
        this.enabledBackground = enabledBackground;
    }

    public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setBackgroundResource(enabledBackground);
        textView.setText(R.string.user_code);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        textView.setBackgroundResource(disabledBackground);
        // Integer division truncates, so 59999 ms left shows 59.
        textView.setText("重新发送" + millisUntilFinished / 1000 + "秒");
    }
}
