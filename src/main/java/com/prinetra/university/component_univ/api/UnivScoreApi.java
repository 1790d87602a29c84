/*
 * Wraps server queries for scores, plans, university and major matching, search, and a saved major
 * list, each as a one-shot HTTP GET built with OkGo. Every method takes the same path: it creates
 * a GET for a fixed endpoint, attaches the caller's tag, adds its arguments as query parameters
 * under fixed keys, and hands the request to the given callback. It returns before any response
 * arrives. The class holds no state, so methods can be called in any order and from several
 * screens at once, with results, errors and parsing left to the callback the caller supplies.
 */
package com.prinetra.university.component_univ.api;

import android.app.Activity;
import android.content.Context;

import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.bean.MajorListBean;
import com.prinetra.university.common_work.bean.UnivListBean;
import com.prinetra.university.component_univ.bean.CommonEnrollBean;
import com.prinetra.university.component_univ.bean.CommonRecruitBean;
import com.prinetra.university.component_univ.bean.ZjEnrollBean;
import com.prinetra.university.hp.form.bean.Major;
import com.prinetra.university.hp.univ.bean.Univ;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.okGo.httpOkGo.PlainCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.GetRequest;

import java.util.List;
import java.util.Map;

/**
 * Only static methods and no fields. The generic type given to each get call types the request so
 * that a matching callback can be passed; turning the response body into that type is left to the
 * callback.
 */
public class UnivScoreApi {

    /**
     * Sends a single cid parameter and expects a BaseBean wrapping a String. Unlike most methods
     * here it takes OkGo's base Callback, so any callback producing BaseBean<String> fits, not
     * only HttpCallback.
     */
    public static void checkGz(Object tag, String cid, Callback<BaseBean<String>> callback) {
        // The tag may be any object. OkGo matches requests by tag when cancelling, so passing the
        // same object from one screen groups all of that screen's calls for a single cancel.
        OkGo.<BaseBean<String>>get("http://www.univ-guide.example/yd/v3wode/isgz")
                .tag(tag)
                .params("cid", cid)
                .execute(callback);
    }

    /**
     * The four String parameters are sent exactly as given, with no checks here. A null or empty
     * argument goes to OkGo's params unchanged, so validating cid, year, part and kq is the
     * caller's job.
     */
    public static void getMajorScoreZj(Object tag, String cid, String year, String part, String kq, HttpCallback<BaseBean<List<ZjEnrollBean>>> callback) {
        OkGo.<BaseBean<List<ZjEnrollBean>>>get("http://www.univ-guide.example/yd/bkdx_v4xgk/majorScoreZj")
                .tag(tag)
                .params("cid", cid)
                .params("year", year)
                .params("part", part)
                .params("kq", kq)
                .execute(callback);
    }

    /**
     * Same shape as getMajorPlan below but without the pici parameter. It declares the same
     * List<CommonRecruitBean> body, so one consumer of that list type can handle results from
     * either method.
     */
    public static void getMajorPlanZj(Object tag, String cid, String year, String kq, HttpCallback<BaseBean<List<CommonRecruitBean>>> callback) {
        OkGo.<BaseBean<List<CommonRecruitBean>>>get("http://www.univ-guide.example/yd/bkdx_v4xgk/majorPlanZj")
                .tag(tag)
                .params("cid", cid)
                .params("year", year)
                .params("kq", kq)
                .execute(callback);
    }

    /**
     * The response type is decided entirely by PlainCallback, since the raw request carries no
     * declared body type.
     */
    public static void getCollegeTypes(Object tag, String cid, String kq, PlainCallback callback) {
        // raw request type, so the untyped callback can be passed
        ((GetRequest) OkGo.get("http://www.univ-guide.example/Yd/Bkdx_V4college/getType"))
                .tag(tag)
                .params("cid", cid)
                .params("kq", kq)
                .execute(callback);
    }

    /**
     * Declares a list of CommonEnrollBean as the body. The parameter keys are fixed strings, so
     * renaming a Java argument changes nothing on the wire, while editing a key string changes
     * what the server receives.
     */
    public static void getMajorScoreGroup(Object tag, String cid, String year, String pici, String kq, HttpCallback<BaseBean<List<CommonEnrollBean>>> callback) {
        OkGo.<BaseBean<List<CommonEnrollBean>>>get("http://www.univ-guide.example/yd/bkdx_v4xgk/majorScoreGroup")
                .tag(tag)
                .params("cid", cid)
                .params("year", year)
                .params("pici", pici)
                .params("kq", kq)
                .execute(callback);
    }

