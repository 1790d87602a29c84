/*
 * Requests the user profile through HttpApi and passes the outcome to the attached
 * NatureSimpleView. On success the view gets the response body's extra data; on error it is told
 * to show a default profile. Each override calls the HttpCallback superclass first, so the shared
 * handling runs before the view is updated.
 */
package com.prinetra.university.hp.test_svip.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.hp.test_svip.view.NatureSimpleView;
import com.prinetra.university.mine.bean.Profile;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.lzy.okgo.model.Response;

public class SvipProfilePresenter extends BasePresent<NatureSimpleView> {
    
    public void loadProfile(Context context) {
        HttpApi.fetchProfile(context, new HttpCallback<BaseBean<Profile>>(context, false, false, false) {
            @Override
            public void onSuccess(Response<BaseBean<Profile>> response) {
                super.onSuccess(response);
                // The view receives getExtraData() from the body as it is, with no check made
                // here.
                view.showProfile(response.body().getExtraData());
            }
            
            @Override
            public void onError(Response<BaseBean<Profile>> response) {
                super.onError(response);
                view.showDefaultProfile();
            }
        });
    }
}
