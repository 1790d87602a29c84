/*
 * Lets the user search for a university by keyword and check it against a chosen batch, using the
 * score profile stored in preferences. Startup reads that profile, loads the batch list for the
 * region, then asks for recommended batches to preselect one. Typed text is debounced into a
 * keyword search, and an exact-name hit becomes selectedUniv. The profile strings, pcId and
 * selectedUniv are shared by the network callbacks, so the profile must be loaded before either
 * list request, and any edit to the search box clears the selection until a new search returns. A
 * confirmed check opens UnivProActivity.
 */
package com.prinetra.university.hp.pro;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponentCallback;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.SPUtils;
import com.prinetra.baselibrary.utils.SizeUtils;
import com.prinetra.university.callback.ItemSelectListener;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.bean.IdAndName;
import com.prinetra.university.common_work.R;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.hp.univ.adapter.UnivSearchAdapter;
import com.prinetra.university.hp.univ.bean.Univ;
import com.prinetra.university.hp.univ.detail.UnivProActivity;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.okGo.httpOkGo.ContextCallback;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.ProgressExecutor;
import com.prinetra.university.util.UserUtils;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.view.DropDownSpinner;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class HpVipProActivity extends MyActivity {

    private static final String TAG = "HpVipProActivity";

    @BindView(R.id.tvTitle)
    TextView mTitleTv;
    @BindView(R.id.userGradeProTv)
    TextView userGradeProTv;
    @BindView(R.id.userGradeWlTv)
    TextView userGradeWlTv;
    @BindView(R.id.userGradeScoreTv)
    TextView userGradeScoreTv;
    @BindView(R.id.pcTv)
    TextView pcTv;
    @BindView(R.id.pcDropSp)
    DropDownSpinner pcDropSp;
    @BindView(R.id.proTestEt)
    EditText proTestEt;
    @BindView(R.id.hpProUnivList)
    ListView hpProUnivList;
    @BindView(R.id.hpProUnivLayout)
    LinearLayout hpProUnivLayout;
    @BindView(R.id.proTipTv)
    TextView proTipTv;
    @BindView(R.id.startTv)
    TextView startTv;
    @BindView(R.id.tv_specailKQ)
    TextView tv_specailKQ;

    /**
     * Profile values filled by loadGradeInfo: gradeScore holds the "kf" preference, examScore
     * holds "kq", trackType holds "wl" and subjectName holds "subject". The first three are sent
     * as the query parameters of the same names.
     */
    private String gradeScore;
    private String examScore;
    private String trackType;
    private String subjectName;

    /**
     * Batch options shown in pcDropSp, rebuilt by fetchPcs; each entry uses the same string as id
     * and name.
     */
    private ArrayList<IdAndName> pcList = new ArrayList<>();
    /**
     * Recommended batch names from the last successful batch request; matchPcToBatch looks only at
     * the first one.
     */
    private List<String> batchNames = new ArrayList<>();
    /**
     * Backing list of univAdapter, which was built on this same list; results are cleared and
     * refilled in place and then followed by notifyDataSetChanged.
     */
    private Vector<Univ> univList;
    private UnivSearchAdapter univAdapter;
    /**
     * University the check runs for. It is set only by an exact name match in the search results
     * or by a list click, and it is reset to null on every text change.
     */
    private Univ selectedUniv;

    /**
     * Batch id sent with the check. It is first set to the first loaded batch, then may be moved
     * by matchPcToBatch or by a spinner pick.
     */
    private String pcId;

    /**
     * Subscription to the debounced keyword stream, disposed in onDestroy.
     */
    private Disposable disposable;
    /**
     * Kept so the item click can detach and reattach it while it sets the text from code.
     */
    private SearchTextWatcher textWatcher;

    @Override
    public int getLayoutResID() {
        return R.layout.hp_vip_pro;
    }

    @Override
    public void myInit() {
        // Order matters: initViews binds the views and reads the profile that loadPcList puts in
        // its URL, and bindListeners needs the bound views.
        initViews();
        loadPcList();
        bindListeners();
    }

    private void initViews() {
        ButterKnife.bind(this);
        mTitleTv.setText(R.string.hp_pro);

        SpannableString spannableString = new SpannableString(getString(R.string.hp_grade_pc));
        // Colors characters 5 and 6 of the label (the end index 7 is exclusive) with tc_fb4242.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.tc_fb4242)), 5, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        pcTv.setText(spannableString);

        loadGradeInfo();

        univList = new Vector<>();
        univAdapter = new UnivSearchAdapter(this, univList);
        hpProUnivList.setAdapter(univAdapter);

        pcList = new ArrayList<>();
        //展示特殊的提示
        if (UserUtils.isLoggedIn(this)) {
            // "15" is used when no region is stored; only the values "10" and "20" show the
            // notice.
            String kq = ConfigPrefs.getInstance(this).getString("kq", "15");
            if(kq.equals("10") || kq.equals("20")){
                tv_specailKQ.setVisibility(View.VISIBLE);
                tv_specailKQ.setText(
                        "*"+ CommonUtils.codeToRegionName(kq)+"省考区此功能只适用于本科线以上的分数");
            }
        }

        // The guide is anchored to mTitleTv, so it is scheduled through execAfterDraw. The flag is
        // written at once, so the guide is offered only on the first open.
        if (SPUtils.getInstance("keep").getBoolean("is_first_open_pro", true)) {
            execAfterDraw(() -> {
                DialogUtils.showGuidePopup(HpVipProActivity.this, mTitleTv, R.drawable.guide_pro, SizeUtils.dp2px(25f));
            });
            SPUtils.getInstance("keep").put("is_first_open_pro", false);
        }
    }

    private void loadGradeInfo() {
        // Each preference falls back to a default when missing; for example, a fresh install shows
        // a score of 600.
        gradeScore = ConfigPrefs.getInstance(this).getString("kf", "600");
        examScore = ConfigPrefs.getInstance(this).getString("kq", "15");
        trackType = ConfigPrefs.getInstance(this).getString("wl", "1");
        subjectName = ConfigPrefs.getInstance(this).getString("subject", "未选科");
        userGradeProTv.setText(CommonUtils.codeToRegionName(examScore));

        // Regions accepted by isAttendanceCode3Or12 show the chosen subject text; all others show
        // the track name for trackType.
        if (CommonUtils.isAttendanceCode3Or12(examScore)) {
            userGradeWlTv.setText(subjectName);
        }else {
            userGradeWlTv.setText(CommonUtils.getWenliName(trackType));
        }

        userGradeScoreTv.setText(gradeScore);
    }

    private void loadPcList() {
        // ProgressExecutor splits the work: doInBackground makes the blocking HTTP call and
        // returns a Boolean, and onSuccess hands that Boolean to onPcsLoaded.
        new ProgressExecutor(this) {
            @Override
            public void onSuccess(Object object) {
                onPcsLoaded((Boolean)object);
            }

            @Override
            public Object doInBackground() throws Exception {
                return fetchPcs();
            }

            public Boolean fetchPcs() throws Exception {
                StringBuilder urlBuilder = new StringBuilder("http://api.app.example/yd/v3kaofen/piciV1");
                urlBuilder.append("?kq=").append(examScore);
                String url = urlBuilder.toString();
                DialogUtils.logDebug(TAG, "grade pc url:" + url);
                String result = HttpClientProvider.getHttpClient(getContext()).get(url);
                // Strips a leading byte order mark, because JSONObject would fail to parse a body
                // that starts with it.
                if (result != null && result.startsWith("\uFEFF")) {
                    result = result.substring(1);
                }
                DialogUtils.logDebug(TAG, "grade pc result:" + result);

                JSONObject json = new JSONObject(result);
                // Any code other than "200" logs the server message and returns false, leaving
                // pcList untouched.
                boolean success = "200".equals(json.getString("code"));
                if (success) {
                    String extraData = json.getString("extraData");
                    // extraData is read as a string, flattened by deleting brackets and quotes,
                    // then split on commas; for example, ["A","B"] becomes A,B and then the
                    // entries A and B.
                    extraData = extraData.replaceAll("\\[|\\]|\"", "");
                    String extraDatas[] = extraData.split("\\,");

                    pcList.clear();
                    for (int i = 0; i < extraDatas.length; i++) {
                        // Each batch name serves as both id and name, so pcId ends up holding the
                        // display name.
                        pcList.add(new IdAndName(extraDatas[i], extraDatas[i]));
                    }
                    return true;
                } else {
                    DialogUtils.logDebug(TAG, json.getString("message"));
                }
                return false;
            }

            public void onPcsLoaded(Boolean success) {
                // The first batch becomes the default so that pcId is set even when no
                // recommendation matches. Batches are requested only after the pcs load, because
                // matchPcToBatch searches pcList.
                if (success && !pcList.isEmpty()) {
                    pcId = pcList.get(0).getId();
                    pcDropSp.setValueText(pcList.get(0).getName());
                    pcDropSp.setData(pcList);
                    loadBatchList();
                }
            }

            @Override
            public void handleException(Exception ex) {
                super.handleException(ex);
            }
        }.executeQuietly();
    }

    private void loadBatchList() {
        new ProgressExecutor(this) {
            // Filled by fetchBatches and copied to batchNames only on success. Each call creates a
            // new executor, so every load starts with an empty list.
            private List<String> batchCodes = new ArrayList<>();

            @Override
            public void onSuccess(Object object) {
                onBatchesLoaded((Boolean)object);
            }

            @Override
            public Object doInBackground() throws Exception {
                return fetchBatches();
            }

            public Boolean fetchBatches() throws Exception {
                StringBuilder urlBuilder = new StringBuilder("http://api.app.example/yd/v3kaofen/tjbatch");
                urlBuilder.append("?kq=").append(examScore);
                // Region, score and track are all sent, so after a profile change the
                // recommendation follows the new values.
                urlBuilder.append("&kf=").append(gradeScore);
                urlBuilder.append("&wl=").append(trackType);
                String url = urlBuilder.toString();
                DialogUtils.logDebug(TAG, "grade tjbatch url:" + url);
                String result = HttpClientProvider.getHttpClient(getContext()).get(url);
                if (result != null && result.startsWith("\uFEFF")) {
                    result = result.substring(1);
                }
                DialogUtils.logDebug(TAG, "grade tjbatch result:" + result);
                JSONObject json = new JSONObject(result);
                String code = json.getString("code");
                boolean success = "200".equals(code);
                if (success) {
                    // Unlike the pc response, extraData here is parsed as a JSON array and read
                    // element by element.
                    JSONArray array = json.getJSONArray("extraData");
                    for (int i = 0; i < array.length(); i++) {
                        batchCodes.add(array.get(i).toString());
                    }
                    return true;
                } else if ("9001".equals(code)) {
                    postProgress("9001", null);
                } else {
                    DialogUtils.logDebug(TAG, json.getString("message"));
                }
                return false;
            }

            public void onBatchesLoaded(Boolean success) {
                if (success) {
                    batchNames.clear();
                    batchNames.addAll(batchCodes);
                    matchPcToBatch();
                    // The check reruns only when a university is already selected. It passes
                    // autoOpen false, so it just refreshes the tip for the new batch and does not
                    // open the detail screen.
                    if (selectedUniv != null) {
                        openProDetail(false);
                    }
                }
            }

            @Override
            public void handleException(Exception ex) {
                super.handleException(ex);
            }
        }.executeQuietly();
    }

    /**
     * Preselects the pc whose name equals the first recommended batch; for example, batchNames [B]
     * with pcList [A, B] selects B. With no recommendation or no match, pcId and the spinner keep
     * their earlier values.
     */
    private void matchPcToBatch() {
        IdAndName matchedPc = null;
        if (batchNames.size() > 0) {
            for (IdAndName pc : pcList) {
                if (TextUtils.equals(pc.getName(), batchNames.get(0))) {
                    matchedPc = pc;
                    break;
                }
            }
            if (matchedPc != null) {
                pcId = matchedPc.getId();
                pcDropSp.setValueText(matchedPc.getName());
                pcDropSp.setData(pcList);
            }
        }
    }

    private void searchUniv(final String keyword) {
        // The request is tagged with this activity, so afterTextChanged can cancel it with
        // cancelTag when the user keeps typing.
        GetRequest<BaseBean<List<Univ>>> request = OkGo.<BaseBean<List<Univ>>>get("http://api.app.example/yd/v3college/gjz")
                .params("kw", keyword)
                .params("kq", examScore)
                .params("wl", trackType);
        request.tag(this);
        request.execute(new HttpCallback<BaseBean<List<Univ>>>(this) {
            @Override
            public void onSuccess(Response<BaseBean<List<Univ>>> bean) {
                super.onSuccess(bean);
                proTestEt.requestFocus();
                List<Univ> univArray = bean.body().getExtraData();
                // Old results are cleared first. An empty or null result leaves the list empty and
                // leaves selectedUniv as the text watcher set it, null.
                univList.removeAllElements();

                if (univArray != null && univArray.size() > 0) {
                    univList.addAll(univArray);

                    boolean flag = false;

                    // Only a result whose name equals the keyword exactly becomes the selection.
                    // The loop does not stop at a match, so with duplicate names the last one is
                    // kept.
                    for (Univ univ : univArray) {
                        if (univ.getName().equals(keyword)) {
                            selectedUniv = univ;
                            flag = true;
                        }
                    }

                    if (!flag) {
                        selectedUniv = null;
                    }
                }

                univAdapter.notifyDataSetChanged();
                // The result panel is shown even when the list is empty. startTv is re-enabled
                // because afterTextChanged disabled it.
                hpProUnivLayout.setVisibility(View.VISIBLE);
                startTv.setEnabled(true);
            }

            @Override
            public void onError(Response<BaseBean<List<Univ>>> bean) {
                super.onError(bean);
                proTestEt.requestFocus();
                // On failure the list is emptied and hidden, and selectedUniv stays null.
                univList.clear();
                univAdapter.notifyDataSetChanged();
                hpProUnivLayout.setVisibility(View.GONE);
                startTv.setEnabled(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the debounce pipeline from delivering keywords to a destroyed screen.
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    private void bindListeners() {
        // The emitter is wired through SearchTextWatcher, so every text change enters the stream.
        // debounce forwards a keyword only after 500 ms with no further change; for example,
        // typing "ab" quickly sends one search, for "ab". observeOn delivers on the main thread,
        // where views are touched.
        disposable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                textWatcher = new SearchTextWatcher(emitter);
                proTestEt.addTextChangedListener(textWatcher);
            }
        }).debounce(500, TimeUnit.MILLISECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onKeywordChanged((String)o);
                    }

                    public void onKeywordChanged(String key) throws Exception {
                        // An empty box only re-enables startTv; pressing it then shows the
                        // empty-input toast.
                        if (!EmptyUtils.isEmpty(key)) {
                            searchUniv(key);
                        } else {
                            startTv.setEnabled(true);
                        }
                    }
                });

        proTestEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The Done action only hides the keyboard; returning true consumes the action so
                // nothing else handles it.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    CommonUtils.hideKeyboard(HpVipProActivity.this, v);
                    return true;
                }
                return false;
            }
        });

        hpProUnivList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CommonUtils.hideKeyboard(HpVipProActivity.this, view);

                selectedUniv = (Univ)parent.getAdapter().getItem(position);
                // The watcher is detached while the chosen name is written; otherwise
                // afterTextChanged would clear selectedUniv and start a new search for the same
                // name.
                proTestEt.removeTextChangedListener(textWatcher);
                proTestEt.setText(selectedUniv.getName());
                proTestEt.setSelection(selectedUniv.getName().length());
                hpProUnivLayout.setVisibility(View.GONE);
                proTestEt.addTextChangedListener(textWatcher);
                // A list click runs the check and opens the detail screen directly.
                openProDetail(true);
            }
        });

        pcDropSp.setOnSelectedListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, int position) {
                IdAndName idAndName = (IdAndName)parent.getItemAtPosition(position);
                // Picking a batch only updates pcId and hides an old error tip; the check runs
                // again on the next start press or list click.
                pcId = idAndName.getId();
                proTipTv.setVisibility(View.GONE);
                DialogUtils.logDebug(TAG, "pc id:" + idAndName.getId() + ",name:" + idAndName.getName());
            }
        });
    }

    @OnClick({R.id.tvBack, R.id.userGradeLayout, R.id.startTv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvBack: {
                finish();
                break;
            }
            case R.id.userGradeLayout: {
                // A successful result restarts the profile and batch loading below; a failed
                // result leaves the screen unchanged.
                CC.obtainBuilder("component_match").setActionName("action_match_grade_mgr").build().callAsyncCallbackOnMainThread(new IComponentCallback() {
                    @Override
                    public void onResult(CC cc, CCResult result) {
                        if (result.isSuccess()) {
                            // Grade info must be reloaded before the pcs and batches, because
                            // loadPcList and loadBatchList read those fields.
                            loadGradeInfo();
                            loadPcList();
                        }
                    }
                });
                break;
            }
            case R.id.startTv: {
                // Start is refused with a toast for empty text and with a dialog for text that
                // matched no result, since openProDetail needs selectedUniv.
                if (EmptyUtils.isEmpty(proTestEt.getText().toString())) {
                    DialogUtils.showToast(this, R.string.hp_pro_et_tip);
                    return;
                }

                if (selectedUniv == null) {
                    DialogUtils.showConfirmDialogWithButtons(this, null, "您输入的学校名称有误，请重新输入", null, "确定", null, null);
                    return;
                }

                openProDetail(true);

                break;
            }
        }
    }

    private void openProDetail(final boolean autoOpen) {
            // Sends the selected university's cid with region, track and pcId. selectedUniv must
            // be non-null here, and every caller either checks it or sets it first.
            HttpApi.getVoid(this,selectedUniv.getCid(),
                                examScore, trackType, pcId, new ContextCallback<BaseBean<Void>>(this) {
                            @Override
                            public void onSuccess(Response<BaseBean<Void>> bean) {
                                super.onSuccess(bean);
                                // The user may have edited the box while the request ran, which
                                // clears selectedUniv; in that case the result is dropped.
                                if(selectedUniv == null){
                                    return;
                                }
                                proTipTv.setVisibility(View.GONE);
                                // autoOpen false is the silent recheck after a batch reload, where
                                // success only hides the tip.
                                if (autoOpen) {
                                    Intent intent = new Intent(HpVipProActivity.this, UnivProActivity.class);
                                    // UnivProActivity receives the batch, the university's id, cid
                                    // and name, and from_hp set to true.
                                    intent.putExtra("pc", pcId);
                                    intent.putExtra("id", selectedUniv.getId());
                                    intent.putExtra("cid", selectedUniv.getCid());
                                    intent.putExtra("dx_name", selectedUniv.getName());
                                    intent.putExtra("from_hp", true);
                                    startActivity(intent);
                                }
                            }



                            @Override
                            public void onError(Response<BaseBean<Void>> bean) {
                                super.onError(bean);
                                // The failure reason shown is the exception message. It stays
                                // visible until a text change, a batch pick or a later success
                                // hides it.
                                proTipTv.setText(bean.getException().getMessage());
                                proTipTv.setVisibility(View.VISIBLE);
                            }
                        }

            );
    }

    /**
     * Bridges EditText changes into the Rx stream and resets the search state at once, before the
     * debounce delay.
     */
    private class SearchTextWatcher implements TextWatcher {
        private final ObservableEmitter<String> emitter;

        private SearchTextWatcher(ObservableEmitter<String> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void afterTextChanged(Editable s) {
            //先取消
            OkGo.getInstance().cancelTag(HpVipProActivity.this);

            // Each keystroke hides the tip and results, clears the selection and disables startTv.
            // startTv is re-enabled when the debounced search finishes or when the keyword is
            // empty.
            proTipTv.setVisibility(View.GONE);
            hpProUnivLayout.setVisibility(View.GONE);
            selectedUniv = null;
            startTv.setEnabled(false);
            // The raw text is emitted, so an empty string also passes through and reaches
            // onKeywordChanged.
            emitter.onNext(s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

    }
}
