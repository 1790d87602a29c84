/*
 * Loads the majors to choose from and removes one, driving a MajorSelectView. Both fetch methods
 * store the result in the public majorList field and show it. On failure they clear the view's
 * majors and leave majorList at its previous value. fetchMajorList filters by the saved year, kq,
 * kf and subject preferences, while fetchMajorListById asks by id only. updateMajor deletes a
 * major on the server and, on success only, tells the view to show it at the given index.
 */
package com.prinetra.university.component_form.ui.presenter;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.university.bean.MajorListBean;
import com.prinetra.university.component_form.api.FormApi;
import com.prinetra.university.component_form.ui.view.MajorSelectView;
import com.prinetra.university.hp.form.bean.Major;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.util.ConfigPrefs;
import com.lzy.okgo.model.Response;

public class MajorListPresenter extends BasePresent<MajorSelectView> {
    public MajorListPresenter() {
    }

    public MajorListBean majorList;

    /**
     * The fragment goes to both FormApi and HttpCallback, while context is used only to read
     * preferences. The seven subject flags come from contains tests on the saved subject string,
     * and all are 0 for the default value.
     */
    public void fetchMajorList(Fragment fragment, Context context) {
        String subject = ConfigPrefs.getInstance(context).getString("subject", "未选科");
        String year = ConfigPrefs.getInstance(context).getString("YEAR_XGK_DEFAULT", "0");
        FormApi.fetchTianBaoMajors(fragment, DataUtils.str2Int(year), DataUtils.str2Int(ConfigPrefs.getInstance(context).getString("kq", "15")),
                DataUtils.str2Int(ConfigPrefs.getInstance(context).getString("kf", "600")), subject.contains("物") ? 1 : 0, subject.contains("生") ? 1 : 0,
                subject.contains("化") ? 1 : 0, subject.contains("技") ? 1 : 0, subject.contains("历") ? 1 : 0, subject.contains("地") ? 1 : 0, subject.contains("政") ? 1 : 0,
                new HttpCallback<BaseBean<MajorListBean>>(fragment) {
                    @Override
                    public void onSuccess(Response<BaseBean<MajorListBean>> response) {
                        super.onSuccess(response);
                        majorList = response.body().getExtraData();
                        view.showMajorList(majorList);
                    }

                    @Override
                    public void onError(Response<BaseBean<MajorListBean>> response) {
                        super.onError(response);
                        view.clearMajors();
                    }
                });
    }

    /**
     * Asks by id alone; the result replaces majorList exactly as in fetchMajorList.
     */
    public void fetchMajorListById(Fragment fragment, int id) {
        FormApi.fetchAllMajors(fragment, id, new HttpCallback<BaseBean<MajorListBean>>(fragment) {
            @Override
            public void onSuccess(Response<BaseBean<MajorListBean>> response) {
                super.onSuccess(response);
                majorList = response.body().getExtraData();
                view.showMajorList(majorList);
            }

            @Override
            public void onError(Response<BaseBean<MajorListBean>> response) {
                super.onError(response);
                view.clearMajors();
            }
        });
    }

    /**
     * The arguments are copied into finals so the anonymous callback can use them. Only onSuccess
     * is overridden, so a failed delete shows nothing at the index.
     */
    public void updateMajor(Fragment fragment, Major major, int index) {
        final Major selectedMajor = major;
        final int selectIndex = index;

        FormApi.deleteMajor(fragment, selectedMajor.getId(), new HttpCallback<BaseBean<Void>>(fragment) {
                    @Override
                    public void onSuccess(Response<BaseBean<Void>> response) {
                        super.onSuccess(response);
                        view.showMajorAt(selectedMajor, selectIndex);
                    }
                });
    }
}
