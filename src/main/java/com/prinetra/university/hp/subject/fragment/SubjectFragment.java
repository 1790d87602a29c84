/*
 * Shows a paged list of subjects with pull-to-refresh, load-more and an error retry. onCreateView
 * inflates the layout once and keeps it in rootView. It then calls setupAdapter, which binds the
 * views and creates the Vector shared with the adapter. Next loadSubjects fetches the current page
 * on a background executor and appends it to that Vector, and bindListeners wires the refresh,
 * retry and item-click handlers. The page field is shared state: refresh and retry set it to 1,
 * which also empties the list before the request, and a successful load advances it unless page 1
 * came back empty. A bus event triggers an automatic refresh, and a row click passes a login
 * validator before the detail screen opens.
 */
package com.prinetra.university.hp.subject.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.university.base.LegacyFragment;
import com.prinetra.university.bean.EventBusEvent.FindRefreshEvent;
import com.prinetra.university.common_work.R;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.hp.subject.HpSubjectDetailActivity;
import com.prinetra.university.hp.subject.adapter.SubjectAdapter;
import com.prinetra.university.hp.subject.bean.Subject;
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
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SubjectFragment extends LegacyFragment {

    private static final String TAG = "SubjectFragment";

    @BindView(R.id.resultList)
    ListView         mSubjectList;
    @BindView(R.id.refresh_view)
    HTSmartRefreshLayout    mLayout;
    @BindView(R.id.tipBar)
    View             tipBar;

    /**
     * Backing list handed to the adapter. It is only changed on the main thread, in loadSubjects
     * and onSuccess, each time followed by notifyDataSetChanged.
     */
    private Vector<Subject>       subjects;
    private SubjectAdapter        adapter;
    /**
     * Number of the next page to request. It is read inside the background fetch and changed by
     * the listeners and onSuccess.
     */
    private int                   page = 1;

    /**
     * Kept across onCreateView calls so the inflated views and the already loaded rows survive
     * when the fragment's view is requested again.
     */
    private View  rootView;
    private boolean viewCreated;

    /**
     * Delivered on the main thread. In SmartRefreshLayout autoRefresh ends in the onRefresh
     * callback set in bindListeners, so the list reloads from page 1.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEventCall(FindRefreshEvent event) {
        mLayout.autoRefresh();
    }
    
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // Inflate, bind and load only on the first call. The order matters: loadSubjects needs the
        // subjects and adapter that setupAdapter creates.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_simple_title_list_layout, container, false);
            viewCreated = true;
            setupAdapter();
            loadSubjects();
            bindListeners();
        }
        // A View may have only one parent, so the cached root is detached from its old container
        // before it is returned for reattachment.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void setupAdapter() {
        if (!viewCreated) return;
        // Fills mSubjectList, mLayout and tipBar from rootView. These fields are null until this
        // runs.
        ButterKnife.bind(this, rootView);
        subjects = new Vector<>();
        adapter = new SubjectAdapter(getContext(), subjects);
        mSubjectList.setAdapter(adapter);
        mLayout.setLoad_nodata(getString(R.string.empty_3, getString(R.string.hp_subject)));
    }

    private void loadSubjects() {
        ProgressExecutor<Boolean> loader = new ProgressExecutor<Boolean>(getContext()) {
            // Per-request results, written in the background fetch and read in onSuccess. Each
            // loadSubjects call builds a new executor, so they never carry over between requests.
            private Vector<Subject> fetchedSubjects;
            private int total;

            @Override
            public Boolean doInBackground() throws Exception {
                return fetchSubjects();
            }

            public Boolean fetchSubjects() throws Exception {
                String url = "http://www.university-portal.example/yd/v3zhuanti/list_new?page=" + page;
                DialogUtils.logDebug(TAG, "subject list url:" + url);
                String result = HttpClientProvider.getHttpClient(getContext()).get(url);
                DialogUtils.logDebug(TAG, "subject list result:" + result);
                JSONObject json = new JSONObject(result);
                // A code of "200" parses the payload and returns true. "9001" is passed on through
                // postProgress and returns false. Any other code logs the message and returns
                // false. A body that is not JSON, or a missing key, throws and goes to
                // handleException.
                String code = json.getString("code");
                if ("200".equals(code)) {
                    JSONObject jsonObject = json.getJSONObject("extraData");
                    total = DataUtils.str2Int(jsonObject.getString("len"));
                    String info = jsonObject.getString("info");
                    Type type = new TypeToken<Vector<Subject>>() {
                    }.getType();
                    // getString gives the text of "info", which Gson turns into a Vector of
                    // Subject.
                    fetchedSubjects = new Gson().fromJson(info, type);
                    return true;
                } else if ("9001".equals(code)) {
                    postProgress("9001", null);
                    return false;
                } else {
                    DialogUtils.logDebug(TAG, json.getString("message"));
                    return false;
                }
            }

            @Override
            public void onSuccess(Boolean result) {
                // A false result, from a non-200 code, empties the whole list and shows the empty
                // tip. The page number is left unchanged.
                if (!result) {
                    subjects.clear();
                    adapter.notifyDataSetChanged();
                    mLayout.showEmptyTip(true, true);
                } else {
                    mLayout.setEnableLoadMore(true);
                    if (fetchedSubjects != null) {
                        subjects.addAll(fetchedSubjects);
                        if (total > fetchedSubjects.size()) {
                            mLayout.setEnableLoadMore(false);
                        }
                    } else {
                        mLayout.setEnableLoadMore(false);
                    }
                    adapter.notifyDataSetChanged();
                    // The first flag says this request brought nothing, the second that the whole
                    // list is empty.
                    mLayout.showEmptyTip(fetchedSubjects == null || fetchedSubjects.isEmpty(), adapter.isEmpty());
                    // An empty first page swaps the list for tipBar. Otherwise the page advances
                    // for the next load-more; for example, page 1 returning 10 rows sets page to
                    // 2.
                    if (page == 1 && (fetchedSubjects == null || fetchedSubjects.size() == 0)) {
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
            public void handleException(final Exception exception) {
                super.handleException(exception);
                // The error tip is told whether any rows are still shown.
                mLayout.showErrorTip(adapter.isEmpty());
            }
        };
        // This check runs before the page-1 clearing below. A pull-to-refresh over existing rows
        // therefore gets no custom dialog, while a first load into an empty list does.
        if (subjects.isEmpty()) {
            loader.setCustomDialog(true);
        } else {
            loader.setCustomDialog(false);
        }
        // Page 1 starts from an empty list so a refresh does not append duplicates of the rows
        // already shown.
        if (page == 1) {
            subjects.removeAllElements();
            adapter.notifyDataSetChanged();
        }
        loader.executeQuietly();
    }

    private void bindListeners() {
        mLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                // Uses page as left by the last successful load, which already points past the
                // rows shown.
                loadSubjects();
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                page = 1;
                loadSubjects();
            }
        });
        mLayout.setTipErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                page = 1;
                loadSubjects();
            }
        });
        mSubjectList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                // Registers the navigation as the callback and a LoginValidator as a validator on
                // the same SingleCall before advance() starts it.
                SingleCall.getInstance().addCallback(new ValidCallback() {
                    @Override
                    public void onFinish() {
                        Intent intent = new Intent(getContext(), HpSubjectDetailActivity.class);
                        // The row is looked up again from the adapter at the clicked position, and
                        // its id is passed as the "id" extra.
                        intent.putExtra("id", ((Subject) parent.getAdapter().getItem(position)).getId());
                        startActivity(intent);
                    }
                }).addValidator(new LoginValidator(getActivity())).advance();
            }
        });
    }

    @Override
    protected boolean isImmersionEnabled() {
        return true;
    }
}
