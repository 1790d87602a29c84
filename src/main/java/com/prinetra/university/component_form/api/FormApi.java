/*
 * Sends the app's HTTP requests for filling in, saving and editing forms, with one static method
 * per server endpoint that turns its arguments into OkGo request parameters. Every method except
 * deleteTbObservable queues its request with execute and returns at once, so the result reaches
 * the caller only through the supplied callback. Each request carries the given context or object
 * as its OkGo tag, so all pending requests of one owner can be cancelled together by that tag. The
 * class has no fields, so the calls share no client-side state and need no particular order.
 */
package com.prinetra.university.component_form.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.bean.IdAndName;
import com.prinetra.university.bean.MajorListBean;
import com.prinetra.university.common_work.bean.UnivListBean;
import com.prinetra.university.component_form.bean.FormDetailBean;
import com.prinetra.university.component_form.bean.FormInfoBean;
import com.prinetra.university.component_form.bean.StructBean;
import com.prinetra.university.hp.form.bean.Major;
import com.prinetra.university.mine.bean.ReportBean;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.okGo.httpOkGo.base.BaseResponseCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.Observable;

import java.util.List;

/**
 * Has only static methods and no fields, so the parameter key strings below are the whole contract
 * with the server.
 */
public class FormApi {
    /**
     * Sends a GET whose query string carries all fifteen values under their own key names,
     * including the strings dq, fw and pici. page is passed through unchanged, so the caller
     * decides which number is the first page.
     */
    public static void fetchTianBaoZj(Context context, int kq, int year, String dq, String fw, String pici, int wuli, int sw, int hx, int js, int ls, int dl, int zz, int page, int kf, int zyid, Callback<BaseBean<UnivListBean>> callBack) {
        OkGo.<BaseBean<UnivListBean>>get("http://api.university-form.example/yd/bkdx_v4xgk/tianBaoZJ")
                .tag(context)
                .params("kq", kq)
                .params("year", year)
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
                .params("kf", kf)
                .params("zyid", zyid)
                .execute(callBack);
    }

    /**
     * Sends the same subject values as fetchTianBaoZj, wuli through zz and including js, but no
     * region, range, batch, page or zyid. The tag may be any Object, not only a Context.
     */
    public static void fetchTianBaoMajors(Object object, int year, int kq, int kf, int wuli, int sw, int hx, int js, int ls, int dl, int zz, Callback<BaseBean<MajorListBean>> callBack) {
        OkGo.<BaseBean<MajorListBean>>get("http://api.university-form.example/yd/bkdx_v4xgk/TianBaoMajorTemp")
                .tag(object)
                .params("year", year)
                .params("kq", kq)
                .params("kf", kf)
                .params("wuli", wuli)
                .params("sw", sw)
                .params("hx", hx)
                .params("js", js)
                .params("ls", ls)
                .params("dl", dl)
                .params("zz", zz)
                .execute(callBack);
    }

    /**
     * Fetches majors for one zyid and parses the reply into the same MajorListBean type that
     * fetchTianBaoMajors returns.
     */
    public static void fetchAllMajors(Object object, int zyid, Callback<BaseBean<MajorListBean>> callback) {
        OkGo.<BaseBean<MajorListBean>>get("http://api.university-form.example/yd/bkdx_v4xgk/getAllMajor")
                .tag(object)
                .params("zyid", zyid)
                .execute(callback);
    }

    /**
     * The deletion is sent as a GET with id in the query string. The reply is parsed as
     * BaseBean<Void>, so the callback receives the wrapper with no payload.
     */
    public static void deleteMajor(Object object, String id, HttpCallback<BaseBean<Void>> callback) {
        OkGo.<BaseBean<Void>>get("http://api.university-form.example/yd/bkdx_v4xgk/delMajor")
                .tag(object)
                .params("id", id)
                .execute(callback);
    }

