/*
 * Presenter bound to LiveDefaultView; it adds nothing to BasePresent beyond the view type.
 */
package com.prinetra.university.component_live.ui.presenter;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.university.component_live.ui.view.LiveDefaultView;

public class LiveNotePresenter extends BasePresent<LiveDefaultView> {
    public LiveNotePresenter() {
    }
}
