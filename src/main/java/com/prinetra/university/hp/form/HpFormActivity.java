/*
 * Builds and edits an admission form split into batches, where each batch holds one or two groups
 * of fixed-length university slots. On start it reads the batch structure from the server and
 * builds one tab per batch. It then fills univMap with placeholder slot vectors and loads entries:
 * a single form-info request when formId is set, or one request per batch, run one after another,
 * when it is not. univMap, countMap and yearMap are keyed by batch name, or by batch name plus
 * group type, and are the shared state. selectBatch hands one batch's vectors to the two
 * FormAdapters, and refreshSelectedSummary renders the counts. Edits come from onSelected,
 * onActivityResult and adapter clicks, and saving runs checkTableThenSave and then saveForm.
 */
package com.prinetra.university.hp.form;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.ScreenUtils;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.bean.EventBusEvent.FormEvent;
import com.prinetra.university.bean.ExeResult;
import com.prinetra.university.bean.IdAndName;
import com.prinetra.university.callback.ActionCallback;
import com.prinetra.university.callback.SimpleCallback;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.R2;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.http.UniversityHttpApi;
import com.prinetra.university.hp.form.adapter.FormAdapter;
import com.prinetra.university.hp.form.bean.Batch;
import com.prinetra.university.hp.form.bean.FormInfo;
import com.prinetra.university.hp.form.bean.Major;
import com.prinetra.university.hp.form.bean.SimpleUniv;
import com.prinetra.university.hp.univ.bean.Univ;
import com.prinetra.university.mine.bean.ReportBean;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;
import com.lzy.okgo.model.Response;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class HpFormActivity extends MyActivity {
    private static final String TAG = "HpFormActivity";
    /**
     * Group type suffixes appended to a batch name to form univMap and countMap keys, so batch "A"
     * uses keys "A1" and "A2".
     */
    private static final String TYPE_ONE = "1";
    private static final String TYPE_TWO = "2";
    @BindView(R2.id.tvMore)
    TextView tvMore;
    @BindView(R2.id.benLayout)
    LinearLayout benLayout;
    @BindView(R2.id.pcLayout)
    LinearLayout pcLayout;
    @BindView(R2.id.groupOneLayout)
    View groupOneLayout;
    @BindView(R2.id.groupOneLine)
    View groupOneLine;
    @BindView(R2.id.groupOneIv)
    ImageView groupOneIv;
    @BindView(R2.id.oneFormList)
    ListView oneFormList;
    @BindView(R2.id.groupTwoAllLayout)
    View groupTwoAllLayout;
    @BindView(R2.id.twoFormList)
    ListView twoFormList;
    @BindView(R2.id.groupTwoIv)
    ImageView groupTwoIv;
    @BindView(R2.id.ivMenu)
    ImageView ivMenu;
    @BindView(R2.id.tvTitle)
    TextView mTitleTv;
    @BindView(R2.id.selectedTv)
    TextView selectedTv;
    @BindView(R2.id.saveTv)
    TextView saveTv;
    @BindView(R2.id.scrollView)
    ScrollView scrollView;
    @BindView(R2.id.bottomLayout)
    View bottomLayout;
    @BindView(R2.id.warningTv)
    TextView warningTv;

    private FormAdapter oneFormAdapter;
    private FormAdapter twoFormAdapter;

    private List<Batch> batches;
    /**
     * Toggled by the tvMore button and pushed to both adapters by changeMode; cleared after a
     * successful save.
     */
    private boolean isEditing;
    private boolean isViewMode;// 是否预览模式
    /**
     * Set false on start and true after a successful save.
     */
    private boolean isSaved;
    /**
     * Name of the batch whose tab is selected; once set, every reload reselects this batch instead
     * of choosing one by its content.
     */
    private String currentBatch;
    /**
     * Comes from the launching intent; the value "2" makes tvMore refuse edit mode, and the value
     * is sent with loads and with saves of a form that has no formId.
     */
    private String state = "";
    /**
     * Decides the edit path throughout. When it is empty, each edit goes to the server and is
     * followed by a reload. When it is set, edits change the local slots and counts, and saveForm
     * sends them all as detail_list.
     */
    private String formId = "";
    private String formName = "";
    private String provinceId;
    private String subjectType;
    private String score;
    private ReportBean report;

    /**
     * Number of filled slots per batch+type key; loadFormData zeroes every key before the loaded
     * results rebuild them, and the summary and hasSelectedUniv read it.
     */
    private Map<String, Integer> countMap;
    /**
     * One fixed-length slot vector per batch+type key, with placeholder Univ objects in empty
     * slots; an entry with sort N lives at index N - 1.
     */
    private Map<String, Vector<Univ>> univMap;
    /**
     * Data year per batch name, passed to both adapters when a batch is selected.
     */
    private Map<String, String> yearMap;
    /**
     * Tab views, tab texts and tab underlines are parallel lists filled once in loadStructure, in
     * the same order as batches, so one index addresses a batch and its tab.
     */
    private ArrayList<View> tabViews;
    private ArrayList<ImageView> tabLines;
    private ArrayList<TextView> tabTexts;

    /**
     * Collapse state of each group's list, toggled by tapping the group header; group one starts
     * open and group two closed.
     */
    private boolean isGroupOneOpen = true, isGroupTwoOpen;

    @Override
    public void myInit() {
        // Views and adapters must exist before loadStructure runs, because its callbacks add tabs
        // and feed the adapters.
        initView();
        loadStructure();
    }

    private void initView() {
        ButterKnife.bind(this);
        isSaved = false;
        // All form parameters come from the intent; report must be non-null whenever a form id is
        // present, because its subject type and score are read below.
        isViewMode = getIntent().getBooleanExtra("is_view", false);
        state = getIntent().getStringExtra("state");
        formId = getIntent().getStringExtra("");
        formName = getIntent().getStringExtra("name");
        report = (ReportBean) getIntent().getSerializableExtra("BEAN");

        provinceId = ConfigPrefs.getInstance(this).getString("", "15");
        // A new form takes subject type and score from stored preferences, defaulting to "1" and
        // "600". A saved form takes them from the report it was opened with.
        if (EmptyUtils.isEmpty(formId)) {
            subjectType = ConfigPrefs.getInstance(this).getString("", "1");
            score = ConfigPrefs.getInstance(this).getString("", "600");
        } else {
            subjectType = report.getWl();
            score = report.getGrade();
        }

        mTitleTv.setText(R.string.hp_form);
        tvMore.setTextColor(ContextCompat.getColor(this, R.color.tc_333333));

        yearMap = new HashMap<>();
        countMap = new HashMap<>();
        tabViews = new ArrayList<>();
        tabTexts = new ArrayList<>();
        tabLines = new ArrayList<>();
        univMap = new HashMap<>();
        batches = new ArrayList<>();
        // When there is no formId, an item click reloads every batch from the server. Otherwise it
        // counts one entry fewer for that univ's batch and group and refreshes the summary.
        oneFormAdapter = new FormAdapter(this, new com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter<Univ>() {
            @Override
            public void onItemClick(Univ univ) {
                if (EmptyUtils.isEmpty(formId)) {
                    loadFormData();
                } else {
                    updateCount(univ.getPici(), univ.getType(), false);
                }
            }
        });
        oneFormAdapter.setKf(score);
        oneFormAdapter.setWl(subjectType);

        oneFormList.setAdapter(oneFormAdapter);

        // Same click handling as the group-one adapter, applied to the second group's list.
        twoFormAdapter = new FormAdapter(this, new com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter<Univ>() {
            @Override
            public void onItemClick(Univ univ) {
                if (EmptyUtils.isEmpty(formId)) {
                    loadFormData();
                } else {
                    updateCount(univ.getPici(), univ.getType(), false);
                }
            }
        });
        twoFormAdapter.setKf(score);
        twoFormAdapter.setWl(subjectType);

        twoFormList.setAdapter(twoFormAdapter);

        // Label rule matches changeMode when not editing: view mode shows manage, otherwise
        // modify.
        tvMore.setText(isViewMode ? R.string.manage : R.string.modify);
    }

    private void loadStructure() {
        // The structure request runs in the background through ProgressExecutor, and onSuccess
        // then builds the tabs on the UI side with the parsed batches.
        new ProgressExecutor<Boolean>(this) {
            @Override
            public Boolean doInBackground() throws Exception {
                String url = "" + provinceId + "" + score + "" + subjectType + "&state=" + state;

                DialogUtils.logDebug(TAG, "getstruct url:" + url);
                String str = HttpClientProvider.getHttpClient(getContext()).get(url);
                if (str != null && str.startsWith("")) {
                    str = str.substring(1);
                }
                DialogUtils.logDebug(TAG, "getstruct result:" + str);
                JSONObject jsonObject = new JSONObject(str);
                // Only code "200" counts as success; any other code is only logged, returns false
                // and leaves the screen without tabs.
                if ("200".equals(jsonObject.getString("code"))) {
                    String struct = jsonObject.getJSONObject("extraData").getString("struct");

                    Type listType = new TypeToken<List<Batch>>() {
                    }.getType();
                    Gson gson = new Gson();
                    // Gson turns the struct JSON string into the list of batches, which drives
                    // every later loop, key and tab index.
                    batches = gson.fromJson(struct, listType);
                } else {
                    DialogUtils.logDebug(TAG, jsonObject.getString("message"));

                    return false;
                }

                return true;
            }

            @Override
            public void onSuccess(Boolean success) {
                if (success) {
                    // An empty structure builds no tabs and never calls loadFormData, so
                    // selectBatch never runs.
                    if (!batches.isEmpty()) {
                        pcLayout.removeAllViews();

                        View tabView;
                        TextView tvTab;
                        ImageView line;
                        for (Batch batch : batches) {
                            tabView = LayoutInflater.from(getContext()).inflate(R.layout.hp_form_tab, null);
                            tvTab = tabView.findViewById(R.id.tv);
                            line = tabView.findViewById(R.id.line);
                            LinearLayout menuBtn = tabView.findViewById(R.id.ll_tab);
                            // Each tab gets an equal share of the screen width by integer
                            // division, so 1080 px across 3 batches gives 360 px per tab, and any
                            // remainder is dropped.
                            int width = ScreenUtils.getScreenWidth() / batches.size();
                            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams
                                    (width, ViewGroup.LayoutParams.MATCH_PARENT);
                            menuBtn.setLayoutParams(params);

                            tvTab.setText(batch.getBatch());

                            pcLayout.addView(tabView);

                            tabViews.add(tabView);
                            tabTexts.add(tvTab);
                            tabLines.add(line);
                        }

                        for (int i = 0; i < tabViews.size(); i++) {
                            // Each listener captures its own final copy of the loop index, so
                            // tapping tab i selects batch i.
                            final int index = i;

                            tabViews.get(i).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    selectBatch(index);
                                }
                            });
                        }

                        // Loading starts only after the tab lists are filled, because selectBatch
                        // indexes into them when the results arrive.
                        loadFormData();
                    }
                }
            }

            @Override
            public void handleException(Exception e) {
                super.handleException(e);
            }
        }.executeQuietly();
    }

    private void loadFormData() {
        // Slot vectors are created only for keys that are still missing, so a reload writes into
        // the existing vectors. Counts, by contrast, are reset to zero for every batch on each
        // call.
        for (Batch batch : batches) {
            String picilbk = batch.getBatch();
            if (!univMap.containsKey(picilbk + TYPE_ONE)) {
                Vector<Univ> univs = new Vector<>();

                // The group's slot count is parsed from the batch, so oneGroup "6" gives six
                // placeholders at indexes 0 to 5.
                for (int i = 0; i < DataUtils.str2Int(batch.getOneGroup()); i++) {
                    univs.add(new Univ());
                }

                univMap.put(picilbk + TYPE_ONE, univs);
            }

            if (!univMap.containsKey(picilbk + TYPE_TWO)) {
                Vector<Univ> univs = new Vector<>();

                for (int i = 0; i < DataUtils.str2Int(batch.getSecondGroup()); i++) {
                    univs.add(new Univ());
                }

                univMap.put(picilbk + TYPE_TWO, univs);
            }

            countMap.put(picilbk + TYPE_ONE, 0);
            countMap.put(picilbk + TYPE_TWO, 0);
        }

        if (EmptyUtils.isNotEmpty(formId)) {
            // A saved form comes back in one response that covers all batches, so the year and the
            // entries are spread across batches here.
            HttpApi.getFormInfo(this, provinceId, score, subjectType, formId, new HttpCallback<BaseBean<FormInfo>>(this) {
                @Override
                public void onSuccess(Response<BaseBean<FormInfo>> response) {
                    super.onSuccess(response);

                    FormInfo formInfo = response.body().getExtraData();
                    for (Batch batch : batches) {
                        String picilbk = batch.getBatch();
                        // Every batch gets the same year from this single response.
                        yearMap.put(picilbk, formInfo.getYear());
                    }
                    // The batch named by the response is used to choose the first tab when no
                    // batch has been selected yet.
                    String picilbk = formInfo.getMypici();
                    List<Univ> univs = formInfo.getInfo();
                    Map<String, Vector<Major>> majorMap = formInfo.getMajor();

                    if (univs != null) {
                        Vector<Univ> univsOne;
                        for (Univ univ : univs) {
                            DialogUtils.logDebug(TAG, "toString:" + univ.toString());

                            // Sort "0" marks an entry with no slot, and it is skipped; other sorts
                            // are 1-based, so sort "3" is written to index 2.
                            if ("0".equals(univ.getSort())) {
                                continue;
                            }

                            if (majorMap.containsKey(univ.getId())) {
                                univ.setMajor(majorMap.get(univ.getId()));
                            }

                            univsOne = univMap.get(univ.getPici() + univ.getType());
                            // An entry is placed and counted only when a slot vector is found for
                            // its batch+type key.
                            if (EmptyUtils.isNotEmpty(univsOne)) {
                                univsOne.set(DataUtils.str2Int(univ.getSort()) - 1, univ);
                                // The key is present in countMap because the loop above zeroed it
                                // for the same batch that created the vector, so the unboxing
                                // finds a value.
                                countMap.put(univ.getPici() + univ.getType(), countMap.get(univ.getPici() + univ.getType()) + 1);
                            }
                        }
                    }

                    // Tab choice: keep currentBatch if it is set, otherwise the batch named by the
                    // response, otherwise index 0.
                    int currentIndex = 0;
                    for (int i = 0; i < batches.size(); i++) {
                        if (EmptyUtils.isNotEmpty(currentBatch)) {
                            if (TextUtils.equals(currentBatch, batches.get(i).getBatch())) {
                                currentIndex = i;
                                break;
                            }
                        } else {
                            if (EmptyUtils.isNotEmpty(picilbk)) {
                                if (TextUtils.equals(picilbk, batches.get(i).getBatch())) {
                                    currentIndex = i;
                                    break;
                                }
                            }
                        }
                    }

                    selectBatch(currentIndex);
                }
            });
        } else {
            // A new form needs one request per batch. concat subscribes to them one at a time, so
            // results arrive in batch order and each is handled on the main thread.
            List<Observable<BaseBean<FormInfo>>> list = new ArrayList<>();
            for (int i = 0; i < batches.size(); i++) {
                list.add(HttpApi.fetchFormInfo(this, batches.get(i).getBatch(), provinceId, score, subjectType, formId, state));
            }

            // Load every batch, then select the first batch that already has entries
            Observable.concat(list)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<BaseBean<FormInfo>>() {
                        // Spinner shown in onStart and dismissed in onError or onComplete, each
                        // time only while the activity is not finishing.
                        private Dialog dialog;

                        @Override
                        public void onNext(BaseBean<FormInfo> response) {
                            handleBatchResult(response);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On error no tab is selected, and any batch results already handled
                            // stay in the maps.
                            if (dialog != null && dialog.isShowing() && !isFinishing()) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        protected void onStart() {
                            super.onStart();

                            dialog = new DialogUtils.SpinnerDialog(HpFormActivity.this);
                            if (dialog != null && !dialog.isShowing() && !isFinishing()) {
                                dialog.show();
                            }
                        }

                        @Override
                        public void onComplete() {
                            if (dialog != null && dialog.isShowing() && !isFinishing()) {
                                dialog.dismiss();
                            }

                            // Tab choice: keep currentBatch if it is set; otherwise take the first
                            // batch with any entry in either group, so group counts of 0, 2 and 1
                            // select index 1; otherwise take index 0.
                            int currentIndex = 0;
                            int count;
                            for (int i = 0; i < batches.size(); i++) {
                                if (EmptyUtils.isNotEmpty(currentBatch)) {
                                    if (TextUtils.equals(currentBatch, batches.get(i).getBatch())) {
                                        currentIndex = i;
                                        break;
                                    }
                                } else {
                                    count = 0;
                                    if (countMap.containsKey(batches.get(i).getBatch() + TYPE_ONE)) {
                                        count += countMap.get(batches.get(i).getBatch() + TYPE_ONE);
                                    }
                                    if (countMap.containsKey(batches.get(i).getBatch() + TYPE_TWO)) {
                                        count += countMap.get(batches.get(i).getBatch() + TYPE_TWO);
                                    }
                                    if (count > 0) {
                                        currentIndex = i;
                                        break;
                                    }
                                }
                            }

                            selectBatch(currentIndex);
                        }

                        // Merges one batch's response into the slot vectors, picking the vectors
                        // by the batch name the response carries. Each entry gets its score from
                        // the score map by cid and its majors from the major map by id. Group
                        // counts are recounted from scratch and replace the zeroes set earlier.
                        // Entries whose type is neither "1" nor "2" are neither placed nor
                        // counted.
                        public void handleBatchResult(BaseBean<FormInfo> response) {
                            FormInfo formInfo = response.getExtraData();
                            List<Univ> univs = formInfo.getInfo();
                            Map<String, Vector<Major>> majorMap = formInfo.getMajor();
                            Map<String, Univ> scoreMap = formInfo.getScore();
                            String picilbk = formInfo.getPici();
                            Vector<Univ> univsOne = univMap.get(picilbk + TYPE_ONE);
                            Vector<Univ> univsTwo = univMap.get(picilbk + TYPE_TWO);

                            int countOne = 0, countTwo = 0;

                            for (Univ univ : univs) {
                                DialogUtils.logDebug(TAG, "toString:" + univ.toString());

                                if ("0".equals(univ.getSort())) {
                                    continue;
                                }
                                if (scoreMap.containsKey(univ.getCid())) {
                                    univ.setDifen(scoreMap.get(univ.getCid()).getDifen());
                                }
                                if (majorMap.containsKey(univ.getId())) {
                                    univ.setMajor(majorMap.get(univ.getId()));
                                }
                                if (TYPE_ONE.equals(univ.getType())) {
                                    countOne++;
                                    univsOne.set(DataUtils.str2Int(univ.getSort()) - 1, univ);
                                } else if (TYPE_TWO.equals(univ.getType())) {
                                    countTwo++;
                                    univsTwo.set(DataUtils.str2Int(univ.getSort()) - 1, univ);
                                }
                            }

                            // Each response overwrites the warning text, so after all batches load
                            // the last one's warning is shown.
                            warningTv.setText(formInfo.getWarning());
                            yearMap.put(picilbk, formInfo.getYear());
                            univMap.put(picilbk + TYPE_ONE, univsOne);
                            univMap.put(picilbk + TYPE_TWO, univsTwo);
                            countMap.put(picilbk + TYPE_ONE, countOne);
                            countMap.put(picilbk + TYPE_TWO, countTwo);
                        }
                    });
        }
    }

    private void resetTabStyles() {
        for (TextView text : tabTexts) {
            // Every tab returns to the grey text colour; INVISIBLE keeps each underline's space,
            // so tab heights stay the same when the selection moves.
            text.setTextColor(ContextCompat.getColor(this, R.color.tc_333333));
        }
        for (ImageView line : tabLines) {
            line.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * index must be valid for batches and for the three tab lists, which share one order.
     */
    private void selectBatch(int index) {
        resetTabStyles();

        tabTexts.get(index).setTextColor(ContextCompat.getColor(this, R.color.tc_5ba8ff));
        tabLines.get(index).setVisibility(View.VISIBLE);

        Batch batch = batches.get(index);

        // Recording the batch here makes later reloads and local edits target the tab the user is
        // looking at.
        currentBatch = batch.getBatch();


        // Only "0" means the batch has no second group; then the group-one header and divider are
        // hidden as well, so a single group shows as a plain list.
        boolean hasGroupTwo = !"0".equals(batch.getSecondGroup());
        groupOneLayout.setVisibility(hasGroupTwo ? View.VISIBLE : View.GONE);
        groupOneLine.setVisibility(hasGroupTwo ? View.VISIBLE : View.GONE);
        groupTwoAllLayout.setVisibility(hasGroupTwo ? View.VISIBLE : View.GONE);
        // The group-one list is made visible on every tab change, whatever isGroupOneOpen holds.
        oneFormList.setVisibility(View.VISIBLE);

        oneFormAdapter.setPici(currentBatch);
        oneFormAdapter.setType(TYPE_ONE);
        // Group one's limit comes from getMajNum and group two's from getTwoMaj.
        oneFormAdapter.setMax(batch.getMajNum());
        oneFormAdapter.setZyid(formId);
        oneFormAdapter.setEditState(state);
        oneFormAdapter.setYear(yearMap.get(currentBatch));
        // Each adapter gets the batch's own vector from univMap for its group.
        oneFormAdapter.setUnivs(univMap.get(currentBatch + TYPE_ONE));
        oneFormAdapter.notifyDataSetChanged();

        twoFormAdapter.setPici(currentBatch);
        twoFormAdapter.setType(TYPE_TWO);
        twoFormAdapter.setMax(batch.getTwoMaj());
        twoFormAdapter.setZyid(formId);
        twoFormAdapter.setEditState(state);
        twoFormAdapter.setYear(yearMap.get(currentBatch));
        twoFormAdapter.setUnivs(univMap.get(currentBatch + TYPE_TWO));
        twoFormAdapter.notifyDataSetChanged();

        refreshSelectedSummary();
    }

    private void refreshSelectedSummary() {
        // Builds one HTML line covering every batch, in batch order. A batch with no second group
        // adds its name and one count. Any other batch adds separate counts for group one and
        // group two. A key missing from countMap renders as 0, and counts use the theme colour.
        String str = "";

        for (int i = 0; i < batches.size(); i++) {
            if ("0".equals(batches.get(i).getSecondGroup())) {
                if (countMap.containsKey(batches.get(i).getBatch() + TYPE_ONE)) {
                    str += "<font color=#333333>" + batches.get(i).getBatch() + "</font><font color=" + getString(R.string.color_theme) + ">" + String.valueOf(countMap.get(batches.get(i).getBatch() + TYPE_ONE)) + "</font><font color=#333333>所；</font>";
                } else {
                    str += "<font color=#333333>" + batches.get(i).getBatch() + "</font><font color=" + getString(R.string.color_theme) + ">0</font><font color=#333333>所；</font>";
                }
            } else {
                if (countMap.containsKey(batches.get(i).getBatch() + TYPE_ONE)) {
                    str += "<font color=#333333>" + batches.get(i).getBatch() + "第一组</font><font color=" + getString(R.string.color_theme) + ">" + String.valueOf(countMap.get(batches.get(i).getBatch() + TYPE_ONE)) + "</font><font color=#333333>所；</font>";
                } else {
                    str += "<font color=#333333>" + batches.get(i).getBatch() + "第一组</font><font color=" + getString(R.string.color_theme) + ">0</font><font color=#333333>所；</font>";
                }

                if (countMap.containsKey(batches.get(i).getBatch() + TYPE_TWO)) {
                    str += "<font color=#333333>" + batches.get(i).getBatch() + "第二组</font><font color=" + getString(R.string.color_theme) + ">" + String.valueOf(countMap.get(batches.get(i).getBatch() + TYPE_TWO)) + "</font><font color=#333333>所；</font>";
                } else {
                    str += "<font color=#333333>" + batches.get(i).getBatch() + "第二组</font><font color=" + getString(R.string.color_theme) + ">0</font><font color=#333333>所；</font>";
                }
            }
        }

        Spanned sp = Html.fromHtml(str.substring(0, str.length() - 1));
        selectedTv.setText(sp);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.hp_form;
    }

    @OnClick({R2.id.tvBack, R2.id.ivMenu, R2.id.tvMore, R2.id.groupOneLayout, R2.id.groupTwoLayout, R2.id.saveTv})
    public void onClick(View view) {
        // Butter Knife routes every bound click here, and the view id picks the action.
        int id = view.getId();
        if (id == R.id.tvBack) {
            finish();
        } else if (id == R.id.tvMore) {
            // A form in state "2" cannot enter edit mode; the user gets a toast instead.
            if (EmptyUtils.isNotEmpty(state) && "2".equals(state)) {
                DialogUtils.showToast(this, R.string.hp_form_auto_uneditable);
            } else {
                isEditing = !isEditing;
                changeMode();
            }
        } else if (id == R.id.groupOneLayout) {
            // Header taps flip only their own group's list and arrow icon.
            isGroupOneOpen = !isGroupOneOpen;
            oneFormList.setVisibility(isGroupOneOpen ? View.VISIBLE : View.GONE);
            groupOneIv.setImageResource(isGroupOneOpen ? R.drawable.ic_up : R.drawable.ic_down);
        } else if (id == R.id.groupTwoLayout) {
            isGroupTwoOpen = !isGroupTwoOpen;
            twoFormList.setVisibility(isGroupTwoOpen ? View.VISIBLE : View.GONE);
            groupTwoIv.setImageResource(isGroupTwoOpen ? R.drawable.ic_up : R.drawable.ic_down);
        } else if (id == R.id.saveTv) {
            // With no entries in any batch, a confirm dialog is shown instead of the save popup.
            if (!hasSelectedUniv()) {
                DialogUtils.showConfirmDialogWithButtons(this, "", "", null, "", null, null);
            } else {
                // The popup gets the current formName, and the name it returns goes through the
                // server check before saving.
                DialogUtils.showSaveFormPopup(this, view, formName, new ActionCallback() {
                    @Override
                    public void action(Object obj) {
                        checkTableThenSave(obj.toString());
                    }
                });
            }
        }
    }

    private boolean hasSelectedUniv() {
        int count = 0;

        // Sums every batch and group count, so one entry anywhere allows saving.
        for (Integer integer : countMap.values()) {
            count += integer;
        }

        return count > 0;
    }

    private void checkTableThenSave(String name) {
        // The server check sends score, subject type and the shown batch; only code "200" goes on
        // to saveForm, and any other code is only logged.
        Map<String, Object> params = new HashMap<>();
        params.put("", score);
        params.put("", subjectType);
        params.put("pici", currentBatch);

        new ProgressExecutor<Boolean>(this) {
            @Override
            public Boolean doInBackground() throws Exception {
                DialogUtils.logDebug(TAG, "" + params.toString());
                String str = HttpClientProvider.getHttpClient(getContext()).post("", params);
                DialogUtils.logDebug(TAG, "judgeTable str:" + str);
                JSONObject jsonObject = new JSONObject(str);
                if ("200".equals(jsonObject.getString("code"))) {
                    return true;
                } else {
                    DialogUtils.logDebug(TAG, jsonObject.getString("message"));

                    return false;
                }
            }

            @Override
            public void onSuccess(Boolean success) {
                if (success) {
                    saveForm(name);
                }
            }

            @Override
            public void handleException(Exception e) {
                super.handleException(e);
            }
        }.executeQuietly();
    }

    public void changeMode() {
        // While editing the label reads finish in the accent colour; otherwise it follows the
        // view-mode rule used in initView.
        tvMore.setText(isEditing ? R.string.finish : (isViewMode ? R.string.manage : R.string.modify));
        tvMore.setTextColor(ContextCompat.getColor(this, isEditing ? R.color.tc_5ba8ff : R.color.tc_333333));

        // Both adapters are refreshed so every row redraws in the new editable state.
        oneFormAdapter.setEditable(isEditing);
        oneFormAdapter.notifyDataSetChanged();
        twoFormAdapter.setEditable(isEditing);
        twoFormAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        DialogUtils.logDebug(TAG, "requestCode:" + requestCode + ",resultCode:" + resultCode);

        // Only an OK result for request 4004 is handled. A new form just reloads from the server.
        if (resultCode == RESULT_OK && requestCode == 4004) {
            if (EmptyUtils.isEmpty(formId)) {
                loadFormData();
            } else {
                final Univ univ = (Univ) data.getSerializableExtra("form");
                final String pici = data.getStringExtra("");
                final String type = data.getStringExtra("type");
                final int position = data.getIntExtra("position", -1);
                // The returned position is 0-based, and sort is stored 1-based so that sort - 1
                // gives back the slot index, as when loading. Counts are left unchanged because a
                // slot's content is being replaced.
                univ.setSort(String.valueOf(position + 1));

                updateUnivAt(pici, type, position, univ);
            }
        }
    }

    private void saveForm(final String name) {
        final Map<String, Object> params = new HashMap<>();
        params.put("", score);
        params.put("", subjectType);
        params.put("name", name);

        // A new form sends only its state with the name and parameters. A saved form sends its id
        // and the full slot list.
        if (EmptyUtils.isEmpty(formId)) {
            params.put("state", state);
        } else {
            params.put("", formId);

            JSONArray jsonArray = new JSONArray();
            try {
                Gson gson = new Gson();
                // Every slot in every batch and group whose cid is not empty is added;
                // placeholders are skipped. The array follows HashMap iteration order, which is
                // not tied to batch order.
                for (Map.Entry<String, Vector<Univ>> entry : univMap.entrySet()) {
                    Vector<Univ> univs = entry.getValue();
                    for (Univ univ : univs) {
                        if (EmptyUtils.isNotEmpty(univ.getCid())) {
                            SimpleUniv simpleUniv = new SimpleUniv(univ);
                            jsonArray.put(new JSONObject(gson.toJson(simpleUniv)));
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            params.put("detail_list", jsonArray.toString());
        }

        new ProgressExecutor<ExeResult>(this) {
            @Override
            public ExeResult doInBackground() throws Exception {
                String url = EmptyUtils.isEmpty(formId) ? "" : "";

                DialogUtils.logDebug(TAG, "action url:" + url + ", params:" + params.toString());
                String str = HttpClientProvider.getHttpClient(getContext()).post(url, params);
                DialogUtils.logDebug(TAG, "action str:" + str);

                Gson gson = new Gson();
                Type idAndNameType = new TypeToken<ExeResult<IdAndName>>() {
                }.getType();

                // Parsing into ExeResult<IdAndName> makes the returned extra data an IdAndName
                // that carries the form id.
                return (ExeResult) gson.fromJson(str, idAndNameType);
            }

            @Override
            public void onSuccess(ExeResult result) {
                if (result != null) {
                    // On success the popup's button leaves the screen. The returned id is stored,
                    // so later edits take the local path. Edit mode ends, FormEvent tells
                    // subscribers the form changed, and the form reloads.
                    if (result.isSuccess()) {
                        CommonUtils.hideKeyboard(getContext(), tvMore);
                        DialogUtils.showMessagePopup(HpFormActivity.this, getString(R.string.hp_form_save_success), "", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onBackPressed();
                            }
                        }, mTitleTv, 3);
                        IdAndName idAndName = (IdAndName) result.getExtraData();
                        formId = idAndName.getId();

                        // The warning line is shown only when a warning text was loaded.
                        if (EmptyUtils.isEmpty(warningTv.getText())) {
                            warningTv.setVisibility(View.GONE);
                        } else {
                            warningTv.setVisibility(View.VISIBLE);
                        }
                        isEditing = false;
                        oneFormAdapter.setZyid(formId);
                        oneFormAdapter.setWarningVisible(true);
                        twoFormAdapter.setZyid(formId);
                        twoFormAdapter.setWarningVisible(true);
                        changeMode();
                        formName = name;
                        isSaved = true;
                        EventBus.getDefault().post(new FormEvent());

                        loadFormData();
                    } else {
                        // A failed save shows the server message; a null result does nothing.
                        DialogUtils.showToast(getContext(), result.getMessage());
                    }
                }
            }

            @Override
            public void handleException(Exception e) {
                super.handleException(e);
            }
        }.executeQuietly();
    }

    /**
     * The map carries the chosen univ and its target: batch, tbid, group type, 0-based position
     * and whether this is a new entry. The univ is marked istj "1" before use.
     */
    public void onSelected(Map<String, Object> map) {
        if (map != null) {
            Univ univ = (Univ) map.get("univ");
            univ.setIstj("1");
            String pici = (String) map.get("");
            String id = (String) map.get("tbid");
            String type = (String) map.get("type");
            int position = (int) map.get("position");
            boolean isAdd = (boolean) map.get("is_new");

            // A cid already in either group of the shown batch is rejected with a toast, and
            // nothing changes.
            for (Univ one1 : oneFormAdapter.getUnivs()) {
                if (univ.getCid().equals(one1.getCid())) {
                    DialogUtils.showToast(this, R.string.hp_form_exist_univ);
                    return;
                }
            }

            for (Univ one2 : twoFormAdapter.getUnivs()) {
                if (univ.getCid().equals(one2.getCid())) {
                    DialogUtils.showToast(this, R.string.hp_form_exist_univ);
                    return;
                }
            }

            // Without formId the change is sent to the server with a 1-based position, and the
            // form is reloaded when the call finishes.
            if (EmptyUtils.isEmpty(formId)) {
                UniversityHttpApi.modifyUniv(this, univ, position + 1, isAdd, pici, id, type, new SimpleCallback() {
                    @Override
                    public void performAction() {
                        DialogUtils.logDebug(TAG, "univ :" + univ.toString());

                        loadFormData();
                    }
                });
            } else {
                // An empty batch name falls back to the batch on screen.
                if (EmptyUtils.isEmpty(pici)) {
                    pici = currentBatch;
                }

                univ.setPici(pici);
                univ.setType(type);
                univ.setSort(String.valueOf(position + 1));

                updateUnivAt(pici, type, position, univ);

                // Only a new entry raises the count; replacing an existing slot keeps it.
                if (isAdd) {
                    updateCount(pici, type, true);
                }
            }
        }
    }

    private void updateUnivAt(String pici, String type, int position, Univ univ) {
        // Any type other than "1" is treated as group two.
        if (TYPE_ONE.equals(type)) {
            oneFormAdapter.getUnivs().set(position, univ);
            oneFormAdapter.notifyDataSetChanged();
        } else {
            twoFormAdapter.getUnivs().set(position, univ);
            twoFormAdapter.notifyDataSetChanged();
        }

        // The entry is written both to the adapter's list and to the univMap vector, so the
        // summary, save and later tab switches see it. position must be inside the vector, or
        // Vector.set throws ArrayIndexOutOfBoundsException.
        univMap.get(pici + type).set(position, univ);
    }

    private void updateCount(String pici, String type, boolean isAdd) {
        if (isAdd) {
            // The key must already be in countMap, or unboxing the missing count throws
            // NullPointerException. For example, "A1" at 2 becomes 3 when adding and 1 when
            // removing.
            countMap.put(pici + type, countMap.get(pici + type) + 1);
        } else {
            countMap.put(pici + type, countMap.get(pici + type) - 1);
        }

        refreshSelectedSummary();
    }
}
