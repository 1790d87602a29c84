/*
 * Single callback that hands a screen the list of instant-message entries to show.
 */
package com.prinetra.university.component_live.ui.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.component_live.bean.IMMsgBean;

import java.util.List;

public interface LiveIMMsgView extends BaseView {

    void showMessages(List<IMMsgBean> data);
}
