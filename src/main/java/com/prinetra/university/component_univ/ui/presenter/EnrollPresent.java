/*
 * Fetches two kinds of per-major score data for one college, year, major code and type through
 * UnivScoreApi, then hands the outcome to the attached MajorScoreView. loadEnrollments lets
 * HttpCallback decode the body into a BaseBean list and passes it straight on. loadMajorScores
 * takes the raw string body and parses it by hand with org.json and Gson. The two calls are
 * independent; the only state is the list held inside each loadMajorScores callback.
 */
package com.prinetra.university.component_univ.ui.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.component_univ.api.UnivScoreApi;
import com.prinetra.university.component_univ.bean.CommonEnrollBean;
import com.prinetra.university.component_univ.bean.CommonMajorScoreBean;
import com.prinetra.university.component_univ.ui.view.MajorScoreView;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.okGo.httpOkGo.PlainCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EnrollPresent extends BasePresent<MajorScoreView> {
    /**
     * On success the decoded list and the server message go to showEnrolls. On failure showError
     * gets an empty message, so no server text reaches the view in that case.
     */
    public void loadEnrollments(final Activity activity, String cid, String year, String major_code,
                                String type) {
        UnivScoreApi.getMajorScoreGroup(activity, cid, year, major_code, type, new HttpCallback<BaseBean<List<CommonEnrollBean>>>(activity) {
            @Override
            public void onSuccess(Response<BaseBean<List<CommonEnrollBean>>> response) {
                super.onSuccess(response);

                // getExtraData() is passed as it is; no null or empty check happens here, so the
                // view receives whatever the body carried.
                view.showEnrolls(response.body().getExtraData(), response.body().getMessage());
            }

            @Override
            public void onError(Response<BaseBean<List<CommonEnrollBean>>> response) {
                super.onError(response);

                view.showError(true, "");
            }
        });

    }

    /**
     * Expects a body of the form {code, message, extraData}, where each value in the extraData
     * object is one major-score record and the keys only serve to walk the values. Example: code
     * "200" with extraData {"a":{...},"b":{...}} yields two beans and a call to showMajorScores.
     * Code "500", an empty extraData, or unparsable JSON all end in showEmpty with whatever
     * message had been read.
     */
    public void loadMajorScores(Activity activity, String cid, String year, String major_code,
                                String type) {
        UnivScoreApi.getMajorScore(activity, cid, year, major_code, type,
                new PlainCallback(activity) {
                    // The list is a field of the callback instance created for each call, so every
                    // request starts from an empty list and results never mix across calls.
                    private List<CommonMajorScoreBean> majorScores = new ArrayList<>();

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Stays null if parsing throws before the message field is read, and the
                        // catch block then shows the empty state with a null message.
                        String message = null;

                        try {
                            JSONObject result = new JSONObject(response.body());
                            String code = result.getString("code");
                            message = result.getString("message");
                            // The code is compared as a string, so the success branch runs only
                            // when getString yields exactly "200".
                            if ("200".equals(code)) {

                                JSONObject extraData = result.getJSONObject("extraData");
                                Gson gson = new Gson();
                                Type type = new TypeToken<CommonMajorScoreBean>() {
                                }.getType();

                                JSONArray keyList = extraData.names();
                                // names() is null when extraData has no keys
                                for (int i = 0; keyList != null && i < keyList.length(); i++) {
                                    String key = keyList.getString(i);
                                    // Each value is read as text and mapped by Gson onto
                                    // CommonMajorScoreBean. Values are added in the order that
                                    // names() lists their keys.
                                    CommonMajorScoreBean majorScore = gson.fromJson(extraData.getString(key), type);

                                    majorScores.add(majorScore);
                                }

                                // An extraData with no usable entries leaves the list empty, so
                                // the view shows the empty state with the server's message rather
                                // than a blank list.
                                if (EmptyUtils.isEmpty(majorScores)) {
                                    view.showEmpty(true,message);
                                } else {
                                    view.showMajorScores(majorScores);
                                }
                            }else {
                                view.showEmpty(true,message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            view.showEmpty(true,message);
                        }


                    }


                });
    }
}
