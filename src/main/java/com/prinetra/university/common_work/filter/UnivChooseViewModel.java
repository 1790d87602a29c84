/*
 * Wraps one Univ together with flags, a subject string and an extras Bundle, and supplies a
 * ClickCallback that routes taps on the university row. Depending on the flags, a tap posts a
 * UnivChooseEvent on the EventBus, launches a university request, or launches a major-list request
 * built from values stored in extras. The callback reads the flags and extras at click time, so
 * setters called after getClickListener still change its behavior. The subject starts from the
 * "subject" preference and can be replaced from a report, or from the "subject_rank" preference
 * for rank-origin screens.
 */
package com.prinetra.university.common_work.filter;

import android.content.Context;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.View;

import com.prinetra.university.bean.MajorListBean;
import com.prinetra.university.common_work.IBaseApplication;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.common_work.bean.eventbus.UnivChooseEvent;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.common_work.router.ComponentLauncher;
import com.prinetra.university.common_work.router.ComponentRequest;
import com.prinetra.university.hp.univ.bean.Univ;
import com.prinetra.university.mine.bean.ReportBean;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.ConfigPrefs;

import org.simple.eventbus.EventBus;

public class UnivChooseViewModel {

    private final Context context;

    private final Univ univ;

    /**
     * Defaults: picker off, clicks on, type selection on, major off, report mode off, detail off.
     */
    private boolean univPickerEnabled = false;

    private boolean clickEnabled = true;

    private boolean typeSelectEnabled = true;

    private boolean majorEnabled = false;

    private Bundle extras = new Bundle();

    private String subject;

    private boolean reportMode = false;

    private boolean showUnivDetail = false;

    /**
     * Created empty, so its value is null until a caller sets it.
     */
    public ObservableField<String> titleText = new ObservableField<>();

    public UnivChooseViewModel setShowUnivDetail(boolean showUnivDetail) {
        this.showUnivDetail = showUnivDetail;
        return this;
    }

    public boolean isShowUnivDetail() {
        return showUnivDetail;
    }

    public Univ getUniv() {
        return univ;
    }

    public UnivChooseViewModel putExtras(Bundle bundle) {
        extras.putAll(bundle);
        return this;
    }

    public Bundle getExtras() {
        return extras;
    }

    public UnivChooseViewModel(Context context, Univ univ) {
        this.context = context;
        this.univ = univ;
        this.subject = ConfigPrefs.getInstance(IBaseApplication.getInstance()).getString("subject", "未选科");
    }

    public String getSubject() {
        return subject;
    }

    public UnivChooseViewModel setSubject(String subject) {
        this.subject = subject;
        return this;
    }

    /**
     * Chooses the subject from three cases. A non-null report uses CommonUtils. Otherwise
     * ORIGIN_RANK reads "subject_rank", and any other originType, including null, reads "subject".
     */
    public UnivChooseViewModel setSubjectFromReport(ReportBean report, Constants.OriginType originType) {
        if (report != null){
            subject = CommonUtils.getSelectedSubjectNames(report,
                    false);
        } else if (originType == Constants.OriginType.ORIGIN_RANK){
            this.subject = ConfigPrefs.getInstance(IBaseApplication.getInstance()).getString("subject_rank", "未选科");
        } else {
            this.subject = ConfigPrefs.getInstance(IBaseApplication.getInstance()).getString("subject", "未选科");
        }
        return this;
    }


    public boolean isClickEnabled() {
        return clickEnabled;
    }

    public UnivChooseViewModel setClickEnabled(boolean clickEnabled) {
        this.clickEnabled = clickEnabled;
        return this;
    }

    public boolean isUnivPickerEnabled() {
        return univPickerEnabled;
    }

    public UnivChooseViewModel setUnivPickerEnabled(boolean univPickerEnabled) {
        this.univPickerEnabled = univPickerEnabled;
        return this;
    }

    public boolean isTypeSelectEnabled() {
        return typeSelectEnabled;
    }

    public UnivChooseViewModel setTypeSelectEnabled(boolean typeSelectEnabled) {
        this.typeSelectEnabled = typeSelectEnabled;
        return this;
    }

    public boolean isMajorEnabled() {
        return majorEnabled;
    }

    /**
     * Needs both the flag and the Univ's own isHasMajor. When majorEnabled is false the univ is
     * not consulted; otherwise univ must be non-null.
     */
    public boolean isMajorSelectable() {
        return majorEnabled && univ.isHasMajor();
    }

    public UnivChooseViewModel setMajorEnabled(boolean majorEnabled) {
        this.majorEnabled = majorEnabled;
        return this;
    }

    public boolean isReportMode() {
        return reportMode;
    }

    public UnivChooseViewModel setReportMode(boolean reportMode) {
        this.reportMode = reportMode;
        return this;
    }

    private ClickCallback clickListener = new ClickCallback() {

        private void postUnivChooseEvent() {
            // Posts the same extras Bundle held by this model, together with the context and univ.
            EventBus.getDefault().post(new UnivChooseEvent(context, univ, extras));
        }

        private void startUnivRequest() {
            ComponentLauncher.start(new ComponentRequest.UnivRequest(univ));
        }

        private void startUnivMajorListRequest() {
            // Missing keys yield null here. A stored value of another type makes the cast throw
            // ClassCastException.
            String pici = extras.getString("pici");
            Constants.OriginType originType = (Constants.OriginType) extras.getSerializable("ORIGIN_TYPE");
            ReportBean report = (ReportBean) extras.getSerializable("form");
            MajorListBean bean = (MajorListBean) extras.getSerializable("MAJOR_LIST");
            ComponentLauncher.start(new ComponentRequest.UnivMajorListRequest(univ, pici, originType, report,bean));
        }

        @Override
        public void onClick(View view) {
            // Picker mode takes priority over everything else. For example, picker off, clicks on
            // and type select off routes to the major-list request, while clicks off makes the tap
            // do nothing.
            if (view.getId() == R.id.layout_univ || view.getId() == R.id.layout_marks) {
                if (univPickerEnabled) {
                    postUnivChooseEvent();
                } else if (clickEnabled) {
                    if (typeSelectEnabled) {
                        startUnivRequest();
                    } else {
                        startUnivMajorListRequest();
                    }
                }
            } else if (view.getId() == R.id.typeTv) {
                // The type label ignores all flags and always opens the university request.
                startUnivRequest();
            }
        }
    };

    public ClickCallback getClickListener() {
        return clickListener;
    }

    /**
     * Replacing the callback drops all of the routing defined above.
     */
    public void setClickListener(ClickCallback clickListener) {
        this.clickListener = clickListener;
    }
}
