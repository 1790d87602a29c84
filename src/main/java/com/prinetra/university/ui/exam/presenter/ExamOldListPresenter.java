/*
 * Loads paged lists of past exams and the exam filter properties for an ExamOldListView.
 * loadOldList asks for page 1 on refresh, or the page after the last one that returned rows. Its
 * counter moves only after a non-empty success, so a failed or empty load is retried at the same
 * page. loadExamProperty fetches properties once and serves every later call from the cached copy.
 */
package com.prinetra.university.ui.exam.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.bean.ExamOldBean;
import com.prinetra.university.bean.ExamOldListBean;
import com.prinetra.university.bean.ExamPropertyBean;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.ui.exam.collect.ExamOldListView;
import com.lzy.okgo.model.Response;

import java.util.List;

public class ExamOldListPresenter extends BasePresent<ExamOldListView> {

    /**
     * Filled on the first successful property load and never cleared for the presenter's lifetime.
     */
    private ExamPropertyBean property;
    /**
     * Last page that returned rows. It is 0 until then, so a non-refresh call made first also asks
     * for page 1.
     */
    private int page = 0;
    private static final int firstPage = 1;

    public void loadOldList(Context context, int type, int year, String source, boolean refresh) {
        // Example: after a refresh and two non-empty load-mores, page is 3 and the next load-more
        // asks for 4. pageNum is fixed when the request is sent, so two load-mores issued before
        // either returns ask for the same page.
        final int pageNum = refresh ? firstPage : page + 1;

        HttpApi.postExamOld(context, type, year, source, pageNum, new HttpCallback<BaseBean<ExamOldListBean>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<ExamOldListBean>> response) {
                List<ExamOldBean> data = response.body().getExtraData().getList();
                // The view receives the list, even when empty, before the counter changes; refresh
                // is passed through unchanged.
                view.onOldListSuccess(data, refresh);
                if (data.size() > 0) {
                    if (refresh) {
                        page = firstPage;
                    } else {
                        page++;
                    }
                }
            }

            @Override
            public void onError(Response<BaseBean<ExamOldListBean>> response) {
                super.onError(response);
                view.onOldListFailure();
            }
        });
    }

    public void loadExamProperty(Context context, int type, boolean refresh) {
        // The cache ignores type: once filled, every call gets it back, whatever type is passed.
        if (property != null) {
            view.onExamPropertySuccess(property, refresh);
        } else {
            HttpApi.getExamProperty(context, type, new HttpCallback<BaseBean<ExamPropertyBean>>(context) {
                @Override
                public void onSuccess(Response<BaseBean<ExamPropertyBean>> response) {
                    property = response.body().getExtraData();
                    view.onExamPropertySuccess(property, refresh);
                }

                @Override
                public void onError(Response<BaseBean<ExamPropertyBean>> response) {
                    super.onError(response);
                    view.onExamPropertyFailure();
                }
            });
        }
    }

}
