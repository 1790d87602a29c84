/*
 * Presenter for first-level comments on a record: it pages in comments and posts new comments and
 * replies, reporting each outcome to the attached CommentOneView. Paging uses an RxJava Observable
 * run on the io scheduler, delivered on the Android main thread and bound to the activity
 * lifecycle. The two submit methods use HttpCallback subclasses instead. Each callback that
 * touches the view first checks that it is still attached.
 */
package com.prinetra.university.video.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.ToastUtils;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.video.bean.CommentOneBean;
import com.prinetra.university.video.view.CommentOneView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class CommentPresenter extends BasePresent<CommentOneView> {
    private int totalCount;
    private int pageNumber;
    private int pageSize;

    /**
     * The request's result type is built with a Gson TypeToken for BaseBean of CommentOneBean, so
     * the cast in onNext matches what is parsed.
     */
    public void loadOneComments(RxAppCompatActivity context, String planId, String recordId, int pageNumber) {
        HttpApi.fetchPagedPost(new TypeToken<BaseBean<CommentOneBean>>() {
        }.getType(), "", planId, recordId, pageNumber)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(context.bindToLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onNext(@NonNull Object o) {
                        this.handleResult((BaseBean) o);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Skips both the view callback and the toast when the view has been
                        // detached.
                        if (CommentPresenter.this.view != null) {
                            CommentPresenter.this.view.getOnCommentError();
                            ToastUtils.showShortToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    public void handleResult(@NonNull BaseBean<CommentOneBean> result) {
                        if (CommentPresenter.this.view == null) {
                            return;
                        }

                        // A result counts as loaded only if both the extra data and its info are
                        // non-empty; either one missing is reported as an empty list.
                        if (!EmptyUtils.isEmpty(result.getExtraData()) && !EmptyUtils.isEmpty(result.getExtraData().getInfo())) {
                            CommentPresenter.this.view.getOneCommentSuccess(result.getExtraData());

                        } else {
                            CommentPresenter.this.view.getOneCommentEmpty();
                        }

                    }
                });


    }


    //上传评论到服务器，并回调结果
    public void submitComment(Context context, String userId, String recordId, String content) {
        // Posts the comment text for the record; success and failure both hand the raw response to
        // the view.
        HttpApi.postContent(context, userId, recordId, content, new HttpCallback<BaseBean<String>>(context) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseBean<String>> response) {
                if (view != null) {
                    view.commentOneSuccess(response);
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<BaseBean<String>> response) {
                // super.onError runs first so the base callback's own error handling happens
                // before the view is told.
                super.onError(response);
                if (view != null) {
                    view.commentOneError(response);
                }
            }
        });
    }


    //上传回复问题到服务器，并回调结果
    public void submitReply(Context context, String status, String recordId, String userId, String toId, String lxjh, String content) {
        // Same flow as submitComment but sends status, toId and lxjh along with the reply and
        // reports through the commentTwo callbacks.
        HttpApi.postGroupMessage(context, status, recordId, userId, toId, lxjh, content, new HttpCallback<BaseBean<String>>(context) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseBean<String>> response) {
                if (view != null) {
                    view.commentTwoSuccess(response);
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<BaseBean<String>> response) {
                super.onError(response);
                if (view != null) {
                    view.commentTwoError(response);
                }
            }
        });
    }
}
