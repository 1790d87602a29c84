/*
 * Shows a list of seniors fetched from the server in a pull-to-refresh layout and opens a user
 * page when an item is tapped. myInit binds views, starts the first load and then installs
 * listeners; loadData is called again on each refresh and on tapping the error tip. Loaded items
 * land in the seniors Vector, which the adapter reads directly, so every change to it is followed
 * by notifyDataSetChanged. An empty or failed load swaps the list for an empty or error tip in the
 * refresh layout.
 */
package com.prinetra.university.hp.senior;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.common_work.R;
import com.prinetra.university.find.hp.UserHpActivity;
import com.prinetra.university.hp.senior.adapter.HpSeniorAdapter;
import com.prinetra.university.hp.senior.bean.Senior;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;
import com.prinetra.university.valid.SingleCall;
import com.prinetra.university.valid.ValidCallback;
import com.prinetra.university.valid.validator.LoginValidator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Type;
import java.util.Vector;

import org.json.JSONObject;

public class HpSeniorActivity extends MyActivity {
    private static final String TAG = "HpSeniorActivity";
    @BindView(R.id.resultList)
    ListView mSeniorList;
    @BindView(R.id.refresh_view)
    HTSmartRefreshLayout mLayout;
    @BindView(R.id.tvTitle)
    TextView mTitleTv;
    @BindView(R.id.tipBar)
    View tipBar;

    private HpSeniorAdapter adapter;
    private Vector<Senior> seniors;

    @Override
    public int getLayoutResID() {
        return R.layout.hp_senior;
    }

    @Override
    public void myInit() {
        // initViews must run first: loadData uses the seniors Vector and the adapter that it
        // creates.
        initViews();
        loadData();
        setListeners();
    }

    private void initViews() {
        ButterKnife.bind(this);
        mTitleTv.setText(R.string.hp_senior);
        // The empty-state text is the empty string resource with the screen's title filled in.
        mLayout.setLoad_nodata(getString(R.string.empty, getString(R.string.hp_senior)));

        seniors = new Vector<>();
        adapter = new HpSeniorAdapter(this, seniors);
        mSeniorList.setAdapter(adapter);

    }

    private void loadData() {
        // The list is emptied before each fetch, so a refresh shows nothing until new results
        // arrive and stays empty if the load fails.
        seniors.clear();
        adapter.notifyDataSetChanged();

        new ProgressExecutor(this) {

            // Holds the parsed seniors between loadSeniors and handleResult; each loadData call
            // makes a new executor, so it starts null and stays null when the response carries no
            // data.
            private Vector<Senior> result;

            @Override
            public void onSuccess(Object result) {
                // The Boolean comes from loadSeniors through doInBackground: true only when code
                // is 200 and extraData is neither [] nor false.
                handleResult((Boolean) result);
            }

            @Override
            public Object doInBackground() throws Exception {

                return loadSeniors();
            }

            public Boolean loadSeniors() throws Exception {
                String url = "http://www.senior-guide.example/yd/v3senior/list";
                DialogUtils.logDebug(TAG, "senior url:" + url);
                String jsonStr = HttpClientProvider.getHttpClient(getContext()).get(url);
                DialogUtils.logDebug(TAG, "senior result:" + jsonStr);

                // strip a leading byte order mark before parsing
                if (jsonStr != null && jsonStr.startsWith("\uFEFF")) {
                    jsonStr = jsonStr.substring(1);
                }

                JSONObject object = new JSONObject(jsonStr);
                // Outcomes by code: 200 with data returns true; 200 with [] or false, 9001, and
                // any other code return false, and other codes also log the server's message.
                String code = object.getString("code");
                if ("200".equals(code)) {
                    String dataStr = object.get("extraData").toString();
                    // An empty array counts as no data. So does a bare false.
                    if(!"[]".equals(dataStr)&&!"false".equals(dataStr)){
                        Type type = new TypeToken<Vector<Senior>>(){}.getType();
                        result = new Gson().fromJson(dataStr, type);
                        return true;
                    }else {
                        return false;
                    }
                } else if ("9001".equals(code)) {
                    // A 9001 code is handed to postProgress before counting as a failure.
                    postProgress("9001", null);
                    return false;
                } else {
                    DialogUtils.logDebug(TAG, object.getString("message"));
                    return false;
                }
            }

            public void handleResult(Boolean res) {
                if (res) {

                    if (result != null) {
                        seniors.addAll(result);
                        adapter.notifyDataSetChanged();
                    }
                    // The first argument is true when result is null or empty, the second when the
                    // adapter has no rows.
                    mLayout.showEmptyTip((result == null || result.isEmpty()), adapter.isEmpty());

                } else {
                    mLayout.showEmptyTip(true, adapter.isEmpty());
                }
            }

            @Override
            public void handleException(Exception e) {
                // Shows the error tip, passing whether the list is empty, then defers to the
                // executor's own handling.
                mLayout.showErrorTip(adapter.isEmpty());
                super.handleException(e);
            }
        }.executeQuietly();
    }


    private void setListeners() {
        // Only pull-to-refresh is used; load more is switched off and its callback left empty.
        mLayout.setEnableLoadMore(false);
        mLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

            }
        });
        mLayout.setTipErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        mSeniorList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, long id) {

                // The jump to the user page is queued as a callback and runs in onFinish once the
                // chain holding the login validator advances; the uid comes from the tapped
                // Senior.
                SingleCall.getInstance().addCallback(new ValidCallback() {
                    @Override
                    public void onFinish() {
                        Intent intent = new Intent(HpSeniorActivity.this, UserHpActivity.class);
                        intent.putExtra("uid", ((Senior) parent.getAdapter().getItem(position)).getUid());
                        startActivity(intent);
                    }
                }).addValidator(new LoginValidator(HpSeniorActivity.this)).advance();

            }
        });
    }


    @OnClick({R.id.tvBack, R.id.tvMore})
    public void onClick(View view) {
        // Only the back view has a case; a tvMore click reaches here and does nothing.
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
        }
    }
}