    /**
     * The dq argument goes out under the key name, not dq. All the other values keep their own key
     * names.
     */
    public static void saveTianBao(Context context, int kf, String dq, int year, int kq, int wuli, int sw, int hx, int js, int ls, int dl, int zz, HttpCallback<BaseBean<Void>> httpCallback) {
        OkGo.<BaseBean<Void>>get("http://api.university-form.example/yd/bkdx_v4xgk/saveTianBao")
                .tag(context)
                .params("kf", kf)
                .params("name", dq)
                .params("year", year)
                .params("kq", kq)
                .params("wuli", wuli)
                .params("sw", sw)
                .params("hx", hx)
                .params("js", js)
                .params("ls", ls)
                .params("dl", dl)
                .params("zz", zz)
                .execute(httpCallback);
    }

    /**
     * Serializes the major list to JSON and posts it as detail_list, along with the same subject
     * values. kqId is sent as kq and dq is sent as name.
     */
    public static void saveTianBaoMajors(Context context, int zyid, List<Major> list, int kf, int year, int kqId, int wuli, int sw, int hx, int js, int ls, int dl, int zz, String dq, HttpCallback<BaseBean<Void>> httpCallback) {
        // Only fields of Major marked @Expose reach the JSON, so a field added to Major without
        // that annotation is left out of detail_list.
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();

        // An empty list becomes the string [] and a null list becomes the string null, so
        // detail_list is always sent with some value.
        String json = gson.toJson(list);
        // Because this is a POST, the parameters, including the possibly long JSON, travel in the
        // request body rather than in the URL.
        OkGo.<BaseBean<Void>>post("http://api.university-form.example/yd/bkdx_v4xgk/tianBaoSave")
                .tag(context)
                .params("zyid", zyid)
                .params("detail_list", json)
                .params("kf", kf)
                .params("year", year)
                .params("kq", kqId)
                .params("wuli", wuli)
                .params("sw", sw)
                .params("hx", hx)
                .params("js", js)
                .params("ls", ls)
                .params("dl", dl)
                .params("zz", zz)
                .params("name", dq)
                .execute(httpCallback);
    }

    /**
     * This call and the ones after it use the Bkdx_V4xgkshanghai path and take most values as
     * Strings, and no js value is sent. pici comes last here but right after year in
     * fetchFormInfo, so match positional arguments with care.
     */
    public static void fetchStruct(Context context, int kqId, String kf, String zyId, String year, String wuli, String sw, String hx, String ls, String dl, String zz, String pici, HttpCallback<BaseBean<StructBean>> callback) {
        OkGo.<BaseBean<StructBean>>get("http://api.university-form.example/yd/Bkdx_V4xgkshanghai/getstruct")
                .tag(context)
                .params("kq", kqId)
                .params("kf", kf)
                .params("zyid", zyId)
                .params("year", year)
                .params("pici", pici)
                .params("wuli", wuli)
                .params("sw", sw)
                .params("hx", hx)
                .params("ls", ls)
                .params("dl", dl)
                .params("zz", zz)
                .execute(callback);
    }

    /**
     * Uses the same query keys as fetchStruct, but kqId is a String here and pici comes right
     * after year. The reply is parsed as FormInfoBean.
     */
    public static void fetchFormInfo(Context context, String kqId, String kf, String zyId, String year, String pici, String wuli, String sw, String hx, String ls, String dl, String zz, HttpCallback<BaseBean<FormInfoBean>> callback) {
        OkGo.<BaseBean<FormInfoBean>>get("http://api.university-form.example/yd/Bkdx_V4xgkshanghai/showinfo")
                .tag(context)
                .params("kq", kqId)
                .params("kf", kf)
                .params("zyid", zyId)
                .params("year", year)
                .params("pici", pici)
                .params("wuli", wuli)
                .params("sw", sw)
                .params("hx", hx)
                .params("ls", ls)
                .params("dl", dl)
                .params("zz", zz)
                .execute(callback);

    }

    /**
     * ids and sorts are sent as ready-made strings, so joining several items is left to the
     * caller. The batch argument goes out under the key type.
     */
    public static void removeItems(Context context, String ids, String sorts, String batch, HttpCallback<BaseBean<Void>> httpCallback) {
        OkGo.<BaseBean<Void>>post("http://api.university-form.example/yd/Bkdx_V4xgkshanghai/remove")
                .tag(context)
                .params("ids", ids)
                .params("type", batch)
                .params("sorts", sorts)
                .execute(httpCallback);
    }

