/*
 * Adds nothing to BaseView. Implementers only have to meet BaseView's contract.
 */
package com.prinetra.university.video.view;

import com.prinetra.baselibrary.base.BaseView;

public interface VideoBaseView extends BaseView {
}
