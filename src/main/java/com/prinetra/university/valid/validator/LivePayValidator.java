/*
 * Payment check for a live classroom: met when already paid or when the price is zero or less.
 * Otherwise it opens the live component's pay action through CC, passing the price and the
 * classroom id.
 */
package com.prinetra.university.valid.validator;

import android.app.Activity;
import android.content.Context;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponentCallback;
import com.prinetra.baselibrary.utils.ToastUtils;
import com.prinetra.university.valid.SingleCall;
import com.prinetra.university.valid.Validator;

public class LivePayValidator implements Validator{

    private String money;
    private String classroomId;

    private Context context;

    /**
     * Public; the constructor sets it from payState, where 1 means paid, and a successful pay
     * result also sets it.
     */
    public boolean paid=false;

    public LivePayValidator(Context context, int payState, String classroomId, String money){
        this.context=context;
        this.paid= payState==1;
        this.classroomId=classroomId;
        this.money=money;
    }


    @Override
    public boolean isSatisfied() {
        // money must parse as a number: "0" or "-1" counts as met, while null or non-numeric text
        // throws.
        return paid||Double.valueOf(money)<=0;
    }

    @Override
    public void handleFailure() {
        // context is cast, so it must be an Activity; nothing happens once it is null or
        // finishing.
        if(context==null||((Activity)context).isFinishing()){
            return;
        }
        CC.obtainBuilder("COMPONENT_LIVE")
                .setActionName("COMPONENT_LIVE_ACTION_GOTO_PAY")
                .addParam("KEY_LIVE_MONEY",money)
                .addParam("KEY_LIVE_CLASSROOM_ID",classroomId)
                .build()
                .callAsyncCallbackOnMainThread(new IComponentCallback() {
                    @Override
                    public void onResult(CC cc, CCResult result) {
                        // paid is set before advance so that the re-check in SingleCall sees this
                        // validator as met; a failure only shows the result as a toast.
                        if (result.isSuccess()){
                            paid=true;
                            SingleCall.getInstance().advance();
                        } else{
                            ToastUtils.showShortToast(result.toString());
                        }
                    }
                });
    }
}
