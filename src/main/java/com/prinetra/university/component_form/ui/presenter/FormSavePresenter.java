/*
 * Fetches a form's structure and creates or changes forms, reporting each result to a StructView.
 * fetchStruct forwards the caller's filter strings with the saved kq preference and returns a
 * StructBean, or the exception message on error. saveForm creates a form from the stored subject,
 * kf, kq and subject_pici preferences. saveFormDetail sends caller-supplied fields to change an
 * existing form. Both save methods report through onSaveSuccess and onSaveFail, passing back the
 * name they were given.
 */
package com.prinetra.university.component_form.ui.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.university.bean.IdAndName;
import com.prinetra.university.component_form.api.FormApi;
import com.prinetra.university.component_form.bean.StructBean;
import com.prinetra.university.component_form.ui.view.StructView;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.util.ConfigPrefs;
import com.lzy.okgo.model.Response;

public class FormSavePresenter extends BasePresent<StructView> {
    public FormSavePresenter() {
    }

    /**
     * Only kq comes from preferences here. Year, subject, track and the id lists are passed
     * through as the caller's strings.
     */
    public void fetchStruct(Context context, final String formId, String batch, String year, String subject, String track, String level, String type, String prov, String collegeIds, String majorIds) {
        String kq = ConfigPrefs.getInstance(context).getString("kq", "15");
        FormApi.fetchStruct(context, DataUtils.str2Int(kq), year, formId, batch, subject, track, level, type, prov, collegeIds, majorIds,new HttpCallback<BaseBean<StructBean>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<StructBean>> response) {
                super.onSuccess(response);
                view.onGetStructSuccess(response.body().getExtraData());
            }

            @Override
            public void onError(Response<BaseBean<StructBean>> response) {
                super.onError(response);
                view.onGetStructFail(response.getException().getMessage());
            }
        });
    }

    /**
     * Six subject flags are computed by testing the saved subject string for 物, 生, 化, 历, 地 and 政.
     * The default value matches none of them, so all six flags are 0.
     */
    public void saveForm(Context context, final String formName, String batch) {
        String subject = ConfigPrefs.getInstance(context).getString("subject", "未选科");
        String grade = ConfigPrefs.getInstance(context).getString("kf", "600");
        String kq = ConfigPrefs.getInstance(context).getString("kq", "15");

        // The batch argument and the stored subject_pici preference are both sent, as separate
        // arguments.
        FormApi.addZy(context, DataUtils.str2Int(kq), DataUtils.str2Int(grade), formName, batch,
                subject.contains("物") ? 1 : 0, subject.contains("生") ? 1 : 0, subject.contains("化") ? 1 : 0,
                subject.contains("历") ? 1 : 0, subject.contains("地") ? 1 : 0, subject.contains("政") ? 1 : 0,
                ConfigPrefs.getInstance(context).getString("subject_pici", "专科批"), new HttpCallback<BaseBean<IdAndName>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<IdAndName>> response) {
                super.onSuccess(response);
                // formName is final so the callback can return the name the caller chose together
                // with the server's IdAndName.
                view.onSaveSuccess(formName, response.body().getExtraData());
            }

            @Override
            public void onError(Response<BaseBean<IdAndName>> response) {
                super.onError(response);
                view.onSaveFail(response.getException().getMessage());
            }
        });
    }

    /**
     * newFormName is final for the same reason as in saveForm. extraIds is sent to changeZy
     * together with the college and major id lists.
     */
    public void saveFormDetail(Context context, String formId, final String newFormName, String batch, String year, String subject, String track, String level, String formType, String prov, String collegeIds, String majorIds, String extraIds) {
        String kq = ConfigPrefs.getInstance(context).getString("kq", "15");
        FormApi.changeZy(context, DataUtils.str2Int(kq), year, formId, newFormName, batch, subject, track, level, formType, prov, collegeIds, majorIds, extraIds, new HttpCallback<BaseBean<IdAndName>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<IdAndName>> response) {
                super.onSuccess(response);
                view.onSaveSuccess(newFormName, response.body().getExtraData());
            }

            @Override
            public void onError(Response<BaseBean<IdAndName>> response) {
                super.onError(response);
                view.onSaveFail(response.getException().getMessage());
            }
        });
    }
}