    /**
     * Callback form of the deltb request. deleteTbObservable below posts the same two parameters
     * to the same endpoint.
     */
    public static void deleteTb(Context context, String id, String type, HttpCallback<BaseBean<Void>> httpCallback) {
        OkGo.<BaseBean<Void>>post("http://api.university-form.example/yd/Bkdx_V4xgkshanghai/deltb")
                .tag(context)
                .params("id", id)
                .params("type", type)
                .execute(httpCallback);
    }

    /**
     * Builds the same deltb request but does not send it here. BaseResponseCallback serves only as
     * the converter that parses the body, and ObservableBody wraps the call in an RxJava
     * Observable. The request runs when that Observable is subscribed, and it emits the parsed
     * BaseBean.
     */
    public static Observable<BaseBean<Void>> deleteTbObservable(Context context, String id, String type) {
        return OkGo.<BaseBean<Void>>post("http://api.university-form.example/yd/Bkdx_V4xgkshanghai/deltb")
                .tag(context)
                .params("id", id)
                .params("type", type)
                .converter(new BaseResponseCallback<BaseBean<Void>>() {
                })
                .adapt(new ObservableBody<BaseBean<Void>>());
    }

    /**
     * kq is the only int. tbid is sent as tb_id and code as college_code.
     */
    public static void searchTbMajors(Context context, int kq, String kf, String pici, String tbid, String cid, String code, String year, HttpCallback<BaseBean<MajorListBean>> httpCallback) {
        OkGo.<BaseBean<MajorListBean>>get("http://api.university-form.example/yd/Bkdx_V4xgkshanghai/tbMajorSearch")
                .tag(context)
                .params("kq", kq)
                .params("kf", kf)
                .params("year", year)
                .params("pici", pici)
                .params("tb_id", tbid)
                .params("cid", cid)
                .params("college_code", code)
                .execute(httpCallback);
    }

    /**
     * isTj is sent as istj exactly as given, so the caller chooses the string form of the flag.
     */
    public static void setTbRecommend(Context context, String id, String isTj, HttpCallback<BaseBean<Void>> httpCallback) {
        OkGo.<BaseBean<Void>>post("http://api.university-form.example/yd/Bkdx_V4xgkshanghai/tj")
                .tag(context)
                .params("id", id)
                .params("istj", isTj)
                .execute(httpCallback);
    }

    /**
     * tbId is sent as tb_id, code as college_code and majorType under the key num. The reply is an
     * IdAndName.
     */
    public static void addMajor(Context context, int kq, String tbId, String year, String cid, String code, String majorCode, String majorName, String sort, String majorType, HttpCallback<BaseBean<IdAndName>> httpCallback) {
        OkGo.<BaseBean<IdAndName>>post("http://api.university-form.example/yd/Bkdx_V4xgkshanghai/addMajor")
                .tag(context)
                .params("kq", kq)
                .params("tb_id", tbId)
                .params("year", year)
                .params("cid", cid)
                .params("college_code", code)
                .params("major_code", majorCode)
                .params("major_name", majorName)
                .params("sort", sort)
                .params("num", majorType)
                .execute(httpCallback);
    }

    /**
     * The whole URL comes from the caller and no parameters are added, so any query string must
     * already be part of url.
     */
    public static void fetchReports(Context context, String url, HttpCallback<BaseBean<List<ReportBean>>> httpCallback) {
        OkGo.<BaseBean<List<ReportBean>>>get(url)
                .tag(context)
                .execute(httpCallback);
    }

