/*
 * Issues form-related requests through FormApi and forwards their outcomes to a FormInfoView.
 * fetchFormInfo sends the caller's identifiers plus the saved kq preference, then hands the
 * returned FormInfoBean to the view or shows the exception message on error. The two college
 * methods build the same arguments from preferences and the given Univ. Only addUnivToForm reports
 * back, passing the server's IdAndName along with the original Univ. submitForm, removeForm and
 * addUnivToFormWithSubject send their requests with callbacks that override nothing, so the view
 * hears nothing from them.
 */
package com.prinetra.university.component_form.ui.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.university.bean.IdAndName;
import com.prinetra.university.component_form.api.FormApi;
import com.prinetra.university.component_form.bean.FormInfoBean;
import com.prinetra.university.component_form.ui.view.FormInfoView;
import com.prinetra.university.hp.univ.bean.Univ;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.util.ConfigPrefs;
import com.lzy.okgo.model.Response;

public class FormInfoPresenter extends BasePresent<FormInfoView> {
    public FormInfoPresenter() {
    }

    public void fetchFormInfo(Context context, String form_id, String form_name, String type, String xxid, String college_id, String college_code,
                              String major, String major_code, String xq, String year) {
        String kq = ConfigPrefs.getInstance(context).getString("kq", "15");
        // kq is passed to FormApi as the raw preference string, whereas the college methods
        // convert it with str2Int.
        FormApi.fetchFormInfo(context, kq, xxid, form_id, form_name, type, college_id, college_code, major, major_code, xq, year, new HttpCallback<BaseBean<FormInfoBean>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<FormInfoBean>> response) {
                super.onSuccess(response);
                view.showFormInfo(response.body().getExtraData());
            }

            @Override
            public void onError(Response<BaseBean<FormInfoBean>> response) {
                super.onError(response);
                view.showTip(response.getException().getMessage());
            }
        });
    }

    /**
     * Sends FormApi.removeItems for the given form, tb and item ids. The callback overrides
     * nothing, so no view method is called.
     */
    public void submitForm(Context context, String form_id, String tb_id, String id) {
        FormApi.removeItems(context, form_id, tb_id, id, new HttpCallback<BaseBean<Void>>(context) {});
    }

    public void removeForm(Context context, String form_id, String tb_id) {
        FormApi.deleteTb(context, form_id, tb_id, new HttpCallback<BaseBean<Void>>(context) {});
    }

    /**
     * Subject flags are tested for six characters: 物, 生, 化, 历, 地 and 政. The default subject value
     * gives six zeros. kq and kf are converted from their stored strings with str2Int.
     */
    public void addUnivToForm(Context context, int zyid, String xxid, final Univ univ) {
        String subject = ConfigPrefs.getInstance(context).getString("subject", "未选科");

        FormApi.addCollege(context, DataUtils.str2Int(ConfigPrefs.getInstance(context).getString("kq", "15")),
                DataUtils.str2Int(ConfigPrefs.getInstance(context).getString("kf", "600")), zyid, xxid, univ.getCid(),
                univ.getCollege_code(), univ.getScore(), univ.getYear(), univ.getMajor_mark(), univ.getIsTj(),
                subject.contains("物") ? 1 : 0, subject.contains("生") ? 1 : 0, subject.contains("化") ? 1 : 0,
                subject.contains("历") ? 1 : 0, subject.contains("地") ? 1 : 0, subject.contains("政") ? 1 : 0,
                new HttpCallback<BaseBean<IdAndName>>(context) {
                    @Override
                    public void onSuccess(Response<BaseBean<IdAndName>> response) {
                        super.onSuccess(response);
                        // univ is final so the callback can pair the Univ the caller added with
                        // the IdAndName the server returned.
                        view.addUniv(univ, response.body().getExtraData());
                    }

                    @Override
                    public void onError(Response<BaseBean<IdAndName>> response) {
                        super.onError(response);
                        view.showError(response.getException().getMessage());
                    }
                });
    }

    /**
     * Takes the same inputs as addUnivToForm plus form_id, but calls updateCollege instead and
     * does not notify the view.
     */
    public void addUnivToFormWithSubject(Context context, String form_id, int zyid, String xxid, Univ univ) {
        String subject = ConfigPrefs.getInstance(context).getString("subject", "未选科");

        FormApi.updateCollege(context, form_id, DataUtils.str2Int(ConfigPrefs.getInstance(context).getString("kq", "15")),
                DataUtils.str2Int(ConfigPrefs.getInstance(context).getString("kf", "600")), zyid, xxid, univ.getCid(),
                univ.getCollege_code(), univ.getScore(), univ.getYear(), univ.getMajor_mark(), univ.getIsTj(),
                subject.contains("物") ? 1 : 0, subject.contains("生") ? 1 : 0, subject.contains("化") ? 1 : 0,
                subject.contains("历") ? 1 : 0, subject.contains("地") ? 1 : 0, subject.contains("政") ? 1 : 0,
                new HttpCallback<BaseBean<Void>>(context) {
                });
    }
}
