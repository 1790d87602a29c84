/*
 * Loads a remark text from the server and hands it to a GradeSubmitView through onSubmitResult.
 * The request passes a ConfigPrefs string read with "15" as its default argument.
 */
package com.prinetra.university.component_match.ui.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.common_work.bean.RemarkBean;
import com.prinetra.university.component_match.ui.gradeadd.GradeSubmitView;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.util.ConfigPrefs;
import com.lzy.okgo.model.Response;

public class RemarkPresenter extends BasePresent<GradeSubmitView> {


    public void loadRemark(final Context context ){
        HttpApi.getRemark(context, ConfigPrefs.getInstance(context).getString("","15"),"",new HttpCallback<BaseBean<RemarkBean>>(context){
            // Only success is overridden, so a failed request is handled by the base HttpCallback
            // alone and the view is never called.
            @Override
            public void onSuccess(Response<BaseBean<RemarkBean>> response) {
               super.onSuccess(response);
                RemarkBean data = response.body().getExtraData();
                String remark = data.getRemark();

                view.onSubmitResult(remark);
            }
        });

    }


}
