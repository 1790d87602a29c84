/*
 * Loads a list of batches for the value stored under "kq" and, for some values, a second list of
 * recommended batches, then calls the view's refreshData. When CommonUtils.isAttendanceCode3
 * holds, one locally stored batch is used and no request is made. Otherwise piciV1 is fetched, and
 * unless isAttendanceCode12 holds, tjbatch is chained before the refresh. Both results live in
 * public fields.
 */
package com.prinetra.university.common_work.ui.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.bean.IdAndName;
import com.prinetra.university.common_work.ui.view.RefreshableView;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.CommonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

public class SubjectBatchPresenter extends BasePresent<RefreshableView> {
    /**
     * Each entry uses the same string as id and name. The list is cleared and refilled on every
     * load.
     */
    public List<IdAndName> batches = new ArrayList<>();
    private static final String DEFAULT_BATCH = "专科批";

    public List<String> recommendedBatches = new ArrayList<>();

    public void loadBatches(final Context context) {
        final String kq = ConfigPrefs.getInstance(context).getString("kq", "15");
        // This branch is synchronous: refreshData runs before loadBatches returns.
        if (CommonUtils.isAttendanceCode3(kq)) {
            batches.clear();
            final String subjectBatch = ConfigPrefs.getInstance(context).getString("subject_pici", DEFAULT_BATCH);
            batches.add(new IdAndName(subjectBatch, subjectBatch));
            view.refreshData();
        } else {
            // Only onSuccess is overridden. A failed request therefore leaves both lists as they
            // were and triggers no refresh from this class.
            final String url = "http://www.app-server.example/yd/v3kaofen/piciV1";
            ((GetRequest) OkGo.get(url)
                    .params("kq", kq))
                    .execute(new HttpCallback<BaseBean<List<String>>>(context) {
                        @Override
                        public void onSuccess(Response<BaseBean<List<String>>> response) {
                            super.onSuccess(response);
                            batches.clear();
                            final List<String> extraData = response.body().getExtraData();
                            if (extraData != null) {
                                for (String item : extraData) {
                                    batches.add(new IdAndName(item, item));
                                }
                            }
                            // On success refreshData runs once per path: directly here, or after
                            // tjbatch succeeds in loadRecommendedBatches.
                            if (CommonUtils.isAttendanceCode12(kq)) {
                                view.refreshData();
                            } else {
                                loadRecommendedBatches(context);
                            }
                        }
                    });
        }
    }

    /**
     * Reads kq, kf and wl from preferences at call time instead of taking them as arguments, so it
     * always uses the currently stored values.
     */
    private void loadRecommendedBatches(Context context) {
        final String url = "http://www.app-server.example/yd/v3kaofen/tjbatch";
        final String kq = ConfigPrefs.getInstance(context).getString("kq", "15");
        final String kf = ConfigPrefs.getInstance(context).getString("kf", "600");
        final String wl = ConfigPrefs.getInstance(context).getString("wl", "1");
        ((GetRequest) OkGo.get(url)
                .params("kq", kq)
                .params("kf", kf)
                .params("wl", wl))
                .execute(new HttpCallback<BaseBean<List<String>>>(context) {
                    @Override
                    public void onSuccess(Response<BaseBean<List<String>>> response) {
                        super.onSuccess(response);
                        recommendedBatches.clear();
                        final List<String> extraData = response.body().getExtraData();
                        if (extraData != null) {
                            // The field is replaced by the response's list object rather than
                            // filled. A null list leaves it as the emptied previous list.
                            recommendedBatches = extraData;
                        }

                        view.refreshData();
                    }
                });
    }
}
