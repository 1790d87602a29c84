/*
 * Shows a list of majors grouped three levels deep (subject, category, major name) for whichever
 * of two tabs is selected, and opens a detail screen for the chosen major. myInit must bind views
 * and create the adapter first, because loadMajors clears and refreshes them. Each load fetches
 * JSON on a background executor, builds a fresh subject tree, and hands it back to the UI
 * callback. A sequence counter ensures that only the newest load's result reaches the shared
 * subjects list. Switching tabs flips isSpecialist and reloads, and tapping the error tip retries.
 */
package com.prinetra.university.hp.major;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.R2;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.hp.major.adapter.MajorParentAdapter;
import com.prinetra.university.hp.major.bean.MajorCategory;
import com.prinetra.university.hp.major.bean.MajorName;
import com.prinetra.university.hp.major.bean.MajorSubject;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MajorListActivity extends MyActivity {
    @BindView(R2.id.backTv)
    TextView backTv;
    @BindView(R2.id.tabL_find)
    TabLayout tabL_find;
    @BindView(R2.id.searchIv)
    ImageView searchIv;
    @BindView(R2.id.majorList)
    ExpandableListView majorList;
    @BindView(R2.id.refresh_view)
    HTSmartRefreshLayout mLayout;
    @BindView(R2.id.tipBar)
    View tipBar;

    /**
     * Backing list handed to the adapter; each load clears and refills this same instance rather
     * than replacing it, so the adapter keeps seeing the current data.
     */
    private ArrayList<MajorSubject> subjects;
    private MajorParentAdapter adapter;
    /**
     * False for the first tab and true for the second; it picks the "bz" query value and stops a
     * tab from reloading when it is already showing.
     */
    private boolean isSpecialist = false;
    /**
     * Increases on every loadMajors call; a callback whose captured number differs from this value
     * belongs to an outdated request and is ignored.
     */
    private int loadSeq = 0;
    private static final String TAG = "MajorListActivity";

    @Override
    public void myInit() {
        // initViews creates subjects and adapter, which loadMajors uses straight away; listeners
        // are attached last, so selecting tab 0 during setup starts no extra load.
        initViews();
        loadMajors();
        initListeners();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.hp_major_list;
    }

    private void loadMajors() {
        // The old tree is removed before the request so the previous tab's majors never stay on
        // screen while the new ones load.
        subjects.clear();
        adapter.notifyDataSetChanged();
        // Example: pick tab 1 (seq 1), then tab 0 (seq 2); when seq 1's reply arrives, 1 != 2, so
        // onMajorsLoaded drops it.
        final int seq = ++loadSeq;
        new ProgressExecutor<Boolean>(this) {
            private ArrayList<MajorSubject> loadedSubjects;

            @Override
            public void onSuccess(Boolean result) {
                onMajorsLoaded(result);
            }

            @Override
            public Boolean doInBackground() throws Exception {
                return fetchMajors();
            }

            public Boolean fetchMajors() throws Exception {
                // Sends "2" when the second tab is active and "1" otherwise.
                String lxStr = isSpecialist ? "2" : "1";
                String url = "http://www.univ-guide.example/yd/v3major/getmajor?bz=" + lxStr;
                DialogUtils.logDebug(TAG, "major list url:" + url);

                String data = HttpClientProvider.getHttpClient(getContext()).get(url);
                DialogUtils.logDebug(TAG, "major list result:" + data);

                // strip a leading byte order mark
                if (data != null && data.startsWith("\ufeff")) {
                    data = data.substring(1);
                }
                // Throws if the body is not a JSON object; handleException then shows the error
                // tip.
                JSONObject jsonObject = new JSONObject(data);
                String code = jsonObject.getString("code");
                if ("200".equals(code)) {
                    loadedSubjects = new ArrayList<>();
                    JSONObject jo = jsonObject.getJSONObject("extraData");
                    // Top level: each element of "dalei" becomes a MajorSubject, kept in response
                    // order.
                    JSONArray subjectArr = jo.getJSONArray("dalei");
                    Type subjectType = new TypeToken<MajorSubject>() {
                    }.getType();
                    Gson gson = new Gson();
                    for (int i = 0, size = subjectArr.length(); i < size; i++) {
                        MajorSubject subject = gson.fromJson(subjectArr.opt(i).toString(), subjectType);
                        loadedSubjects.add(subject);
                    }
                    // "lei" maps a subject code to its categories; a subject whose code is missing
                    // is left without category data from this response.
                    JSONObject majorCodeLevelJO = jo.getJSONObject("lei");
                    Type majorCodeLevelType = new TypeToken<MajorCategory>() {
                    }.getType();
                    for (MajorSubject subject : loadedSubjects) {
                        if (majorCodeLevelJO.has(subject.getCode())) {
                            ArrayList<MajorCategory> majorCodeList = new ArrayList<>();
                            JSONArray majorCodeLevelArr = majorCodeLevelJO.getJSONArray(subject.getCode());
                            for (int i = 0, size = majorCodeLevelArr.length(); i < size; i++) {
                                MajorCategory majorCodeLevel = gson.fromJson(majorCodeLevelArr.opt(i).toString(), majorCodeLevelType);
                                majorCodeList.add(majorCodeLevel);
                            }
                            subject.setChildData(majorCodeList);
                        }
                    }
                    Type majorNameType = new TypeToken<MajorName>() {
                    }.getType();
                    // "major" maps a category code to its major names and fills the third level
                    // the same way.
                    JSONObject majorNameJO = jo.getJSONObject("major");
                    for (MajorSubject subject : loadedSubjects) {
                        ArrayList<MajorCategory> childData = subject.getChildData();
                        for (MajorCategory category : childData) {
                            if (majorNameJO.has(category.getCode())) {
                                ArrayList<MajorName> majorNames = new ArrayList<>();
                                JSONArray majorNameArr = majorNameJO.getJSONArray(category.getCode());
                                for (int i = 0, size = majorNameArr.length(); i < size; i++) {
                                    MajorName majorName = gson.fromJson(majorNameArr.opt(i).toString(), majorNameType);
                                    majorNames.add(majorName);
                                }
                                category.setChildData(majorNames);
                            }
                        }
                    }
                    // True only for code "200"; every other code ends in false, so onMajorsLoaded
                    // shows the error tip.
                    return true;
                } else if ("9001".equals(code)) {
                    postProgress("9001", null);
                } else {
                    DialogUtils.logDebug(TAG, jsonObject.getString("message"));
                }
                return false;
            }

            public void onMajorsLoaded(Boolean result) {
                // Stale result from an earlier tab or retry; the list now belongs to a newer load.
                if (seq != loadSeq) {
                    return;
                }
                if (result) {
                    // A successful but empty response leaves the list empty, and the next line
                    // then shows the empty tip rather than the error tip.
                    if (loadedSubjects != null && !loadedSubjects.isEmpty()) {
                        MajorListActivity.this.subjects.addAll(loadedSubjects);
                        adapter.notifyDataSetChanged();
                    }
                    mLayout.showEmptyTip(true, MajorListActivity.this.subjects.isEmpty());
                } else {
                    MajorListActivity.this.mLayout.showErrorTip(true);

                }
            }

            @Override
            public void handleException(Exception e) {
                // Network or parsing failures show the same retry tip as a non-200 code.
                MajorListActivity.this.mLayout.showErrorTip(true);
                super.handleException(e);

            }
        }.executeQuietly();
    }

    private void initViews() {
        ButterKnife.bind(this);

        // The first tab added maps to isSpecialist false and the second to true, matching
        // positions 0 and 1 in onTabSelected.
        tabL_find.addTab(tabL_find.newTab().setCustomView(R.layout.item_tab_simple).setText("本科"));
        tabL_find.addTab(tabL_find.newTab().setCustomView(R.layout.item_tab_simple).setText("专科"));
        tabL_find.getTabAt(0).select();

        subjects = new ArrayList<>();
        adapter = new MajorParentAdapter(this, subjects);
        majorList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void initListeners() {
        mLayout.setEnableLoadMore(false);
        mLayout.setEnableRefresh(false);

        majorList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int parentPosition) {
                DialogUtils.logDebug(TAG, "parent onGroupExpand>>" + parentPosition);
                // Collapses every other group, so at most one subject is expanded at a time.
                for (int i = 0; i < subjects.size(); i++) {
                    if (i != parentPosition) {
                        majorList.collapseGroup(i);
                    }
                }
            }
        });

        adapter.setOnChildSelectListener(new MajorParentAdapter.OnChildSelectListener() {
            @Override
            public void onChildSelected(int parentPosition, int majorCodeLevelPosition, int majorNamePosition) {
                DialogUtils.logDebug(TAG,
                        "OnChildClick parentPosition:" + parentPosition + ",childPosition:" + majorCodeLevelPosition + ",childIndex:" + majorNamePosition);

                Intent majorDetailIntent = new Intent(getBaseContext(), MajorDetailActivity.class);
                ArrayList<MajorName> majorNames = null;
                // Each level is bounds-checked against the current tree, which a reload may have
                // just cleared or replaced.
                if (parentPosition < subjects.size()) {
                    ArrayList<MajorCategory> majorCategories = subjects.get(parentPosition).getChildData();
                    if (majorCodeLevelPosition < majorCategories.size()) {
                        majorNames = majorCategories.get(majorCodeLevelPosition).getChildData();
                        if (majorNamePosition < majorNames.size()) {
                            MajorName majorChildChild = majorNames.get(majorNamePosition);
                            majorDetailIntent.putExtra("major", majorChildChild);
                            MajorListActivity.this.startActivity(majorDetailIntent);
                            return;
                        }
                    }
                }
                // Reached whenever any of the three positions falls outside the current data.
                DialogUtils.showToast(MajorListActivity.this, "出错了，请稍候再试！");
            }
        });

        tabL_find.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            private TabLayout.Tab unselectedTab;

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        // Only a real change of tab type clears and reloads; selecting the tab
                        // already in use does nothing.
                        if (isSpecialist) {
                            isSpecialist = false;
                            MajorListActivity.this.loadMajors();
                        }
                        break;
                    case 1:
                        if (!isSpecialist) {
                            isSpecialist = true;
                            MajorListActivity.this.loadMajors();
                        }
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                unselectedTab = tab;
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting defers to onTabSelected, whose flag check makes it a no-op, so a
                // reselect never reloads.
                onTabSelected(tab);
            }
        });

        mLayout.setTipErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a fresh load with the current tab's flag; the sequence counter still
                // discards any earlier request.
                loadMajors();
            }
        });
    }

    @OnClick({R2.id.backTv, R2.id.searchIv})
    public void onClick(View v) {
        int i = v.getId();
        // Back closes this screen; the search icon opens MajorSearchActivity on top of it.
        if (i == R.id.backTv) {
            this.finish();
        } else if (i == R.id.searchIv) {
            startActivity(new Intent(this, MajorSearchActivity.class));
        }
    }
}
