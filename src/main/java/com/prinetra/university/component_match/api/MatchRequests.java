/*
 * Posts a grade or a ranking value, together with wl, an optional subject selection and an
 * optional pici, to one of two fixed server endpoints through OkGo. Each endpoint has two
 * overloads: the shorter one forwards an empty pici to the fuller one, which builds the request.
 * The fuller methods add parameters in a fixed order: the score value and wl, then the seven
 * subject flags when a selection exists, then pici when given. They then hand the request to the
 * caller's callback. No state is kept between calls.
 */
package com.prinetra.university.component_match.api;

import android.app.Activity;

import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.bean.IdAndName;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.util.CommonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

public class MatchRequests {

    public static void postGrade(Activity context, String wl, String grade, List<IdAndName> selectSpecials,
                                         HttpCallback<BaseBean<Void>> callback) {
        // Passes "" for pici, which the isNotEmpty check below skips, so this overload never sends
        // a pici parameter.
        postGrade(context, wl, grade, "", selectSpecials, callback);
    }

    public static void postGrade(Activity context, String wl, String grade, String pici, List<IdAndName> selectSpecials,
                                         HttpCallback<BaseBean<Void>> callback) {
        // Tagging with the Activity groups the request under that screen so OkGo can cancel it by
        // tag; grade and wl are added with no empty or null check.
        PostRequest request = OkGo.post("http://www.school-app.example/yd/v4wode/newgrade")
                .tag(context)
                .params("grade", grade)
                .params("wl", wl);
        // A null or empty selection sends none of the seven fields, and otherwise all seven are
        // sent. Each Constants.XGK_SUBJECTS row gives the parameter name at [0] and the flag looked up at
        // [1], so XGK_SUBJECTS needs at least seven rows.
        if (EmptyUtils.isNotEmpty(selectSpecials)) {
            request.params(Constants.XGK_SUBJECTS[0][0], CommonUtils.checkContainsFlag(selectSpecials, Constants.XGK_SUBJECTS[0][1]));
            request.params(Constants.XGK_SUBJECTS[1][0], CommonUtils.checkContainsFlag(selectSpecials, Constants.XGK_SUBJECTS[1][1]));
            request.params(Constants.XGK_SUBJECTS[2][0], CommonUtils.checkContainsFlag(selectSpecials, Constants.XGK_SUBJECTS[2][1]));
            request.params(Constants.XGK_SUBJECTS[3][0], CommonUtils.checkContainsFlag(selectSpecials, Constants.XGK_SUBJECTS[3][1]));
            request.params(Constants.XGK_SUBJECTS[4][0], CommonUtils.checkContainsFlag(selectSpecials, Constants.XGK_SUBJECTS[4][1]));
            request.params(Constants.XGK_SUBJECTS[5][0], CommonUtils.checkContainsFlag(selectSpecials, Constants.XGK_SUBJECTS[5][1]));
            request.params(Constants.XGK_SUBJECTS[6][0], CommonUtils.checkContainsFlag(selectSpecials, Constants.XGK_SUBJECTS[6][1]));
        }
        // pici is sent only when it is non-null and non-empty, which is how the shorter overload
        // leaves it out.
        if(EmptyUtils.isNotEmpty(pici)){
            request.params("pici", pici);
        }
        // execute with a callback returns at once; success or failure reaches the caller only
        // through callback, with the response body typed as BaseBean<Void>.
        request.execute(callback);
    }

    public static void postRanking(Activity context, String wl, String ranking,List<IdAndName> selectSpecials,
                                   HttpCallback<BaseBean<Void>> callback) {
        // Same as the grade overload: an empty pici means no pici parameter is sent.
        postRanking(context, wl, ranking, "", selectSpecials, callback);
    }

    public static void postRanking(Activity context, String wl, String ranking, String pici, List<IdAndName> selectSpecials,
                           HttpCallback<BaseBean<Void>> callback) {
        // Same request shape as postGrade, but it goes to the ranking endpoint and sends "ranking"
        // where postGrade sends "grade".
        PostRequest request = OkGo.post("http://www.school-app.example/yd/V4paiming/newrankingV1")
                .tag(context)
                .params("ranking", ranking)
                .params("wl", wl);
        // Follows the same rule as postGrade: a null or empty selection sends none of the seven
        // subject fields, and otherwise all seven are sent.
        if (EmptyUtils.isNotEmpty(selectSpecials)) {
            request.params(Constants.XGK_SUBJECTS[0][0], CommonUtils.checkContainsFlag(selectSpecials, Constants.XGK_SUBJECTS[0][1]));
            request.params(Constants.XGK_SUBJECTS[1][0], CommonUtils.checkContainsFlag(selectSpecials, Constants.XGK_SUBJECTS[1][1]));
            request.params(Constants.XGK_SUBJECTS[2][0], CommonUtils.checkContainsFlag(selectSpecials, Constants.XGK_SUBJECTS[2][1]));
            request.params(Constants.XGK_SUBJECTS[3][0], CommonUtils.checkContainsFlag(selectSpecials, Constants.XGK_SUBJECTS[3][1]));
            request.params(Constants.XGK_SUBJECTS[4][0], CommonUtils.checkContainsFlag(selectSpecials, Constants.XGK_SUBJECTS[4][1]));
            request.params(Constants.XGK_SUBJECTS[5][0], CommonUtils.checkContainsFlag(selectSpecials, Constants.XGK_SUBJECTS[5][1]));
            request.params(Constants.XGK_SUBJECTS[6][0], CommonUtils.checkContainsFlag(selectSpecials, Constants.XGK_SUBJECTS[6][1]));
        }
        if(EmptyUtils.isNotEmpty(pici)){
            request.params("pici", pici);
        }
        request.execute(callback);
    }

}
