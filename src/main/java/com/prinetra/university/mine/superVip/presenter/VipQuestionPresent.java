/*
 * Fetches the VIP question list for an id and hands the list, or an empty signal on error, to
 * VipQuestionListView.
 */
package com.prinetra.university.mine.superVip.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.bean.vip.VipQuestionBean;
import com.prinetra.university.mine.superVip.view.VipQuestionListView;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class VipQuestionPresent extends BasePresent<VipQuestionListView>{

    public void loadVipQuestions(Context context,String id) {
        HttpApi.postVipQuestions(context, id, new HttpCallback<BaseBean<List<VipQuestionBean>>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<List<VipQuestionBean>>> response) {
                super.onSuccess(response);
                if (view == null) return;
                // extraData is forwarded as is, so the view must cope with null or an empty list
                // itself.
                view.onQuestionList(response.body().getExtraData());
            }

            @Override
            public void onError(Response<BaseBean<List<VipQuestionBean>>> response) {
                super.onError(response);
                if (view == null) return;
                // A request error is reported as an empty list, so the view cannot tell it apart
                // from no questions.
                view.onQuestionListEmpty();
            }
        });

    }

}
