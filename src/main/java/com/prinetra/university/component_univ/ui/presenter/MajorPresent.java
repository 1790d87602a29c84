/*
 * Loads, adds and removes majors of one college for MajorListView, turning the user's stored
 * choices into request parameters for UnivScoreApi. Each load reads a chosen-subject string from
 * ConfigPrefs or from a ReportBean and reduces it to seven 0/1 flags, each set by looking for one
 * character. It sends these flags with the stored year, the kq value, and either kf or ranking.
 * loadMajors and loadMajorsByRanking share pageCount to page through results, while
 * loadReportMajors always replaces the list. submitMajor stores the server-issued id on the Major,
 * which removeMajor later needs to delete it.
 */
package com.prinetra.university.component_univ.ui.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.university.bean.MajorListBean;
import com.prinetra.university.component_univ.api.UnivScoreApi;
import com.prinetra.university.component_univ.ui.view.MajorListView;
import com.prinetra.university.hp.form.bean.Major;
import com.prinetra.university.hp.univ.bean.Univ;
import com.prinetra.university.mine.bean.ReportBean;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.lzy.okgo.model.Response;

import java.util.List;
import java.util.Map;

public class MajorPresent extends BasePresent<MajorListView> {
    /**
     * Refresh List需要有第一页
     */
    private static final int FIRST_PAGE = 1;
    /**
     * Counts the non-empty pages received since the last first-page load; the next page requested
     * is pageCount + 1. loadMajors and loadMajorsByRanking both read and write it, so a next-page
     * call continues from whichever of the two last succeeded.
     */
    private int pageCount = 0;

    /**
     * Page number: a first-page call asks for FIRST_PAGE (1), any other call for pageCount + 1.
     * Trace: a first load asks for page 1 and leaves pageCount at 1 if majors came back, so the
     * next call asks for page 2. An empty page leaves pageCount unchanged, so a further call asks
     * for the same page again.
     */
    public void loadMajors(Context context,int cid,String kw,boolean isFirstPage) {
        int mute;

        // The default string contains none of the seven characters tested below, so with no stored
        // choice every flag is 0.
        String subject = ConfigPrefs.getInstance(context).getString("subject", "未选科");

        // Each flag is 1 when its character appears anywhere in the string. For example, a string
        // holding 物, 化 and 生 gives mute=1, chemistry=1 and bio=1, with the other four flags at 0.
        if (subject.contains("物"))
            mute = 1;
        else
            mute = 0;

        int bio;

        if (subject.contains("生"))
            bio = 1;
        else
            bio = 0;

        int chemistry;

        if (subject.contains("化"))
            chemistry = 1;
        else
            chemistry = 0;

        int politics;

        if (subject.contains("政"))
            politics = 1;
        else
            politics = 0;

        int history;
        if (subject.contains("历"))
            history = 1;
        else
            history = 0;

        int geo;
        if (subject.contains("地"))
            geo = 1;
        else
            geo = 0;

        int tech;
        if (subject.contains("技"))
            tech = 1;
        else
            tech = 0;
        

        // Flags are passed in the order mute, bio, chemistry, tech, history, geo, politics, which
        // differs from the order they are computed in. The call is positional, so keep this order
        // when editing. Any missing pref falls back to the default written here.
        UnivScoreApi.getMajorResultByScoreZj(context, cid, DataUtils.str2Int(ConfigPrefs.getInstance(context).
                        getString("YEAR_XGK_DEFAULT", "0")),
                DataUtils.str2Int(ConfigPrefs.getInstance(context).
                        getString("kq", "15")),                 kw,
                DataUtils.str2Int(ConfigPrefs.getInstance(context).
                        getString("kf", "600")),
                mute, bio, chemistry, tech, history, geo, politics,
                isFirstPage?FIRST_PAGE:pageCount+1, new HttpCallback<BaseBean<MajorListBean>>(context) {
                    @Override
                    public void onSuccess(Response<BaseBean<MajorListBean>> response) {
                        super.onSuccess(response);

                        MajorListBean majorListBean = response.body().getExtraData();
                        List<Major> majorList = majorListBean.getInfo();
                        // The counter is reset only after a first page succeeds, so a failed
                        // refresh keeps the old count.
                        if (isFirstPage) pageCount = 0;
                        // Only non-empty pages advance the counter, so an empty reply is not
                        // counted as a loaded page.
                        if (majorList.size() > 0) pageCount++;

                        view.showMajors(majorList, majorListBean.getCollege_code(),
                                isFirstPage);
                    }

                    @Override
                    public void onError(Response<BaseBean<MajorListBean>> response) {
                        super.onError(response);

                        // On failure pageCount is left as it was, and the view only stops its
                        // loading state.
                        view.finishLoading();
                    }
                });
    }

