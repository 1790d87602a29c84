/*
 * Searches practice items by name a page at a time for an ExamPraticeSearchView. A refresh asks
 * for page 1, and a load-more asks for the page after the last non-empty one. On error the view is
 * handed an empty list through its success method and the base error toast is switched off, so a
 * failed search looks like a search with no results.
 */
package com.prinetra.university.ui.exam.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.bean.ExamPraticeBean;
import com.prinetra.university.bean.ExamPraticeListBean;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.ui.exam.collect.ExamPraticeSearchView;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class ExamPraticeSearchPresenter extends BasePresent<ExamPraticeSearchView> {
    /**
     * Last page that returned rows; 0 until the first non-empty result.
     */
    private int page = 0;

    private static final int firstPage = 1;

    public void searchPraticeList(Context context, String key, boolean refresh) {
        // Example: key "x" searched with refresh, then load-more twice with rows each time, gives
        // pages 1, 2 and 3. A later refresh restarts at 1.
        final int pageNum = refresh ? firstPage : page + 1;

        HttpApi.postExamPraticeByName(context, key, pageNum, new HttpCallback<BaseBean<ExamPraticeListBean>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<ExamPraticeListBean>> response) {
                super.onSuccess(response);
                List<ExamPraticeBean> data = response.body().getExtraData().getList();
                view.onSearchListSuccess(data, refresh);
                if (data.size() > 0) {
                    if (refresh) {
                        page = firstPage;
                    } else {
                        page++;
                    }
                }
            }

            @Override
            public void onError(Response<BaseBean<ExamPraticeListBean>> response) {
                super.onError(response);
                // A fresh empty list with the same refresh flag lets the view treat failure as "no
                // results".
                view.onSearchListSuccess(new ArrayList<ExamPraticeBean>(), refresh);
            }

            @Override
            protected boolean isShowErrorToast() {
                return false;
            }
        });
    }

}
