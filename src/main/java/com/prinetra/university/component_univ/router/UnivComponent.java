/*
 * Routes CC calls for the "component_univ" name by action name. Three actions open activities
 * through ActivityStarter with the "data" bundle, and an empty action opens ZjUnivActivity. One
 * action returns the UnivListShowFragment class as a success result instead of opening a screen.
 */
package com.prinetra.university.component_univ.router;

import android.os.Bundle;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.common_work.ui.ActivityStarter;
import com.prinetra.university.component_univ.ui.activity.UnivListActivity;
import com.prinetra.university.component_univ.ui.activity.UnivMajorListZJActivity;
import com.prinetra.university.component_univ.ui.activity.ZjUnivActivity;
import com.prinetra.university.component_univ.ui.fragment.UnivListShowFragment;

/**
 * 组件直接交互
 */
public class UnivComponent implements IComponent {

    @Override
    public boolean onCall(CC cc) {
        String actionNmae = cc.getActionName();
        Bundle data = cc.getParamItem("data");
        if (EmptyUtils.isEmpty(actionNmae)) {
            ActivityStarter.startActivity(cc, ZjUnivActivity.class, data);
            // Returns false here but true below; in CC the return value tells whether the result
            // will be sent later rather than now.
            return false;
        }
        switch (actionNmae) {
            case "action_zj_univ_main":
                ActivityStarter.startActivity(cc, ZjUnivActivity.class, data);
                break;
            case "COMPONENT_UNIV_ACTION_LIST":
                ActivityStarter.startActivity(cc, UnivListActivity.class, data);
                break;


            case "COMPONENT_UNIV_ACTION_MAJOR_LIST":
                ActivityStarter.startActivity(cc, UnivMajorListZJActivity.class, data);
                break;

            case "COMPONENT_FRAGMENT_UNIV_ACTION_LIST":
                // Sends the fragment class back at once under the call's id, so the caller can
                // create the fragment itself.
                CC.sendCCResult(cc.getCallId(),
                        CCResult.success("FRAGMENT", UnivListShowFragment.class));
                break;

        }
        // An unmatched action falls through the switch without starting anything or sending a
        // result, yet still returns true.
        return true;
    }

    @Override
    public String getName() {
        // The name CC uses to route calls to this component.
        return "component_univ";
    }


}
