/*
 * Shows a pull-to-refresh list screen that requests home data from a fixed endpoint and reports
 * the outcome to the refresh layout. initViews binds the views, starts the first load, then
 * installs the refresh and retry listeners. Pull-down, load-more and a tap on the refresh area all
 * end in loadData. loadData runs the request inside a BackgroundTask and turns the result into a
 * refreshFinish status code.
 */
package com.prinetra.university.hp;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinetra.university.MyActivity;
import com.prinetra.university.R;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.http.HttpClientUtils;
import com.prinetra.university.util.BackgroundTask;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.view.pulltorefresh.PullToRefreshLayout;
import com.prinetra.university.view.pulltorefresh.PullToRefreshListView;

import org.json.JSONException;
import org.json.JSONObject;

public class HpTempListActivity extends MyActivity implements PullToRefreshLayout.OnRefreshListener {

    @Bind(R.id.resultList)
    PullToRefreshListView mSubjectList;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout mLayout;
    @Bind(R.id.tvTitle)
    TextView mTitleTv;

    /**
     * Page counter, set back to 1 by the pull-down refresh and the refresh-area tap.
     */
    private int mPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.simple_title_list_layout;
    }

    @Override
    public void initViews() {
        bindViews();
        loadData();
        setListeners();
    }

    private void bindViews() {
        ButterKnife.bind(this);
        mTitleTv.setText(R.string.hp_subject);
    }

    private void loadData() {
        new BackgroundTask(this){
            @Override
            public Object doInBackground() throws Exception {
                return fetchHomeData();
            }

            public Boolean fetchHomeData() throws Exception{
                String url = "http://api.campus-guide.example/yd/v3shouye/show";
                DialogUtils.logDebug("HpTempActivity", "HP url:" + url);
                HttpClientUtils userInfo = HttpClientProvider.getHttpClient(getContext());
                String result = userInfo.get(url);
                DialogUtils.logDebug("HpTempActivity", "HP result:" + result);
                // 去掉BOM头
                if(result != null && result.startsWith("\uFEFF")){
                    // Dropping the first character removes only the U+FEFF mark, so JSONObject
                    // sees the opening brace first.
                    result = result.substring(1);
                }
                JSONObject obj = new JSONObject(result);
                Boolean isSuccess = false;
                // Success is decided by comparing the code field with the string "200", and
                // getString throws if code is absent. On any other code the server's message is
                // shown as a toast and false is returned.
                if("200".equals(obj.getString("code"))){
                    // Requiring extraData makes a 200 reply that lacks it throw JSONException
                    // instead of counting as success.
                    obj.getJSONObject("extraData");
                    isSuccess = true;
                }else{
                    String msg = obj.getString("message");
                    DialogUtils.showToast(getContext(), msg);
                }
                return isSuccess;
            }

            @Override
            public void onSuccess(Object obj) {
                showResult((Boolean) obj);
            }

            // refreshFinish gets 0 for success and 1 for a non-200 reply. handleException passes
            // 2.
            public void showResult(Boolean result){
                if(result){
                    mLayout.refreshFinish(0);
                }else {
                    mLayout.refreshFinish(1);
                }
            }

            @Override
            public void handleException(Exception e) {
                // Status 2 is reported to the layout before the base exception handling runs.
                mLayout.refreshFinish(2);
                super.handleException(e);
            }
        }.execute();
    }

    private void setListeners() {
        mLayout.setOnRefreshListener(this);
        // A tap on the refresh area acts like a pull-down refresh: mPage goes back to 1 and the
        // data reloads.
        mLayout.setOnRefreshClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPage = 1;
                loadData();
            }
        });
    }

    @OnClick({R.id.tvBack, R.id.tvMore})
    public void onClick(View v) {
        // Clicks on tvMore reach the default branch and are ignored.
        switch (v.getId()) {
            case R.id.tvBack: {
                finish();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        mPage = 1;
        loadData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Unlike onRefresh, this leaves mPage as it is before reloading.
        loadData();
    }


}
