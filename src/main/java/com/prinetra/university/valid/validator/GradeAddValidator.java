/*
 * Validator whose condition is UserUtils.needsRedirect. When unmet, it calls the match component's
 * grade-add action through CC. On a successful result it sets is_redirect to "0" and advances the
 * shared SingleCall.
 */
package com.prinetra.university.valid.validator;

import android.content.Context;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponentCallback;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.UserUtils;
import com.prinetra.university.valid.SingleCall;
import com.prinetra.university.valid.Validator;

/**
 * @describe 成绩补录
 */

public class GradeAddValidator implements Validator {
    private Context context;

    public GradeAddValidator(Context context) {
        this.context = context;
    }

    @Override
    public boolean isSatisfied() {
        return UserUtils.needsRedirect(context);
    }

    @Override
    public void handleFailure() {
        // The result arrives on the main thread; a failed result does nothing, so the SingleCall
        // chain stays at this step.
        CC.obtainBuilder("component_match")
                .setActionName("action_match_grade_add")
                .build()
                .callAsyncCallbackOnMainThread(new IComponentCallback() {
                    @Override
                    public void onResult(CC cc, CCResult result) {
                        // Only when result.isSuccess() is true: resets is_redirect to "0" and advances.
                        if (result.isSuccess()) {
                            ConfigPrefs.getInstance(context).putString("is_redirect", "0");
                            SingleCall.getInstance().advance();
                        }
                    }
                });
    }
}
