/*
 * Runs two requests for the export view. loadExport fetches an ExportBean, and loadExportCode
 * fetches a string through the same postTypeString call that VipCodePresenter uses. Results and
 * failures go to VipExportView hooks after view is checked for null.
 */
package com.prinetra.university.mine.superVip.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.hp.consult.bean.ExportBean;
import com.prinetra.university.mine.superVip.view.VipExportView;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.okGo.httpOkGo.base.BaseException;
import com.lzy.okgo.model.Response;

public class VipExportPresenter extends BasePresent<VipExportView> {
    public void loadExport(Context context) {
        HttpApi.postExport(context, new HttpCallback<BaseBean<ExportBean>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<ExportBean>> response) {
                super.onSuccess(response);
                if (view == null)
                    return;
                ExportBean data = response.body().getExtraData();
                view.onExportSuccess(data);
            }

            @Override
            public void onError(Response<BaseBean<ExportBean>> response) {
                super.onError(response);
                Throwable e = response.getException();
                if (e instanceof BaseException) {
                    // A BaseException with code 9001 gets no toast and no failure callback. Any
                    // other code toasts its error message and then calls onExportFailure. A
                    // throwable that is not a BaseException gets no toast, and the view receives a
                    // new BaseException with code 100002.
                    if (((BaseException) e).getCode().equals("9001")) {
                    } else {
                        // The view check sits inside this branch, so the 9001 path never touches
                        // the view.
                        if (view == null)
                            return;
                        view.toast(((BaseException) e).getErrorMessage());
                        view.onExportFailure((BaseException) e);
                    }
                } else {
                    if (view != null)
                        view.onExportFailure(new BaseException("100002", "其他错误"));
                }

            }
        });
    }

    public void loadExportCode(Context context, String f) {
        HttpApi.postTypeString(context, f, new HttpCallback<BaseBean<String>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<String>> response) {
                super.onSuccess(response);
                if (view == null)
                    return;
                view.onExportMessage(response.body().getExtraData());

            }

            @Override
            public void onError(Response<BaseBean<String>> response) {
                super.onError(response);
                if (view == null)
                    return;
                // A failure here is reported only as onExportFinished, with no exception passed
                // along.
                view.onExportFinished();
            }
        });
    }
}
