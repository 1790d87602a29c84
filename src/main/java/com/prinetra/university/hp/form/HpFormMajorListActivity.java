/*
 * Shows a list of majors fetched from a web endpoint and returns the one the user taps to the
 * calling screen. myInit reads the query parameters from the launching intent and preferences,
 * then loads, then wires listeners. loadMajors parses the JSON reply into a Vector shared with
 * MajorListAdapter, so changing that Vector and notifying the adapter is how the list updates.
 * Tapping an item puts the major plus several echoed intent values into a RESULT_OK result and
 * finishes; a failed load shows an error tip whose click runs loadMajors again.
 */
package com.prinetra.university.hp.form;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.baselibrary.utils.SizeUtils;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.common_work.R;
import com.prinetra.university.hp.form.adapter.MajorListAdapter;
import com.prinetra.university.hp.form.bean.Major;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;

import java.util.Vector;

import org.json.JSONObject;

public class HpFormMajorListActivity extends MyActivity {
    private static final String TAG = "HpFormMajorListActivity";
    @BindView(R.id.tvTitle)
    TextView mTitleTv;
    @BindView(R.id.resultList)
    ListView mList;
    @BindView(R.id.refresh_view)
    HTSmartRefreshLayout mLayout;

    /**
     * Backs the adapter directly and is only changed in place (addAll, clear), never replaced, so
     * the adapter always sees the same list.
     */
    private Vector<Major> majors;
    private MajorListAdapter adapter;

    private String batch;
    private String categoryId;
    private String subjectType;
    private String scoreLevel;
    private String artsOrScience;
    private int position;
    private boolean isNew;
    private String tbId;
    private String id;


    @Override
    public int getLayoutResID() {
        return R.layout.simple_title_list_layout;
    }


    @Override
    public void myInit() {
        // initViews must come first: loadMajors reads the query fields it sets and uses the
        // adapter and refresh layout it creates.
        initViews();
        loadMajors();
        setListeners();
    }

    //加载Major数据
    private void loadMajors() {
        new ProgressExecutor(this) {
            private Vector<Major> majorResults;

            @Override
            public void onSuccess(Object result) {
                handleResult((Boolean) result);
            }

            @Override
            public Object doInBackground() throws Exception {
                return fetchMajors();
            }

            // Returns true only when the reply's code is 200, after storing the parsed extraData
            // in majorResults; any other code returns false, with 9001 also passed to postProgress
            // and the rest only logged.
            public Boolean fetchMajors() throws Exception {
                String url = "http://www.exam-portal.example/yd/v3tianbaonew/getmajor?cid=" + categoryId + "&pici=" + batch + "&kq=" + subjectType + "&wl=" + artsOrScience;
                DialogUtils.logDebug(TAG, "url:" + url);
                String result = HttpClientProvider.getHttpClient(getContext()).get(url);
                DialogUtils.logDebug(TAG, "result:" + result);

                if (result != null && result.startsWith("\ufeff")) //检查字符串开始处有BOM标记的字节序列
                    result = result.substring(1); //从第一个字符（忽略BOM头）截取子字符串

                // Without the strip above, JSONObject rejects the leading BOM character; getString
                // throws if code is absent.
                JSONObject json = new JSONObject(result);
                String ret = json.getString("code");
                if ("200".equals(ret)) {
                    String data = json.getString("extraData");

                    majorResults = new Gson().fromJson(data, new TypeToken<Vector<Major>>() {
                    }.getType());
                    return true;
                } else if ("9001".equals(ret)) {
                    postProgress("9001", null);
                } else {
                    String message = json.getString("message");
                    DialogUtils.logDebug(TAG, message);
                }
                return false;
            }

            // On success the fetched majors are appended, so a repeated successful load adds to
            // what is shown, e.g. 4 rows plus 3 fetched gives 7. On failure the list is cleared
            // first, so showErrorTip receives the adapter's state after clearing.
            public void handleResult(Boolean isOK) {
                if (isOK) {
                    if (majorResults != null) {
                        majors.addAll(majorResults);
                        adapter.notifyDataSetChanged();
                    }
                    mLayout.showEmptyTip(true, adapter.isEmpty());
                } else {
                    majors.clear();
                    adapter.notifyDataSetChanged();
                    mLayout.showErrorTip(adapter.isEmpty());
                }
            }

            @Override
            public void handleException(Exception e) {
                super.handleException(e);
                mLayout.showErrorTip(adapter.isEmpty());
            }
        }.executeQuietly();
    }

    private void setListeners() {
        // Refresh and load-more are disabled in initViews, so this tip click is the only way to
        // retry a load.
        mLayout.setTipErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMajors();
            }
        });

        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Major major = (Major) parent.getAdapter().getItem(position);

                // The result carries the caller's own position, is_new, tbid and id extras back
                // under the same keys, alongside the chosen major.
                Intent intent = new Intent();
                intent.putExtra("major", major);
                intent.putExtra("position", HpFormMajorListActivity.this.position);
                intent.putExtra("is_new", isNew);
                intent.putExtra("tbid", tbId);
                intent.putExtra("id", HpFormMajorListActivity.this.id);

                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void initViews() {
        ButterKnife.bind(this);
        mTitleTv.setText(R.string.form_select_major);
        mLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_f2f4f7));
        ((FrameLayout.LayoutParams) mList.getLayoutParams()).setMargins(0, SizeUtils.dp2px(7), 0, 0);

        batch = getIntent().getStringExtra("pc");
        // isNew falls back to true and position to -1 when the caller omits them; both are only
        // echoed back in the result.
        isNew = getIntent().getBooleanExtra("is_new", true);
        position = getIntent().getIntExtra("position", -1);
        categoryId = getIntent().getStringExtra("cid");
        tbId = getIntent().getStringExtra("tbid");
        id = getIntent().getStringExtra("id");

        //读取用户设置
        subjectType = ConfigPrefs.getInstance(this).getString("kq", "15");//默认为15

        // Unlike the reads above, this dereferences getExtras(), so the launching intent must
        // carry extras. The intent value takes precedence over the stored preference, which in
        // turn takes precedence over the literal default.
        artsOrScience = getIntent().getExtras().getString("wl", ConfigPrefs.getInstance(this).getString("wl", "1"));//默认为1

        scoreLevel = getIntent().getExtras().getString("kf", ConfigPrefs.getInstance(this).getString("kf", "600"));//默认为600

        majors = new Vector<Major>();
        adapter = new MajorListAdapter(this, majors);
        mList.setDivider(new ColorDrawable(ContextCompat.getColor(this, R.color.line_dcdcdc)));
        mList.setDividerHeight(SizeUtils.dp2px(1));
        mList.setAdapter(adapter);
        mLayout.setEnableLoadMore(false);
        mLayout.setEnableRefresh(false);
        mLayout.setLoad_nodata_icon(R.drawable.tip_subject);
        mLayout.setLoad_nodata(getString(R.string.tip_empty_18));
        mLayout.setLoad_nodata_detail(getString(R.string.tip_empty_19));
    }

    /**
     * Bound to tvBack and tvMore by the generated binding class; tvBack finishes without calling
     * setResult, so the caller receives RESULT_CANCELED.
     */
    @OnClick({R.id.tvBack, R.id.tvMore})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.tvMore:
                break;
        }
    }
}
