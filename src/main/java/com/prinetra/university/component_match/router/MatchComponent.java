/*
 * Routes component calls by action name to the match screens. An empty action opens the main
 * screen, and each known action opens its screen, with or without the call id and the caller's
 * data bundle. The grade-add action picks one of two screens by the attendance type of the calling
 * context.
 */
package com.prinetra.university.component_match.router;

import android.os.Bundle;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.IComponent;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.common_work.constant.RouteConstants;
import com.prinetra.university.common_work.ui.ActivityStarter;
import com.prinetra.university.component_match.ui.activity.MatchMainZJActivity;
import com.prinetra.university.component_match.ui.grade.HpGradeAddActivity;
import com.prinetra.university.component_match.ui.grade.HpGradeListActivity;
import com.prinetra.university.component_match.ui.grade.HpGradeManageActivity;
import com.prinetra.university.component_match.ui.grade.XgkGradeAddActivity;
import com.prinetra.university.component_match.ui.rank.HpRankListActivity;
import com.prinetra.university.component_match.ui.rank.HpRankManageActivity;
import com.prinetra.university.util.CommonUtils;

/**
 * The score and rank matching component, reached by the name "component_match". Screens that
 * answer the call themselves get its call id; the others answer success as soon as they are
 * opened.
 */
public class MatchComponent implements IComponent {

    @Override
    public String getName() {
        return RouteConstants.COMPONENT_MATCH;
    }

    /** Returns true when the opened screen answers later. */
    @Override
    public boolean onCall(CC cc) {
        String actionName = cc.getActionName();
        // Read before the switch; only the grade list and rank list screens are given it.
        Bundle data = cc.getParamItem(RouteConstants.DATA_KEY);
        if (EmptyUtils.isEmpty(actionName)) {
            ActivityStarter.startActivity(cc, MatchMainZJActivity.class);
            return false;
        }
        switch (actionName) {
            case RouteConstants.ACTION_MATCH_GRADE_MGR:
                ActivityStarter.startActivityWithCallId(cc, HpGradeManageActivity.class);
                // True keeps the call open; the screen received the call id through
                // startActivityWithCallId and is the one that answers.
                return true;
            case RouteConstants.ACTION_MATCH_GRADE_LIST:
                ActivityStarter.startActivityWithCallId(cc, HpGradeListActivity.class, data);
                return true;
            case RouteConstants.ACTION_MATCH_RANK_LIST:
                // Opened with the data bundle like the grade list, but without the call id, so it
                // returns false.
                ActivityStarter.startActivity(cc, HpRankListActivity.class, data);
                return false;
            case RouteConstants.ACTION_MATCH_GRADE_ADD:
                // New-gaokao areas enter their scores per subject.
                if (CommonUtils.isAttendanceType3Or12(cc.getContext())) {
                    ActivityStarter.startActivityWithCallId(cc, XgkGradeAddActivity.class);
                    return true;
                }
                // Any other attendance type opens the plain add screen without the call id.
                ActivityStarter.startActivity(cc, HpGradeAddActivity.class);
                return false;
            case RouteConstants.COMPONENT_MATCH_ACTION_RANK_MGR:
                ActivityStarter.startActivity(cc, HpRankManageActivity.class);
                return false;
            default:
                // Unknown actions open no screen and only return false.
                return false;
        }
    }
}
