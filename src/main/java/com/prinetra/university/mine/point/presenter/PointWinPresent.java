package com.prinetra.university.mine.point.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.bean.PointWinBean;
import com.prinetra.university.mine.point.view.PointWinView;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;

public class PointWinPresent extends BasePresent<PointWinView> {
    public void loadPointWin(Context context) {
        HttpApi.getPointWin(context, new HttpCallback<BaseBean<PointWinBean>>(context) {
            @Override
            public void a(com.lzy.okgo.model.Response<BaseBean<PointWinBean>> response) {
                super.a(response);
                view.onPointWinSuccess(response.body().getExtraData());
            }

            @Override
            public void b(com.lzy.okgo.model.Response<BaseBean<PointWinBean>> response) {
                super.b(response);
                view.onPointWinError();
            }
        });
    }

    public void loadPointNew(Context context) {
        HttpApi.getMsgCount(context, new HttpCallback<BaseBean<PointWinBean>>(context) {
            @Override
            public void a(com.lzy.okgo.model.Response<BaseBean<PointWinBean>> response) {
                super.a(response);
                view.onPointNewSuccess(response.body().getExtraData());
            }

            @Override
            public void b(com.lzy.okgo.model.Response<BaseBean<PointWinBean>> response) {
                super.b(response);
                view.onPointWinError();
            }
        });
    }
}
