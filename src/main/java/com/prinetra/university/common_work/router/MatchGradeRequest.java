/*
 * Builds a match-component request for the grade list. The batch travels under the key pc, not
 * under the pici key that the list requests use.
 */
package com.prinetra.university.common_work.router;

import com.prinetra.university.common_work.constant.RouteConstants;

/**
 * Opens the universities matching the user's score in the given batch.
 */
public class MatchGradeRequest extends ComponentRequest {

    public MatchGradeRequest(String pc) {
        super(RouteConstants.COMPONENT_MATCH, RouteConstants.ACTION_MATCH_GRADE_LIST);
        getExtras().putString("pc", pc);
    }
}
