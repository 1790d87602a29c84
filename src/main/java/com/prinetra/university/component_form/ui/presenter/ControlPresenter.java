/*
 * Fetches screen data over HTTP and passes it to a ControlView. loadControlList reads three stored
 * values from ConfigPrefs, sends them as query parameters on an OkGo GET, stores the decoded
 * ControlListBean and hands it to showControlList. loadRemark reads one stored value, passes it to
 * HttpApi.getRemark and forwards the remark text to showRemark. Both calls are asynchronous and
 * touch the view only in the success callback, so the inherited view field must be set before a
 * response arrives.
 */
package com.prinetra.university.component_form.ui.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.common_work.bean.RemarkBean;
import com.prinetra.university.component_form.bean.ControlListBean;
import com.prinetra.university.component_form.ui.view.ControlView;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.util.ConfigPrefs;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class ControlPresenter extends BasePresent<ControlView>{

    /**
     * Starts as an empty bean so readers get a non-null value before the first load; each
     * successful response replaces it with the body's extra data.
     */
    public ControlListBean controlList = new ControlListBean();

    public void loadControlList(Context context){
        String keyNf = ConfigPrefs.getInstance(context).getString("","");
        String keySl = ConfigPrefs.getInstance(context).getString("","");
        String keyPc = ConfigPrefs.getInstance(context).getString("","");
        OkGo.<BaseBean<ControlListBean>>get("")
                .tag((Object) context)
                .params("", keyNf)
                .params("", keySl)
                .params("", keyPc)
                .execute(new HttpCallback<BaseBean<ControlListBean>>(context) {
                    @Override
                    public void onSuccess(Response<BaseBean<ControlListBean>> response) {
                        super.onSuccess(response);
                        controlList = response.body().getExtraData();
                        view.showControlList(controlList);
                    }
                });
    }

    public void loadRemark(Context context){
        String key = ConfigPrefs.getInstance(context).getString("","");
        HttpApi.getRemark((Object) context, key, "", new HttpCallback<BaseBean<RemarkBean>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<RemarkBean>> response) {
                super.onSuccess(response);
                String remark = response.body().getExtraData().getRemark();
                view.showRemark(remark);
            }
        });
    }

}
