/*
 * Shows employment information for one major, identified by the "major_code" argument. The view is
 * inflated and bound once, and then a ProgressExecutor fetches a JSON record for the code and
 * fills two text views. fetchJob stores the two values in fragment fields, and showJob reads them
 * and substitutes an "empty" message for a blank value. On a non-200 code nothing is displayed,
 * and exceptions go to the executor's default handling.
 */
package com.prinetra.university.hp.major;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.base.LegacyFragment;
import com.prinetra.university.bean.IdAndName;
import com.prinetra.university.common_work.R;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MajorJobFragment extends LegacyFragment {
    private static final String TAG = "MajorJobFragment";
    /**
     * Inflated once, so later onCreateView calls return it unchanged without a new fetch.
     */
    private View rootView;
    private String majorCode;

    @BindView(R.id.majorJobTv)
    TextView majorJobTv;
    @BindView(R.id.majorJobDirectionTv)
    TextView majorJobDirectionTv;
    private String jobDescription;
    private String jobDirection;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            majorCode = getArguments().getString("major_code");
        }
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.hp_major_job, container, false);
            bindViews();
            loadJobInfo();
        }

        // Detached from its old container because a View may have only one parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }


    private void bindViews() {
        // Must run before loadJobInfo, whose showJob writes to the bound text views.
        ButterKnife.bind(this, rootView);
    }

    private void loadJobInfo() {
        new ProgressExecutor(getActivity()) {


            private List<IdAndName> similarMajors = new ArrayList<>();

            @Override
            public void onSuccess(Object result) {
                showJob((Boolean) result);
            }

            @Override
            public Object doInBackground() throws Exception {
                return fetchJob();
            }

            public Boolean fetchJob() throws Exception {
                String url = "http://www.university-portal.example/yd/v3major/jyqj?code=" + majorCode;
                DialogUtils.logDebug(TAG, "major intro url:" + url);
                String result = HttpClientProvider.getHttpClient(getContext()).get(url);
                DialogUtils.logDebug(TAG, "major intro result:" + result);
                // strip a leading byte-order mark
                String newResult = result;
                if (result != null && result.startsWith("\uFEFF")) {
                    newResult = result.substring(1);
                }
                JSONObject object = new JSONObject(newResult);
                String code = object.getString("code");
                if ("200".equals(code)) {
                    JSONObject extraData = object.getJSONObject("extraData");
                    // A missing key makes getString throw JSONException, which propagates out of
                    // doInBackground.
                    jobDescription = extraData.getString("jyqj");
                    jobDirection = extraData.getString("jyfx");
                    return true;
                } else if ("9001".equals(code)) {
                    // Code "9001" is passed on through postProgress, and the load still counts as
                    // failed.
                    postProgress("9001", null);
                    return false;
                } else {
                    String message = object.getString("message");
                    DialogUtils.logDebug(TAG, message);
                    return false;
                }
            }

            public void showJob(Boolean result) {
                // Skips rendering on failure, or if the fragment was detached during the request,
                // because getString needs an attached fragment.
                if (result && isAdded()) {
                    // When EmptyUtils.isEmpty reports the description empty, the R.string.empty
                    // message formatted with the section name is shown instead.
                    majorJobTv.setText(EmptyUtils.isEmpty(jobDescription) ? getString(R.string.empty, getString(R.string.major_job)) : jobDescription);
                    majorJobDirectionTv.setText(EmptyUtils.isEmpty(jobDirection) ? getString(R.string.empty, getString(R.string.major_job_direction)) : jobDirection);
                }
            }

            @Override
            public void handleException(Exception e) {
                // Only defers to ProgressExecutor's own exception handling, so no tip is shown
                // here.
                super.handleException(e);
            }

        }.executeQuietly();
    }
}
