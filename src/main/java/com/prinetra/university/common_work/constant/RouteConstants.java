/*
 * Collects the string keys used to pass parameters, and the component and action names grouped per
 * component (match, university, live, form). Values mix lowercase and uppercase spellings, so each
 * must be used exactly as written: a case-sensitive match treats action_match_grade_main and
 * ACTION_MATCH_GRADE_MAIN as different.
 */
package com.prinetra.university.common_work.constant;

public class RouteConstants {
    /**
     * 参数key
     */
    public static final String LIVE_CLASSROOM_ID_KEY = "KEY_LIVE_CLASSROOM_ID";
    public static final String LIVE_MONEY_KEY = "KEY_LIVE_MONEY";
    public static final String DATA_KEY = "data";
    public static final String CALL_ID_KEY = "callId";

    /**
     * 比赛组件
     */
    public static final String COMPONENT_MATCH = "component_match";

    /**
     * These five match actions use lowercase values, while the rank-manager entry below uses an
     * uppercase value equal to its own name; both styles sit in the same component.
     */
    public static final String ACTION_MATCH_GRADE_MAIN = "action_match_grade_main";
    public static final String ACTION_MATCH_GRADE_LIST = "action_match_grade_list";
    public static final String ACTION_MATCH_RANK_LIST = "action_match_rank_list";
    public static final String ACTION_MATCH_GRADE_MGR = "action_match_grade_mgr";
    public static final String ACTION_MATCH_GRADE_ADD = "action_match_grade_add";





    public static final String COMPONENT_MATCH_ACTION_RANK_MGR = "COMPONENT_MATCH_ACTION_RANK_MGR";


    /**
     * 院校组件
     */
    public static final String COMPONENT_UNIV = "component_univ";

    public static final String ACTION_ZJ_UNIV_MAIN = "action_zj_univ_main";
    public static final String COMPONENT_UNIV_ACTION_LIST = "COMPONENT_UNIV_ACTION_LIST";
    public static final String COMPONENT_UNIV_ACTION_MAJOR_LIST = "COMPONENT_UNIV_ACTION_MAJOR_LIST";
    public static final String COMPONENT_FRAGMENT_UNIV_ACTION_LIST = "COMPONENT_FRAGMENT_UNIV_ACTION_LIST";


    /**
     * 直播组件
     */
    public static final String COMPONENT_LIVE = "COMPONENT_LIVE";
    public static final String COMPONENT_LIVE_ACTION_GOTO_PAY = "COMPONENT_LIVE_ACTION_GOTO_PAY";

    /**
     * 表单组件
     */
    public static final String COMPONENT_FORM = "COMPONENT_FORM";
    public static final String COMPONENT_FORM_ACTION_GOTO_EDIT = "COMPONENT_FORM_ACTION_GOTO_EDIT";
    public static final String COMPONENT_FORM_ACTION_GOTO_LIST = "COMPONENT_FORM_ACTION_GOTO_LIST";
}
