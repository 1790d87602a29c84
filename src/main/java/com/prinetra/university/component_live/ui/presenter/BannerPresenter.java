/*
 * Fetches the banner list with an OkGo GET, filtered by the current LiveManager mode, and hands it
 * to the attached LiveBannerView. The request runs through JsonDialogCallback for the given
 * activity, and the view call is skipped if no view is attached when the response arrives.
 */
package com.prinetra.university.component_live.ui.presenter;

import com.prinetra.baselibrary.base.BaseAcitvity;
import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.http.base.JsonDialogCallback;
import com.prinetra.university.component_live.LiveManager;
import com.prinetra.university.component_live.bean.BannerBean;
import com.prinetra.university.component_live.ui.view.LiveBannerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

public class BannerPresenter extends BasePresent<LiveBannerView> {
    public void loadBanners(BaseAcitvity acitvity) {
        // Tagged with this presenter so OkGo can cancel the call by that tag.
        OkGo.<BaseBean<List<BannerBean>>>get("https://www.exam-portal.example/onlinevideo/course/getbannerlist")
                .params("project_type", LiveManager.getInstance().getMode())
                .tag(BannerPresenter.this)
                .execute(new JsonDialogCallback<BaseBean<List<BannerBean>>>(acitvity) {
                    @Override
                    public void onSimpleSuccess(Response<BaseBean<List<BannerBean>>> response) {
                        super.onSimpleSuccess(response);
                        List<BannerBean> banners = response.body().getExtraData();
                        if (view != null) {
                            view.showBanners(banners);
                        }
                    }
                });
    }
}
