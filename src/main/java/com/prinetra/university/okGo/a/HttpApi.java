/*
 * Static gateway for the app's HTTP calls. Nearly every method builds an OkGo GET or POST request,
 * adds form or query parameters, tags it with the caller's Activity, Context or tag object, and
 * passes the typed callback to execute. The reply then reaches that callback as a BaseBean
 * wrapper. A few methods do more. fetchProfile copies profile fields into static Constants and
 * ConfigPrefs before it delegates. executeActionOn logs the user out after a "200" reply.
 * loadCaptcha reuses the PHPSESSID cookie to load an image with Glide. The fetchPaged methods and
 * fetchFormInfo return RxJava Observables instead of taking callbacks. The class holds no fields;
 * shared state lives in Constants, ConfigPrefs, the OkGo cookie store and the request tags.
 */
package com.prinetra.university.okGo.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.JsonObject;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.http.base.OkRxJsonConvert;
import com.prinetra.campus.paylibrary.AlipayReq;
import com.prinetra.campus.paylibrary.PayAPI;
import com.prinetra.campus.paylibrary.WechatPayReq;
import com.prinetra.university.ExitApplication;
import com.prinetra.university.bean.DiscountBean;
import com.prinetra.university.bean.ExamOldListBean;
import com.prinetra.university.bean.ExamOldUrlBean;
import com.prinetra.university.bean.ExamPraticeListBean;
import com.prinetra.university.bean.ExamPropertyBean;
import com.prinetra.university.bean.ExamVideoBean;
import com.prinetra.university.bean.ExamVideoListBean;
import com.prinetra.university.bean.GetBaseBean;
import com.prinetra.university.bean.GetInfoBean;
import com.prinetra.university.bean.IdAndName;
import com.prinetra.university.bean.InteractMhssBean;
import com.prinetra.university.bean.MajorDetailBean;
import com.prinetra.university.bean.MyErrorTitleThisBean;
import com.prinetra.university.bean.NatureResultBean;
import com.prinetra.university.bean.PointPrizeBean;
import com.prinetra.university.bean.PointRecordBean;
import com.prinetra.university.bean.PointWin30Bean;
import com.prinetra.university.bean.PointWin50Bean;
import com.prinetra.university.bean.PointWinBean;
import com.prinetra.university.bean.RaiseRecommendBean;
import com.prinetra.university.bean.bbs.BbsDetailBean;
import com.prinetra.university.bean.bbs.BbsListBean;
import com.prinetra.university.bean.myVideo.VideoDetailListBean;
import com.prinetra.university.bean.myVideo.VideoUrlBean;
import com.prinetra.university.bean.vip.CuccGetVerifyBean;
import com.prinetra.university.bean.vip.NumBean;
import com.prinetra.university.bean.vip.SimpleVipCaseBean;
import com.prinetra.university.bean.vip.SimpleVipCaseDetailBean;
import com.prinetra.university.bean.vip.VipChooseConditionBean;
import com.prinetra.university.bean.vip.VipPayCancelBean;
import com.prinetra.university.bean.vip.VipPayInfoBean;
import com.prinetra.university.bean.vip.VipQuestionBean;
import com.prinetra.university.bean.vip.WechatPayBean;
import com.prinetra.university.callback.ActionCallback;
import com.prinetra.university.common_work.IBaseApplication;
import com.prinetra.university.common_work.bean.RedirectBean;
import com.prinetra.university.common_work.bean.RemarkBean;
import com.prinetra.university.common_work.channel.ChannelFlags;
import com.prinetra.university.common_work.constant.ApiUrls;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.expert.ExpertTabFragment;
import com.prinetra.university.hp.bean.Ads;
import com.prinetra.university.hp.bean.HomeAdsAndNoticeBean;
import com.prinetra.university.hp.consult.bean.AutoChat;
import com.prinetra.university.hp.consult.bean.Expert;
import com.prinetra.university.hp.consult.bean.ExportBean;
import com.prinetra.university.hp.form.bean.FormInfo;
import com.prinetra.university.hp.form.bean.Province;
import com.prinetra.university.hp.test_svip.bean.NatureTestSVIPBean;
import com.prinetra.university.hp.univ.bean.AnnouncementListBean;
import com.prinetra.university.hp.univ.bean.KqArrBean;
import com.prinetra.university.mine.bean.MsgCount;
import com.prinetra.university.mine.bean.Profile;
import com.prinetra.university.okGo.httpOkGo.ContextCallback;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.okGo.httpOkGo.base.RxRequests;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.PictureUtils;
import com.prinetra.university.util.UserUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Cookie;

/**
 * Holds only static methods and no fields, so it is never instantiated. The tag passed to each
 * method is what OkGo's cancelTag matches, which ties a request to its owner's lifetime.
 */
public class HttpApi {
    // 以从 1 开始的序号为键，把列表转成 JSON 对象字符串
    private static String listToJsonObject(List<String> list){
        // Gson's JsonObject keeps insertion order, so keys come out as "1" to "n" in list order.
        // For example, [a, b] gives {"1":"a","2":"b"}, and an empty list gives "{}".
        JsonObject object = new JsonObject();
        for (int i = 0 ; i < list.size() ; i++){
            object.addProperty(String.valueOf(i + 1),list.get(i));
        }
        String result = object.toString();
        return result;
    }

    /**
     * Joins with no separator. Because the separator is empty, join skips its trailing trim, so
     * ["a","b"] becomes "ab".
     */
    public static String joinAll(Collection<String> srcs)
    {

        return join(srcs,"");

    }

    /**
     * Appends every element followed by the separator, then cuts the one trailing separator off
     * the end. For example, [a, b] with "," first builds "a,b," and is then trimmed to "a,b". An
     * empty collection returns "" without touching the buffer length.
     */
    public static String join(Collection<String> srcs, String dep) {

        StringBuilder buffer = new StringBuilder();

        for (String src : srcs) {

            buffer.append(src).append(dep);

        }

        // The length test stops setLength from going below zero on an empty collection. The null
        // test keeps dep.length() from throwing.
        if (buffer.length() > 0 && dep != null && dep.length() > 0)

        {

            // Worked case: with dep ", " of length 2, "x, y, " of length 6 is cut to "x, y" of
            // length 4.
            buffer.setLength(buffer.length() - dep.length());

        }

        return buffer.toString();

    }

    /**
     * Wraps the caller's callback in a new HttpCallback bound to the activity, so the base
     * HttpCallback handling runs first and the same response is then forwarded. OkGo never calls
     * the caller's callback directly here.
     */
    public static void postPhoneVerify(Activity context, String phone, String tpcode, String action, final HttpCallback<BaseBean<String>> callback) {
        OkGo.<BaseBean<String>>post(ChannelFlags.isCucc() ? "" : "")
                .tag(context)
                .params("dev", "2")
                .params("", "1")
                .params("phone", phone)
                .params("tpcode", tpcode)
                .params("action", action)
                .execute(new HttpCallback<BaseBean<String>>(context) {
                    @Override
                    public void onSuccess(Response<BaseBean<String>> response) {
                        // super runs before forwarding, so the wrapper's own base handling
                        // finishes before the caller sees the response. Removing it would skip
                        // that handling for this request.
                        super.onSuccess(response);
                        // The caller's callback is invoked without a null check, so callers must
                        // pass a non-null callback.
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Response<BaseBean<String>> response) {
                        // The error path mirrors onSuccess: base handling first, then the same
                        // response goes to the caller.
                        super.onError(response);
                        callback.onError(response);
                    }
                });
    }

