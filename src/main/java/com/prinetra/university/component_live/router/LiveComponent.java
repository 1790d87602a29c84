/*
 * Registers the live module with the CC component framework under the name COMPONENT_LIVE and
 * turns incoming calls into activity launches. A call with no action name opens the live home
 * screen. The pay action copies the classroom id and amount into a Bundle and opens the payment
 * screen.
 */
package com.prinetra.university.component_live.router;

import android.os.Bundle;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.IComponent;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.common_work.ui.ActivityStarter;
import com.prinetra.university.component_live.ui.activity.LiveHomeActivity;
import com.prinetra.university.component_live.ui.activity.LivePayActivity;

public class LiveComponent implements IComponent {
    @Override
    public boolean onCall(CC cc) {
        String actionName = cc.getActionName();

        // An empty action launches the home screen and then falls through to return false.
        if (EmptyUtils.isEmpty(actionName)) {
            ActivityStarter.startActivity(cc, LiveHomeActivity.class);
        } else {
            switch (actionName) {
                case "COMPONENT_LIVE_ACTION_GOTO_PAY": {
                    // Both params are cast to String, so a value of another type throws
                    // ClassCastException, while a missing one passes into the bundle as null.
                    String classroom_guid = (String) cc.getParamItem("KEY_LIVE_CLASSROOM_ID");
                    String money = (String) cc.getParamItem("KEY_LIVE_MONEY");
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_LIVE_CLASSROOM_ID", classroom_guid);
                    bundle.putString("KEY_LIVE_MONEY", money);
                    // The call id travels with the launch and true is returned, which in CC means
                    // the result will be sent later rather than now.
                    ActivityStarter.startActivityWithCallId(cc, LivePayActivity.class, bundle);
                    return true;
                }
            }
        }
        // Reached for the empty action and for any unknown action name.
        return false;
    }

    @Override
    public String getName() {
        return "COMPONENT_LIVE";
    }
}
