/*
 * Loads university lists one page at a time for a UnivListView. fetchUnivList takes subject and kf
 * from a ReportBean when one is given, and from preferences otherwise. It requests either the
 * first page or the page after pageNum. Each success replaces univList and updates pageNum before
 * the view is called. Errors hide the list and leave pageNum unchanged.
 */
package com.prinetra.university.component_form.ui.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.university.common_work.bean.UnivListBean;
import com.prinetra.university.component_form.api.FormApi;
import com.prinetra.university.component_form.ui.view.UnivListView;
import com.prinetra.university.mine.bean.ReportBean;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.lzy.okgo.model.Response;

public class UnivListPresenter extends BasePresent<UnivListView> {
    private static final int START_PAGE = 1;
    /**
     * Counts pages that returned results. It advances only on a non-empty page.
     */
    private int pageNum = 0;

    /**
     * Starts as an empty bean. Each success replaces it with the page just received rather than
     * adding to it.
     */
    public UnivListBean univList = new UnivListBean();

    public UnivListPresenter() {
    }

    public void fetchUnivList(Context context, ReportBean grade, String area, String type, String sort, final int pageSize, final boolean isFresh) {
        String subject = null;
        int kf = 0;
        if (grade != null) {
            subject = CommonUtils.getSelectedSubjectNames(grade, false);
            kf = DataUtils.str2Int(grade.getGrade());
        } else {
            subject = ConfigPrefs.getInstance(context).getString("subject", "未选科");
            kf = DataUtils.str2Int(ConfigPrefs.getInstance(context).getString("kf", "600"));
        }
        String kq = ConfigPrefs.getInstance(context).getString("kq", "15");
        final String year = ConfigPrefs.getInstance(context).getString("YEAR_XGK_DEFAULT", "0");

        // A fresh load requests START_PAGE; otherwise pageNum + 1 is requested. After a fresh load
        // that returned items, pageNum is 1 and the next call asks for page 2.
        FormApi.fetchTianBaoZj(context, DataUtils.str2Int(kq), DataUtils.str2Int(year), area, type, sort, subject.contains("物") ? 1 : 0, subject.contains("生") ? 1 : 0, subject.contains("化") ? 1 : 0, subject.contains("技") ? 1 : 0, subject.contains("历") ? 1 : 0, subject.contains("地") ? 1 : 0, subject.contains("政") ? 1 : 0, isFresh ? START_PAGE : pageNum + 1, kf, pageSize,
                new HttpCallback<BaseBean<UnivListBean>>(context) {
                    @Override
                    public void onSuccess(Response<BaseBean<UnivListBean>> response) {
                        super.onSuccess(response);
                        univList = response.body().getExtraData();

                        if (isFresh) {
                            pageNum = START_PAGE - 1;
                        }
                        // If page 2 comes back empty, pageNum stays 1, so the next non-fresh call
                        // requests page 2 again.
                        if (univList.getInfo().size() > 0) {
                            pageNum++;
                        }
                        view.showUnivList(univList, isFresh);
                    }

                    @Override
                    public void onError(Response<BaseBean<UnivListBean>> response) {
                        super.onError(response);
                        view.hideUnivList();
                    }
                });
    }
}