    /**
     * Follows the same flow as loadMajors, with two differences: the subjects come from the
     * "subject_rank" pref, and the stored "ranking" value (default "10000") takes the place of kf
     * in the request. It shares pageCount with loadMajors.
     */
    public void loadMajorsByRanking(Context context,int cid,String kw,boolean isFirstPage) {
        int mute;
        String subject = ConfigPrefs.getInstance(context).getString("subject_rank", "未选科");
        if (subject.contains("物"))
            mute = 1;
        else
            mute = 0;

        int bio;

        if (subject.contains("生"))
            bio = 1;
        else
            bio = 0;

        int chemistry;

        if (subject.contains("化"))
            chemistry = 1;
        else
            chemistry = 0;

        int politics;
        if (subject.contains("政"))
            politics = 1;
        else
            politics = 0;

        int history;
        if (subject.contains("历"))
            history = 1;
        else
            history = 0;

        int geo;
        if (subject.contains("地"))
            geo = 1;
        else
            geo = 0;

        int tech;
        if (subject.contains("技"))
            tech = 1;
        else
            tech = 0;

        // The positional flag order is the same as in loadMajors: mute, bio, chemistry, tech,
        // history, geo, politics.
        UnivScoreApi.getMajorResultByRankZj(context, cid, DataUtils.str2Int(ConfigPrefs.getInstance(context).
                        getString("YEAR_XGK_DEFAULT", "0")),
                DataUtils.str2Int(ConfigPrefs.getInstance(context).getString(
                        "kq", "15")), kw, DataUtils.str2Int(ConfigPrefs
                        .getInstance(context).getString("ranking", "10000")),
                mute, bio, chemistry, tech, history, geo, politics, isFirstPage?FIRST_PAGE:pageCount+1, new HttpCallback<BaseBean<MajorListBean>>(context) {
                    @Override
                    public void onSuccess(Response<BaseBean<MajorListBean>> response) {
                        super.onSuccess(response);

                        MajorListBean majorListBean = response.body().getExtraData();
                        List<Major> majorList = majorListBean.getInfo();
                        if (isFirstPage) pageCount = 0;
                        if (majorList.size() > 0) pageCount++;

                        view.showMajors(majorList, majorListBean.getCollege_code(),
                                isFirstPage);
                    }

                    @Override
                    public void onError(Response<BaseBean<MajorListBean>> response) {
                        super.onError(response);

                        view.finishLoading();
                    }
                });
    }

    /**
     * Not paged: pageCount is neither read nor changed, and each success replaces the view's list.
     * A non-null report supplies the subject names and the grade. With a null report, the
     * "subject" and "kf" prefs are used instead, and the character checks below run on whichever
     * string was chosen.
     */
    public void loadReportMajors(Context context, ReportBean report, int cid, String kw, int score) {
        int mute;
        int bio;
        int chemistry;
        int politics;
        int history;
        int geo;
        int tech;
        String subject ;
        int grade;
        if (report!= null) {
            subject = CommonUtils.getSelectedSubjectNames(report, false);
            grade = DataUtils.str2Int(report.getGrade());
        }else{
            subject = ConfigPrefs.getInstance(context).getString("subject", "未选科");
            grade = DataUtils.str2Int(ConfigPrefs.getInstance(context).getString("kf", "600"));
        }
        if (subject.contains("物"))
            mute = 1;
        else
            mute = 0;

        if (subject.contains("生"))
            bio = 1;
        else
            bio = 0;

        if (subject.contains("化"))
            chemistry = 1;
        else
            chemistry = 0;

        if (subject.contains("政"))
            politics = 1;
        else
            politics = 0;

        if (subject.contains("历"))
            history = 1;
        else
            history = 0;

        if (subject.contains("地"))
            geo = 1;
        else
            geo = 0;

        if (subject.contains("技"))
            tech = 1;
        else
            tech = 0;
        UnivScoreApi.getTianBaoMajorsZj(context, cid,
                DataUtils.str2Int(ConfigPrefs.getInstance(context).
                        getString("YEAR_XGK_DEFAULT", "0")),
                DataUtils.str2Int(ConfigPrefs.getInstance(context).
                        getString("kq", "15")),
                kw,
                mute, bio, chemistry, tech, history, geo, politics,
                grade,
                score, new HttpCallback<BaseBean<List<Major>>>(context) {
                    @Override
                    public void onSuccess(Response<BaseBean<List<Major>>> response) {
                        super.onSuccess(response);

                        List<Major> majorList = response.body().getExtraData();

                        // Passes null as the college code and true as the first-page flag, so the
                        // view always replaces its list.
                        view.showMajors(majorList, null, true);
                    }

                    @Override
                    public void onError(Response<BaseBean<List<Major>>> response) {
                        super.onError(response);

                        view.finishLoading();
                    }
                });
    }

