/*
 * Collects options for a query about one Major: four feature flags, a subject string and an extras
 * Bundle. The subject is read from ConfigPrefs under "subject" at construction, falling back to
 * the given default string when the key is absent. setSubjectFromReport can replace it from a
 * ReportBean. Setters return this so calls can be chained.
 */
package com.prinetra.university.common_work.filter;

import android.os.Bundle;

import com.prinetra.university.common_work.IBaseApplication;
import com.prinetra.university.hp.form.bean.Major;
import com.prinetra.university.mine.bean.ReportBean;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.ConfigPrefs;

public class MajorQueryParams {

    private final Major major;

    /**
     * All four flags start true; callers turn individual ones off by chaining setters.
     */
    private boolean rankEnabled = true;

    private boolean majorEnabled = true;

    private boolean schoolEnabled = true;

    private boolean scoreEnabled = true;

    private Bundle extras = new Bundle();

    private String subject;

    public MajorQueryParams(Major major) {
        this.major = major;
        this.subject = ConfigPrefs.getInstance(IBaseApplication.getInstance()).getString("subject", "未选科");
    }

    public Major getMajor() {
        return major;
    }

    public boolean isRankEnabled() {
        return rankEnabled;
    }

    public MajorQueryParams setRankEnabled(boolean rankEnabled) {
        this.rankEnabled = rankEnabled;
        return this;
    }

    public boolean isMajorEnabled() {
        return majorEnabled;
    }

    public MajorQueryParams setMajorEnabled(boolean majorEnabled) {
        this.majorEnabled = majorEnabled;
        return this;
    }

    public boolean isSchoolEnabled() {
        return schoolEnabled;
    }

    public MajorQueryParams setSchoolEnabled(boolean schoolEnabled) {
        this.schoolEnabled = schoolEnabled;
        return this;
    }

    public boolean isScoreEnabled() {
        return scoreEnabled;
    }

    public MajorQueryParams setScoreEnabled(boolean scoreEnabled) {
        this.scoreEnabled = scoreEnabled;
        return this;
    }

    public String getSubject() {
        return subject;
    }

    public MajorQueryParams setSubject(String subject) {
        this.subject = subject;
        return this;
    }

    /**
     * A non-null report takes its subject names from CommonUtils. A null report re-reads the
     * "subject" preference, which discards any value set earlier through setSubject.
     */
    public MajorQueryParams setSubjectFromReport(ReportBean report) {
        if (report != null){
            subject = CommonUtils.getSelectedSubjectNames(report,
                    false);
        } else {
            this.subject = ConfigPrefs.getInstance(IBaseApplication.getInstance()).getString("subject", "未选科");
        }
        return this;
    }

    public MajorQueryParams putExtras(Bundle bundle) {
        // Merges into the existing bundle, so repeated calls accumulate keys and a repeated key
        // takes the newest value.
        extras.putAll(bundle);
        return this;
    }
}
