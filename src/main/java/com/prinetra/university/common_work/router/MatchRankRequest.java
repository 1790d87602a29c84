/*
 * Builds a match-component request for the rank list. The batch travels under the key pc, not
 * under the pici key that the list requests use.
 */
package com.prinetra.university.common_work.router;

import com.prinetra.university.common_work.constant.RouteConstants;

/**
 * Opens the universities matching the user's rank in the given batch.
 */
public class MatchRankRequest extends ComponentRequest {

    public MatchRankRequest(String pc) {
        super(RouteConstants.COMPONENT_MATCH, RouteConstants.ACTION_MATCH_RANK_LIST);
        getExtras().putString("pc", pc);
    }
}
