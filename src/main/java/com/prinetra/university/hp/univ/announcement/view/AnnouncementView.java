/*
 * Callbacks the announcement presenter uses to return either a page of items, flagged as refresh
 * or append, or an error.
 */
package com.prinetra.university.hp.univ.announcement.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.hp.univ.bean.AnnouncementListBean;

import java.util.List;

public interface AnnouncementView extends BaseView{
    void getAnnouncementListSuccess(List<AnnouncementListBean> dataList,boolean isRefresh);
    void getAnnouncementListError();
}
