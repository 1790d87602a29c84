/*
 * Presenter for a video detail page: it pages the video list of a category, toggles and checks
 * favourites, counts plays and views, posts comments and fetches play URLs, reporting each result
 * to a VideoDetailView. Only loadVideoList keeps state, in currentPage, which decides the next
 * page to fetch. Methods that act on one row pass their position through to the view, so the view
 * can update the right item. Callbacks call the view without null checks, so it must stay attached
 * while requests run.
 */
package com.prinetra.university.video.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.bean.myVideo.VideoDetailListBean;
import com.prinetra.university.bean.myVideo.VideoUrlBean;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.ContextCallback;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.video.view.VideoDetailView;

import java.util.List;

public class VideoDetailPresenter extends BasePresent<VideoDetailView> {

    private static final int FIRST_PAGE = 1;
    /**
     * Last page that returned items; 0 until the first non-empty load.
     */
    private int currentPage=0;//已加载到的页码

    public void loadVideoList(Context context, String cid,  int pageSize,final boolean isRefresh){
        // A refresh always asks for page 1; otherwise the next page, e.g. currentPage 2 requests
        // page 3.
        final int page = isRefresh ? FIRST_PAGE : currentPage+1;
        HttpApi.fetchVideoList(context,cid,page,pageSize,new ContextCallback<BaseBean<List<VideoDetailListBean>>>(context){
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseBean<List<VideoDetailListBean>>> response) {
                List<VideoDetailListBean> list = response.body().getExtraData();
                // The view gets the list before currentPage changes, even when the list is empty.
                view.onVideoListSuccess(list,isRefresh);
                // The page counter moves only on a non-empty page, so after an empty page the same
                // page number is requested again next time.
                if (list.size()>0) {
                    if (isRefresh) {
                        // A refresh resets the counter to 1 rather than adding to it.
                        currentPage = FIRST_PAGE;
                    } else {
                        currentPage++;
                    }
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<BaseBean<List<VideoDetailListBean>>> response) {
                super.onError(response);
                view.onVideoListFailure();
            }

        });


    }


    //收藏视频
    public void collectVideo(Context context, String uid, String vid, final int position){
        // position is not used by the request; it is handed back so the view can update that row.
        HttpApi.collectVideo(context, uid, vid,  new HttpCallback<BaseBean<String>>(context){

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseBean<String>> response) {
                view.collectSuccess(response,position);
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<BaseBean<String>> response) {
                super.onError(response);
                view.collectError(response,position);
            }
        });
    }

    //取消收藏视频
    public void cancelCollectVideo(Context context, String uid, String vid, final int position){
        // Mirror of collectVideo; success goes to cancelollectSuccess, spelled as the view
        // declares it.
        HttpApi.cancelCollectVideo(context, uid, vid,  new HttpCallback<BaseBean<String>>(context){
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseBean<String>> response) {
                view.cancelollectSuccess(response,position);
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<BaseBean<String>> response) {
                super.onError(response);
                view.cancelCollectError(response,position);
            }
        });
    }

    //增加计数
    public void addPlayCount(Context context, String videoId) {
        // Increments the play count for videoId and hands the response to the view either way.
        HttpApi.addPlayCount(context,videoId,new ContextCallback<BaseBean<String>>(context){
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseBean<String>> response) {
                view.addCountSuccess(response);
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<BaseBean<String>> response) {
                super.onError(response);
                view.addCountError(response);
            }
        });
    };


    //记录浏览次数
    public void recordView(Context context,int vid,int uid) {
        // Takes int ids and reports nothing to the view; only the base callback's success handling
        // runs.
        HttpApi.recordView(context,vid,uid,new ContextCallback<BaseBean<Void>>(context){
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseBean<Void>> response) {
                super.onSuccess(response);
            }
        });
    }

    //查询是否收藏
    public void checkCollected(final Context context,final String uid, final int pisition, final String videoId) {
        HttpApi.checkCollected(context,uid,videoId,new ContextCallback<BaseBean<String>>(context){
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseBean<String>> response) {
                // The server's success flag alone decides the result: a successful response means
                // collected, anything else not collected.
                if (response.body().isSuccess()){
                    view.isCollected(pisition);
                }else{
                    view.notCollected(pisition);
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<BaseBean<String>> response) {
                super.onError(response);
                // A failed request is shown as not collected, so the favourite state falls back to
                // off.
                view.notCollected(pisition);
            }
        });
    }

    //提交评论
    public void postComment(Context context, String uid, String vid, String content) {
        // Posts content against the video id using the same HttpApi.postContent as
        // CommentPresenter.submitComment, reporting through commentSuccess or commentError.
        HttpApi.postContent(context,uid,vid,content, new HttpCallback<BaseBean<String>>(context){
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseBean<String>> response) {
                view.commentSuccess(response);
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<BaseBean<String>> response) {
                super.onError(response);
                view.commentError(response);
            }
        });
    }

    //请求视频播放地址
    public void loadVideoUrl(Context context, String uid, String vid, final int position) {
        HttpApi.fetchVideoUrl(context, uid, vid, new ContextCallback<BaseBean<VideoUrlBean>>(context) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseBean<VideoUrlBean>> response) {
                // Reads the URL through extra data and its data object; the position is passed
                // back so the view plays the right item.
                view.getUrlSuccess(response.body().getExtraData().getData().getUrl(), position);
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<BaseBean<VideoUrlBean>> response) {
                super.onError(response);
                // The exception's message is passed to the view together with the position.
                view.getUrlFail(response.getException().getMessage(), position);
            }

            @Override
            protected boolean isShowErrorToast() {
                return false;
            }
        });
    }

}
