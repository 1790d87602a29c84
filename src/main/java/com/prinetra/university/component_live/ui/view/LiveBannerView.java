/*
 * Callbacks a presenter uses to deliver banner entries and to switch a screen's loading state.
 */
package com.prinetra.university.component_live.ui.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.component_live.bean.BannerBean;

import java.util.List;

public interface LiveBannerView extends BaseView {
    void showBanners(List<BannerBean> data);

    void showLoading(boolean show);
}
