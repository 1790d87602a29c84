/*
 * Loads pages of announcements for a college and keeps the last page that returned items, so that
 * load-more asks for the page after it.
 */
package com.prinetra.university.hp.univ.announcement.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.hp.univ.announcement.view.AnnouncementView;
import com.prinetra.university.hp.univ.bean.AnnouncementListBean;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class AnnouncementListPresenter extends BasePresent<AnnouncementView> {

    private static final int FIRST_PAGE = 1;
    private int currentPage;

    {
        currentPage = 0;
    }

    public void loadAnnouncements(Context context, String collegeId, boolean isRefresh) {
        // Refresh always asks for page 1, and load-more asks for currentPage + 1. Example: after a
        // refresh with items currentPage is 1, so load-more requests page 2, and a success with
        // items there makes it 2 and the next request page 3. Before any success currentPage is 0,
        // so load-more also asks for page 1.
        HttpApi.getAnnouncements(context, collegeId, isRefresh ? FIRST_PAGE : FIRST_PAGE + currentPage,
                new HttpCallback<BaseBean<List<AnnouncementListBean>>>(context) {
                    @Override
                    public void onSuccess(Response<BaseBean<List<AnnouncementListBean>>> response) {
                        if (view == null) {
                            return;
                        }
                        List<AnnouncementListBean> items = response.body().getExtraData();
                        // The view gets every response, including an empty one, before the counter
                        // changes.
                        view.getAnnouncementListSuccess(items, isRefresh);
                        // An empty or null page leaves currentPage alone, so the next load-more
                        // asks for the same page again; errors leave it unchanged too.
                        if (items != null && items.size() > 0) {
                            if (isRefresh) {
                                currentPage = FIRST_PAGE;
                            } else {
                                currentPage++;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseBean<List<AnnouncementListBean>>> response) {
                        super.onError(response);
                        if (view == null) {
                            return;
                        }
                        view.getAnnouncementListError();
                    }
                });
    }
}
