package com.prinetra.university.component_live.router;

import android.os.Bundle;

import com.billy.cc.core.component.c;
import com.billy.cc.core.component.l;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.common_work.ui.ActivityStarter;
import com.prinetra.university.component_live.ui.activity.LiveHomeActivity;
import com.prinetra.university.component_live.ui.activity.LivePayActivity;

/**
 * Component entry point. An empty action name opens LiveHomeActivity, and so does nothing else;
 * any other action name except the pay action is ignored.
 */
public class LiveComponent implements l {
    @Override
    public boolean a(c cc) {
        String actionName = cc.c();

        // After opening the home screen this branch still reaches return false, the same result as
        // an unknown action name.
        if (EmptyUtils.isEmpty(actionName)) {
            ActivityStarter.start(cc, LiveHomeActivity.class);
        } else {
            switch (actionName) {
                case "COMPONENT_LIVE_ACTION_GOTO_PAY": {
                    // Both casts throw if a caller puts a non-String value under either key. A
                    // missing key is passed on to LivePayActivity as a null extra.
                    String classroom_guid = (String) cc.c("KEY_LIVE_CLASSROOM_ID");
                    String money = (String) cc.c("KEY_LIVE_MONEY");
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_LIVE_CLASSROOM_ID", classroom_guid);
                    bundle.putString("KEY_LIVE_MONEY", money);
                    ActivityStarter.startWithExtras(cc, LivePayActivity.class, bundle);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public String a() {
        return "COMPONENT_LIVE";
    }
}
