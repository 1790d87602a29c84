/*
 * Loads rank batches for the value stored under "kq" and, when a ranking is stored, advice
 * batches, then calls the view's reloadData. When isAttendanceCode3 holds, one batch comes from
 * preferences. Otherwise piciV1 is fetched, and advicebatch runs before the reload only if
 * "ranking" is non-empty and isAttendanceCode12 is false. Once the advice request starts, the view
 * is reloaded whether it succeeds or fails.
 */
package com.prinetra.university.common_work.ui.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.bean.IdAndName;
import com.prinetra.university.common_work.ui.view.ReloadableView;
import com.prinetra.university.okGo.httpOkGo.ContextCallback;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.CommonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

public class SubjectRankBatchPresenter extends BasePresent<ReloadableView> {
    /**
     * Each entry uses the same string as id and name. The list is cleared before every refill so
     * repeated loads don't pile up.
     */
    public List<IdAndName> rankBatches = new ArrayList<>();
    /**
     * Written only by loadAdviceBatches. Paths that skip that call don't clear it, so it keeps any
     * earlier result.
     */
    public List<String> adviceBatches = new ArrayList<>();
    private static final String DEFAULT_BATCH = "专科批";
    public void loadRankBatches(final Context context) {
        final String kq = ConfigPrefs.getInstance(context).getString("kq", "15");
        if (CommonUtils.isAttendanceCode3(kq)) {
            rankBatches.clear();
            // Uses the separate "subject_rank_pici" preference, falling back to DEFAULT_BATCH, and
            // reloads before the method returns.
            final String subjectRankBatch = ConfigPrefs.getInstance(context).getString("subject_rank_pici", DEFAULT_BATCH);
            rankBatches.add(new IdAndName(subjectRankBatch, subjectRankBatch));
            view.reloadData();
        } else {
            final String url = "http://www.app-server.example/yd/v3kaofen/piciV1";
            ((GetRequest) OkGo.get(url)
                    .params("kq", kq))
                    .execute(new HttpCallback<BaseBean<List<String>>>(context) {
                        @Override
                        public void onSuccess(Response<BaseBean<List<String>>> response) {
                            super.onSuccess(response);
                            // Only success is handled for this request. On failure rankBatches
                            // keeps its old content and no reload comes from here.
                            rankBatches.clear();
                            final List<String> extraData = response.body().getExtraData();
                            if (extraData != null) {
                                for (String item : extraData) {
                                    rankBatches.add(new IdAndName(item, item));
                                }
                            }
                            // An empty or missing "ranking" preference skips the advice request
                            // entirely. For example, with ranking unset, reloadData runs right
                            // after the rank list is filled.
                            if (!TextUtils.isEmpty(ConfigPrefs.getInstance(context).getString("ranking", ""))) {
                                if (CommonUtils.isAttendanceCode12(kq)) {
                                    view.reloadData();
                                } else {
                                    loadAdviceBatches(context);
                                }
                            } else {
                                view.reloadData();
                            }
                        }
                    });
        }

    }

    /**
     * Sends kq, the stored ranking as pm, and "rank_wl" as wl, all read from preferences at call
     * time.
     */
    private void loadAdviceBatches(Context context) {
        final String url = "http://www.app-server.example/yd/V4paiming/advicebatch";
        ((GetRequest) OkGo.get(url)
                .params("kq", ConfigPrefs.getInstance(context).getString("kq", "15"))
                .params("pm", ConfigPrefs.getInstance(context).getString("ranking", ""))
                .params("wl", ConfigPrefs.getInstance(context).getString("rank_wl", "1")))
                .execute(new ContextCallback<BaseBean<List<String>>>(context) {
                    @Override
                    public void onSuccess(Response<BaseBean<List<String>>> response) {
                        super.onSuccess(response);
                        adviceBatches.clear();
                        final List<String> extraData = response.body().getExtraData();
                        if (extraData != null) {
                            // Replaces the field with the response's list object. A null list
                            // leaves it empty after the clear above.
                            adviceBatches = extraData;
                        }

                        view.reloadData();
                    }

                    @Override
                    public void onError(Response<BaseBean<List<String>>> response) {
                        super.onError(response);
                        // On error the advice list is emptied and the view is still reloaded, so
                        // the rank list from piciV1 is shown without advice.
                        adviceBatches.clear();
                        view.reloadData();
                    }

                    // failures are handled quietly in b()
                    @Override
                    protected boolean isShowErrorToast() {
                        // Returning false keeps the base callback from showing an error toast for
                        // this request.
                        return false;
                    }
                });
    }
}
