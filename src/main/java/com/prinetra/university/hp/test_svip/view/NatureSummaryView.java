/*
 * View contract for the summary fragment: show a loaded profile's avatar or the default one.
 */
package com.prinetra.university.hp.test_svip.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.mine.bean.Profile;

public interface NatureSummaryView extends BaseView {
    void showProfile(Profile profile);
    void showDefaultProfile();
}
