/*
 * Carries only extras, with a null component and action. The control list travels as a
 * Serializable ArrayList under PICI_LIST, next to the same pici and form keys the list requests
 * use.
 */
package com.prinetra.university.common_work.router;

import com.prinetra.university.hp.control.bean.Control;
import com.prinetra.university.mine.bean.ReportBean;

import java.util.ArrayList;

/**
 * Arguments of the form's university list: the batches with their control lines, the batch shown
 * first and the form.
 */
public class PiciListRequest extends ComponentRequest {

    public PiciListRequest(ArrayList<Control> controls, String pici, ReportBean report) {
        super(null, null);
        getExtras().putSerializable("PICI_LIST", controls);
        getExtras().putString("pici", pici);
        getExtras().putSerializable("form", report);
    }
}
