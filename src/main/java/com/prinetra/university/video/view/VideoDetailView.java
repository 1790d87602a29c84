/*
 * Callbacks for a video detail screen: collecting and cancelling, loading a video list, adding a
 * count, commenting, collected status and URL lookup.
 */
package com.prinetra.university.video.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.bean.myVideo.VideoDetailListBean;
import com.lzy.okgo.model.Response;

import java.util.List;

public interface VideoDetailView extends BaseView {
    /**
     * The collect callbacks carry the item index, so the view can update the right entry.
     */
    void collectSuccess(Response<BaseBean<String>> response, int index);

    void cancelollectSuccess(Response<BaseBean<String>> response, int index);

    void collectError(Response<BaseBean<String>> response, int index);

    void cancelCollectError(Response<BaseBean<String>> response, int index);

    /**
     * The refresh flag tells the view whether to replace its list or extend it.
     */
    void onVideoListSuccess(List<VideoDetailListBean> info, boolean refresh);
    void onVideoListFailure();

    void addCountSuccess(Response<BaseBean<String>> response);
    void addCountError(Response<BaseBean<String>> response);

    void commentSuccess(Response<BaseBean<String>> response);
    void commentError(Response<BaseBean<String>> response);

    void isCollected(int index);
    void notCollected(int index);

    void getUrlSuccess(String url, int index);
    /**
     * On failure, the view gets a fallback URL along with the index.
     */
    void getUrlFail(String defaultUrl, int index);
}
