/*
 * Wraps three LiveApi calls for the follow and share screen: fetching share data, following a
 * teacher and unfollowing one. Each result reaches the LiveFollowShareView only on success and
 * only while a view is attached. The error overrides just defer to their base callbacks, so no
 * method here tells the view about a failure.
 */
package com.prinetra.university.component_live.ui.presenter;

import android.app.Activity;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.http.base.JsonDialogCallback;
import com.prinetra.university.component_live.LiveApi;
import com.prinetra.university.component_live.bean.LiveShareBean;
import com.prinetra.university.component_live.ui.view.LiveFollowShareView;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.lzy.okgo.model.Response;

public class FollowPresenter extends BasePresent<LiveFollowShareView> {
    public void getShareInfo(Activity activity, String share_title, String share_desc, String share_url, String share_icon, String share_type) {
        // The five share fields go to LiveApi.getShareUrl in the order received. The response's
        // extra data is the LiveShareBean handed to the view.
        LiveApi.getShareUrl(activity, share_title, share_desc, share_url, share_icon, share_type, new JsonDialogCallback<BaseBean<LiveShareBean>>(activity) {
            @Override
            public void onSimpleSuccess(Response<BaseBean<LiveShareBean>> response) {
                super.onSimpleSuccess(response);
                LiveShareBean shareBean = response.body().getExtraData();
                if (view != null) {
                    view.onGetShareSuccess(shareBean);
                }
            }

            @Override
            public void onSimpleError(Response<BaseBean<LiveShareBean>> response) {
                super.onSimpleError(response);
            }
        });
    }

    public void follow(Activity activity, final String teacherId) {
        // teacherId is final so the success callback can pass the same id back to the view; the
        // response body itself is not read.
        LiveApi.concern(activity, teacherId, new HttpCallback<BaseBean<String>>(activity) {
            @Override
            public void onSuccess(Response<BaseBean<String>> response) {
                super.onSuccess(response);
                if (view != null) {
                    view.onFollowSuccess(teacherId);
                }
            }

            @Override
            public void onError(Response<BaseBean<String>> response) {
                super.onError(response);
            }
        });
    }

    public void cancelFollow(Activity activity, final String teacherId) {
        // Mirrors follow, but calls cancelConcern and reports through onCancelFollowSuccess with
        // the same id.
        LiveApi.cancelConcern(activity, teacherId, new HttpCallback<BaseBean<String>>(activity) {
            @Override
            public void onSuccess(Response<BaseBean<String>> response) {
                super.onSuccess(response);
                if (view != null) {
                    view.onCancelFollowSuccess(teacherId);
                }
            }

            @Override
            public void onError(Response<BaseBean<String>> response) {
                super.onError(response);
            }
        });
    }
}
