/*
 * Met only for a logged-in user for whom CommonUtils.isAttendanceType3Or12 is false; otherwise it
 * shows the xgk_temp_hide long toast.
 */
package com.prinetra.university.valid.validator;

import android.content.Context;

import com.prinetra.baselibrary.utils.ToastUtils;
import com.prinetra.university.common_work.R;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.UserUtils;
import com.prinetra.university.valid.Validator;

public class TempHideValidator implements Validator {
    private Context context;

    public TempHideValidator(Context context) {
        this.context = context;
    }

    @Override
    public boolean isSatisfied() {
        return UserUtils.isLoggedIn(context) && !CommonUtils.isAttendanceType3Or12(context);
    }

    @Override
    public void handleFailure() {
        // Only shows a toast: nothing here advances the chain, so it stays at this step until the
        // check passes.
        ToastUtils.showLongToastSafe(R.string.xgk_temp_hide);
    }
}
