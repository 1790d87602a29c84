/*
 * View callback that reports a completed operation along with a message string.
 */
package com.prinetra.university.hp.univ.announcement.view;

import com.prinetra.baselibrary.base.BaseView;

public interface SuccessView extends BaseView {
    void onSuccess(String msg);
}
