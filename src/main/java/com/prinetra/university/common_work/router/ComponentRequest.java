/*
 * Nested subclasses build the requests for the university component and the form screens. Each
 * fixes its component and action and writes its own keys into the shared Bundle. putListExtras
 * writes the four keys common to the list screens, so pici, ORIGIN_TYPE, form and MAJOR_LIST
 * arrive the same way from every request.
 */
package com.prinetra.university.common_work.router;

import android.os.Bundle;

import com.prinetra.university.bean.MajorListBean;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.common_work.constant.RouteConstants;
import com.prinetra.university.hp.univ.bean.Univ;
import com.prinetra.university.mine.bean.ReportBean;

/**
 * A call to a component (CC) by name and action, with its parameters in a Bundle. ComponentLauncher
 * sends the Bundle as the call's "data" parameter; the component hands it to the screen it opens as
 * intent extras. Requests without a component only carry extras for a screen or fragment started
 * directly. The extras Bundle is live: callers may add to it before launching.
 */
public class ComponentRequest {

    private final String componentName;
    private final String actionName;
    /**
     * Created once per request and never replaced, so whatever callers add through getExtras
     * reaches the call that is launched.
     */
    private final Bundle extras = new Bundle();

    public ComponentRequest(String componentName, String actionName) {
        this.componentName = componentName;
        this.actionName = actionName;
    }

    public String getComponentName() {
        return componentName;
    }

    public String getActionName() {
        return actionName;
    }

    public Bundle getExtras() {
        return extras;
    }

    /** Extras of the screens that list universities or majors for a batch. */
    void putListExtras(String pici, Constants.OriginType originType, ReportBean report, MajorListBean majorList) {
        extras.putString("pici", pici);
        extras.putSerializable("ORIGIN_TYPE", originType);
        extras.putSerializable("form", report);
        extras.putSerializable("MAJOR_LIST", majorList);
    }

    /** Opens the university's page. */
    public static class UnivRequest extends ComponentRequest {
        public UnivRequest(Univ univ) {
            super(RouteConstants.COMPONENT_UNIV, RouteConstants.ACTION_ZJ_UNIV_MAIN);
            // The university travels whole as a Serializable value under the key univ.
            getExtras().putSerializable("univ", univ);
        }
    }

    /** Opens the majors of one university for a batch. */
    public static class UnivMajorListRequest extends ComponentRequest {
        public UnivMajorListRequest(Univ univ, String pici, Constants.OriginType originType, ReportBean report,
                MajorListBean majorList) {
            super(RouteConstants.COMPONENT_UNIV, RouteConstants.COMPONENT_UNIV_ACTION_MAJOR_LIST);
            getExtras().putSerializable("univ", univ);
            // Adds the batch keys next to univ, so the major list screen gets both the university
            // and the batch context.
            putListExtras(pici, originType, report, majorList);
        }
    }

    /** Opens the university list of a batch. */
    public static class UnivListRequest extends ComponentRequest {
        public UnivListRequest(String pici, Constants.OriginType originType, ReportBean report) {
            super(RouteConstants.COMPONENT_UNIV, RouteConstants.COMPONENT_UNIV_ACTION_LIST);
            putListExtras(pici, originType, report, null);
        }
    }

    /**
     * Asks for the university list fragment; its arguments are these extras. hideCondition hides
     * the filter bar, keyword filters by name.
     */
    public static class UnivFragmentListRequest extends ComponentRequest {
        public UnivFragmentListRequest(boolean hideCondition, String keyword, String pici,
                Constants.OriginType originType, ReportBean report, MajorListBean majorList) {
            super(RouteConstants.COMPONENT_UNIV, RouteConstants.COMPONENT_FRAGMENT_UNIV_ACTION_LIST);
            // These become the fragment's arguments, so the key names must match the ones the
            // fragment looks up.
            getExtras().putBoolean("HIDE_CONDITION", hideCondition);
            getExtras().putString("keyword", keyword);
            putListExtras(pici, originType, report, majorList);
        }
    }

    /**
     * Extras of the university/major search screen; "type" picks its hint and "ORIGIN_TYPE" what a
     * search lists.
     */
    public static class OriginMajorRequest extends ComponentRequest {
        public OriginMajorRequest(String pici, Constants.OriginType originType, ReportBean report,
                MajorListBean majorList) {
            // The component and action are null, so only getExtras is useful on this request.
            super(null, null);
            // The origin type is written twice, under type here and under ORIGIN_TYPE in
            // putListExtras, so each reader of the search screen finds it under its own key.
            getExtras().putSerializable("type", originType);
            putListExtras(pici, originType, report, majorList);
        }
    }

    /** Extras of the form editor: the form (null for a new one). */
    public static class FormRequest extends ComponentRequest {
        public FormRequest(ReportBean report) {
            super(null, null);
            // A null form still writes the key, so readers see the key present with a null value.
            getExtras().putSerializable("form", report);
        }
    }

    /** Arguments of the form's major list; canEdit allows changing it. */
    public static class FormEditRequest extends ComponentRequest {
        public FormEditRequest(ReportBean report, boolean canEdit) {
            super(null, null);
            getExtras().putSerializable("form", report);
            getExtras().putBoolean("CAN_EDIT", canEdit);
        }
    }
}
