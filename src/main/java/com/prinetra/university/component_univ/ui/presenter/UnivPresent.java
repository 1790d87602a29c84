/*
 * Loads paged college lists for UnivListView from UnivScoreApi, by score, by ranking, or through
 * filter searches. The two public load methods choose a backend using CommonUtils.
 * isAttendanceType12 selects the Zj endpoints, which return a UnivListBean carrying a match count.
 * isAttendanceType3 selects the Shanghai endpoints, which return a bare list shown with a count of
 * 0. The private fetch methods turn the stored subject string into seven 0/1 flags and send them
 * with the kq, year, and kf or ranking prefs. Every list method shares one pageCount, which is
 * reset whenever a first page succeeds.
 */
package com.prinetra.university.component_univ.ui.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.university.common_work.bean.UnivListBean;
import com.prinetra.university.component_univ.api.UnivScoreApi;
import com.prinetra.university.component_univ.ui.view.UnivListView;
import com.prinetra.university.hp.univ.bean.Univ;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.lzy.okgo.model.Response;

import java.util.List;

public class UnivPresent extends BasePresent<UnivListView> {
    /**
     * Refresh List需要有第一页
     */
    private static final int FIRST_PAGE = 1;
    /**
     * Counts the non-empty pages received since the last successful first-page load; the next page
     * asked for is pageCount + 1. Every list method here reads and writes this one field. After
     * switching methods, a next-page call therefore continues the other list's count unless
     * isFirstPage is true.
     */
    private int pageCount = 0;

    /**
     * isAttendanceType12 is checked first, so it wins if both checks pass. When neither holds, no
     * request is made and the view gets no callback, not even finishLoading.
     */
    public void loadUnivs(Context context,String ranking, String sort, String batch, final boolean isFirstPage) {
        if (CommonUtils.isAttendanceType12(context)) {
            fetchUnivs(context, ConfigPrefs.getInstance(context).getString("subject",
                    "未选科"), ranking, sort, batch, isFirstPage);
        }
        else if (CommonUtils.isAttendanceType3(context)) {
            fetchUnivList(context, ConfigPrefs.getInstance(context).getString("subject",
                    "未选科"), ranking, sort, batch, isFirstPage);
        }
    }

    /**
     * Mirrors loadUnivs for ranking mode: the subjects come from "subject_rank" instead of
     * "subject". The ranking argument is sent through as a list parameter and is separate from the
     * "ranking" pref that the fetch methods read.
     */
    public void loadUnivsByRanking(Context context, String ranking, String sort, String batch,
                                   final boolean isFirstPage){
        if (CommonUtils.isAttendanceType12(context)) {
            fetchUnivsByRanking(context, ConfigPrefs.getInstance(context).getString(
                    "subject_rank", "未选科"), ranking, sort, batch, isFirstPage);
        } else if (CommonUtils.isAttendanceType3(context)) {
            fetchUnivListByRanking(context, ConfigPrefs.getInstance(context).getString(
                    "subject_rank", "未选科"), ranking, sort, batch, isFirstPage);
        }
    }

