/*
 * Sends delete and add requests for the majors of a form and reports outcomes to a MajorEditView.
 * Single-item deletes, key-based deletes and deleteMajorGroup use callbacks that override nothing,
 * so they report nothing. deleteMajors turns each Major to delete into an RxJava Observable and
 * runs them in sequence. When every request finishes, it calls onDeleteSuccess with the caller's
 * majorList. addMajor sends one major with the saved kq preference and returns the server's
 * IdAndName with that Major.
 */
package com.prinetra.university.component_form.ui.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.university.bean.IdAndName;
import com.prinetra.university.component_form.api.FormApi;
import com.prinetra.university.component_form.ui.view.MajorEditView;
import com.prinetra.university.hp.form.bean.Major;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.util.ConfigPrefs;
import com.lzy.okgo.model.Response;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class MajorEditPresenter extends BasePresent<MajorEditView> {
    public MajorEditPresenter() {
    }

    public void deleteMajor(Context context, String form_id, String tb_id, String id) {
        FormApi.removeItems(context, form_id, tb_id, id, new HttpCallback<BaseBean<Void>>(context) {});
    }

    public void deleteMajorsByKey(Context context, String form_id, String tb_id) {
        FormApi.deleteTb(context, form_id, tb_id, new HttpCallback<BaseBean<Void>>(context) {});
    }

    /**
     * majorList is not sent to the server; it is only handed back to the view when deletion ends.
     * Each delete uses that major's id and the form id.
     */
    public void deleteMajors(Context context, Vector<Major> deleteList, List<Major> majorList, String form_id) {
        List<Observable<BaseBean<Void>>> list = new ArrayList<>();
        for(Major major : deleteList) {
            Observable<BaseBean<Void>> observable = FormApi.deleteTbObservable(context, major.getId(), form_id);
            list.add(observable);
        }

        // With an empty deleteList no request is made and the view is told of success at once.
        if (list.size() > 0) {
            // run all delete requests, then notify the view once they complete
            Observable.concat(list).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.observers.DisposableObserver<BaseBean<Void>>() {
                // Individual results are ignored; only completion or an error matters.
                @Override
                public void onNext(BaseBean<Void> result) {

                }

                // An error stops the remaining deletes and the adds; the view shows its message.
                @Override
                public void onError(Throwable t) {
                    t.printStackTrace();
                    view.toast(t.getMessage());
                }

                // concat subscribes to each Observable only after the previous one completes, so
                // this runs once, after the last delete.
                @Override
                public void onComplete() {
                    view.onDeleteSuccess(majorList);
                }
            });
        } else {
            view.onDeleteSuccess(majorList);
        }
    }

    /**
     * Sends FormApi.setTbRecommend for form_id and tb_id with a callback that overrides nothing.
     */
    public void deleteMajorGroup(Context context, String form_id, String tb_id) {
        FormApi.setTbRecommend(context, form_id, tb_id, new HttpCallback<BaseBean<Void>>(context) {});
    }

    /**
     * major is final so the success callback can return that same object with the server's
     * IdAndName. kq is the only value read from preferences.
     */
    public void addMajor(Context context, String form_id, String tb_id, String xxid, String type, final Major major) {
        FormApi.addMajor(context, DataUtils.str2Int(ConfigPrefs.getInstance(context).getString("kq", "15")), form_id, tb_id,
                xxid, type, major.getMajor_code(), major.getMajor(), major.getSort(), major.getNum(), new HttpCallback<BaseBean<IdAndName>>(context) {
                    @Override
                    public void onSuccess(Response<BaseBean<IdAndName>> response) {
                        super.onSuccess(response);
                        view.onAddMajorSuccess(major, response.body().getExtraData());
                    }

                    @Override
                    public void onError(Response<BaseBean<IdAndName>> response) {
                        super.onError(response);
                        view.onAddMajorFail(response.getException().getMessage());
                    }
                });
    }
}
