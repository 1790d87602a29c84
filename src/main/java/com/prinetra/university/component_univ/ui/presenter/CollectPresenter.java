/*
 * Loads the batch lists and the collected state for one university and passes the results to the
 * attached BatchView. loadBatches parses the raw JSON body by hand and keeps only the extraData
 * entries whose names start with "batch". checkCollected relies on HttpCallback to turn the body
 * into a BaseBean. The two calls share no state beyond the view, so they can run in any order.
 */
package com.prinetra.university.component_univ.ui.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.component_univ.api.UnivScoreApi;
import com.prinetra.university.component_univ.ui.activity.ZjUnivActivity;
import com.prinetra.university.component_univ.ui.view.BatchView;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.okGo.httpOkGo.PlainCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollectPresenter extends BasePresent<BatchView> {

    public void loadBatches(final ZjUnivActivity activity, String code, String area) {

        UnivScoreApi.getCollegeTypes(activity, code, area,
                new PlainCallback(activity) {
                    // A new callback is built on each loadBatches call, so each call gets its own
                    // map, and the map is filled only on a "200" reply.
                    private HashMap<String, List<String>> batchMap = new HashMap<>();

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        try {
                            JSONObject obj = new JSONObject(response.body());
                            String result = obj.getString("code");
                            // Any other code leaves the view uncalled. So does a JSONException,
                            // which is only printed.
                            if ("200".equals(result)) {
                                JSONObject extraData = obj.getJSONObject("extraData");
                                List<String> keys = new ArrayList<>();
                                JSONArray jsonArray = extraData.names();
                                // names() gives null when extraData has no keys. The null check
                                // then lets the loop run zero times, and the view receives an
                                // empty map.
                                for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                                    String key = jsonArray.getString(i);
                                    if (key.startsWith("batch")) {
                                        keys.add(key);
                                    }
                                }
                                Gson gson = new Gson();
                                Type type = new TypeToken<List<String>>() {
                                }.getType();
                                for (String key : keys) {
                                    String value = extraData.getString(key);
                                    // getString turns the stored array into its JSON text, which
                                    // Gson reads back as a List<String>.
                                    List<String> list = gson.fromJson(value, type);
                                    // Each key is renamed by swapping "batch" for "20", so
                                    // "batch19" becomes "2019".
                                    batchMap.put(key.replace("batch", "20"), list);
                                }

                                view.onGetPiciSuccess(batchMap);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void checkCollected(Activity activity, String univCode) {
        UnivScoreApi.checkGz(activity, univCode, new HttpCallback<BaseBean<String>>(activity) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseBean<String>> response) {
                super.onSuccess(response);
                // Only an extraData of exactly "1" counts as collected. Null or any other text
                // gives false.
                view.onCheckCollected(("1".equals(response.body().getExtraData())));
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<BaseBean<String>> response) {
                super.onError(response);
                // A failed check shows the default view state as not collected.
                view.initDefaultView(false);
            }
        });
    }
}
