/*
 * Callbacks through which a view receives the outcome of commentOne and commentTwo posts, as raw
 * responses. It also receives a loaded CommentOneBean, or an error or empty result.
 */
package com.prinetra.university.video.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.video.bean.CommentOneBean;
import com.lzy.okgo.model.Response;

public interface CommentOneView extends BaseView {

    void commentOneSuccess(Response<BaseBean<String>> response);
    void commentOneError(Response<BaseBean<String>> response);

    void commentTwoSuccess(Response<BaseBean<String>> response);
    void commentTwoError(Response<BaseBean<String>> response);

    void getOneCommentSuccess(CommentOneBean info);
    void getOnCommentError();
    void getOneCommentEmpty();
}
