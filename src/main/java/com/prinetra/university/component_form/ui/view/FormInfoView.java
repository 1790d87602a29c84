/*
 * Contract for showing form information: it renders a whole FormInfoBean, places one Univ at a
 * list position, appends a Univ with its IdAndName pairing, and shows tip, error and title text.
 */
package com.prinetra.university.component_form.ui.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.bean.IdAndName;
import com.prinetra.university.component_form.bean.FormInfoBean;
import com.prinetra.university.hp.univ.bean.Univ;

public interface FormInfoView extends BaseView{
    void showFormInfo(FormInfoBean form);
    void showUnivAt(Univ univ,int position);
    void addUniv(Univ univ,IdAndName majorAndUniv);
    void showTip(String msg);
    void showError(String msg);
    void showTitle(String title);
}
