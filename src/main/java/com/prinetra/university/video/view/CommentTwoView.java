/*
 * Callbacks through which a view receives the outcome of a commentTwo post and of loading a
 * CommentTwoBean. A failed load hands over its Throwable.
 */
package com.prinetra.university.video.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.video.bean.CommentTwoBean;
import com.lzy.okgo.model.Response;

public interface CommentTwoView extends BaseView {

    void commentTwoSuccess(Response<BaseBean<String>> response);
    void commentTwoError(Response<BaseBean<String>> response);

    void getTwoCommentSuccess(CommentTwoBean info);
    void getTwoCommentError(Throwable throwable);
    void getTwoCommentEmpty();
}
