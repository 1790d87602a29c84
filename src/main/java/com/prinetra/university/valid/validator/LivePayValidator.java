package com.prinetra.university.valid.validator;

import android.app.Activity;
import android.content.Context;

import com.billy.cc.core.component.c;
import com.billy.cc.core.component.e;
import com.billy.cc.core.component.m;
import com.prinetra.baselibrary.utils.ToastUtils;
import com.prinetra.university.valid.SingleCall;
import com.prinetra.university.valid.Validator;

public class LivePayValidator implements Validator{

    private String money;
    private String classroomId;

    private Context context;

    public boolean paid=false;

    public LivePayValidator(Context context, int payState, String classroomId, String money){
        this.context=context;
        // Only payState 1 counts as already paid.
        this.paid= payState==1;
        this.classroomId=classroomId;
        this.money=money;
    }


    @Override
    public boolean isSatisfied() {
        // money must parse as a number: null throws NullPointerException and non-numeric text
        // throws NumberFormatException. Zero or negative means free, so "0.00" passes.
        return paid||Double.valueOf(money)<=0;
    }

    @Override
    public void handleFailure() {
        // context must be an Activity or the cast throws. A finishing Activity is skipped
        // silently.
        if(context==null||((Activity)context).isFinishing()){
            return;
        }
        c.a("COMPONENT_LIVE")
                .a("COMPONENT_LIVE_ACTION_GOTO_PAY")
                .a("KEY_LIVE_MONEY",money)
                .a("KEY_LIVE_CLASSROOM_ID",classroomId)
                .d()
                .b(new m() {
                    @Override
                    public void a(c cc, e result) {
                        if (result.d()){
                            // Set before advance() so the check in advance() sees this validator
                            // as satisfied.
                            paid=true;
                            SingleCall.getInstance().advance();
                        } else{
                            ToastUtils.showShortToast(result.toString());
                        }
                    }
                });
    }
}
