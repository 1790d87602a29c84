/*
 * Shows a paged list of subjects fetched from a server, with pull-to-refresh, load-more, an empty
 * tip and an error tip. myInit binds the views, attaches an adapter to the shared subjects Vector,
 * starts the first load and then installs listeners. Every load goes through loadSubjects, which
 * runs a ProgressExecutor: doInBackground does the HTTP request and JSON parsing, and onSuccess
 * appends the results and advances page. The page field is the state shared between the loader and
 * the listeners: refresh and error-tip clicks reset it to 1, and load-more keeps it. Tapping a row
 * opens the detail screen through a chain that includes a LoginValidator.
 */
package com.prinetra.university.hp.subject;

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
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.R2;
import com.prinetra.university.hp.subject.adapter.SubjectAdapter;
import com.prinetra.university.hp.subject.bean.Subject;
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

/**
 * 专题列表页
 */
public class HpSubjectActivity extends MyActivity {
    private static final String TAG = "HpSubjectActivity";

    @BindView(R2.id.resultList)
    ListView mSubjectList;

    @BindView(R2.id.refresh_view)
    HTSmartRefreshLayout mLayout;

    @BindView(R2.id.tvTitle)
    TextView mTitleTv;

    @BindView(R2.id.tipBar)
    View tipBar;

    private Vector<Subject> subjects;
    private SubjectAdapter adapter;
    /**
     * Next page number to request. It starts at 1 and is incremented only after a successful page
     * that returned items.
     */
    private int page = 1;

    @Override
    public int getLayoutResID() {
        return R.layout.simple_title_list_layout;
    }

    @Override
    public void myInit() {
        initViews();
        loadSubjects();
        setListeners();
    }

    private void initViews() {
        ButterKnife.bind(this);

        mTitleTv.setText(R.string.hp_subject);
        subjects = new Vector<>();
        adapter = new SubjectAdapter(this, subjects);
        mSubjectList.setAdapter(adapter);
        mLayout.setLoad_nodata(getString(R.string.empty_3, getString(R.string.hp_subject)));
    }

    private void loadSubjects() {
        ProgressExecutor<Boolean> executor = new ProgressExecutor<Boolean>(this) {
            // Parsed items and the server's len value from the latest request, kept on the
            // executor so showSubjects can read them after doInBackground returns.
            private Vector<Subject> result;
            private int total;

            @Override
            public void onSuccess(Boolean result) {
                showSubjects(result);
            }

            @Override
            public Boolean doInBackground() throws Exception {
                return postResult();
            }

            // Returns true only when the response code is "200". Any other code returns false:
            // "9001" is also passed to postProgress, and other codes log the server message. JSON
            // without the expected keys makes getString throw a JSONException out of
            // doInBackground.
            public Boolean postResult() throws Exception {
                String url = "http://www.university-app.example/yd/v3zhuanti/list_new?page=" + page;

                DialogUtils.logDebug(TAG, "subject list url:" + url);
                String json = HttpClientProvider.getHttpClient(getContext()).get(url);

                DialogUtils.logDebug(TAG, "subject list result:" + json);

                JSONObject jsonObject = new JSONObject(json);
                String code = jsonObject.getString("code");
                if ("200".equals(code)) {
                    JSONObject obj = jsonObject.getJSONObject("extraData");
                    // len is converted with DataUtils.str2Int, and info holds a JSON array that
                    // Gson decodes into a Vector of Subject.
                    total = DataUtils.str2Int(obj.getString("len"));
                    String info = obj.getString("info");
                    Type type = new TypeToken<Vector<Subject>>(){}.getType();
                    result = new Gson().fromJson(info, type);
                    return true;
                } else if ("9001".equals(code)) {
                    postProgress("9001", null);
                } else{
                    String msg = jsonObject.getString("message");
                    DialogUtils.logDebug(TAG, msg);
                }

                return false;
            }

            public void showSubjects(Boolean result) {
                // A false result clears the whole list and shows the empty tip, even when earlier
                // pages were loaded.
                if(!result) {
                    subjects.clear();
                    adapter.notifyDataSetChanged();
                    mLayout.showEmptyTip(true, true);
                } else {
                    // Load-more is re-enabled first and then turned off when the response has no
                    // list or when total exceeds the returned count. For example, len 30 with 10
                    // items turns it off.
                    mLayout.setEnableLoadMore(true);
                    if(this.result != null) {
                        subjects.addAll(this.result);
                        if(total > this.result.size()) {
                            mLayout.setEnableLoadMore(false);
                        }
                    } else {
                        mLayout.setEnableLoadMore(false);
                    }

                    adapter.notifyDataSetChanged();
                    // The first argument is true when this page brought nothing, and the second is
                    // true when the whole list is empty.
                    mLayout.showEmptyTip(this.result == null || this.result.isEmpty(), adapter.isEmpty());

                    // Example: page 1 with zero items shows tipBar instead of the list and keeps
                    // page at 1. Page 1 with 10 items hides tipBar and sets page to 2, so the next
                    // load-more asks for page 2.
                    if (page == 1 && (this.result == null || this.result.size() == 0)) {
                        tipBar.setVisibility(View.VISIBLE);
                        mSubjectList.setVisibility(View.GONE);
                    } else {
                        tipBar.setVisibility(View.GONE);
                        mSubjectList.setVisibility(View.VISIBLE);
                        page++;
                    }
                }
            }

            @Override
            public void handleException(Exception exception) {
                super.handleException(exception);
                // The error tip receives whether the list is still empty after the failure.
                mLayout.showErrorTip(adapter.isEmpty());
            }
        };

        // This check runs before the page-1 clear below, so a refresh over an existing list passes
        // false.
        if(subjects.isEmpty()) {
            executor.setCustomDialog(true);
        } else {
            executor.setCustomDialog(false);
        }

        // On page 1 the old items are dropped before the request starts, so a refresh replaces the
        // list instead of appending to it.
        if (page == 1) {
            subjects.removeAllElements();
            adapter.notifyDataSetChanged();
        }

        executor.executeQuietly();
    }

    private void setListeners() {
        mLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadSubjects();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadSubjects();
            }
        });

        mLayout.setTipErrorOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                page = 1;
                loadSubjects();
            }
        });

        mSubjectList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The detail screen is opened from the callback's onFinish, which is queued on the
                // shared SingleCall together with a LoginValidator. advance() starts that chain.
                SingleCall.getInstance().addCallback(new ValidCallback() {
                    @Override
                    public void onFinish() {
                        Intent intent = new Intent(HpSubjectActivity.this, HpSubjectDetailActivity.class);
                        // Reads the tapped Subject through the adapter at click time and sends its
                        // id under the extra key "id".
                        intent.putExtra("id", ((Subject) parent.getAdapter().getItem(position)).getId());
                        startActivity(intent);
                    }
                }).addValidator(new LoginValidator(HpSubjectActivity.this))
                .advance();
            }
        });
    }

    @OnClick({R2.id.tvBack, R2.id.tvMore})
    public void onClick(View v) {
        if (v.getId() == R.id.tvBack) {
            this.finish();
        } else if (v.getId() == R.id.tvMore) {
        }
    }
}
