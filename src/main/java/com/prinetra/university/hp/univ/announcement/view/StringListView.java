/*
 * View callbacks for loading a list of strings, reporting success with data, an error, or empty.
 */
package com.prinetra.university.hp.univ.announcement.view;

import com.prinetra.baselibrary.base.BaseView;

import java.util.List;

public interface StringListView extends BaseView {
    void onGetListSuccess(List<String> data);
    void getListError();
    void getListEmpty();
}
