/*
 * Validator that is always met, so SingleCall.addValidator skips it; handleFailure would show the
 * xgk_temp_hide_2 long toast.
 */
package com.prinetra.university.valid.validator;

import android.content.Context;

import com.prinetra.baselibrary.utils.ToastUtils;
import com.prinetra.university.common_work.R;
import com.prinetra.university.valid.Validator;

public class TempHideNoticeValidator implements Validator {
    private Context context;

    public TempHideNoticeValidator(Context context) {
        this.context = context;
    }

    @Override
    public boolean isSatisfied() {
        // Returning true also makes removeSatisfied drop it from any chain.
        return true;
    }

    @Override
    public void handleFailure() {
        ToastUtils.showLongToastSafe(R.string.xgk_temp_hide_2);
    }
}