    /**
     * Takes an Activity rather than an Object as the tag, so cancelling by that Activity also
     * drops this request. The body is left to PlainCallback, with no declared type.
     */
    public static void getMajorScore(Activity tag, String cid, String year, String pici, String kq, PlainCallback callback) {
        // raw request type, so the untyped callback can be passed
        ((GetRequest) OkGo.get("http://www.univ-guide.example/yd/bkdx_v4xgk/majorScore"))
                .tag(tag)
                .params("cid", cid)
                .params("year", year)
                .params("pici", pici)
                .params("kq", kq)
                .execute(callback);
    }

    /**
     * Sends the same four keys as getMajorScore, but declares a typed List<CommonRecruitBean> body
     * where getMajorScore leaves the body to PlainCallback.
     */
    public static void getMajorPlan(Activity activity, String cid, String year, String pici, String kq, HttpCallback<BaseBean<List<CommonRecruitBean>>> callback) {
        OkGo.<BaseBean<List<CommonRecruitBean>>>get("http://www.univ-guide.example/yd/bkdx_v4xgk/majorPlan")
                .tag(activity)
                .params("cid", cid)
                .params("year", year)
                .params("pici", pici)
                .params("kq", kq)
                .execute(callback);
    }

    /**
     * Int arguments go through OkGo's int overload of params and are sent as decimal text, so page
     * 2 becomes page=2 in the query. getUnivByScoreShanghai sends the same fourteen keys; only the
     * endpoint and the declared body type differ.
     */
    public static void getUnivByScoreZj(Context tag, int kq, int year, int kf, String dq, String fw, String pici, int wuli, int sw, int hx, int js, int ls, int dl, int zz, int page, HttpCallback<BaseBean<UnivListBean>> simpleCallback) {
        OkGo.<BaseBean<UnivListBean>>get("http://www.univ-guide.example/yd/bkdx_v4xgk/matchByScoreZJ")
                .tag(tag)
                .params("kq", kq)
                .params("year", year)
                .params("kf", kf)
                .params("dq", dq)
                .params("fw", fw)
                .params("pici", pici)
                .params("wuli", wuli)
                .params("sw", sw)
                .params("hx", hx)
                .params("js", js)
                .params("ls", ls)
                .params("dl", dl)
                .params("zz", zz)
                .params("page", page)
                .execute(simpleCallback);
    }

    /**
     * Takes arguments identical to getUnivByScoreZj, but the body is declared as a bare List<Univ>
     * rather than UnivListBean. Callers switching between the two must also change how they read
     * the result.
     */
    public static void getUnivByScoreShanghai(Context tag, int kq, int year, int kf, String dq, String fw, String pici, int wuli, int sw, int hx, int js, int ls, int dl, int zz, int page, HttpCallback<BaseBean<List<Univ>>> simpleCallback) {
        OkGo.<BaseBean<List<Univ>>>get("http://www.univ-guide.example/yd/Bkdx_V4xgkshanghai/matchByScore")
                .tag(tag)
                .params("kq", kq)
                .params("year", year)
                .params("kf", kf)
                .params("dq", dq)
                .params("fw", fw)
                .params("pici", pici)
                .params("wuli", wuli)
                .params("sw", sw)
                .params("hx", hx)
                .params("js", js)
                .params("ls", ls)
                .params("dl", dl)
                .params("zz", zz)
                .params("page", page)
                .execute(simpleCallback);
    }

    /**
     * Here cid is an int, unlike the String cid most methods take, and it is sent in decimal form.
     * Because every value is keyed, kf following pici in the chain has no bearing on which value
     * the server reads.
     */
    public static void getMajorResultByScoreZj(Context tag, int cid, int year, int kq, String pici, int kf, int wuli, int sw, int hx, int js, int ls, int dl, int zz
            , int page, HttpCallback<BaseBean<MajorListBean>> simpleCallback) {
        OkGo.<BaseBean<MajorListBean>>get("http://www.univ-guide.example/yd/bkdx_v4xgk/matchResultByScoreZJ")
                .tag(tag)
                .params("cid", cid)
                .params("year", year)
                .params("kq", kq)
                .params("pici", pici)
                .params("kf", kf)
                .params("wuli", wuli)
                .params("sw", sw)
                .params("hx", hx)
                .params("js", js)
                .params("ls", ls)
                .params("dl", dl)
                .params("zz", zz)
                .params("page", page)
                .execute(simpleCallback);
    }

