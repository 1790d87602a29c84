/*
 * Success and failure callbacks for paged VideoDetailListBean results; the boolean marks a refresh
 * versus an appended page.
 */
package com.prinetra.university.ui.exam.collect;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.bean.myVideo.VideoDetailListBean;

import java.util.List;

public interface VideoDetailPagedView extends BaseView {
    public void onListSuccess(List<VideoDetailListBean> list, boolean isRefresh);

    public void onListFailure();
}