    /**
     * （按分数）
     *
     * @param subject 选择的科目
     */
    private void fetchUnivs(Context context, String subject, String ranking, String sort, String batch, final boolean
            isFirstPage) {
        // A flag is 1 when the subject string contains its character. The default string supplied
        // by loadUnivs contains none of them, so with no stored choice all seven flags are 0.
        int mute;
        if (subject.contains("物")) {
            mute = 1;
        } else {
            mute = 0;
        }

        int bio;
        if (subject.contains("生")) {
            bio = 1;
        } else {
            bio = 0;
        }

        int chemistry;
        if (subject.contains("化")) {
            chemistry = 1;
        } else {
            chemistry = 0;
        }

        int politics;
        if (subject.contains("政")) {
            politics = 1;
        } else {
            politics = 0;
        }

        int history;
        if (subject.contains("历")) {
            history = 1;
        } else {
            history = 0;
        }

        int geo;
        if (subject.contains("地")) {
            geo = 1;
        } else {
            geo = 0;
        }

        int tech;
        if (subject.contains("技")) {
            tech = 1;
        } else {
            tech = 0;
        }
        // The argument order here is kq, year, kf, unlike the year-before-kq order of the major
        // requests; flags go mute, bio, chemistry, tech, history, geo, politics. The page is
        // FIRST_PAGE (1) on a refresh, otherwise pageCount + 1. For example, after two non-empty
        // pages the next call asks for page 3.
        UnivScoreApi.getUnivByScoreZj(context,
                DataUtils.str2Int(ConfigPrefs.getInstance(context).getString("kq", "15")),
                DataUtils.str2Int(ConfigPrefs.getInstance(context).getString(
                        "YEAR_XGK_DEFAULT", "0")),
                DataUtils.str2Int(ConfigPrefs.getInstance(context).getString("kf", "600")),
                ranking,
                sort,
                batch,
                mute,
                bio,
                chemistry,
                tech,
                history,
                geo,
                politics, isFirstPage ? FIRST_PAGE : pageCount + 1, new HttpCallback<BaseBean<UnivListBean>>(context) {
                    @Override
                    public void onSuccess(Response<BaseBean<UnivListBean>> response) {
                        super.onSuccess(response);
                        UnivListBean univListBean = response.body().getExtraData();
                        List<Univ> univs = univListBean.getInfo();

                        // Reset, then increment: a successful refresh with results leaves
                        // pageCount at 1. An empty refresh leaves it at 0, so the next call asks
                        // for page 1 again.
                        if (isFirstPage) {
                            pageCount = 0;
                        }
                        if (univs.size() > 0) {
                            ++pageCount;
                        }
                        // getAll_match_num() supplies the total shown with the list; the Shanghai
                        // variants have no such field and pass 0.
                        view.showUnivs(univs, univListBean.getAll_match_num(), isFirstPage);
                    }

                    @Override
                    public void onError(Response<BaseBean<UnivListBean>> response) {
                        super.onError(response);
                        // A failed page leaves pageCount as it was, so a retry asks for the same
                        // page.
                        view.finishLoading();
                    }
                });
    }

    /**
     * (按分数) 院校信息列表
     *
     * @param subject 选择的科目
     */
    private void fetchUnivList(Context context, String subject, String ranking, String sort, String batch, final
    boolean isFirstPage) {
        // Builds the same subject flags as fetchUnivs; only the endpoint and the response shape
        // differ.
        int mute;
        if (subject.contains("物")) {
            mute = 1;
        } else {
            mute = 0;
        }

        int bio;
        if (subject.contains("生")) {
            bio = 1;
        } else {
            bio = 0;
        }

        int chemistry;
        if (subject.contains("化")) {
            chemistry = 1;
        } else {
            chemistry = 0;
        }

        int politics;
        if (subject.contains("政")) {
            politics = 1;
        } else {
            politics = 0;
        }

        int history;
        if (subject.contains("历")) {
            history = 1;
        } else {
            history = 0;
        }

        int geo;
        if (subject.contains("地")) {
            geo = 1;
        } else {
            geo = 0;
        }

        int tech;
        if (subject.contains("技")) {
            tech = 1;
        } else {
            tech = 0;
        }

        UnivScoreApi.getUnivByScoreShanghai(context,
                DataUtils.str2Int(ConfigPrefs.getInstance(context).getString("kq", "15")),
                DataUtils.str2Int(ConfigPrefs.getInstance(context).getString(
                        "YEAR_XGK_DEFAULT", "0")),
                DataUtils.str2Int(ConfigPrefs.getInstance(context).getString("kf", "600")),
                ranking,
                sort,
                batch,
                mute,
                bio,
                chemistry,
                tech,
                history,
                geo,
                politics, isFirstPage ? FIRST_PAGE : pageCount + 1, new HttpCallback<BaseBean<List<Univ>>>(context) {
                    @Override
                    public void onSuccess(Response<BaseBean<List<Univ>>> response) {
                        super.onSuccess(response);
                        // The response's extraData is the list itself, with no wrapper object and
                        // no total.
                        List<Univ> univs = response.body().getExtraData();

                        if (isFirstPage) {
                            pageCount = 0;
                        }
                        if (univs.size() > 0) {
                            ++pageCount;
                        }

                        // This response has no total, so 0 is passed as the count.
                        view.showUnivs(univs, 0, isFirstPage);
                    }

                    @Override
                    public void onError(Response<BaseBean<List<Univ>>> response) {
                        super.onError(response);
                        view.finishLoading();

                    }
                });
    }