    /**
     * Mirrors getUnivByScoreZj, sending pm where that method sends kf, with every other key
     * unchanged. Both declare UnivListBean, so code that reads that body type works with either
     * method.
     */
    public static void getUnivByRankZj(Context tag, int kq, int year, int pm, String dq, String fw, String pici, int wuli, int sw, int hx, int js, int ls, int dl, int zz, int page, HttpCallback<BaseBean<UnivListBean>> simpleCallback) {
        OkGo.<BaseBean<UnivListBean>>get("http://www.univ-guide.example/yd/bkdx_v4xgk/matchByPmZJ")
                .tag(tag)
                .params("kq", kq)
                .params("year", year)
                .params("pm", pm)
                .params("dq", dq)
                .params("fw", fw)
                .params("pici", pici)
                .params("wuli", wuli)
                .params("sw", sw)
                .params("hx", hx)
                .params("js", js)
                .params("ls", ls)
                .params("dl", dl)
                .params("zz", zz)
                .params("page", page)
                .execute(simpleCallback);
    }

    /**
     * The pm counterpart of getUnivByScoreShanghai, declaring the same List<Univ> body.
     */
    public static void getUnivByRankShanghai(Context tag, int kq, int year, int pm, String dq, String fw, String pici, int wuli, int sw, int hx, int js, int ls, int dl, int zz, int page, HttpCallback<BaseBean<List<Univ>>> simpleCallback) {
        OkGo.<BaseBean<List<Univ>>>get("http://www.univ-guide.example/yd/Bkdx_V4xgkshanghai/matchByPm")
                .tag(tag)
                .params("kq", kq)
                .params("year", year)
                .params("pm", pm)
                .params("dq", dq)
                .params("fw", fw)
                .params("pici", pici)
                .params("wuli", wuli)
                .params("sw", sw)
                .params("hx", hx)
                .params("js", js)
                .params("ls", ls)
                .params("dl", dl)
                .params("zz", zz)
                .params("page", page)
                .execute(simpleCallback);
    }

    /**
     * Mirrors getMajorResultByScoreZj with pm in place of kf; cid is again an int.
     */
    public static void getMajorResultByRankZj(Context tag, int cid, int year, int kq, String pici, int pm, int wuli, int sw, int hx, int js, int ls, int dl, int zz
            , int page, HttpCallback<BaseBean<MajorListBean>> simpleCallback) {
        OkGo.<BaseBean<MajorListBean>>get("http://www.univ-guide.example/yd/bkdx_v4xgk/matchResultByPmZJ")
                .tag(tag)
                .params("cid", cid)
                .params("year", year)
                .params("kq", kq)
                .params("pici", pici)
                .params("pm", pm)
                .params("wuli", wuli)
                .params("sw", sw)
                .params("hx", hx)
                .params("js", js)
                .params("ls", ls)
                .params("dl", dl)
                .params("zz", zz)
                .params("page", page)
                .execute(simpleCallback);
    }

    /**
     * Most filter values here are Strings, whereas the matching methods above take ints, so
     * callers pass them already formatted. Only kq, year and page go through the int overload.
     */
    public static void searchColleges(Context context, int kq, String kf, int year, String dq, String fw,
                                      String pici, String wuli, String sw, String hx, String ls, String dl,
                                      String zz, String keyword, int page, HttpCallback<BaseBean<UnivListBean>> simpleCallback) {
        OkGo.<BaseBean<UnivListBean>>get("http://www.univ-guide.example/yd/Bkdx_V4xgkshanghai/tbcolleageSearch")
                .tag(context)
                .params("kq", kq)
                .params("kf", kf)
                .params("year", year)
                .params("dq", dq)
                .params("fw", fw)
                .params("pici", pici)
                .params("wuli", wuli)
                .params("sw", sw)
                .params("hx", hx)
                .params("ls", ls)
                .params("dl", dl)
                .params("zz", zz)
                .params("keyword", keyword)
                .params("page", page)
                .execute(simpleCallback);
    }

