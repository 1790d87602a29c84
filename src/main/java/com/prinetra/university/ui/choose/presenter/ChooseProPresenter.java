/*
 * Loads the data behind province and year choices and reports it to a ProYearView through the view
 * field from BasePresent. loadProAndYears hands parseResponse to a ProgressExecutor as its
 * doInBackground work. parseResponse reads the JSON reply and, on code "200", fills a year list
 * and an id-and-name list from extraData. onSuccess passes these lists to the view only when the
 * result is true. loadYears instead asks HttpApi for one category's years and passes the extraData
 * list on.
 */
package com.prinetra.university.ui.choose.presenter;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.ToastUtils;
import com.prinetra.university.bean.IdAndName;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.ui.choose.view.ProYearView;
import com.prinetra.university.util.ProgressExecutor;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class ChooseProPresenter extends BasePresent<ProYearView> {
    public void loadProAndYears(Activity activity) {

        new ProgressExecutor<Boolean>(activity) {
            // Filled by parseResponse and read by deliverResult; each stays null when its key is
            // missing from extraData.
            List<String> years;
            List<IdAndName> pros;

            @Override
            public void onSuccess(Boolean aBoolean) {
                deliverResult(aBoolean);
            }

            @Override
            public Boolean doInBackground() throws Exception {
                return parseResponse();
            }


            public Boolean parseResponse() throws Exception {
                String response = HttpClientProvider.getHttpClient(getContext()).get("");
                if (response != null && response.startsWith(""))
                    response = response.substring(1);
                JSONObject jsonObject = new JSONObject(response);
                String code = jsonObject.getString("code");
                if ("200".equals(code)) {
                    jsonObject = jsonObject.getJSONObject("extraData");
                    Gson gson = new Gson();
                    Type listType;
                    // Year values are decoded with Gson as a list of strings, so the text
                    // ["2019","2020"] gives two entries.
                    listType = new TypeToken<List<String>>() {
                    }.getType();
                    if (jsonObject.has("year")) {
                        years = gson.fromJson(jsonObject.getString("year"), listType);
                    }

                    if (jsonObject.has("")) {
                        JSONObject typeObjects = jsonObject.getJSONObject("");

                        pros = new ArrayList<>();
                        // Each key of the object becomes an IdAndName with that key as its id and
                        // the key's string value as its name; {"11":"X"} yields one entry with id
                        // "11" and name "X".
                        Iterator<String> iterator = typeObjects.keys();
                        while (iterator.hasNext()) {
                            String id = iterator.next();
                            String name = typeObjects.getString(id);
                            IdAndName idAndName = new IdAndName(id, name);
                            pros.add(idAndName);
                        }
                    }
                    // True is returned only on code "200"; the other branches fall through to
                    // false, so the view is not called.
                    return true;


                } else if ("9001".equals(code)) {
                    // Code "9001" posts a progress update instead of showing the server message.
                    postProgress("", null);
                } else {
                    // Any other code shows the server's message as a short toast.
                    String message = jsonObject.getString("message");
                    ToastUtils.showShortToast(message);
                }

                return false;
            }

            // Only a true result reaches the view; a false result leads to no callback at all.
            public void deliverResult(Boolean result) {
                if (result) {
                    view.onGetProSuccess(years, pros);
                }
            }

            @Override
            public void handleException(Exception e) {
                super.handleException(e);
            }
        }.executeQuietly();
    }

    public void loadYears(Context context, String categoryId) {

        // After the base HttpCallback handling, the extraData list goes straight to
        // onGetYearSuccess.
        HttpApi.getStringList(context, categoryId, new HttpCallback<BaseBean<List<String>>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<List<String>>> response) {
                super.onSuccess(response);
                view.onGetYearSuccess(response.body().getExtraData());
            }
        });

    }
}
