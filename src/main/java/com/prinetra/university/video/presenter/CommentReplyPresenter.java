/*
 * Presenter for replies under a comment: it posts a reply and pages in existing replies, reporting
 * to a CommentTwoView. Posting uses an HttpCallback, while loading uses an RxJava Observable run
 * on the io scheduler, observed on the main thread and bound to the activity lifecycle. The view
 * is used in every callback without a null check, so it must stay attached while requests are in
 * flight.
 */
package com.prinetra.university.video.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.video.bean.CommentTwoBean;
import com.prinetra.university.video.view.CommentTwoView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;

public class CommentReplyPresenter extends BasePresent<CommentTwoView> {
    //上传回复问题到服务器，并回调结果
    public void submitCommentReply(Context context, String group, String recordId, String userId, String toId, String lxjh, String content) {
        // group is sent where CommentPresenter.submitReply sends status; the result goes to
        // commentTwoSuccess or commentTwoError.
        HttpApi.postGroupMessage(context, group, recordId, userId, toId, lxjh, content, new HttpCallback<BaseBean<String>>(context) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseBean<String>> response) {
                view.commentTwoSuccess(response);
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<BaseBean<String>> response) {
                super.onError(response);
                view.commentTwoError(response);
            }
        });
    }

    /**
     * The caller supplies the Gson Type for parsing; handleResult casts the result to BaseBean of
     * CommentTwoBean, so type must describe that shape. pageSize is passed as a String.
     */
    public void loadReplies(RxAppCompatActivity rxAppCompatActivity, Type type, String planId, String recordId, String pageSize, int pageNumber) {
        HttpApi.fetchPagedPostFirst(type, "", planId, recordId, pageSize, pageNumber)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(rxAppCompatActivity.bindToLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onNext(@NonNull Object o) {
                        this.handleResult((BaseBean) o);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The Throwable is forwarded as is, with no toast, unlike
                        // CommentPresenter.
                        CommentReplyPresenter.this.view.getTwoCommentError(e);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    public void handleResult(@NonNull BaseBean<CommentTwoBean> result) {
                        // Only the outer extra data is checked for emptiness; its inner lists are
                        // left for the view to inspect.
                        if (EmptyUtils.isNotEmpty(result.getExtraData())){
                            CommentReplyPresenter.this.view.getTwoCommentSuccess(result.getExtraData());
                        }else {
                            CommentReplyPresenter.this.view.getTwoCommentEmpty();
                        }

                    }
                });


    }
}