    /**
     * The caller's callback goes straight to execute, so the response type declared by that
     * callback decides what it receives.
     */
    public static void postCuccVerify(Activity activity, String phone, HttpCallback<BaseBean<CuccGetVerifyBean>> callback) {
        OkGo.<BaseBean<CuccGetVerifyBean>>post("").tag(activity).params("phone", phone).execute(callback);
    }

    public static void postCuccOrder(Activity activity, String type, String phone, int month, String code, String orderId, String name,
                                     HttpCallback<BaseBean<CuccGetVerifyBean>> callback) {
        // Sends type, phone, month, code, orderId and name in one POST. The reply type is the same
        // CuccGetVerifyBean that postCuccVerify and postCuccMonth use.
        OkGo.<BaseBean<CuccGetVerifyBean>>post("").tag(activity)
                .params("phone", phone).params("type", type).params("month", month).params("code", code).params("orderId", orderId).params("", name).execute(callback);
    }

    public static void postCuccMonth(Activity activity, String type, int month, HttpCallback<BaseBean<CuccGetVerifyBean>> callback) {
        // month is added as an int parameter; OkGo turns it into its decimal text in the request.
        OkGo.<BaseBean<CuccGetVerifyBean>>post("").tag(activity).params("type", type).params("month", month).execute(callback);
    }

    private static Activity getTopActivity() {
        // Returns the activity that the application singleton tracks as topmost. The result may be
        // null, and executeActionOn checks for that.
        return ExitApplication.getInstance().getTopActivity();
    }

    public static void executeAction(final ActionCallback callback) {
        // Passes null so that executeActionOn falls back to the topmost activity.
        executeActionOn(null, callback);
    }

    /**
     * Uses the caller's activity or, when that is null, the top activity. With neither available,
     * nothing is sent and the callback never fires. On a reply whose code is "200", it first sets
     * the expert flag on expert channels, then runs the callback with the response, and then logs
     * out with the same activity.
     */
    public static void executeActionOn(final Activity target, final ActionCallback callback) {
        Activity activity = target;
        if (activity == null) {
            activity = getTopActivity();
        }
        if (activity != null) {
            // A final copy is required because the anonymous callback captures it for
            // UserUtils.logout after the reply arrives.
            final Activity current = activity;
            // No tag is set on this request, so cancelTag calls for the activity do not reach it.
            // The activity is only given to the HttpCallback constructor.
            OkGo.<BaseBean<String>>get("").execute(new HttpCallback<BaseBean<String>>(activity) {
                @Override
                public void onSuccess(Response<BaseBean<String>> response) {
                    // Each guard matters. A null response or body would throw on the next call,
                    // and any code other than "200" skips the flag, the callback and the logout.
                    // getCode() must not return null, because equals is called on it.
                    if (response != null && response.body() != null && response.body().getCode().equals("200")) {
                        if (ChannelFlags.isExpert()) {
                            // The static ExpertTabFragment.firstLoad is raised before logout, so
                            // code that reads it later sees it set.
                            ExpertTabFragment.firstLoad = true;
                        }
                        // The callback runs before UserUtils.logout, so it executes ahead of
                        // whatever logout changes. A null callback just skips this step.
                        if (callback != null)
                            callback.action(response);
                        UserUtils.logout(current);
                    }
                }
            });

        }
    }

