/*
 * Sends the app's server requests as static methods, each of which builds and starts one
 * ProgressExecutor. The requests cover favourites, likes, follows, form entries, sharing,
 * profiles, grades, years and chats. Each executor follows the same path: doInBackground calls a
 * local request method that fills a parameter map, posts or gets through HttpClientProvider, logs
 * the exchange and parses the JSON reply. onSuccess then hands that result to onResult, which
 * shows UI feedback and calls the caller's callback. Most replies are judged by a string code:
 * "200" counts as success, and "9001" is passed to postProgress before returning false. Parsed
 * beans and share text are held in fields of the anonymous executor between request and onResult,
 * and getGrade stores the kq, kf and wl preferences that getYear and modifyUniv later read.
 */
package com.prinetra.university.http;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.bean.EventBusEvent.KQEvent;
import com.prinetra.university.bean.ExeResult;
import com.prinetra.university.bean.ShareBean;
import com.prinetra.university.callback.ActionCallback;
import com.prinetra.university.callback.SimpleCallback;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.bean.GradeRankManage;
import com.prinetra.university.hp.consult.bean.AutoChat;
import com.prinetra.university.hp.consult.bean.ExpertStatus;
import com.prinetra.university.hp.form.bean.Major;
import com.prinetra.university.hp.univ.bean.Univ;
import com.prinetra.university.mine.bean.MsgCount;
import com.prinetra.university.mine.bean.Profile;
import com.prinetra.university.share.ShareManager;
import com.prinetra.university.share.SharePopTargetUi;
import com.prinetra.university.share.SharePopUi;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class UniversityHttpApi {
    /**
     * Every debug line in this class is logged under this one tag, including full parameter maps
     * and raw server replies.
     */
    private static final String TAG = "HttpUtils";

    /**
     * Sends the un-collect request for one university. Only a "200" reply leads anywhere: a popup
     * anchored to view (skipped when view is null), then callback.performAction. Every other code,
     * and any exception, leaves the callback uncalled, so the caller gets no failure signal.
     * unCollectUnivDefault and unCollectUnivSimple fill in empty kq and year for callers that have
     * none.
     */
    public static void unCollectUniv(Context context, final String cid, final boolean gzMode, final String kq, final String year, final SimpleCallback callback, final View view) {
        new ProgressExecutor<Boolean>(context) {

            // The executor's Boolean result is forwarded unchanged, so all UI work for this call
            // sits in onResult.
            @Override
            public void onSuccess(Boolean data) {
                onResult(data);
            }

            @Override
            public Boolean doInBackground() throws Exception {
                // Everything in request, the network call and the JSON parsing, runs from
                // doInBackground; exceptions thrown there go to the executor, not to onResult.
                return request();
            }

            Boolean request() throws Exception {
                // cid is always sent. kq and year are added independently, so a call with only kq
                // set still sends kq, even though the endpoint is then chosen by gzMode.
                Map<String, Object> params = new HashMap<>();
                params.put("cid", cid);
                if (EmptyUtils.isNotEmpty(kq)) {
                    params.put("kq", kq);
                }
                if (EmptyUtils.isNotEmpty(year)) {
                    params.put("year", year);
                }
                String url = null;
                // The endpoint choice is ordered, and year plus kq together win over gzMode.
                // Example: kq "k", year "y", gzMode true picks the first endpoint. kq "k", year ""
                // and gzMode true falls to the second. Both empty with gzMode false picks the
                // third.
                if (!EmptyUtils.isEmpty(year) && !EmptyUtils.isEmpty(kq)) {
                    url = "http://www.exam-portal.example/yd/bkdx_v4xgk/qxsc";
                } else if (gzMode) {
                    url = "http://www.exam-portal.example/yd/bkdx_v4gzgz/qxsc";
                } else {
                    url = "http://www.exam-portal.example/yd/v3wode/qxsc";
                }
                DialogUtils.logDebug(TAG, "unCollect url:" + url + ", params:" + params);
                // The raw reply is logged before parsing, so a reply that fails to parse still
                // appears in the debug log.
                String result = HttpClientProvider.getHttpClient(getContext()).post(url, params);
                DialogUtils.logDebug(TAG, "unCollect result:" + result);
                // org.json getString throws when code or message is absent, so a malformed reply
                // leaves request by exception instead of returning false.
                JSONObject json = new JSONObject(result);
                String code = json.getString("code");
                String message = json.getString("message");
                if ("200".equals(code)) {
                    return true;
                } else if ("9001".equals(code)) {
                    // A "9001" reply is passed to postProgress with tag "9001" and no payload. The
                    // method still returns false, so no popup or callback follows.
                    postProgress("9001", null);
                }
                return false;
            }

            public void onResult(Boolean isCollectSuccess) {
                // A false result skips both the popup and the callback; a null view skips only the
                // popup.
                if (isCollectSuccess) {
                    if (view != null) {
                        DialogUtils.showMessagePopup(getContext(), R.string.univ_uncollect_succeed, view);
                    }
                    callback.performAction();
                }
            }
        }.executeQuietly();
    }

    /**
     * Passes empty kq and year, so the endpoint in unCollectUniv depends on gzMode alone.
     */
    public static void unCollectUnivDefault(Context context, final String cid, final boolean gzMode, final SimpleCallback callback, final View view){
        unCollectUniv(context, cid, gzMode, "", "", callback, view);
    }

    /**
     * Also fixes gzMode to false, so the request always goes to the third endpoint of
     * unCollectUniv.
     */
    public static void unCollectUnivSimple(Context context, final String cid, final SimpleCallback callback, final View view){
        unCollectUnivDefault(context, cid, false, callback, view);
    }

    /**
     * Mirrors unCollectUniv for adding a university to the favourites. It uses the same kq and
     * year rules and the same three-way endpoint choice, adds a fixed type parameter, and shows
     * the collect-succeeded text in the popup.
     */
    public static void collectUniv(Context context, final String cid, final boolean gzMode, final String kq, final String year, final SimpleCallback callback, final View view) {
        new ProgressExecutor<Boolean>(context) {

            @Override
            public void onSuccess(Boolean data) {
                onResult(data);
            }

            @Override
            public Boolean doInBackground() throws Exception {
                return request();
            }

            Boolean request() throws Exception {
                Map<String, Object> params = new HashMap<>();
                params.put("cid", cid);
                // The type here is the fixed string "2"; the matching un-collect request sends no
                // type.
                params.put("type", "2");
                if (EmptyUtils.isNotEmpty(kq)) {
                    params.put("kq", kq);
                }
                if (EmptyUtils.isNotEmpty(year)) {
                    params.put("year", year);
                }
                String url = null;
                // Same priority as in unCollectUniv: a non-empty year and kq together override
                // gzMode.
                if (!EmptyUtils.isEmpty(year) && !EmptyUtils.isEmpty(kq)) {
                    url = "http://www.exam-portal.example/yd/bkdx_v4xgk/sc";
                } else if (gzMode) {
                    url = "http://www.exam-portal.example/yd/bkdx_v4gzgz/sc";
                } else {
                    url = "http://www.exam-portal.example/yd/v3wode/sc";
                }
                DialogUtils.logDebug(TAG, "collect url:" + url + ", params:" + params);
                String result = HttpClientProvider.getHttpClient(getContext()).post(url, params);
                DialogUtils.logDebug(TAG, "collect result:" + result);
                JSONObject json = new JSONObject(result);
                String code = json.getString("code");
                String message = json.getString("message");
                if ("200".equals(code)) {
                    return true;
                } else if ("9001".equals(code)) {
                    postProgress("9001", null);
                }
                return false;
            }

            public void onResult(Boolean isCollectSuccess) {
                if (isCollectSuccess) {
                    if (view != null) {
                        DialogUtils.showMessagePopup(getContext(), R.string.univ_collect_succeed, view);
                    }
                    callback.performAction();
                }
            }
        }.executeQuietly();
    }

    /**
     * Empty kq and year leave gzMode alone to pick the endpoint.
     */
    public static void collectUnivDefault(Context context, final String cid, final boolean gzMode, final SimpleCallback callback, final View view){
        collectUniv(context, cid, gzMode, "", "", callback, view);
    }

    /**
     * With gzMode false and no kq or year, this always reaches the third collect endpoint.
     */
    public static void collectUnivSimple(Context context, final String cid, final SimpleCallback callback, final View view){
        collectUnivDefault(context, cid, false, callback, view);
    }

    /**
     * Un-collects one major, keyed by the major code passed in. On "200" it shows the un-collect
     * popup when view is non-null and runs callback; other codes do nothing visible.
     */
    public static void unCollectMajor(Context context, final String code, final SimpleCallback callback, final View view) {
        new ProgressExecutor<Boolean>(context) {

            @Override
            public void onSuccess(Boolean data) {
                onResult(data);
            }

            @Override
            public Boolean doInBackground() throws Exception {
                return request();
            }

            Boolean request() throws Exception {
                // A single fixed endpoint is used, with no mode switch as in the university calls.
                String url = "http://www.exam-portal.example/yd/v3major/qxsc";
                Map<String, Object> params = new HashMap<>();
                params.put("code", code);
                DialogUtils.logDebug(TAG, "unCollectMajor url:" + url + ", params:" + params);
                String result = HttpClientProvider.getHttpClient(getContext()).post(url, params);
                DialogUtils.logDebug(TAG, "unCollectMajor result:" + result);
                JSONObject json = new JSONObject(result);
                // The reply code is read into newCode, which keeps the captured parameter code
                // usable inside this method.
                String newCode = json.getString("code");
                String message = json.getString("message");
                if ("200".equals(newCode)) {
                    return true;
                } else if ("9001".equals(newCode)) {
                    postProgress("9001", null);
                }
                return false;
            }

            public void onResult(Boolean isCollectSuccess) {
                if (isCollectSuccess) {
                    if (view != null) {
                        DialogUtils.showMessagePopup(getContext(), R.string.univ_uncollect_succeed, view);
                    }
                    callback.performAction();
                }
            }
        }.executeQuietly();
    }

    /**
     * Collects one major by its code, with the same reply handling and popup rules as
     * unCollectMajor but with the collect-succeeded text.
     */
    public static void collectMajor(Context context, final String code, final SimpleCallback callback, final View view) {
        new ProgressExecutor<Boolean>(context) {

            @Override
            public void onSuccess(Boolean data) {
                onResult(data);
            }

            @Override
            public Boolean doInBackground() throws Exception {
                return request();
            }

            Boolean request() throws Exception {
                String url = "http://www.exam-portal.example/yd/v3major/sczy";
                Map<String, Object> params = new HashMap<>();
                params.put("code", code);
                DialogUtils.logDebug(TAG, "collectMajor url:" + url + ", params:" + params);
                String result = HttpClientProvider.getHttpClient(getContext()).post(url, params);
                DialogUtils.logDebug(TAG, "collectMajor result:" + result);
                JSONObject json = new JSONObject(result);
                String newCode = json.getString("code");
                String message = json.getString("message");
                // As in the other Boolean calls, only the string "200" counts as success; any
                // other code returns false.
                if ("200".equals(newCode)) {
                    return true;
                } else if ("9001".equals(newCode)) {
                    postProgress("9001", null);
                }
                return false;
            }

            public void onResult(Boolean isCollectSuccess) {
                if (isCollectSuccess) {
                    if (view != null) {
                        DialogUtils.showMessagePopup(getContext(), R.string.univ_collect_succeed, view);
                    }
                    callback.performAction();
                }
            }
        }.executeQuietly();
    }

    /**
     * Un-collects any item given by id and type through one shared endpoint. Success reuses the
     * university un-collect popup text and runs callback.
     */
    public static void commonUnCollect(Context context, final String id, final String type, final SimpleCallback callback, final View view) {
        new ProgressExecutor<Boolean>(context) {

            @Override
            public void onSuccess(Boolean data) {
                onResult(data);
            }

            @Override
            public Boolean doInBackground() throws Exception {
                return request();
            }

            Boolean request() throws Exception {
                Map<String, Object> params = new HashMap<>();
                // id and type are sent exactly as given; no empty check is made here, unlike kq
                // and year in unCollectUniv.
                params.put("id", id);
                params.put("type", type);
                DialogUtils.logDebug(TAG, "commonUnCollect url:" + "http://www.exam-portal.example/yd/v3find/qxsc" + ", params:" + params);
                String result = HttpClientProvider.getHttpClient(getContext()).post("http://www.exam-portal.example/yd/v3find/qxsc", params);
                DialogUtils.logDebug(TAG, "commonUnCollect result:" + result);
                JSONObject json = new JSONObject(result);
                String newCode = json.getString("code");
                String message = json.getString("message");
                if ("200".equals(newCode)) {
                    return true;
                } else if ("9001".equals(newCode)) {
                    postProgress("9001", null);
                }
                return false;
            }

            public void onResult(Boolean isCollectSuccess) {
                if (isCollectSuccess) {
                    if (view != null) {
                        DialogUtils.showMessagePopup(getContext(), R.string.univ_uncollect_succeed, view);
                    }
                    callback.performAction();
                }
            }
        }.executeQuietly();
    }

    /**
     * Counterpart of commonUnCollect that collects an item by id and type, showing the
     * collect-succeeded popup on "200".
     */
    public static void commonCollect(Context context, final String id, final String type, final SimpleCallback callback, final View view) {
        new ProgressExecutor<Boolean>(context) {

            @Override
            public void onSuccess(Boolean data) {
                onResult(data);
            }

            @Override
            public Boolean doInBackground() throws Exception {
                return request();
            }

            Boolean request() throws Exception {
                Map<String, Object> params = new HashMap<>();
                params.put("id", id);
                params.put("type", type);
                DialogUtils.logDebug(TAG, "commonCollect url:" + "http://www.exam-portal.example/yd/v3find/sc" + ", params:" + params);
                String result = HttpClientProvider.getHttpClient(getContext()).post("http://www.exam-portal.example/yd/v3find/sc", params);
                DialogUtils.logDebug(TAG, "commonCollect result:" + result);
                JSONObject json = new JSONObject(result);
                String newCode = json.getString("code");
                String message = json.getString("message");
                if ("200".equals(newCode)) {
                    return true;
                } else if ("9001".equals(newCode)) {
                    postProgress("9001", null);
                }
                return false;
            }

            public void onResult(Boolean isCollectSuccess) {
                if (isCollectSuccess) {
                    if (view != null) {
                        DialogUtils.showMessagePopup(getContext(), R.string.univ_collect_succeed, view);
                    }
                    callback.performAction();
                }
            }
        }.executeQuietly();
    }


    /**
     * Sends a like for id by uid with type. Unlike the Boolean calls, the whole reply is
     * deserialized into a raw ExeResult and passed on without checking its code, so the callback
     * must inspect the result itself. A "9001" reply is not sent to postProgress here.
     */
    public static void like(Context context, final String id, final String uid, final String type, final ActionCallback callback) {
        new ProgressExecutor<ExeResult>(context) {

            @Override
            public void onSuccess(ExeResult data) {
                onResult(data);
            }

            @Override
            public ExeResult doInBackground() throws Exception {
                return request();
            }

            ExeResult request() throws Exception {
                Map<String, Object> params = new HashMap<>();
                params.put("id", id);
                params.put("uid", uid);
                params.put("type", type);
                DialogUtils.logDebug(TAG, "like url:" + "http://www.exam-portal.example/yd/Bkdx_V4dongtai/dtz" + ", params:" + params);
                String result = HttpClientProvider.getHttpClient(getContext()).post("http://www.exam-portal.example/yd/Bkdx_V4dongtai/dtz", params);
                DialogUtils.logDebug(TAG, "like result:" + result);
                // Gson returns null for a null or empty reply, and onResult then skips the
                // callback; other replies reach the callback whatever their code.
                return new Gson().fromJson(result, ExeResult.class);
            }

            public void onResult(ExeResult exeResult) {
                if (exeResult != null) {
                    // The callback receives the ExeResult object itself, not a Boolean.
                    callback.action(exeResult);
                }
            }
        }.executeQuietly();
    }

    /**
     * Removes a like with the same id, uid and type parameters. Reply handling matches like: any
     * non-null parsed ExeResult goes to the callback unchecked.
     */
    public static void unLike(Context context, final String id, final String uid, final String type, final ActionCallback callback) {
        new ProgressExecutor<ExeResult>(context) {

            @Override
            public void onSuccess(ExeResult data) {
                onResult(data);
            }

            @Override
            public ExeResult doInBackground() throws Exception {
                return request();
            }

            ExeResult request() throws Exception {
                Map<String, Object> params = new HashMap<>();
                params.put("id", id);
                params.put("uid", uid);
                params.put("type", type);
                DialogUtils.logDebug(TAG, "unLike url:" + "http://www.exam-portal.example/yd/Bkdx_V4dongtai/qxdtz" + ", params:" + params);
                String result = HttpClientProvider.getHttpClient(getContext()).post("http://www.exam-portal.example/yd/Bkdx_V4dongtai/qxdtz", params);
                DialogUtils.logDebug(TAG, "unLike result:" + result);
                return new Gson().fromJson(result, ExeResult.class);
            }

            public void onResult(ExeResult exeResult) {
                if (exeResult != null) {
                    callback.action(exeResult);
                }
            }
        }.executeQuietly();
    }

    /**
     * Un-follows the users in uids, sent as one string parameter without any splitting here. A
     * "200" reply runs callback with no popup.
     */
    public static void unFollow(Context context, final String uids, final SimpleCallback callback) {
        new ProgressExecutor<Boolean>(context) {

            @Override
            public void onSuccess(Boolean data) {
                onResult(data);
            }

            @Override
            public Boolean doInBackground() throws Exception {
                return request();
            }

            Boolean request() throws Exception {
                Map<String, Object> params = new HashMap<>();
                params.put("uids", uids);
                DialogUtils.logDebug(TAG, "unFollow url:" + "http://www.exam-portal.example/yd/v3find/qxgz" + ", params:" + params);
                String result = HttpClientProvider.getHttpClient(getContext()).post("http://www.exam-portal.example/yd/v3find/qxgz", params);
                DialogUtils.logDebug(TAG, "unFollow result:" + result);
                JSONObject json = new JSONObject(result);
                String newCode = json.getString("code");
                String message = json.getString("message");
                if ("200".equals(newCode)) {
                    return true;
                } else if ("9001".equals(newCode)) {
                    postProgress("9001", null);
                }
                return false;
            }

            public void onResult(Boolean isCollectSuccess) {
                if (isCollectSuccess) {
                    callback.performAction();
                }
            }
        }.executeQuietly();
    }

    /**
     * Follows the users in uids. Reply handling is the same as unFollow: only "200" runs the
     * callback.
     */
    public static void follow(Context context, final String uids, final SimpleCallback callback) {
        new ProgressExecutor<Boolean>(context) {

            @Override
            public void onSuccess(Boolean data) {
                onResult(data);
            }

            @Override
            public Boolean doInBackground() throws Exception {
                return request();
            }

            Boolean request() throws Exception {
                Map<String, Object> params = new HashMap<>();
                params.put("uids", uids);
                DialogUtils.logDebug(TAG, "follow url:" + "http://www.exam-portal.example/yd/v3find/gz" + ", params:" + params);
                String result = HttpClientProvider.getHttpClient(getContext()).post("http://www.exam-portal.example/yd/v3find/gz", params);
                DialogUtils.logDebug(TAG, "follow result:" + result);
                JSONObject json = new JSONObject(result);
                String newCode = json.getString("code");
                String message = json.getString("message");
                if ("200".equals(newCode)) {
                    return true;
                } else if ("9001".equals(newCode)) {
                    postProgress("9001", null);
                }
                return false;
            }

            public void onResult(Boolean isCollectSuccess) {
                if (isCollectSuccess) {
                    callback.performAction();
                }
            }
        }.executeQuietly();
    }

    /**
     * Deletes one form entry identified by id and type. Success runs callback; "9001" goes to
     * postProgress.
     */
    public static void deleteFormEntry(Context context, final String id, final String type, final SimpleCallback callback) {
        new ProgressExecutor<Boolean>(context) {

            @Override
            public void onSuccess(Boolean data) {
                onResult(data);
            }

            @Override
            public Boolean doInBackground() throws Exception {
                return request();
            }

            Boolean request() throws Exception {
                Map<String, Object> params = new HashMap<>();
                params.put("id", id);
                params.put("type", type);
                DialogUtils.logDebug(TAG, "delete url:" + "http://www.exam-portal.example/yd/v3tianbaonew/deltb" + ", params:" + params);
                String result = HttpClientProvider.getHttpClient(getContext()).post("http://www.exam-portal.example/yd/v3tianbaonew/deltb", params);
                DialogUtils.logDebug(TAG, "delete result:" + result);
                JSONObject json = new JSONObject(result);
                String newCode = json.getString("code");
                String message = json.getString("message");
                if ("200".equals(newCode)) {
                    return true;
                } else if ("9001".equals(newCode)) {
                    postProgress("9001", null);
                }
                return false;
            }

            public void onResult(Boolean isCollectSuccess) {
                if (isCollectSuccess) {
                    callback.performAction();
                }
            }
        }.executeQuietly();
    }

    /**
     * Removes several form entries at once. ids and sorts are passed through as single strings,
     * alongside type, and "200" runs callback.
     */
    public static void removeFormEntries(Context context, final String ids, final String sorts, final String type, final SimpleCallback callback) {
        new ProgressExecutor<Boolean>(context) {

            @Override
            public void onSuccess(Boolean data) {
                onResult(data);
            }

            @Override
            public Boolean doInBackground() throws Exception {
                return request();
            }

            Boolean request() throws Exception {
                Map<String, Object> params = new HashMap<>();
                // All three values go in unchecked, so null or empty strings reach the server as
                // given.
                params.put("ids", ids);
                params.put("type", type);
                params.put("sorts", sorts);
                DialogUtils.logDebug(TAG, "remove url:" + "http://www.exam-portal.example/yd/v3tianbaonew/remove" + ", params:" + params);
                String result = HttpClientProvider.getHttpClient(getContext()).post("http://www.exam-portal.example/yd/v3tianbaonew/remove", params);
                DialogUtils.logDebug(TAG, "remove result:" + result);
                JSONObject json = new JSONObject(result);
                String newCode = json.getString("code");
                String message = json.getString("message");
                if ("200".equals(newCode)) {
                    return true;
                } else if ("9001".equals(newCode)) {
                    postProgress("9001", null);
                }
                return false;
            }

            public void onResult(Boolean isCollectSuccess) {
                if (isCollectSuccess) {
                    callback.performAction();
                }
            }
        }.executeQuietly();
    }

    /**
     * Adds a university to a form (isAdd true) or replaces the entry tbid (isAdd false) at
     * position sort in batch pici. The score and gl values come from univ, while kf and wl come
     * from stored preferences. On "200" the server's new entry id may be written back into univ
     * before callback runs.
     */
    public static void modifyUniv(Context context, final Univ univ, final int sort, final boolean isAdd, final String pici,final String tbid,final String type, final SimpleCallback callback) {
        new ProgressExecutor<Boolean>(context) {

            @Override
            public void onSuccess(Boolean data) {
                onResult(data);
            }

            @Override
            public Boolean doInBackground() throws Exception {
                return request();
            }

            Boolean request() throws Exception {
                Map<String, Object> params = new HashMap<>();
                params.put("cid", univ.getCid());
                params.put("pici", pici);
                // sort is sent as its decimal string, e.g. 3 becomes "3".
                params.put("sort", String.valueOf(sort));
                params.put("score", univ.getDifen());
                params.put("gl", univ.getGl());
                // kf and wl are read from the preferences that getGrade writes. Until a grade with
                // status "1" has been stored, the defaults given here are sent instead.
                params.put("kf", ConfigPrefs.getInstance(getContext()).getString("kf", "600"));
                params.put("wl", ConfigPrefs.getInstance(getContext()).getString("wl", "1"));
                params.put("type",type);
                String url = null;
                // tbid is sent only on the replace path; on add it is ignored even when non-null.
                if (isAdd) {
                    url = "http://www.exam-portal.example" + "/yd/v3tianbaonew/add";
                } else {
                    url = "http://www.exam-portal.example" + "/yd/v3tianbaonew/replacetb";
                    params.put("tbid",tbid);
                }
                DialogUtils.logDebug(TAG, "modifyUniv url:" + url + ", params:" + params);
                String result = HttpClientProvider.getHttpClient(getContext()).post(url, params);
                DialogUtils.logDebug(TAG, "modifyUniv result:" + result);
                JSONObject json = new JSONObject(result);
                String newCode = json.getString("code");
                String message = json.getString("message");
                if ("200".equals(newCode)) {
                    // When extraData is present, its tbid is written into the caller's Univ during
                    // request, so the callback already sees the updated id. If extraData exists
                    // but has no tbid, getString throws and the call fails by exception despite
                    // the "200" code.
                    if (json.has("extraData")) {
                        JSONObject jsonObject = json.getJSONObject("extraData");
                        String id = jsonObject.getString("tbid");
                        univ.setId(id);
                    }
                    return true;
                } else if ("9001".equals(newCode)) {
                    postProgress("9001", null);
                }
                return false;
            }

            public void onResult(Boolean isCollectSuccess) {
                if (isCollectSuccess) {
                    callback.performAction();
                }
            }
        }.executeQuietly();
    }

    /**
     * Adds (isAdd true) or edits (isAdd false) a major at position sort under the entry id. The
     * major name and num are read from the bean, and id is sent on both paths.
     */
    public static void modifyMajor(Context context, final Major major, final int sort, final boolean isAdd, final String id, final SimpleCallback callback) {
        new ProgressExecutor<Boolean>(context) {

            @Override
            public void onSuccess(Boolean data) {
                onResult(data);
            }

            @Override
            public Boolean doInBackground() throws Exception {
                return request();
            }

            Boolean request() throws Exception {
                Map<String, Object> params = new HashMap<>();
                // major.getMajor and getNum are read during request, so changes to the bean made
                // before the task runs are what get sent.
                params.put("major", major.getMajor());
                params.put("num", major.getNum());
                params.put("sort", String.valueOf(sort));
                params.put("id", id);
                String url = null;
                if (isAdd) {
                    url = "http://www.exam-portal.example" + "/yd/v3tianbaonew/addmaj";
                } else {
                    url = "http://www.exam-portal.example" + "/yd/v3tianbaonew/xgmaj";
                }
                DialogUtils.logDebug(TAG, "modifyMajor url:" + url + ", params:" + params);
                String result = HttpClientProvider.getHttpClient(getContext()).post(url, params);
                DialogUtils.logDebug(TAG, "modifyMajor result:" + result);
                JSONObject json = new JSONObject(result);
                String newCode = json.getString("code");
                String message = json.getString("message");
                if ("200".equals(newCode)) {
                    return true;
                } else if ("9001".equals(newCode)) {
                    postProgress("9001", null);
                }
                return false;
            }

            public void onResult(Boolean isCollectSuccess) {
                if (isCollectSuccess) {
                    callback.performAction();
                }
            }
        }.executeQuietly();
    }


    /**
     * Fetches the share link, title and text for id and type, then builds a ShareBean from them
     * and the caller's UI pieces and hands it to ShareManager.requestAndShare. Any failure code
     * shows the share_error toast instead.
     */
    public static void shareUniv(Context context, final SharePopUi ui, final ArrayList<SharePopTargetUi> targetUis, final boolean isCollected, final String uid, final String nickname,
                                 final String id, final int type, final View showAnimView, final ShareManager.ShareActionListener shareCallback) {
        new ProgressExecutor<Boolean>(context) {
            // These three fields carry the reply from request to onResult. They are set only on
            // "200", which is also the only case in which onResult reads them.
            private String shareUrl;
            private String shareTitle;
            private String shareText;

            @Override
            public void onSuccess(Boolean data) {
                onResult(data);
            }

            @Override
            public Boolean doInBackground() throws Exception {
                return request();
            }

            Boolean request() throws Exception {
                Map<String, Object> params = new HashMap<>();
                params.put("id", id);
                // The int type is sent as its decimal string, e.g. 2 becomes "2".
                params.put("type", type + "");
                DialogUtils.logDebug(TAG, "fx url:" + "http://www.exam-portal.example/yd/Bkdx_V4share/fx" + ", params:" + params);
                String result = HttpClientProvider.getHttpClient(getContext()).post("http://www.exam-portal.example/yd/Bkdx_V4share/fx", params);
                DialogUtils.logDebug(TAG, "fx result:" + result);
                JSONObject json = new JSONObject(result);
                String newCode = json.getString("code");
                // Reply parsing needs extraData with url, title and text; a missing key throws, so
                // no partial ShareBean is ever built.
                if ("200".equals(newCode)) {
                    JSONObject extraData = json.getJSONObject("extraData");
                    shareUrl = extraData.getString("url");
                    shareTitle = extraData.getString("title");
                    // Titles are capped at 100 characters. A 130-character title keeps characters
                    // 0 to 99, and a title of exactly 100 characters is left untouched.
                    if (shareTitle != null && shareTitle.length() > 100) {
                        shareTitle = shareTitle.substring(0, 100);
                    }
                    shareText = extraData.getString("text");
                    return true;
                } else if ("9001".equals(newCode)) {
                    postProgress("9001", null);
                }
                return false;
            }

            public void onResult(Boolean isCollectSuccess) {
                if (isCollectSuccess) {
                    Map<String, Object> baseParams = new HashMap<>();
                    // id and the int type are saved into ConfigPrefs before the share starts. type
                    // is stored as a boxed Integer, not as the string sent to the server.
                    baseParams.put("share_id", id);
                    baseParams.put("share_type", type);
                    ConfigPrefs.getInstance(context).putAll(baseParams);
                    ShareBean shareBean = new ShareBean();
                    shareBean.setContent(shareText);
                    shareBean.setTitle(shareTitle);
                    shareBean.setId(id);
                    shareBean.setUid(uid);
                    shareBean.setType(type);
                    shareBean.setUrl(shareUrl);
                    shareBean.setNickname(nickname);
                    shareBean.setUi(ui);
                    shareBean.setIsCollected(isCollected);
                    shareBean.setSharePopTargetUis(targetUis);
                    // The prepared bean goes to ShareManager with showAnimView and shareCallback;
                    // this method itself reports nothing back to the caller.
                    ShareManager.requestAndShare(getContext(), showAnimView, shareBean, shareCallback);
                } else {
                    // Every non-"200" reply, "9001" included, ends in this toast.
                    DialogUtils.showToast(getContext(), R.string.share_error);
                }
            }
        }.executeQuietly();
    }

    /**
     * Reports a finished share for id and type. It shows a completion toast on "200" and the
     * share_error toast on any other code, and calls no callback.
     */
    public static void reportShare(Context context, final String id, final String type) {
        new ProgressExecutor<Boolean>(context) {

            @Override
            public void onSuccess(Boolean data) {
                onResult(data);
            }

            @Override
            public Boolean doInBackground() throws Exception {
                return request();
            }

            Boolean request() throws Exception {
                Map<String, Object> params = new HashMap<>();
                params.put("id", id);
                params.put("type", type);
                DialogUtils.logDebug(TAG, "fxtz url:" + "http://www.exam-portal.example/yd/Bkdx_V4share/fxtz" + ", params:" + params);
                String result = HttpClientProvider.getHttpClient(getContext()).post("http://www.exam-portal.example/yd/Bkdx_V4share/fxtz", params);
                DialogUtils.logDebug(TAG, "fxtz result:" + result);

                JSONObject json = new JSONObject(result);
                String newCode = json.getString("code");
                // Only code is read from this reply; no message field is required here.
                if ("200".equals(newCode)) {
                    return true;
                } else if ("9001".equals(newCode)) {
                    postProgress("9001", null);
                }
                return false;
            }

            public void onResult(Boolean isCollectSuccess) {
                if (isCollectSuccess) {
                    DialogUtils.showToast(getContext(), R.string.ssdk_oks_share_completed);
                } else {
                    DialogUtils.showToast(getContext(), R.string.share_error);
                }
            }
        }.executeQuietly();
    }

    /**
     * Fetches the message counts with a parameterless GET. The full reply becomes
     * ExeResult<MsgCount> without a code check, so any parsed reply, successful or not, reaches
     * callback, and "9001" is not sent to postProgress.
     */
    public static void getMsgCount(Context context, final ActionCallback callback) {
        new ProgressExecutor<ExeResult<MsgCount>>(context) {

            @Override
            public void onSuccess(ExeResult<MsgCount> data) {
                onResult(data);
            }

            @Override
            public ExeResult<MsgCount> doInBackground() throws Exception {
                return request();
            }

            ExeResult<MsgCount> request() throws Exception {
                String url = "http://www.exam-portal.example/yd/v3message/sl";
                DialogUtils.logDebug(TAG, "getMsgCount url:" + url);
                String result = HttpClientProvider.getHttpClient(getContext()).get(url);
                DialogUtils.logDebug(TAG, "getMsgCount result:" + result);
                // drop a leading byte order mark before parsing
                String json = result;
                if (result != null && result.startsWith("\uFEFF")) {
                    json = result.substring(1);
                }
                // The anonymous TypeToken keeps the MsgCount type argument that ExeResult.class
                // alone would lose, so Gson builds the payload as MsgCount rather than a generic
                // map.
                return new Gson().fromJson(json, new TypeToken<ExeResult<MsgCount>>() {
                }.getType());
            }

            public void onResult(ExeResult<MsgCount> result) {
                // A null parse result, as Gson gives for an empty reply, suppresses the callback.
                if (result != null) {
                    callback.action(result);
                }
            }

            // Adds nothing to the executor's own exception handling.
            @Override
            public void handleException(Exception ex) {
                super.handleException(ex);
            }
        }.executeQuietly();
    }

    /**
     * Loads the profile for uid, which is placed directly in the GET query string. On "200" the
     * extraData object is turned into a Profile and passed to callback; other codes do nothing
     * visible.
     */
    public static void getUserProfile(Context context, final String uid, final ActionCallback callback) {
        new ProgressExecutor<Boolean>(context) {
            // Written by request on "200" and read only by onResult, which runs the callback only
            // in that case.
            private Profile profile;

            @Override
            public void onSuccess(Boolean data) {
                onResult(data);
            }

            @Override
            public Boolean doInBackground() throws Exception {
                return request();
            }

            Boolean request() throws Exception {
                String url = "http://www.exam-portal.example/yd/v3user/grzy" + "?uid=" + uid;
                DialogUtils.logDebug(TAG, "user hp url:" + url);
                String json = HttpClientProvider.getHttpClient(getContext()).get(url);
                DialogUtils.logDebug(TAG, "user hp json:" + json);
                // The leading byte order mark is stripped here too, since JSONObject cannot parse
                // text that starts with it.
                if (json != null && json.startsWith("\uFEFF")) {
                    json = json.substring(1);
                }
                JSONObject jsoN = new JSONObject(json);
                String code = jsoN.getString("code");
                if ("200".equals(code)) {
                    // getString returns the extraData object as JSON text, which Gson then parses
                    // a second time into a Profile.
                    String productlist = jsoN.getString("extraData");
                    Type type = new TypeToken<Profile>() {
                    }.getType();
                    profile = new Gson().fromJson(productlist, type);
                    return true;
                } else if ("9001".equals(code)) {
                    postProgress("9001", null);
                } else {
                    // message is read only for codes other than "200" and "9001", so a success
                    // reply may omit it without failing.
                    String message = jsoN.getString("message");
                    DialogUtils.logDebug(TAG, message);
                }
                return false;
            }

            public void onResult(Boolean isSuccess) {
                if (isSuccess) {
                    callback.action(profile);
                }
            }

            @Override
            public void handleException(Exception ex) {
                super.handleException(ex);
            }
        }.executeQuietly();
    }

    /**
     * Refreshes the stored grade data with no progress display and no callback. All of its effects
     * happen inside request: preference writes and, when kq changes, a KQEvent on the default
     * EventBus.
     */
    public static void getGrade(Context context) {
        ProgressExecutor<Boolean> task = new ProgressExecutor<Boolean>(context) {
            // Replaced by whatever Gson returns, which can be null, hence the null check before
            // the loop.
            private Vector<GradeRankManage> grades = new Vector<>();
            private String previousKq;
            private String kqCode;

            @Override
            public void onSuccess(Boolean data) {
                onResult(data);
            }

            @Override
            public Boolean doInBackground() throws Exception {
                return request();
            }

            Boolean request() throws Exception {
                String url = "http://www.exam-portal.example/yd/v3wode/getgrade";
                DialogUtils.logDebug(TAG, "grade get url:" + url);
                String result = HttpClientProvider.getHttpClient(getContext()).get(url);
                if (result != null && result.startsWith("\uFEFF")) {
                    result = result.substring(1);
                }
                DialogUtils.logDebug(TAG, "grade get result:" + result);

                JSONObject json = new JSONObject(result);
                String code = json.getString("code");
                if ("200".equals(code)) {
                    // previousKq must be read before putAll overwrites kq; otherwise the change
                    // check below would always see equal values. Its default "" makes the first
                    // non-empty kq count as a change. Example: stored "a" and reply "b" posts the
                    // event, while reply "a" does not.
                    previousKq = ConfigPrefs.getInstance(getContext()).getString("kq", "");

                    JSONObject extra = json.getJSONObject("extraData");
                    kqCode = extra.getString("kq");
                    String userGrade = extra.getString("info");
                    Type type = new TypeToken<Vector<GradeRankManage>>() {
                    }.getType();
                    grades = new Gson().fromJson(userGrade, type);

                    Map<String, Object> baseParams = new HashMap<>();
                    // kq is always written on success. wl, kf, subject and subject_pici join it
                    // only when an entry with status "1" exists; otherwise putAll receives kq
                    // alone.
                    baseParams.put("kq", kqCode);
                    // only the first active grade entry is stored
                    if (grades != null) {
                        // The break stops at the first status "1" entry, so later entries with
                        // status "1" are ignored, and a null list skips the loop entirely.
                        for (GradeRankManage grade : grades) {
                            if ("1".equals(grade.getStatus())) {
                                baseParams.put("wl", grade.getWl());
                                baseParams.put("kf", grade.getGrade());
                                baseParams.put("subject", CommonUtils.getSelectedSubjectNames(grade, false));
                                baseParams.put("subject_pici", grade.getPici());
                                break;
                            }
                        }
                    }
                    ConfigPrefs.getInstance(getContext()).putAll(baseParams);
                    DialogUtils.logDebug(TAG, "kq:" + kqCode);
                    if (!previousKq.equals(kqCode)) {
                        // The event is posted from request, after the preferences have been saved,
                        // so listeners reading kq see the new value.
                        EventBus.getDefault().post(new KQEvent());
                    }
                    return true;
                } else if ("9001".equals(code)) {
                    postProgress("9001", null);
                } else {
                    String message = json.getString("message");
                    DialogUtils.logDebug(TAG, message);
                }
                return false;
            }

            // Empty on purpose: request has already done all the work, and no caller is notified
            // either way.
            public void onResult(Boolean isGetGradeSuccess) {

            }

            @Override
            public void handleException(Exception ex) {
                super.handleException(ex);
            }
        };
        // Progress display is switched off before the task starts, so this refresh runs without
        // progress UI.
        task.setShowProgress(false);
        task.executeQuietly();
    }

    /**
     * Fetches the ranking list. Unlike getGrade, request only parses the list, and onResult writes
     * the ranking preferences; the grades field carries the list between the two.
     */
    public static void getHpRank(Context context) {
        ProgressExecutor<Boolean> task = new ProgressExecutor<Boolean>(context) {
            // Starts as an empty Vector but is overwritten by Gson's result, which may be null, so
            // onResult checks it before looping.
            private Vector<GradeRankManage> grades = new Vector<>();

            @Override
            public void onSuccess(Boolean data) {
                onResult(data);
            }

            @Override
            public Boolean doInBackground() throws Exception {
                return request();
            }

            Boolean request() throws Exception {
                String url = "http://www.exam-portal.example/yd/Bkdx_V4paiming/getranking";
                DialogUtils.logDebug(TAG, "hp rank get url:" + url);
                String result = HttpClientProvider.getHttpClient(getContext()).get(url);
                if (result != null && result.startsWith("\uFEFF")) {
                    result = result.substring(1);
                }
                DialogUtils.logDebug(TAG, "hp rank get result:" + result);

                JSONObject json = new JSONObject(result);
                String code = json.getString("code");
                if ("200".equals(code)) {

                    JSONObject extra = json.getJSONObject("extraData");
                    String userGrade = extra.getString("info");
                    Type type = new TypeToken<Vector<GradeRankManage>>() {
                    }.getType();
                    grades = new Gson().fromJson(userGrade, type);
                    return true;
                } else if ("9001".equals(code)) {
                    postProgress("9001", null);
                } else {
                    String message = json.getString("message");
                    DialogUtils.logDebug(TAG, message);
                }
                return false;
            }

            public void onResult(Boolean isGetHpRankSuccess) {
                if (isGetHpRankSuccess) {
                    Map<String, Object> baseParams = new HashMap<>();
                    if (grades != null) {
                        for (GradeRankManage grade : grades) {
                            // The first status "1" entry supplies ranking and subject_rank. If
                            // none exists, putAll receives an empty map.
                            if ("1".equals(grade.getStatus())) {
                                baseParams.put("ranking", grade.getGrade());
                                baseParams.put("subject_rank", CommonUtils.getSelectedSubjectNames(grade, false));
                                break;
                            }
                        }
                    }
                    ConfigPrefs.getInstance(getContext()).putAll(baseParams);
                }
            }

            @Override
            public void handleException(Exception ex) {
                super.handleException(ex);
            }
        };
        task.setShowProgress(false);
        task.executeQuietly();
    }

    /**
     * Loads the year settings for the stored kq and saves eleven preference keys, with no progress
     * UI and no callback. Because kq is written by getGrade, calling this after getGrade fetches
     * years for the newly stored kq.
     */
    public static void getYear(Context context) {
        ProgressExecutor<Boolean> task = new ProgressExecutor<Boolean>(context) {

            @Override
            public void onSuccess(Boolean data) {
                onResult(data);
            }

            @Override
            public Boolean doInBackground() throws Exception {
                return request();
            }

            Boolean request() throws Exception {
                // The query uses the stored kq, or the literal "15" when none has been stored yet.
                String url = "http://www.exam-portal.example/yd/Bkdx_V4college/getyear" + "?kq=" + ConfigPrefs.getInstance(getContext()).getString("kq", "15");
                DialogUtils.logDebug(TAG, "year get url:" + url);
                String result = HttpClientProvider.getHttpClient(getContext()).get(url);
                if (result != null && result.startsWith("\uFEFF")) {
                    result = result.substring(1);
                }
                DialogUtils.logDebug(TAG, "year get result:" + result);

                JSONObject json = new JSONObject(result);
                String code = json.getString("code");
                if ("200".equals(code)) {

                    JSONObject extra = json.getJSONObject("extraData");
                    Map<String, Object> baseParams = new HashMap<>();
                    // Each getString throws on a missing key, so putAll is reached only when all
                    // eleven values were read; one absent field leaves every key unchanged.
                    baseParams.put("yx_year", extra.getString("yxmoren"));
                    baseParams.put("zy_year", extra.getString("zymoren"));
                    baseParams.put("gz_year", extra.getString("gzgzmoren"));
                    baseParams.put("gzgz_plan_year", extra.getString("gzgz_plan_year"));
                    baseParams.put("xgk_year", extra.getString("xgk_moren_year"));
                    baseParams.put("year_list", extra.getString("year"));
                    baseParams.put("year_xgk_list", extra.getString("xgk_year"));
                    baseParams.put("year_gz_list", extra.getString("gzgzyear"));
                    baseParams.put("year_plan_list", extra.getString("planyear"));
                    baseParams.put("year_score_list", extra.getString("scoreyear"));
                    // xgk_moren_year is saved twice, under xgk_year and YEAR_XGK_DEFAULT, so
                    // readers of either key see the same value.
                    baseParams.put("YEAR_XGK_DEFAULT", extra.getString("xgk_moren_year"));
                    ConfigPrefs.getInstance(getContext()).putAll(baseParams);
                    return true;
                } else if ("9001".equals(code)) {
                    postProgress("9001", null);
                } else {
                    String message = json.getString("message");
                    DialogUtils.logDebug(TAG, message);
                }
                return false;
            }

            public void onResult(Boolean isGetYearSuccess) {
            }

            @Override
            public void handleException(Exception ex) {
                super.handleException(ex);
            }
        };
        task.setShowProgress(false);
        task.executeQuietly();
    }

    /**
     * Checks the chat state for zjid, given in the GET query string. On "200" extraData is parsed
     * into an ExpertStatus and passed to callback.
     */
    public static void checkChat(Context context, final String zjid, final ActionCallback callback) {
        new ProgressExecutor<Boolean>(context) {
            // Set by request on "200" and handed to the callback by onResult; on other codes it
            // stays null and is never passed on.
            private ExpertStatus expertStatus;

            @Override
            public void onSuccess(Boolean data) {
                onResult(data);
            }

            @Override
            public Boolean doInBackground() throws Exception {
                return request();
            }

            Boolean request() throws Exception {
                String url = "http://www.exam-portal.example/yd/v3zhuanjia/chat" + "?zjid=" + zjid;
                DialogUtils.logDebug(TAG, "checkChat url:" + url);
                String result = HttpClientProvider.getHttpClient(getContext()).get(url);
                if (result != null && result.startsWith("\uFEFF")) {
                    result = result.substring(1);
                }
                DialogUtils.logDebug(TAG, "checkChat result:" + result);

                JSONObject json = new JSONObject(result);
                String code = json.getString("code");
                if ("200".equals(code)) {
                    String extra = json.getString("extraData");
                    // The TypeToken gives Gson the concrete ExpertStatus type for the extraData
                    // JSON text.
                    expertStatus = new Gson().fromJson(extra, new TypeToken<ExpertStatus>() {
                    }.getType());
                    return true;
                } else if ("9001".equals(code)) {
                    postProgress("9001", null);
                } else {
                    String message = json.getString("message");
                    DialogUtils.logDebug(TAG, message);
                }
                return false;
            }

            public void onResult(Boolean isSuccess) {
                if (isSuccess) {
                    callback.action(expertStatus);
                }
            }
        }.executeQuietly();
    }

    /**
     * Posts id to add a chat entry. Unlike the earlier POST calls, a leading byte order mark is
     * stripped before parsing, and success runs callback.
     */
    public static void addChat(Context context, final String id, final SimpleCallback callback) {
        new ProgressExecutor<Boolean>(context) {

            @Override
            public void onSuccess(Boolean data) {
                onResult(data);
            }

            @Override
            public Boolean doInBackground() throws Exception {
                return request();
            }

            Boolean request() throws Exception {
                String url = "http://www.exam-portal.example/yd/v3zhuanjia/add";
                Map<String, Object> params = new HashMap<>();
                params.put("id", id);
                DialogUtils.logDebug(TAG, "addChat url:" + url + ",params:" + params.toString());
                String result = HttpClientProvider.getHttpClient(getContext()).post(url, params);
                if (result != null && result.startsWith("\uFEFF")) {
                    result = result.substring(1);
                }
                DialogUtils.logDebug(TAG, "addChat result:" + result);

                JSONObject json = new JSONObject(result);
                String code = json.getString("code");
                if ("200".equals(code)) {
                    return true;
                } else if ("9001".equals(code)) {
                    postProgress("9001", null);
                } else {
                    // For unexpected codes the server message is only logged, and the caller gets
                    // no callback.
                    String message = json.getString("message");
                    DialogUtils.logDebug(TAG, message);
                }
                return false;
            }

            public void onResult(Boolean isSuccess) {
                if (isSuccess) {
                    callback.performAction();
                }
            }

            @Override
            public void handleException(Exception ex) {
                super.handleException(ex);
            }
        }.executeQuietly();
    }

    /**
     * Posts id to delete a chat entry, with the same mark stripping and reply handling as addChat.
     */
    public static void deleteChat(Context context, final String id, final SimpleCallback callback) {
        new ProgressExecutor<Boolean>(context) {

            @Override
            public void onSuccess(Boolean data) {
                onResult(data);
            }

            @Override
            public Boolean doInBackground() throws Exception {
                return request();
            }

            Boolean request() throws Exception {
                String url = "http://www.exam-portal.example/yd/v3zhuanjia/del";
                Map<String, Object> params = new HashMap<>();
                params.put("id", id);
                DialogUtils.logDebug(TAG, "deleteChat url:" + url + ",params:" + params.toString());
                String result = HttpClientProvider.getHttpClient(getContext()).post(url, params);
                if (result != null && result.startsWith("\uFEFF")) {
                    result = result.substring(1);
                }
                DialogUtils.logDebug(TAG, "deleteChat result:" + result);

                JSONObject json = new JSONObject(result);
                String code = json.getString("code");
                if ("200".equals(code)) {
                    return true;
                } else if ("9001".equals(code)) {
                    postProgress("9001", null);
                } else {
                    String message = json.getString("message");
                    DialogUtils.logDebug(TAG, message);
                }
                return false;
            }

            public void onResult(Boolean isSuccess) {
                if (isSuccess) {
                    callback.performAction();
                }
            }

            @Override
            public void handleException(Exception ex) {
                super.handleException(ex);
            }
        }.executeQuietly();
    }

    /**
     * Fetches the automatic answer for id with a GET. On "200" extraData becomes an AutoChat that
     * is passed to callback.
     */
    public static void getAutoChat(Context context, final String id, final ActionCallback callback) {
        new ProgressExecutor<Boolean>(context) {
            // Carries the parsed AutoChat from request to onResult; it is read only after a "200"
            // reply.
            private AutoChat autoChat;
            @Override
            public void onSuccess(Boolean data) {
                onResult(data);
            }

            @Override
            public Boolean doInBackground() throws Exception {
                return request();
            }

            Boolean request() throws Exception {
                String url = "http://www.exam-portal.example/yd/v3wenda/da" + "?id=" + id;
                DialogUtils.logDebug(TAG, "autoChat url:" + url);
                String result = HttpClientProvider.getHttpClient(getContext()).get(url);
                if (result != null && result.startsWith("\uFEFF")) {
                    result = result.substring(1);
                }
                DialogUtils.logDebug(TAG, "autoChat result:" + result);

                JSONObject json = new JSONObject(result);
                String code = json.getString("code");
                if ("200".equals(code)) {
                    String extra = json.getString("extraData");
                    // extraData is read as JSON text and parsed a second time by Gson into the
                    // AutoChat bean.
                    autoChat = new Gson().fromJson(extra, new TypeToken<AutoChat>() {
                    }.getType());
                    return true;
                } else if ("9001".equals(code)) {
                    postProgress("9001", null);
                } else {
                    String message = json.getString("message");
                    DialogUtils.logDebug(TAG, message);
                }
                return false;
            }

            public void onResult(Boolean isSuccess) {
                if (isSuccess) {
                    callback.action(autoChat);
                }
            }

            @Override
            public void handleException(Exception ex) {
                super.handleException(ex);
            }
        }.executeQuietly();
    }
}