    /**
     * Several arguments go out under other keys: isFast as kq, majorList as score, nums as
     * major_mark and valueex as istj. No js value is sent, and the reply is an IdAndName.
     */
    public static void addCollege(Context context, int isFast, int kf, int sort, String pici, String cid, String code, String majorList, String year, String nums, String valueex, int wuli, int sw, int hx, int ls, int dl, int zz, HttpCallback<BaseBean<IdAndName>> httpCallback) {
        OkGo.<BaseBean<IdAndName>>post("http://api.university-form.example/yd/Bkdx_V4xgkshanghai/addCollege")
                .tag(context)
                .params("kq", isFast)
                .params("kf", kf)
                .params("sort", sort)
                .params("year", year)
                .params("pici", pici)
                .params("score", majorList)
                .params("cid", cid)
                .params("college_code", code)
                .params("major_mark", nums)
                .params("istj", valueex)
                .params("wuli", wuli)
                .params("sw", sw)
                .params("hx", hx)
                .params("ls", ls)
                .params("dl", dl)
                .params("zz", zz)
                .execute(httpCallback);
    }

    /**
     * Sends the same parameters as addCollege plus the record id, posted to xgCollege, so edits to
     * either key list should be made in both. The reply carries no payload.
     */
    public static void updateCollege(Context context, String id, int isFast, int kf, int sort, String pici, String cid, String code, String majorList, String year, String nums, String valueex, int wuli, int sw, int hx, int ls, int dl, int zz, HttpCallback<BaseBean<Void>> httpCallback) {
        OkGo.<BaseBean<Void>>post("http://api.university-form.example/yd/Bkdx_V4xgkshanghai/xgCollege")
                .tag(context)
                .params("id", id)
                .params("kq", isFast)
                .params("kf", kf)
                .params("sort", sort)
                .params("year", year)
                .params("pici", pici)
                .params("score", majorList)
                .params("cid", cid)
                .params("college_code", code)
                .params("major_mark", nums)
                .params("istj", valueex)
                .params("wuli", wuli)
                .params("sw", sw)
                .params("hx", hx)
                .params("ls", ls)
                .params("dl", dl)
                .params("zz", zz)
                .execute(httpCallback);
    }

    /**
     * isFast is sent as kq, and, like the other Bkdx_V4xgkshanghai calls, no js value is sent. The
     * reply is an IdAndName.
     */
    public static void addZy(Context context, int isFast, int kf, String name, String year, int wuli, int sw, int hx, int ls, int dl, int zz, String pici, HttpCallback<BaseBean<IdAndName>> httpCallback) {
        OkGo.<BaseBean<IdAndName>>post("http://api.university-form.example/yd/Bkdx_V4xgkshanghai/addzy")
                .tag(context)
                .params("kq", isFast)
                .params("kf", kf)
                .params("name", name)
                .params("year", year)
                .params("pici", pici)
                .params("wuli", wuli)
                .params("sw", sw)
                .params("hx", hx)
                .params("ls", ls)
                .params("dl", dl)
                .params("zz", zz)
                .execute(httpCallback);
    }

    /**
     * Every value except isFast is a String. nums is sent as pici and majorList as detail_list, so
     * the major list must reach this method already serialized.
     */
    public static void changeZy(Context context, int isFast, String kf, String zyId, String name, String year, String wuli, String sw, String hx, String ls, String dl, String zz, String majorList, String nums, HttpCallback<BaseBean<IdAndName>> httpCallback) {
        OkGo.<BaseBean<IdAndName>>post("http://api.university-form.example/yd/Bkdx_V4xgkshanghai/zychange")
                .tag(context)
                .params("id", zyId)
                .params("kq", isFast)
                .params("kf", kf)
                .params("name", name)
                .params("year", year)
                .params("pici", nums)
                .params("detail_list", majorList)
                .params("wuli", wuli)
                .params("sw", sw)
                .params("hx", hx)
                .params("ls", ls)
                .params("dl", dl)
                .params("zz", zz)
                .execute(httpCallback);
    }

    /**
     * The endpoint URL comes from the caller. isFast is sent as kq, zyId as id and version as wl,
     * and the reply is parsed as FormDetailBean.
     */
    public static void fetchFormDetail(Context context, String url, String zyId, String isFast, String kf, String version, HttpCallback<BaseBean<FormDetailBean>> callback) {
        OkGo.<BaseBean<FormDetailBean>>get(url)
                .tag(context)
                .params("kq", isFast)
                .params("kf", kf)
                .params("id", zyId)
                .params("wl", version)
                .execute(callback);
    }
}