    /**
     * (按排名) 院校信息列表
     *
     * @param subject 选择的科目
     */
    private void fetchUnivsByRanking(Context context, String subject, String ranking, String sort, String batch, final
    boolean isFirstPage) {
        // Ranking counterpart of fetchUnivs on the Zj endpoint, using the same flag rules.
        int mute;
        if (subject.contains("物")) {
            mute = 1;
        } else {
            mute = 0;
        }

        int bio;
        if (subject.contains("生")) {
            bio = 1;
        } else {
            bio = 0;
        }

        int chemistry;
        if (subject.contains("化")) {
            chemistry = 1;
        } else {
            chemistry = 0;
        }

        int politics;
        if (subject.contains("政")) {
            politics = 1;
        } else {
            politics = 0;
        }

        int history;
        if (subject.contains("历")) {
            history = 1;
        } else {
            history = 0;
        }

        int geo;
        if (subject.contains("地")) {
            geo = 1;
        } else {
            geo = 0;
        }

        int tech;
        if (subject.contains("技")) {
            tech = 1;
        } else {
            tech = 0;
        }
        // The stored "ranking" pref (default "10000") takes the place of kf, while the ranking
        // argument is still sent separately after it.
        UnivScoreApi.getUnivByRankZj(context,
                DataUtils.str2Int(ConfigPrefs.getInstance(context).getString("kq", "15")),
                DataUtils.str2Int(ConfigPrefs.getInstance(context).getString("YEAR_XGK_DEFAULT", "0")),
                DataUtils.str2Int(ConfigPrefs.getInstance(context).getString("ranking", "10000")),
                ranking,
                sort,
                batch,
                mute,
                bio,
                chemistry,
                tech,
                history,
                geo,
                politics, isFirstPage ? FIRST_PAGE : pageCount + 1, new HttpCallback<BaseBean<UnivListBean>>(context) {
                    @Override
                    public void onSuccess(Response<BaseBean<UnivListBean>> response) {
                        super.onSuccess(response);
                        UnivListBean univListBean = response.body().getExtraData();
                        List<Univ> univs = univListBean.getInfo();

                        if (isFirstPage) {
                            pageCount = 0;
                        }
                        if (univs.size() > 0) {
                            ++pageCount;
                        }

                        view.showUnivs(univs, univListBean.getAll_match_num(), isFirstPage);
                    }

                    @Override
                    public void onError(Response<BaseBean<UnivListBean>> response) {
                        super.onError(response);
                        view.finishLoading();
                    }
                });
    }

    /**
     * (按排名) 院校信息列表
     *
     * @param subject 选择的科目
     */
    private void fetchUnivListByRanking(Context context, String subject, String ranking, String sort, String batch, final
    boolean isFirstPage) {
        // Ranking counterpart of fetchUnivList: same flags, the Shanghai ranking endpoint, and a
        // plain list in the response.
        int mute;
        if (subject.contains("物")) {
            mute = 1;
        } else {
            mute = 0;
        }

        int bio;
        if (subject.contains("生")) {
            bio = 1;
        } else {
            bio = 0;
        }

        int chemistry;
        if (subject.contains("化")) {
            chemistry = 1;
        } else {
            chemistry = 0;
        }

        int politics;
        if (subject.contains("政")) {
            politics = 1;
        } else {
            politics = 0;
        }

        int history;
        if (subject.contains("历")) {
            history = 1;
        } else {
            history = 0;
        }

        int geo;
        if (subject.contains("地")) {
            geo = 1;
        } else {
            geo = 0;
        }

        int tech;
        if (subject.contains("技")) {
            tech = 1;
        } else {
            tech = 0;
        }

        // Uses the "ranking" pref in place of kf; on success 0 is passed as the total.
        UnivScoreApi.getUnivByRankShanghai(context,
                DataUtils.str2Int(ConfigPrefs.getInstance(context).getString("kq", "15")),
                DataUtils.str2Int(ConfigPrefs.getInstance(context).getString(
                        "YEAR_XGK_DEFAULT", "0")),
                DataUtils.str2Int(ConfigPrefs.getInstance(context).getString("ranking", "10000")),
                ranking,
                sort,
                batch,
                mute,
                bio,
                chemistry,
                tech,
                history,
                geo,
                politics, isFirstPage ? FIRST_PAGE : pageCount + 1, new HttpCallback<BaseBean<List<Univ>>>(context) {
                    @Override
                    public void onSuccess(Response<BaseBean<List<Univ>>> response) {
                        super.onSuccess(response);
                        List<Univ> univs = response.body().getExtraData();
                        if (isFirstPage) {
                            pageCount = 0;
                        }
                        if (univs.size() > 0) {
                            ++pageCount;
                        }

                        view.showUnivs(univs, 0, isFirstPage);
                    }

                    @Override
                    public void onError(Response<BaseBean<List<Univ>>> response) {
                        super.onError(response);
                        view.finishLoading();

                    }
                });
    }