    public static void loadCaptcha(final Context context, final ImageView imageView) {
        // getAllCookie returns every cookie held by OkGo's cookie jar. The loop scans them for the
        // one named PHPSESSID.
        List<Cookie> cookies = OkGo.getInstance().getCookieJar().getCookieStore().getAllCookie();
        for (int i = 0; i < cookies.size(); i++) {
            if ("PHPSESSID".equals(cookies.get(i).name())) {
                // Memory and disk caching are both off, so each call fetches a fresh image instead
                // of showing the one loaded last time.
                RequestOptions requestOptions = new RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                // The session cookie is sent as a Cookie header, so the image request carries the
                // same cookie OkGo holds for its own calls.
                GlideUrl content = new GlideUrl("https://www.campus-app.example/passport/tupian/createcode", new LazyHeaders.Builder()
                        .addHeader("Cookie", cookies.get(i).toString())
                        .build());
                // Glide is bound to the given context, so the load follows that context's
                // lifecycle.
                Glide.with(context)
                        .load(content)
                        .apply(requestOptions)
                        .into(new SimpleTarget(CommonUtils.dp2px(context, 70.0F), CommonUtils.dp2px(context, 20.0F)) {
                            @Override
                            public void onResourceReady(Object resource, Transition transition) {
                                // The raw SimpleTarget delivers an untyped resource, which is cast
                                // to Drawable. With no decode type set, Glide's default load type
                                // is Drawable.
                                showDrawable((Drawable) resource,transition);
                            }

                            public void showDrawable(final Drawable drawable, Transition<? super Drawable> transition) {
                                // setImageDrawable is queued on the view's message queue rather
                                // than called inside the Glide callback itself.
                                imageView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        imageView.setImageDrawable(drawable);
                                    }
                                });
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable error) {
                                // On failure a toast is shown, and the ImageView keeps whatever it
                                // showed before.
                                super.onLoadFailed(error);
                                DialogUtils.showToast(context, com.prinetra.university.common_work.R.string.user_code_failed);
                            }
                        });
                // Only the first matching cookie is used; break stops a second load if another
                // PHPSESSID entry exists.
                break;
            }
        }
    }

    /**
     * Unlike most methods here, it keeps the PostRequest in a local so that, after execute, it can
     * return the okhttp3 Call taken from that same request object.
     */
    public static Call postInteract(Object tag, String question, Callback<BaseBean<InteractMhssBean>> callback) {
        PostRequest<BaseBean<InteractMhssBean>> request = OkGo.<BaseBean<InteractMhssBean>>post("").tag(tag).params("" , question);
        request.execute(callback);
        return request.getRawCall();
    }

    /**
     * A plain tagged GET; the reply is handed to the callback as BaseBean<String>.
     */
    public static void getStringData(Object tag, Callback<BaseBean<String>> callback) {
        OkGo.<BaseBean<String>>get("").tag(tag).execute(callback);
    }

    /**
     * On success, copies the profile into static Constants fields and writes the VIP flags to
     * ConfigPrefs before the caller's callback runs, so the caller can read them at once. A null
     * profile skips both steps but still fires the callback. The callback itself may be null.
     */
    public static void fetchProfile(final Context context, final HttpCallback<BaseBean<Profile>> callback) {
        OkGo.<BaseBean<Profile>>get("")
            .tag(context)
            .execute(new ContextCallback<BaseBean<Profile>>(context) {

                @Override
                public void onSuccess(Response<BaseBean<Profile>> response) {
                    super.onSuccess(response);
                    // response.body() is read without a check, so a successful response must carry
                    // a body.
                    Profile profile = response.body().getExtraData();
                    if (profile != null) {
                        Constants.userRole = profile.getRole();
                        Constants.userHead = profile.getHead();
                        Constants.nickname = profile.getNickname();
                        Constants.grade = profile.getHGrade();
                        Constants.userPoint = profile.getJf();
                        Constants.userProvince = profile.getProv();
                        Constants.userCity = profile.getCity();
                        Constants.gender = profile.getGender();
                        Constants.signature = profile.getSignature();

                        Map<String, Object> data = new HashMap<>();
                        // The stored end time depends on getWjvip. If it is "1", getWjetime is
                        // used; if it is null or anything else, getEndTime is used. For example,
                        // wjvip "0" stores endTime.
                        if (profile.getWjvip() != null && profile.getWjvip().equals("1")) {
                            data.put("endtime", profile.getWjetime());
                        } else {
                            data.put("endtime", profile.getEndTime());
                        }
                        // getVip() is not null-checked, so it must be set. "1" adds only isvip=1,
                        // and "2" adds only IS_SUPER_VIP=1. Any other value adds both keys as "0".
                        // In the first two cases the map holds no entry for the other key.
                        if (profile.getVip().equals("1")) {
                            data.put("isvip", "1");
                        } else if (profile.getVip().equals("2")) {
                            data.put("IS_SUPER_VIP", "1");
                        } else {
                            data.put("IS_SUPER_VIP", "0");
                            data.put("isvip", "0");
                        }
                        // A null getWjvip falls back to "0", so this entry is always put into the
                        // map.
                        if (profile.getWjvip() != null) {
                            data.put("", profile.getWjvip());
                        } else {
                            data.put("", "0");
                        }
                        // Every entry is written to ConfigPrefs in a single putAll call once the
                        // map is complete.
                        ConfigPrefs
                                .getInstance(context)
                                .putAll(data);
                    }
                    // Both onSuccess and onError null-check the caller's callback. A null callback
                    // therefore triggers only the Constants and ConfigPrefs side effects.
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                }

                @Override
                public void onError(Response<BaseBean<Profile>> response) {
                    super.onError(response);
                    if (callback != null) {
                        callback.onError(response);
                    }
                }
            });

    }

    public static void getMsgCount(Object tag, Callback<BaseBean<MsgCount>> callback) {
        // A tagged GET with no parameters; the message count reaches the caller unchanged.
        OkGo.<BaseBean<MsgCount>>get("").tag(tag).execute(callback);
    }

    public static void postTypeString(Object tag, String type, Callback<BaseBean<String>> callback) {
        // type is sent as a POST form field, and the reply is read as a string payload.
        OkGo.<BaseBean<String>>post("").tag(tag).params("type", type)
                .execute(callback);
    }

    /**
     * Same request shape as postTypeString, but the reply is typed as a list of VipQuestionBean.
     */
    public static void postVipQuestions(Object tag, String type, Callback<BaseBean<List<VipQuestionBean>>> callback) {
        OkGo.<BaseBean<List<VipQuestionBean>>>post("").tag(tag).params("type", type)
                .execute(callback);
    }

    public static void getSimpleVipCase(Object tag, Callback<BaseBean<SimpleVipCaseBean>> callback) {
        OkGo.<BaseBean<SimpleVipCaseBean>>get("")
                .tag(tag)
                .execute(callback);
    }

    /**
     * The reply is typed as a list of VipChooseConditionBean; there are no parameters.
     */
    public static void getVipChooseConditions(Object tag, Callback<BaseBean<List<VipChooseConditionBean>>> callback) {
        OkGo.<BaseBean<List<VipChooseConditionBean>>>get("").tag(tag).execute(callback);
    }

    public static void getVipCaseDetail(Object tag, String urlEnd, Callback<BaseBean<SimpleVipCaseDetailBean>> callback) {
        // urlEnd is sent as a query parameter, because OkGo places GET params in the query string
        // rather than the path.
        OkGo.<BaseBean<SimpleVipCaseDetailBean>>get("")
                .tag(tag)
                .params("", urlEnd)
                .execute(callback);
    }

    public static void postVcode(Object tag, String vcode, Callback<BaseBean<String>> callback) {
        // vcode travels as a POST form field.
        OkGo
                .<BaseBean<String>>post("").tag(tag)
                .params("vcode", vcode)
                .execute(callback);
    }

    public static void postCode(Object tag, String code, Callback<BaseBean<String>> callback) {
        OkGo
                .<BaseBean<String>>post("").tag(tag).params("code", code).execute(callback);
    }

    public static void getPlainData(Object tag, Callback<BaseBean<String>> callback) {
        OkGo.<BaseBean<String>>get("")
                .tag(tag).execute(callback);
    }

    /**
     * Declared with a final HttpCallback but passed to execute unwrapped, so the callback's own
     * type alone decides how the reply is handled.
     */
    public static void getPointWin(Object tag, final HttpCallback<BaseBean<PointWinBean>> callback) {
        OkGo.<BaseBean<PointWinBean>>get("")
                .tag(tag)
                .execute(callback);
    }

    /**
     * Same shape as getPointWin and the same PointWinBean reply type.
     */
    public static void getPointWinResult(Object tag, final HttpCallback<BaseBean<PointWinBean>> callback) {
        OkGo.<BaseBean<PointWinBean>>get("")
                .tag(tag)
                .execute(callback);
    }

    /**
     * The 30 and 50 variants below differ only in the reply bean they declare, PointWin30Bean or
     * PointWin50Bean.
     */
    public static void getPointWin30(Object tag, Callback<BaseBean<PointWin30Bean>> callback) {
        OkGo.<BaseBean<PointWin30Bean>>get("")
                .tag(tag)
                .execute(callback);
    }

    public static void getPointWin50(Object tag, Callback<BaseBean<PointWin50Bean>> callback) {
        OkGo.<BaseBean<PointWin50Bean>>get("")
                .tag(tag)
                .execute(callback);
    }

    public static void getPointWin30Record(Object tag, Callback<BaseBean<PointWin30Bean>> callback) {
        OkGo.<BaseBean<PointWin30Bean>>get("")
                .tag(tag)
                .execute(callback);
    }

    public static void getPointWin50Record(Object tag, Callback<BaseBean<PointWin50Bean>> callback) {
        OkGo.<BaseBean<PointWin50Bean>>get("")
                .tag(tag)
                .execute(callback);
    }

    public static void getPointPrizes(Object tag, Callback<BaseBean<List<PointPrizeBean>>> callback) {
        OkGo.<BaseBean<List<PointPrizeBean>>>get("")
                .tag(tag)
                .execute(callback);
    }

    /**
     * page is passed as a string and ends up in the query string of the GET.
     */
    public static void getPointRecords(Object tag, String page, Callback<BaseBean<List<PointRecordBean>>> callback) {
        OkGo.<BaseBean<List<PointRecordBean>>>get("")
                .tag(tag)
                .params("page", page)
                .execute(callback);
    }

    /**
     * Same reply type as getPointRecords but without a page parameter.
     */
    public static void getAllPointRecords(Object tag, Callback<BaseBean<List<PointRecordBean>>> callback) {
        OkGo.<BaseBean<List<PointRecordBean>>>get("")
                .tag(tag)
                .execute(callback);
    }

    public static void getDiscount(Object tag, Callback<BaseBean<DiscountBean>> callback) {
        OkGo.<BaseBean<DiscountBean>>get("")
                .tag(tag).execute(callback);
    }

    public static void postVipPayInfo(Object tag, String yhid, String vipType, String hGrade, Callback<BaseBean<VipPayInfoBean>> callback) {
        // yhid, vipType and hGrade are sent as form fields of the POST body.
        OkGo.<BaseBean<VipPayInfoBean>>post("")
                .tag(tag).params("yhid", yhid)
                .params("vipType", vipType).params("hGrade", hGrade)
                .execute(callback);
    }

    public static void getVipPayCancel(Object tag, Callback<BaseBean<VipPayCancelBean>> callback) {
        // The address comes from the ApiUrls.cancelInfoUrl constant rather than being written
        // inline.
        OkGo.<BaseBean<VipPayCancelBean>>get(ApiUrls.cancelInfoUrl)
                .tag(tag).execute(callback);
    }

    public static void postVipRenewTime(Object tag, String phone, String num, String wjetime,
            Callback<BaseBean<Long>> callback) {
        // The reply is a BaseBean<Long>. phone, num and wjetime are all sent as strings to
        // ApiUrls.cancelWjUrl.
        OkGo.<BaseBean<Long>>post(ApiUrls.cancelWjUrl)
                .tag(tag).params("phone", phone).params("num", num).params("wjetime", wjetime).execute(callback);
    }

    public static void postVipOrder(Object tag, String yhid, String type, String addr, String vipType, String hGrade,
            String phone, String zj_uid, Callback<BaseBean<String>> callback) {
        // postVipOrder and postWechatVipOrder send the same seven fields to ApiUrls.setOrderUrl.
        // Only the reply type differs, String here and WechatPayBean there, so the method the
        // caller picks decides how the order reply is parsed.
        OkGo.<BaseBean<String>>post(ApiUrls.setOrderUrl)
                .tag(tag).params("yhid", yhid).params("type", type)
                .params("addr", addr).params("vipType", vipType)
                .params("hGrade", hGrade).params("phone", phone).params("zj_uid", zj_uid).execute(callback);
    }

    public static void postWechatVipOrder(Object tag, String yhid, String type, String addr, String vipType, String hGrade,
            String phone, String zj_uid, Callback<BaseBean<WechatPayBean>> callback) {
        // The WechatPayBean returned here is the input that payWithWechat expects.
        OkGo.<BaseBean<WechatPayBean>>post(ApiUrls.setOrderUrl)
                .tag(tag).params("yhid", yhid).params("type", type)
                .params("addr", addr).params("vipType", vipType)
                .params("hGrade", hGrade).params("phone", phone).params("zj_uid", zj_uid).execute(callback);
    }

    public static void postOrderQuery(Object tag, String url, String order, Callback<BaseBean<NumBean>> callback) {
        // The argument named url is sent as type, and order is sent as vipType.
        OkGo.<BaseBean<NumBean>>post(ApiUrls.orderQueryUrl).tag(tag)
                .params("type", url).params("vipType", order).execute(callback);
    }

    /**
     * Builds a WeChat Pay request from the order fields in wechatPayBean plus the app id from
     * Constants, attaches the listener, and sends it through the PayAPI singleton. The outcome
     * arrives on the listener, not as a return value. wechatPayBean must be non-null, since its
     * getters are called directly.
     */
    public static void payWithWechat(Activity context, WechatPayBean wechatPayBean, WechatPayReq.OnWechatPayListener listener) {
        PayAPI.getInstance().sendPayRequest(
                new WechatPayReq.Builder().with(context)
                        .setAppId(Constants.getWechatAppId())
                        .setPartnerId(wechatPayBean.getPartnerid())
                        .setPrepayId(wechatPayBean.getPrepayid())
                        .setNonceStr(wechatPayBean.getNonce_str())
                        .setPackageValue(wechatPayBean.getPackageX())
                        .setNonceStr(wechatPayBean.getNonce_str())
                        .setTimeStamp(wechatPayBean.getTimestamp())
                        .setSign(wechatPayBean.getSign())
                        .create()
                        .setOnWechatPayListener(listener));
    }

    /**
     * payinfo is passed through as-is to the Alipay request, and the listener receives the
     * outcome.
     */
    public static void payWithAlipay(Activity context, String payinfo, AlipayReq.OnAliPayListener listener) {
        PayAPI.getInstance().sendPayRequest(
                new AlipayReq.Builder().with(context)
                        .setPayInfo(payinfo)
                        .create()
                        .setOnAliPayListener(listener));
    }

    /**
     * The reply type is Void, so the caller learns only the BaseBean status; dev is fixed to "2".
     */
    public static void postDevStatus(Object tag, Callback<BaseBean<Void>> callback) {
        OkGo.<BaseBean<Void>>post("")
                .tag(tag)
                .params("dev", "2")
                .execute(callback);
    }

    public static void postSimpleData(Object tag, Callback<BaseBean<String>> callback) {
        OkGo.<BaseBean<String>>post("")
                .tag(tag).execute(callback);
    }

    public static void postReceiverAddress(Object tag, String key, String sjren, String phone, String addr,
            Callback<BaseBean<Void>> callback) {
        // Sends the receiver name, phone and address together with the key in one form body.
        OkGo.<BaseBean<Void>>post("").tag(tag).params("", key)
                .params("sjren", sjren).params("phone", phone).params("addr", addr)
                .execute(callback);
    }

    public static void postKeyString(Object tag, String key, Callback<BaseBean<String>> callback) {
        OkGo.<BaseBean<String>>post("").tag(tag).params("", key)
                .execute(callback);
    }

    public static void postKeyVoid(Object tag, String key, Callback<BaseBean<Void>> callback) {
        OkGo.<BaseBean<Void>>post("").tag(tag).params("", key)
                .execute(callback);
    }

    /**
     * Fixes type 3 and grade 1, sends the caller's type as the function type, and maps page and
     * len to the second paging pair. For example, type 2, page 1, len 10 becomes postZyQuery(tag,
     * 3, 2, 0, 0, 1, 0, 0, null, 1, 10, callback).
     */
    public static <T> void postExamQuery(Object tag, int type, int page, int len, Callback<BaseBean<T>> callback) {
        postZyQuery(tag, 3, type, 0, 0, 1, 0, 0, null, page, len, callback);
    }

    /**
     * Shared builder for the zy queries. func_type is sent as zy_type, and page2 and len2 are sent
     * as page and page_len. type, major, cat, grade and the first page/len pair go under their own
     * keys. T is fixed by the caller's callback type, so one builder serves several reply beans.
     */
    private static <T> void postZyQuery(Object tag, int type, int func_type, int major, int cat, int grade
                    , int page, int len, String keyword, int page2, int len2,
            Callback<BaseBean<T>> callback) {
        OkGo.<BaseBean<T>>post("").tag(tag).params("", type)
                .params("uid", UserUtils.getUid(IBaseApplication.getInstance().getApplicationContext())).params("zy_type", func_type)
                .params("", major).params("", cat).params("", grade).params("", page).params("", len)
                .params("keyword", keyword).params("grade_id", "")
                .params("page", page2).params("page_len", len2).execute(callback);
    }

    public static void postRaiseRecommend(Object tag, int uid, Callback<BaseBean<List<RaiseRecommendBean>>> callback) {
        // uid is sent as an int form field; the reply is a list of RaiseRecommendBean.
        OkGo.<BaseBean<List<RaiseRecommendBean>>>post("").tag(tag).params("uid", uid)
                .execute(callback);
    }

    public static void getExamProperty(Object tag, int id, Callback<BaseBean<ExamPropertyBean>> callback) {
        // id is an int query parameter on this GET.
        OkGo.<BaseBean<ExamPropertyBean>>get("")
                .tag(tag).params("", id).execute(callback);
    }

    public static void postExamPid(Object tag, int pid, int user_id, Callback<BaseBean<Void>> callback) {
        // Besides pid and user_id, a fixed "1" is sent under its own key.
        OkGo.<BaseBean<Void>>post("").tag(tag).params("pid", pid)
                .params("", "1")
                .params("user_id", user_id).execute(callback);
    }

    public static void postExamVideos(Object tag, int zyid, int id, int page, Callback<BaseBean<List<ExamVideoBean>>> callback) {
        // zyid and id each go under their own key, with page last.
        OkGo.<BaseBean<List<ExamVideoBean>>>post("").tag(tag).params("", zyid).params("", id)
                .params("page", page).execute(callback);
    }

    public static void postExamOld(Object tag, int uid, int id, String version_name, int page, Callback<BaseBean<ExamOldListBean>> callback) {
        // is_url is always sent as 1, together with the caller's uid, id, version_name and page.
        OkGo.<BaseBean<ExamOldListBean>>post("").tag(tag).params("uid", uid).params("", id)
                .params("version_name", version_name).params("is_url", 1)
                .params("page", page).execute(callback);
    }

    public static void postExamOldBySubject(Object tag, int type_id, String keyword, int page, Callback<BaseBean<ExamOldListBean>> callback) {
        // Fixes type 3, function type 2 and a page length of 10. For example, keyword "math" with
        // page 2 becomes zy_type 2, page 2, page_len 10.
        postZyQuery(tag, 3, 2, 0, 0, 0, 0, 0, keyword, page, 10, callback);
    }

    public static void postExamOldUrl(Object tag, int pid, Callback<BaseBean<ExamOldUrlBean>> callback) {
        // Only pid is sent; the reply is read as ExamOldUrlBean.
        OkGo.<BaseBean<ExamOldUrlBean>>post("")
                .tag(tag).params("pid", pid)
                .execute(callback);
    }

    public static void postExamUserPid(Object tag, int pid, int user_id, Callback<BaseBean<Void>> callback) {
        OkGo.<BaseBean<Void>>post("").tag(tag).params("pid", pid)
                .params("user_id", user_id).execute(callback);
    }

    /**
     * Same pid and user_id pair as postExamUserPid and postExamSubmit; only the call site
     * distinguishes them.
     */
    public static void postExamFavorite(Object tag, int pid, int user_id, Callback<BaseBean<Void>> callback) {
        OkGo.<BaseBean<Void>>post("").tag(tag).params("pid", pid)
                .params("user_id", user_id).execute(callback);
    }

    public static void postExamOldPage(Object tag, int uid, int page, Callback<BaseBean<ExamOldListBean>> callback) {
        // Sends uid and page with is_url fixed at 1, the same fields as postExamOldPageUrl.
        OkGo.<BaseBean<ExamOldListBean>>post("").tag(tag).params("uid", uid)
                .params("page", page)
                .params("is_url", 1).execute(callback);
    }

    public static void postExamSubmit(Object tag, int pid, int user_id, Callback<BaseBean<Void>> callback) {
        OkGo.<BaseBean<Void>>post("").tag(tag).params("pid", pid)
                .params("user_id", user_id).execute(callback);
    }

    public static void postExamOldPageUrl(Object tag, int uid, int page, Callback<BaseBean<ExamOldListBean>> callback) {
        OkGo.<BaseBean<ExamOldListBean>>post("").tag(tag).params("uid", uid)
                .params("page", page).params("is_url", 1).execute(callback);
    }

    public static void postExamPratice(Object tag, int id, int index, int page, Callback<BaseBean<ExamPraticeListBean>> callback) {
        // id and index each go under their own key, alongside page.
        OkGo.<BaseBean<ExamPraticeListBean>>post("")
                .tag(tag).params("", id)
                .params("", index).params("page", page).execute(callback);
    }

    public static void postExamPraticeByName(Object tag, String keyword, int page, Callback<BaseBean<ExamPraticeListBean>> callback) {
        // Same fixed values as postExamOldBySubject except zy_type, which is 1 here.
        postZyQuery(tag, 3, 1, 0, 0, 0, 0, 0, keyword, page, 10, callback);
    }

    public static void postExamPraticeUser(Object tag, int uid, int page, Callback<BaseBean<ExamPraticeListBean>> callback) {
        // postExamPraticeUser and postExamPraticeList send identical uid and page fields.
        OkGo.<BaseBean<ExamPraticeListBean>>post("").tag(tag).params("uid", uid)
                .params("page", page).execute(callback);
    }

    public static void postExamPraticeList(Object tag, int uid, int page, Callback<BaseBean<ExamPraticeListBean>> callback) {
        OkGo.<BaseBean<ExamPraticeListBean>>post("").tag(tag).params("uid", uid)
                .params("page", page).execute(callback);
    }

    public static void postVideoDetails(Object tag, int uid, int page, Callback<BaseBean<List<VideoDetailListBean>>> callback) {
        // postVideoDetails and postVideoHistory send the same uid and page pair and expect the
        // same list type.
        OkGo.<BaseBean<List<VideoDetailListBean>>>post("")
                .tag(tag).params("uid", uid)
                .params("page", page).execute(callback);
    }

    public static void postVideoHistory(Object tag, int uid, int page, Callback<BaseBean<List<VideoDetailListBean>>> callback) {
        OkGo.<BaseBean<List<VideoDetailListBean>>>post("")
                .tag(tag)
                .params("uid", uid)
                .params("page", page)
                .execute(callback);
    }

    public static void postExamVideoList(Object tag, String keyword, int page, Callback<BaseBean<ExamVideoListBean>> callback) {
        // Same keyword search as the other two, with zy_type 3 and a page length of 10.
        postZyQuery(tag, 3, 3, 0, 0, 0, 0, 0, keyword, page, 10, callback);
    }

    public static void postVideoPage(Object tag, String url, int page, int page_len, Callback<BaseBean<List<VideoDetailListBean>>> callback) {
        // page and page_len are both chosen by the caller here, unlike the fixed 10 used by the
        // keyword searches.
        OkGo.<BaseBean<List<VideoDetailListBean>>>post("").tag(tag).params("", url)
                .params("page", page).params("page_len", page_len)
                .execute(callback);
    }

    public static void getUserData(Object tag, String year, String url, Callback<BaseBean<String>> callback) {
        // year goes under its own key, and the argument named url is sent as user_id.
        OkGo.<BaseBean<String>>get("").tag(tag)
                .params("", year).params("user_id", url)
                .execute(callback);
    }

    public static void getUserMark(Object tag, String year, String url, Callback<BaseBean<String>> callback) {
        OkGo.<BaseBean<String>>get("")
                .tag(tag).params("", year).params("user_id", url)
                .execute(callback);
    }

    public static void getUserNote(Object tag, String user_id, String note, Callback<BaseBean<String>> callback) {
        // note and user_id are both query parameters of this GET.
        OkGo.<BaseBean<String>>get("").tag(tag).params("", note).params("user_id", user_id)
                .execute(callback);
    }

    public static void postVideoUrl(Object tag, String fid, String url, Callback<BaseBean<VideoUrlBean>> callback) {
        // Uses the same ApiUrls.videoUrl as fetchVideoUrl, but sends fid under its own key where
        // fetchVideoUrl sends vid.
        OkGo.<BaseBean<VideoUrlBean>>post(ApiUrls.videoUrl).tag(tag).params("", fid)
                .params("vkname", url).execute(callback);
    }

    public static void postKeyedData(Object tag, String key, Callback<BaseBean<String>> callback) {
        OkGo.<BaseBean<String>>post("").tag(tag).params("", key)
                .execute(callback);
    }

    public static void postUserIdValue(Object tag, int user_id, int key, Callback<BaseBean<Void>> callback) {
        // Both user_id and key are int parameters.
        OkGo.<BaseBean<Void>>post("").tag(tag).params("user_id", user_id)
                .params("", key)
                .execute(callback);
    }

    public static void getKeyedVoid(Object tag, String key, Callback<BaseBean<Void>> callback) {
        OkGo.<BaseBean<Void>>get("")
                .tag(tag).params("", key).execute(callback);
    }

    public static void postContent(Object tag, String uid, String content, String direction,
            Callback<BaseBean<String>> callback) {
        // The argument named direction is sent under the content key, and content goes under its
        // own key.
        OkGo.<BaseBean<String>>post("").tag(tag).params("uid", uid)
                .params("", content).params("content", direction)
                .execute(callback);
    }


    public static void postGroupMessage(Object tag, String corporation, String group, String stu, String targets,
                                        String type, String content, Callback<BaseBean<String>> callback) {
        // corporation is sent as uid and targets as uids; group, stu and type each have their own
        // key.
        OkGo.<BaseBean<String>>post("").tag(tag).params("uid", corporation)
                .params("", group).params("", stu).params("uids", targets)
                .params("", type).params("content", content)
                .execute(callback);

    }

    /**
     * Only builds the params; sending and parsing are left to RxRequests.request with the given
     * reflective Type, so T must match that Type. No tag is set on these Observable requests.
     */
    public static <T> Observable<T> fetchPagedGet(Type type, String url, String key, int page) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("", key);
        httpParams.put("page", page);
        return RxRequests.request(HttpMethod.GET, url, type, httpParams);
    }

    /**
     * Same as fetchPagedGet, plus key2 sent as first_id.
     */
    public static <T> Observable<T> fetchPagedGetFirst(Type type, String url, String key1, String key2, int page) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("", key1);
        httpParams.put("page", page);
        httpParams.put("first_id", key2);
        return RxRequests.request(HttpMethod.GET, url, type, httpParams);
    }

    /**
     * POST form of fetchPagedGet, with uid added as the first field.
     */
    public static <T> Observable<T> fetchPagedPost(Type type, String url, String uid, String key, int page) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("uid", uid);
        httpParams.put("", key);
        httpParams.put("page", page);
        return RxRequests.request(HttpMethod.POST, url, type, httpParams);
    }

    /**
     * OkGo's HttpParams keeps insertion order, so the fields are written as key1, page, uid,
     * first_id, which differs from fetchPagedPost.
     */
    public static <T> Observable<T> fetchPagedPostFirst(Type type, String url, String uid, String key1, String key2, int page) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("", key1);
        httpParams.put("page", page);
        httpParams.put("uid", uid);
        httpParams.put("first_id", key2);
        return RxRequests.request(HttpMethod.POST, url, type, httpParams);
    }

    public static void postBbsList(String userId, int type, int page, Callback<BaseBean<BbsListBean>> callback) {
        // No tag is set, so a caller's cancelTag cannot reach this request. type and page are
        // ints.
        OkGo.<BaseBean<BbsListBean>>post("").params("", userId).params("type", type).params("page", page)
                .execute(callback);
    }

    public static void postBbsDetail(Context context, String bbs_id, Callback<BaseBean<BbsDetailBean>> callback) {
        // bbs_id is sent under its own key, with the context as tag.
        OkGo.<BaseBean<BbsDetailBean>>post("").tag(context).params("", bbs_id)
                .execute(callback);
    }

    public static void postQuestion(Context context, String uid, String key, String content, String score,
            String phone, String type, Callback<BaseBean<String>> callback) {
        // key is sent as question and type as role. uid, content, score and phone go alongside
        // them in one form body.
        OkGo.<BaseBean<String>>post("").tag(context).params("", uid)
                .params("question", key).params("", content).params("score", score)
                .params("phone", phone).params("role", type)
                .execute(callback);
    }

    public static void postExport(Context context, Callback<BaseBean<ExportBean>> callback) {
        OkGo.<BaseBean<ExportBean>>post("").tag(context).execute(callback);
    }

    public static void postExpert(Context context, Callback<BaseBean<Expert>> callback) {
        OkGo.<BaseBean<Expert>>post("").tag(context).execute(callback);
    }

    public static void postBindUid(Context context, String uid, Callback<BaseBean<Void>> callback) {
        // zj_uid carries the uid. Calling params before tag makes no difference, because each call
        // returns the same request.
        OkGo.<BaseBean<Void>>post("")
                .params("zj_uid", uid).tag(context).execute(callback);
    }

    public static void postBaseInfo(Context context, Callback<BaseBean<GetBaseBean>> callback) {
        OkGo.<BaseBean<GetBaseBean>>post("").tag(context).execute(callback);
    }

    public static void postAutoChats(Context context, Callback<BaseBean<List<AutoChat>>> callback) {
        // The reply is typed as a list of AutoChat; there are no parameters.
        OkGo.<BaseBean<List<AutoChat>>>post("").tag(context).execute(callback);
    }

    public static void postGrade(Context context, String grade, Callback<BaseBean<Void>> callback) {
        OkGo.<BaseBean<Void>>post("").tag(context)
                .params("hGrade", grade).execute(callback);
    }

    public static void postGender(Context context, String gender, Callback<BaseBean<Void>> callback) {
        OkGo.<BaseBean<Void>>post("").tag(context)
                .params("gender", gender).execute(callback);
    }

    public static void postHead(Context context, String base64, Callback<BaseBean<Void>> callback) {
        // base64 is the encoded image text, and type is fixed to png.
        OkGo.<BaseBean<Void>>post("").tag(context)
                .params("head", base64).params("type", "png").execute(callback);
    }

    public static void postProvinceCity(Context context, String province, String city, Callback<BaseBean<Void>> callback) {
        // province and city are sent together, so both change in one request.
        OkGo.<BaseBean<Void>>post("").tag(context)
                .params("province", province).params("city", city).execute(callback);
    }

    public static void postName(Context context, String name, Callback<BaseBean<Void>> callback) {
        OkGo.<BaseBean<Void>>post("").tag(context)
                .params("name", name).execute(callback);
    }

    public static void postNickname(Context context, String nickname, Callback<BaseBean<Void>> callback) {
        OkGo.<BaseBean<Void>>post("").tag(context)
                .params("nickname", nickname).execute(callback);
    }

    public static void getProvinces(Context context, String provid, Callback<BaseBean<List<Province>>> callback) {
        // provid is a query parameter, and the reply is typed as a list of Province.
        OkGo.<BaseBean<List<Province>>>get("").tag(context)
                .params("provid", provid).execute(callback);
    }

    public static void postPassword(Context context, String newPassword, String oldPassword, Callback<BaseBean<Void>> callback) {
        // The new and old passwords are sent as form fields of the POST body.
        OkGo.<BaseBean<Void>>post("").tag(context)
                .params("new", newPassword).params("old", oldPassword).execute(callback);
    }

    public static void postFeedback(Context context, boolean isUseDev, String content, String type, Callback<BaseBean<Void>> callback) {
        // isUseDev selects the endpoint string at call time; dev is always "2".
        OkGo.<BaseBean<Void>>post(isUseDev ? "" : "").tag(context)
                .params("dev", "2").params("content", content).params("type", type).execute(callback);
    }

    /**
     * Builds one POST with the text fields, then adds one field per row of Constants.XGK_SUBJECTS.
     * Each field's key comes from column 0, and its value from CommonUtils.checkContainsFlag on
     * the list with column 1. Rows 0 to 6 are read, so the table needs at least seven rows of two
     * entries, or an ArrayIndexOutOfBoundsException is thrown before anything is sent.
     */
    public static void postProfile(Context context, Bitmap bitmap, String nickname, String qianming, String gender
            , String xibie, String xijian, String grade, String pici, List<IdAndName> list,
            final Callback<BaseBean<Void>> callback) {
        PostRequest<BaseBean<Void>> request = OkGo.<BaseBean<Void>>post("").tag(context)
                .params("nickname", nickname).params("hGrade", gender).params("", qianming).params("grade", grade).params("",
                        xibie).params("", xijian).params("pici", pici)
                .params(Constants.XGK_SUBJECTS[0][0], CommonUtils.checkContainsFlag(list,
                        Constants.XGK_SUBJECTS[0][1]))
                .params(Constants.XGK_SUBJECTS[1][0], CommonUtils.checkContainsFlag(list,
                        Constants.XGK_SUBJECTS[1][1]))
                .params(Constants.XGK_SUBJECTS[2][0], CommonUtils.checkContainsFlag(list,
                        Constants.XGK_SUBJECTS[2][1]))
                .params(Constants.XGK_SUBJECTS[3][0], CommonUtils.checkContainsFlag(list,
                        Constants.XGK_SUBJECTS[3][1]))
                .params(Constants.XGK_SUBJECTS[4][0], CommonUtils.checkContainsFlag(list,
                        Constants.XGK_SUBJECTS[4][1]))
                .params(Constants.XGK_SUBJECTS[5][0], CommonUtils.checkContainsFlag(list,
                        Constants.XGK_SUBJECTS[5][1]))
                .params(Constants.XGK_SUBJECTS[6][0], CommonUtils.checkContainsFlag(list,
                        Constants.XGK_SUBJECTS[6][1]));
        // Without a bitmap, neither head nor type is added, so the picture is left out of this
        // update. With one, it is converted by PictureUtils.bitmapToBase64.
        if (bitmap != null) {
            request.params("type", "png").params("head", PictureUtils.bitmapToBase64(bitmap));
        }
        // execute comes last, so the optional head and type fields are included in the body.
        request.execute(callback);
    }

    public static void getWithDefault(Context context, String url, final HttpCallback<BaseBean<String>> callback) {
        // Delegates to getByPici with a fixed pici value and the same callback.
        getByPici(context, url, "", callback);
    }

    public static void getByPici(Context context, String url, String pici, final HttpCallback<BaseBean<String>> callback) {
        // url and pici are both query parameters; the callback is passed to execute unwrapped.
        OkGo.<BaseBean<String>>get("")
                .tag(context)
                .params("", url)
                .params("pici", pici)
                .execute(callback);

    }

    public static void getRemark(Object tag, String url, String remarkType, final HttpCallback<BaseBean<RemarkBean>> callback) {
        // url goes under its own key and remarkType is sent as type.
        OkGo.<BaseBean<RemarkBean>>get("")
                .tag(tag)
                .params("", url).params("type", remarkType)
                .execute(callback);
    }

    public static void postMyErrors(Object tag, String uid, int page, Callback<BaseBean<MyErrorTitleThisBean>> callback) {
        // A fixed value of 1 is sent alongside uid and page to ApiUrls.myWrongList.
        OkGo.<BaseBean<MyErrorTitleThisBean>>post(ApiUrls.myWrongList).tag(tag)
                .params("uid", uid).params("", 1).params("page", page).execute(callback);
    }

    public static void postWrongCancel(Object tag, String uid, String k, String index, String user_id,
            Callback<BaseBean<String>> callback) {
        // The argument named uid is sent as pid. A fixed 0 is added after user_id.
        OkGo.<BaseBean<String>>post(ApiUrls.wrongCancel)
                .tag(tag).params("pid", uid).params("", k)
                .params("", index).params("user_id", user_id).params("", 0).execute(callback);
    }

    public static void getHomeAds(Object tag, String cacheKey, Callback<BaseBean<HomeAdsAndNoticeBean>> callback) {
        // cacheKey is sent as a query parameter of the GET.
        OkGo.<BaseBean<HomeAdsAndNoticeBean>>get("").params("", cacheKey).tag(tag).execute(callback);
    }

    public static void getAds(Object tag, Callback<BaseBean<Ads>> callback) {
        OkGo.<BaseBean<Ads>>get("")
                .tag(tag)
                .execute(callback);
    }

    public static void postVoid(Object tag, String type, Callback<BaseBean<Void>> callback) {
        OkGo.<BaseBean<Void>>post("")
                .params("", type)
                .tag(tag)
                .execute(callback);
    }

    public static void postNatureTest(Object tag, List<NatureTestSVIPBean> results, Callback<BaseBean<NatureResultBean>> callback) {
        // The results are turned into JSON by NatureTestSVIPBean.buildAnswerJson and sent as text
        // in the answer field; dev is passed as the int 2.
        OkGo.<BaseBean<NatureResultBean>>post("")
                .tag(tag)
                .params("dev", 2)
                .params("answer", NatureTestSVIPBean.buildAnswerJson(results).toString())
                .execute(callback);
    }

    public static void getNatureResult(Object tag, Callback<BaseBean<NatureResultBean>> callback) {
        OkGo.<BaseBean<NatureResultBean>>get("")
                .tag(tag)
                .execute(callback);
    }

    public static void getAnnouncements(Object tag, String key, int index, Callback<BaseBean<List<AnnouncementListBean>>> callback) {
        // index is sent as page, and key goes under its own query parameter.
        OkGo.<BaseBean<List<AnnouncementListBean>>>get("")
                .tag(tag)
                .params("", key)
                .params("page", index)
                .execute(callback);
    }

    public static void postListData(Object tag, String key, Callback<BaseBean<List<String>>> callback) {
        OkGo.<BaseBean<List<String>>>post("")
                .tag(tag)
                .params("", key)
                .execute(callback);
    }

    public static void postYear(Object tag, String key, String year, Callback<BaseBean<String>> callback) {
        // key and year are both POST form fields.
        OkGo.<BaseBean<String>>post("")
                .tag(tag)
                .params("", key)
                .params("year", year)
                .execute(callback);
    }

    public static void postInfo(Context context, Callback<BaseBean<GetInfoBean>> callback) {
        OkGo.<BaseBean<GetInfoBean>>post("").tag(context).execute(callback);
    }

    public static void getRaw(Object tag, Callback<String> callback) {
        // Typed as Callback<String> with no BaseBean wrapper, so the caller receives the body as a
        // plain string.
        OkGo.<String>get("").tag(tag).execute(callback);
    }

    public static void getStringList(Object tag, String key, Callback<BaseBean<List<String>>> callback) {
        OkGo.<BaseBean<List<String>>>get("")
                .tag(tag)
                .params("", key)
                .execute(callback);
    }

    public static void getStringListYear(Object tag, String key, String year, Callback<BaseBean<List<String>>> callback) {
        // Same as getStringList but adds year as a query parameter.
        OkGo.<BaseBean<List<String>>>get("")
                .tag(tag)
                .params("", key)
                .params("year", year)
                .execute(callback);
    }

    public static void getMajorDetails(Object tag, String key1, String key2, String year,
            Callback<BaseBean<List<MajorDetailBean>>> callback) {
        // key1 and key2 each go under their own key, with year last.
        OkGo.<BaseBean<List<MajorDetailBean>>>get("")
                .tag(tag).params("", key1)
                .params("", key2).params("year", year)
                .execute(callback);
    }

    public static void getListByKey(Object tag, String key, Callback<BaseBean<List<String>>> callback) {
        OkGo.<BaseBean<List<String>>>get("")
                .tag(tag).params("", key)
                .execute(callback);
    }

    public static void getRedirect(Object tag, final HttpCallback<BaseBean<RedirectBean>> callback) {
        OkGo.<BaseBean<RedirectBean>>get("")
                .tag(tag)
                .execute(callback);
    }

    public static void getKqArr(Object tag, final HttpCallback<BaseBean<KqArrBean>> callback) {
        // A tagged GET with no parameters; the reply is typed as KqArrBean.
        OkGo.<BaseBean<KqArrBean>>get("").tag(tag).execute(callback);
    }

    public static void getListByYear(Object tag, String url, String year, final HttpCallback<BaseBean<List<String>>> callback) {
        // The argument named year goes under its own key, and url is sent as year.
        OkGo.<BaseBean<List<String>>>get("")
                .tag(tag)
                .params("", year)
                .params("year", url)
                .execute(callback);
    }

    public static Observable<BaseBean<FormInfo>> fetchFormInfo(Object tag, String pici, String prov, String xibie, String grade_f,
            String grade_s, String state) {
        // Returns an Observable instead of taking a callback. The empty {} body creates an
        // anonymous OkRxJsonConvert subclass, which records BaseBean<FormInfo> in its generic
        // superclass where reflection can read it. ObservableBody, from the okrx2 adapter, emits
        // only the parsed body. The raw Observable cast reconciles adapt's return type with the
        // declared one.
        return (Observable) OkGo.<BaseBean<FormInfo>>get("")
                .params("pici", pici)
                .params("", prov)
                .params("", xibie)
                .params("", grade_f)
                .params("", grade_s)
                .params("state", state)
                .tag(tag)
                .converter(new OkRxJsonConvert<BaseBean<FormInfo>>() {
                })
                .adapt(new com.lzy.okrx2.adapter.ObservableBody<BaseBean<FormInfo>>());
    }

    public static void getFormInfo(Object tag, String pici, String prov, String xibie, String grade_f,
            final HttpCallback<BaseBean<FormInfo>> callback) {
        // Callback form of the form-info query. It sends pici, prov, xibie and grade_f but not
        // grade_s or state.
        OkGo.<BaseBean<FormInfo>>get("")
                .params("", pici)
                .params("", prov)
                .params("", xibie)
                .params("", grade_f)
                .tag(tag)
                .execute(callback);
    }

    public static void getVoid(Object tag, String url, String key, String extra, String code,
            final HttpCallback<BaseBean<Void>> callback) {
        // code is sent as pici; key, url and extra each go under their own key.
        OkGo.<BaseBean<Void>>get("")
                .params("", key)
                .params("", url)
                .params("", extra)
                .params("pici", code)
                .tag(tag)
                .execute(callback);

    }

    public static void fetchVideoList(Object tag, String cid, int page, int pageLen,
            Callback<BaseBean<List<VideoDetailListBean>>> callback) {
        // cid, page and page_len are POSTed to ApiUrls.videoList.
        OkGo.<BaseBean<List<VideoDetailListBean>>>post(ApiUrls.videoList).tag(tag).params("cid", cid)
                .params("page", page).params("page_len", pageLen)
                .execute(callback);
    }

    public static void fetchVideoUrl(Object tag, String vid, String vkname, Callback<BaseBean<VideoUrlBean>> callback) {
        // vid and vkname are POSTed to the same ApiUrls.videoUrl used by postVideoUrl.
        OkGo.<BaseBean<VideoUrlBean>>post(ApiUrls.videoUrl).tag(tag).params("vid", vid)
                .params("vkname", vkname).execute(callback);
    }

    public static void collectVideo(Object tag, String vid, String uid, Callback<BaseBean<String>> callback) {
        // collectVideo, cancelCollectVideo and checkCollected all send the same uid and vid pair,
        // each to its own ApiUrls endpoint.
        OkGo.<BaseBean<String>>post(ApiUrls.addCollection).tag(tag).params("uid", uid)
                .params("vid", vid).execute(callback);
    }

    public static void cancelCollectVideo(Object tag, String vid, String uid, Callback<BaseBean<String>> callback) {
        OkGo.<BaseBean<String>>post(ApiUrls.videoCancel).tag(tag).params("uid", uid)
                .params("vid", vid).execute(callback);
    }

    public static void checkCollected(Object tag, String uid, String vid, Callback<BaseBean<String>> callback) {
        // A GET rather than a POST, so uid and vid go into the query string.
        OkGo.<BaseBean<String>>get(ApiUrls.videoIsCollected).tag(tag).params("uid", uid)
                .params("vid", vid).execute(callback);
    }

    public static void addPlayCount(Object tag, String vid, Callback<BaseBean<String>> callback) {
        // Only vid is sent to ApiUrls.addViewCount.
        OkGo.<BaseBean<String>>post(ApiUrls.addViewCount).tag(tag).params("vid", vid)
                .execute(callback);
    }

    public static void recordView(Object tag, int uid, int vid, Callback<BaseBean<Void>> callback) {
        // vid and uid are ints here, while the other video calls take them as strings.
        OkGo.<BaseBean<Void>>post(ApiUrls.addVideoView).tag(tag).params("vid", vid)
                .params("uid", uid).execute(callback);
    }

    public static void getPayResult(Object tag, String orderNo, String transId, Callback<BaseBean<NumBean>> callback) {
        // A GET to the same ApiUrls.orderQueryUrl that postOrderQuery POSTs to, but with orderNo
        // and transId as the query.
        OkGo.<BaseBean<NumBean>>get(ApiUrls.orderQueryUrl).tag(tag).params("orderNo", orderNo)
                .params("transId", transId).execute(callback);
    }

    public static void getServiceNote(Object tag, String type, Callback<BaseBean<String>> callback) {
        // type selects the note and is sent as a query parameter to ApiUrls.serviceNote.
        OkGo.<BaseBean<String>>get(ApiUrls.serviceNote).tag(tag).params("type", type)
                .execute(callback);
    }
}
