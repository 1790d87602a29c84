/*
 * Callbacks that CollectPresenter uses: the year-keyed batch lists, then the collected flag from a
 * successful or a failed check.
 */
package com.prinetra.university.component_univ.ui.view;

import com.prinetra.baselibrary.base.BaseView;

import java.util.HashMap;
import java.util.List;

public interface BatchView extends BaseView{
    void onGetPiciSuccess(HashMap<String, List<String>> batchMap);
    void onCheckCollected(boolean isCollected);
    void initDefaultView(boolean isCollected);
}
