/*
 * Loads unsubscribe details and submits a cancellation for VipPayCancelView. Both calls run the
 * base handler first, skip the view when it is null, and then call one success or failure hook.
 * Both also override isShowErrorToast to return true, which turns that HttpCallback setting on for
 * these two requests.
 */
package com.prinetra.university.mine.superVip.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.bean.vip.VipPayCancelBean;
import com.prinetra.university.mine.superVip.view.VipPayCancelView;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.lzy.okgo.model.Response;

public class VipPayCancelPresenter extends BasePresent<VipPayCancelView> {
    //加载退订数据
    public void loadCancelInfo(Context context) {
        // The VipPayCancelBean extra data goes to onInfoSuccess. A failure passes no detail to
        // onInfoFailure.
        HttpApi.getVipPayCancel(context, new HttpCallback<BaseBean<VipPayCancelBean>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<VipPayCancelBean>> response) {
                super.onSuccess(response);
                if (view == null)
                    return;
                view.onInfoSuccess(response.body().getExtraData());
            }

            @Override
            public void onError(Response<BaseBean<VipPayCancelBean>> response) {
                super.onError(response);
                if (view == null)
                    return;
                view.onInfoFailure();
            }

            @Override
            protected boolean isShowErrorToast() {
                return true;
            }
        });
    }

    //退订
    public void cancelVipPay(Context context, String uid, String orderId, String remark) {
        // uid, orderId and remark are sent to postVipRenewTime, and the reply's Long extra data is
        // handed to onCancelSuccess.
        HttpApi.postVipRenewTime(context, uid, orderId, remark, new HttpCallback<BaseBean<Long>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<Long>> response) {
                super.onSuccess(response);
                if (view == null)
                    return;
                view.onCancelSuccess(response.body().getExtraData());
            }

            @Override
            public void onError(Response<BaseBean<Long>> response) {
                super.onError(response);
                if (view == null)
                    return;
                view.onCancelFailure();
            }

            @Override
            protected boolean isShowErrorToast() {
                return true;
            }
        });
    }
}