    /**
     * Sends the chosen major with the college's cid, name and location, plus the major's plan and
     * its three Part score/zdwc pairs. The position is sent as position + 1, so a list index of 2
     * is sent as 3. On success the returned id is written to the Major before the view is told, so
     * removeMajor can find it later.
     */
    public void submitMajor(Context context,Univ univ,final Major major, final int positon,String keyword) {
        String subject = ConfigPrefs.getInstance(context).getString("subject", "未选科");

        int mute;


        if (subject.contains("物"))
            mute = 1;
        else
            mute = 0;

        int bio;

        if (subject.contains("生"))
            bio = 1;
        else
            bio = 0;

        int chemistry;

        if (subject.contains("化"))
            chemistry = 1;
        else
            chemistry = 0;

        int politics;
        if (subject.contains("政"))
            politics = 1;
        else
            politics = 0;

        int history;
        if (subject.contains("历"))
            history = 1;
        else
            history = 0;

        int geo;
        if (subject.contains("地"))
            geo = 1;
        else
            geo = 0;

        int tech;
        if (subject.contains("技"))
            tech = 1;
        else
            tech = 0;

        UnivScoreApi.addMajor(context, univ.getCid(), DataUtils.str2Int(ConfigPrefs.getInstance(context).
                        getString("YEAR_XGK_DEFAULT", "0")),
                DataUtils.str2Int(ConfigPrefs.getInstance(context).
                        getString("kq", "15")),
                keyword, major.getMajor_code(), major.getMajor(), major.getMajor_mark(),
                major.getCollege_code(), univ.getName(),univ.getLocation(),
                major.getPlan_all(), positon + 1, mute, bio, chemistry, tech,
                history, geo, politics, DataUtils.str2Int(ConfigPrefs.getInstance(context).getString(
                        "kf", "600")),
                major.getPart1_score(), major.getPart1_zdwc(),
                major.getPart2_score(), major.getPart2_zdwc(),
                major.getPart3_score(), major.getPart3_zdwc(),
                new HttpCallback<BaseBean<Map<String, String>>>(context) {
                    @Override
                    public void onSuccess(Response<BaseBean<Map<String, String>>> response) {
                        super.onSuccess(response);

                        // extraData is a string map, and its "id" entry becomes the selected-major
                        // id that removeMajor sends back.
                        major.setSelected_major_id(response.body().getExtraData().get("id"));
                        view.showMajor(major,positon);
                    }
                });
    }

    /**
     * Relies on getSelected_major_id(), which submitMajor sets on success. The view is updated
     * only once the server confirms the deletion. No onError is overridden, so failures go only
     * through HttpCallback.
     */
    public void removeMajor(Context context,final Major major, final int position) {
        UnivScoreApi.deleteMajor(context, major.getSelected_major_id(),
                new HttpCallback<BaseBean<Void>>(context) {
                    @Override
                    public void onSuccess(Response<BaseBean<Void>> response) {
                        super.onSuccess(response);

                        view.updateMajor(major, position);
                    }
                });
    }
}