    /**
     * Sends key together with the same filters plus js and zyid. String values pass straight
     * through, and kq, year, zyid and page are sent as decimal text.
     */
    public static void searchTianBao(Context context, int kq, String kf, int year,
                                     String dq, String fw, String pici,
                                     String key, String wuli, String sw, String hx,
                                     String js, String ls, String dl, String zz, int zyid,
                                     int page, HttpCallback<BaseBean<UnivListBean>> simpleCallback) {
        OkGo.<BaseBean<UnivListBean>>get("http://www.univ-guide.example/yd/bkdx_v4xgk/tianBaoSearch")
                .tag(context)
                .params("kq", kq)
                .params("kf", kf)
                .params("year", year)
                .params("dq", dq)
                .params("fw", fw)
                .params("pici", pici)
                .params("key", key)
                .params("wuli", wuli)
                .params("sw", sw)
                .params("hx", hx)
                .params("js", js)
                .params("ls", ls)
                .params("dl", dl)
                .params("zz", zz)
                .params("zyid", zyid)
                .params("page", page)
                .execute(simpleCallback);
    }

    /**
     * Declares a List<Major> body for one cid and, unlike the list queries above, sends no page
     * parameter. Every filter value except pici is an int.
     */
    public static void getTianBaoMajorsZj(Context context, int cid, int year, int kq,
                                          String pici, int wuli, int sw, int hx, int js, int ls,
                                          int dl, int zz, int kf, int zyid, HttpCallback<BaseBean<List<Major>>> simpleCallback) {
        OkGo.<BaseBean<List<Major>>>get("http://www.univ-guide.example/yd/bkdx_v4xgk/tianBaoMajorZJ")
                .tag(context)
                .params("cid", cid)
                .params("year", year)
                .params("kq", kq)
                .params("pici", pici)
                .params("wuli", wuli)
                .params("sw", sw)
                .params("hx", hx)
                .params("js", js)
                .params("ls", ls)
                .params("dl", dl)
                .params("zz", zz)
                .params("kf", kf)
                .params("zyid", zyid)
                .execute(simpleCallback);
    }

    /**
     * Sends every field of the entry as a query parameter, twenty-six in all, and expects a
     * String-to-String map back. The three part scores and their zdwc values are Strings, sent
     * exactly as the caller supplies them.
     */
    public static void addMajor(Context tag, String cid, int year, int kq, String pici, String major_code
            , String major_name, String major_mark, String college_code, String college_name, String location, String lq,
                                int sort, int wuli, int sw, int hx, int js, int ls
            , int dl, int zz, int kf, String part1_score, String part1_zdwc, String part2_score, String part2_zdwc
            , String part3_score, String part3_zdwc, HttpCallback<BaseBean<Map<String, String>>> simpleCallback) {
        OkGo.<BaseBean<Map<String, String>>>get("http://www.univ-guide.example/yd/bkdx_v4xgk/addMajor")
                .tag(tag)
                .params("cid", cid)
                .params("year", year)
                .params("kq", kq)
                .params("pici", pici)
                .params("major_code", major_code)
                .params("major_name", major_name)
                .params("major_mark", major_mark)
                .params("college_code", college_code)
                .params("college_name", college_name)
                .params("location", location)
                .params("lq", lq)
                .params("sort", sort)
                .params("wuli", wuli)
                .params("sw", sw)
                .params("hx", hx)
                .params("js", js)
                .params("ls", ls)
                .params("dl", dl)
                .params("zz", zz)
                .params("kf", kf)
                .params("part1_score", part1_score)
                .params("part1_zdwc", part1_zdwc)
                .params("part2_score", part2_score)
                .params("part2_zdwc", part2_zdwc)
                .params("part3_score", part3_score)
                .params("part3_zdwc", part3_zdwc)
                .execute(simpleCallback);
    }

    /**
     * Needs only the id of a saved entry. The body is typed BaseBean<Void>, so nothing is read
     * from the response beyond the BaseBean wrapper itself.
     */
    public static void deleteMajor(Context tag, String id, HttpCallback<BaseBean<Void>> simpleCallback) {
        OkGo.<BaseBean<Void>>get("http://www.univ-guide.example/yd/bkdx_v4xgk/delMajor")
                .tag(tag)
                .params("id", id)
                .execute(simpleCallback);
    }
}