    /**
     * 院校筛选
     */
    public void loadUnivsFiltered(Context context,String ranking, String sort, String batch, String level, String nature,
                                  String ownership, String type, String area, String byF985, String
                                          byF211, String byFirstClass, final boolean isFirstPage) {


        // No subject flags and no score are sent here; the filters go through as given. nature
        // comes right after kq and level comes last, matching the positional order of
        // searchColleges. This method uses the shared pageCount and shows 0 as the total even
        // though a UnivListBean comes back.
        UnivScoreApi.searchColleges(context,
                DataUtils.str2Int(ConfigPrefs.getInstance(context).getString("kq", "15")),
                nature,
                DataUtils.str2Int(ConfigPrefs.getInstance(context).getString(
                        "YEAR_XGK_DEFAULT", "0")),
                ranking,
                sort,
                batch,
                ownership,
                type,
                area,
                byF985,
                byF211,
                byFirstClass,
                level, isFirstPage ? FIRST_PAGE : pageCount + 1, new HttpCallback<BaseBean<UnivListBean>>(context) {
                    @Override
                    public void onSuccess(Response<BaseBean<UnivListBean>> response) {
                        super.onSuccess(response);
                        UnivListBean univListBean = response.body().getExtraData();
                        List<Univ> univs = univListBean.getInfo();
                        // Uses the same reset-then-count paging as the fetch methods.
                        if (isFirstPage) {
                            pageCount = 0;
                        }
                        if (univs.size() > 0) {
                            ++pageCount;
                        }

                        view.showUnivs(univs, 0, isFirstPage);
                    }

                    @Override
                    public void onError(Response<BaseBean<UnivListBean>> response) {
                        super.onError(response);
                        view.finishLoading();
                    }
                });
    }

    /**
     * Like loadUnivsFiltered, but it also sends a major code and the num argument, with level
     * placed second. The total shown comes from getCollege_num().
     */
    public void loadUnivsFilteredByNum(Context context,String ranking, String sort, String batch, String
            major_code, String level, String nature, String ownership, String type, String area, String byF985, String
                                               byF211, String byFirstClass, int num, final boolean isFirstPage) {
        UnivScoreApi.searchTianBao(context,
                DataUtils.str2Int(ConfigPrefs.getInstance(context).getString("kq", "15")),
                level,
                DataUtils.str2Int(ConfigPrefs.getInstance(context).getString(
                        "YEAR_XGK_DEFAULT", "0")),
                ranking,
                sort,
                batch,
                major_code,
                nature,
                ownership,
                type,
                area,
                byF985,
                byF211,
                byFirstClass,
                num, isFirstPage ? FIRST_PAGE : pageCount + 1, new HttpCallback<BaseBean<UnivListBean>>(context) {
                    @Override
                    public void onSuccess(Response<BaseBean<UnivListBean>> response) {
                        super.onSuccess(response);
                        UnivListBean univListBean = response.body().getExtraData();
                        List<Univ> univs = univListBean.getInfo();
                        if (isFirstPage) {
                            pageCount = 0;
                        }
                        if (univs.size() > 0) {
                            ++pageCount;
                        }

                        // Passes college_num, not all_match_num, as the count given to the view.
                        view.showUnivs(univs, univListBean.getCollege_num(), isFirstPage);
                    }

                    @Override
                    public void onError(Response<BaseBean<UnivListBean>> response) {
                        super.onError(response);
                        // A failure only ends the loading state; pageCount is kept, so the same
                        // page is requested again next time.
                        view.finishLoading();
                    }
                });
    }
}
