/*
 * Handles component calls named COMPONENT_FORM by opening an activity chosen from the call's
 * action name. The edit action picks one of three main activities from two checks on the call's
 * context, and the list action opens the list activity. Every launch goes through ActivityStarter,
 * which receives the whole call.
 */
package com.prinetra.university.component_form.component;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.IComponent;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.common_work.ui.ActivityStarter;
import com.prinetra.university.component_form.ui.activity.FormListActivity;
import com.prinetra.university.component_form.ui.activity.FormMainSHActivity;
import com.prinetra.university.component_form.ui.activity.FormMainZJActivity;
import com.prinetra.university.hp.form.HpFormMainActivity;
import com.prinetra.university.util.CommonUtils;

public class FormComponent implements IComponent {
    @Override
    public String getName() {
        return "COMPONENT_FORM";
    }

    @Override
    public boolean onCall(CC cc) {
        String actionName = cc.getActionName();
        // Guards the switch, which would throw NullPointerException on a null string; an empty or
        // unknown action starts nothing.
        if (!EmptyUtils.isEmpty(actionName)) {
            switch (actionName) {
                case "COMPONENT_FORM_ACTION_GOTO_EDIT":
                    // The checks run in order, so when both hold the first activity wins; when
                    // neither holds, HpFormMainActivity opens.
                    if (CommonUtils.isAttendanceType12(cc.getContext())) {
                        ActivityStarter.startActivity(cc, FormMainZJActivity.class);
                    } else if (CommonUtils.isAttendanceType3(cc.getContext())) {
                        ActivityStarter.startActivity(cc, FormMainSHActivity.class);
                    } else {
                        ActivityStarter.startActivity(cc, HpFormMainActivity.class);
                    }
                    break;
                case "COMPONENT_FORM_ACTION_GOTO_LIST":
                    ActivityStarter.startActivity(cc, FormListActivity.class);
                    break;
            }
        }
        // false is returned for every action, known or not.
        return false;
    }

}
