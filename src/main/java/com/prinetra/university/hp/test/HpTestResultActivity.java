/*
 * Displays a test result made of up to six types, either computed from the answer string passed in
 * the intent or fetched as the user's stored result. myInit binds views, shows the cached head
 * bitmap and fills all six type panels from raw text resources. initViews picks the path from the
 * FROM_TEST extra, and each network call runs in a ProgressExecutor whose background return value
 * reaches its onSuccess. Both paths end in showTypes, which reveals only the panels whose digit
 * appears in the result string. resultId, set by either fetch, decides whether share and save are
 * offered. saved, set after a successful save request, changes how back navigation behaves.
 */
package com.prinetra.university.hp.test;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.ExitApplication;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.bean.ExeResult;
import com.prinetra.university.callback.BoolChecker;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.http.UniversityHttpApi;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.share.ShareManager;
import com.prinetra.university.share.SharePopUi;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.PictureUtils;
import com.prinetra.university.util.ProgressExecutor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HpTestResultActivity extends MyActivity implements View.OnClickListener {

    private static final String TAG = "HpTestResultActivity";

    /**
     * One name, description, majors and jobs view per type panel, each found inside its own panel
     * layout by shared child ids.
     */
    private TextView aTypeNameTv, iTypeNameTv, rTypeNameTv, cTypeNameTv, eTypeNameTv, sTypeNameTv;
    private TextView aTypeContentTv, iTypeContentTv, rTypeContentTv, cTypeContentTv, eTypeContentTv, sTypeContentTv;
    private TextView aTypeMajorTv, iTypeMajorTv, rTypeMajorTv, cTypeMajorTv, eTypeMajorTv, sTypeMajorTv;
    private TextView aTypeJobTv, iTypeJobTv, rTypeJobTv, cTypeJobTv, eTypeJobTv, sTypeJobTv;
    /**
     * Texts read in a fixed order from one raw resource per type in loadTypeTexts; any not reached
     * before an IOException stay null.
     */
    private String aTypeName, iTypeName, rTypeName, cTypeName, eTypeName, sTypeName;
    private String aTypeContent, iTypeContent, rTypeContent, cTypeContent, eTypeContent, sTypeContent;
    private String aTypeMajor, iTypeMajor, rTypeMajor, cTypeMajor, eTypeMajor, sTypeMajor;
    private String aTypeJob, iTypeJob, rTypeJob, cTypeJob, eTypeJob, sTypeJob;
    /**
     * Set as a side effect of either fetch; when empty, sharing stays hidden and back navigation
     * skips the save prompt, and saveResult sends it as the id to store.
     */
    private String resultId;
    /**
     * Filled only by the saved-result fetch: result is the type digit string and resultTime a
     * numeric string that Long.valueOf parses for CommonUtils.formatDate.
     */
    private String result, resultTime;
    /**
     * True, which is also the default when the extra is absent, when arriving from a just-finished
     * test; it selects the compute or saved path and the back behaviour.
     */
    private boolean fromTest;
    /**
     * Set only after a successful save, so onBackPressed stops offering the save prompt.
     */
    private boolean saved;

    @BindView(R.id.tvBack)
    TextView mBackTv;
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.tvTitle)
    TextView mTitleTv;
    @BindView(R.id.typeTv)
    TextView typeTv;
    @BindView(R.id.iconIv)
    ImageView iconIv;
    @BindView(R.id.typeLayout)
    LinearLayout typeLayout;
    @BindView(R.id.refresh_view)
    HTSmartRefreshLayout refresh_view;
    @BindView(R.id.dateTv)
    TextView dateTv;
    @BindView(R.id.dateLayout)
    LinearLayout dateLayout;
    @BindView(R.id.aTypeLayout)
    LinearLayout aTypeLayout;
    @BindView(R.id.cTypeLayout)
    LinearLayout cTypeLayout;
    @BindView(R.id.eTypeLayout)
    LinearLayout eTypeLayout;
    @BindView(R.id.iTypeLayout)
    LinearLayout iTypeLayout;
    @BindView(R.id.rTypeLayout)
    LinearLayout rTypeLayout;
    @BindView(R.id.sTypeLayout)
    LinearLayout sTypeLayout;
    @BindView(R.id.backBtn)
    Button backBtn;
    @BindView(R.id.saveBtn)
    Button saveBtn;

    @Override
    public int getLayoutResID() {
        return R.layout.hp_test_result;
    }

    /**
     * Order matters: initViews binds the views and looks up the per-type TextViews that
     * loadTypeTexts writes into, so it must run first.
     */
    @Override
    public void myInit() {
        initViews();
        loadIcon();
        loadTypeTexts();
    }

    private void initViews() {
        ButterKnife.bind(this);
        // Configures the empty state that showSavedResult shows when nothing is stored; its button
        // opens a new test and closes this screen.
        refresh_view.setLoad_nodata_icon(R.drawable.tip_character);
        refresh_view.setLoad_nodata(getString(R.string.tip_empty_7));
        refresh_view.setLoad_nodata_btn("点击测试");
        refresh_view.setTipEmptyOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HpTestResultActivity.this, NatureTestActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // Every panel reuses the same child ids, so each lookup is scoped to its panel layout
        // rather than the whole activity.
        aTypeNameTv = aTypeLayout.findViewById(R.id.typeNameTv);
        aTypeContentTv = aTypeLayout.findViewById(R.id.contentTv);
        aTypeMajorTv = aTypeLayout.findViewById(R.id.majorTv);
        aTypeJobTv = aTypeLayout.findViewById(R.id.jobTv);
        cTypeNameTv = cTypeLayout.findViewById(R.id.typeNameTv);
        cTypeContentTv = cTypeLayout.findViewById(R.id.contentTv);
        cTypeMajorTv = cTypeLayout.findViewById(R.id.majorTv);
        cTypeJobTv = cTypeLayout.findViewById(R.id.jobTv);
        eTypeNameTv = eTypeLayout.findViewById(R.id.typeNameTv);
        eTypeContentTv = eTypeLayout.findViewById(R.id.contentTv);
        eTypeMajorTv = eTypeLayout.findViewById(R.id.majorTv);
        eTypeJobTv = eTypeLayout.findViewById(R.id.jobTv);
        iTypeNameTv = iTypeLayout.findViewById(R.id.typeNameTv);
        iTypeContentTv = iTypeLayout.findViewById(R.id.contentTv);
        iTypeMajorTv = iTypeLayout.findViewById(R.id.majorTv);
        iTypeJobTv = iTypeLayout.findViewById(R.id.jobTv);
        rTypeNameTv = rTypeLayout.findViewById(R.id.typeNameTv);
        rTypeContentTv = rTypeLayout.findViewById(R.id.contentTv);
        rTypeMajorTv = rTypeLayout.findViewById(R.id.majorTv);
        rTypeJobTv = rTypeLayout.findViewById(R.id.jobTv);
        sTypeNameTv = sTypeLayout.findViewById(R.id.typeNameTv);
        sTypeContentTv = sTypeLayout.findViewById(R.id.contentTv);
        sTypeMajorTv = sTypeLayout.findViewById(R.id.majorTv);
        sTypeJobTv = sTypeLayout.findViewById(R.id.jobTv);

        ivMenu.setImageResource(R.drawable.find_share);
        tvMore.setVisibility(View.GONE);
        // A missing extra counts as coming from a test, which shows the homepage back label and
        // computes a result from the answer extra.
        fromTest = getIntent().getBooleanExtra("FROM_TEST", true);
        if (fromTest) {
            mBackTv.setText(R.string.title_homepage);
            mTitleTv.setText(R.string.hp_test_title);
            loadResultFromAnswer();
        } else {
            mTitleTv.setText(R.string.mine_test);
            loadSavedResult();
        }

    }

    /**
     * Crops the shared head bitmap to a circle when one is cached; otherwise the image from the
     * layout stays.
     */
    private void loadIcon() {
        if (Constants.headBitmap != null) {
            iconIv.setImageBitmap(PictureUtils.toCircle(Constants.headBitmap));
        }
    }

    /**
     * Reads four lines per type in the order name, description, majors, jobs, then writes each
     * into its own panel, parsing only the majors line as HTML. All six panels are filled whether
     * or not they end up visible.
     */
    private void loadTypeTexts() {
        InputStream aStream, iStream, rStream, cStream, eStream, sStream;
        BufferedReader aBr, iBr, rBr, cBr, eBr, sBr;
        try {
            // Each raw file holds four lines: name, description, majors (HTML), jobs
            aStream = getResources().openRawResource(R.raw.a_type);
            aBr = new BufferedReader(new InputStreamReader(
                    aStream));
            aTypeName = aBr.readLine();
            aTypeContent = aBr.readLine();
            aTypeMajor = aBr.readLine();
            aTypeJob = aBr.readLine();

            iStream = getResources().openRawResource(R.raw.i_type);
            iBr = new BufferedReader(new InputStreamReader(
                    iStream));
            iTypeName = iBr.readLine();
            iTypeContent = iBr.readLine();
            iTypeMajor = iBr.readLine();
            iTypeJob = iBr.readLine();

            rStream = getResources().openRawResource(R.raw.r_type);
            rBr = new BufferedReader(new InputStreamReader(
                    rStream));
            rTypeName = rBr.readLine();
            rTypeContent = rBr.readLine();
            rTypeMajor = rBr.readLine();
            rTypeJob = rBr.readLine();

            cStream = getResources().openRawResource(R.raw.c_type);
            cBr = new BufferedReader(new InputStreamReader(
                    cStream));
            cTypeName = cBr.readLine();
            cTypeContent = cBr.readLine();
            cTypeMajor = cBr.readLine();
            cTypeJob = cBr.readLine();

            eStream = getResources().openRawResource(R.raw.e_type);
            eBr = new BufferedReader(new InputStreamReader(
                    eStream));
            eTypeName = eBr.readLine();
            eTypeContent = eBr.readLine();
            eTypeMajor = eBr.readLine();
            eTypeJob = eBr.readLine();

            sStream = getResources().openRawResource(R.raw.s_type);
            sBr = new BufferedReader(new InputStreamReader(
                    sStream));
            sTypeName = sBr.readLine();
            sTypeContent = sBr.readLine();
            sTypeMajor = sBr.readLine();
            sTypeJob = sBr.readLine();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Panels are filled in a, c, e, i, r, s order, but each field goes only to the panel with
        // its own letter.
        aTypeNameTv.setText(aTypeName);
        aTypeContentTv.setText(aTypeContent);
        aTypeMajorTv.setText(Html.fromHtml(aTypeMajor));
        aTypeJobTv.setText(aTypeJob);
        cTypeNameTv.setText(cTypeName);
        cTypeContentTv.setText(cTypeContent);
        cTypeMajorTv.setText(Html.fromHtml(cTypeMajor));
        cTypeJobTv.setText(cTypeJob);
        eTypeNameTv.setText(eTypeName);
        eTypeContentTv.setText(eTypeContent);
        eTypeMajorTv.setText(Html.fromHtml(eTypeMajor));
        eTypeJobTv.setText(eTypeJob);
        iTypeNameTv.setText(iTypeName);
        iTypeContentTv.setText(iTypeContent);
        iTypeMajorTv.setText(Html.fromHtml(iTypeMajor));
        iTypeJobTv.setText(iTypeJob);
        rTypeNameTv.setText(rTypeName);
        rTypeContentTv.setText(rTypeContent);
        rTypeMajorTv.setText(Html.fromHtml(rTypeMajor));
        rTypeJobTv.setText(rTypeJob);
        sTypeNameTv.setText(sTypeName);
        sTypeContentTv.setText(sTypeContent);
        sTypeMajorTv.setText(Html.fromHtml(sTypeMajor));
        sTypeJobTv.setText(sTypeJob);
    }

    /**
     * Sends the answer from the intent, with dev set to 2, to the compute endpoint in the
     * background, then renders the returned digit string on the UI thread.
     */
    private void loadResultFromAnswer() {
        final String answer = getIntent().getStringExtra("answer");
        DialogUtils.logDebug(TAG, "answer:" + answer);
        // doInBackground runs fetchResult off the UI thread and onSuccess receives its return
        // value, which is null for any non-200 code.
        new ProgressExecutor(this) {

            @Override
            public void onSuccess(Object result) {
                showResult((String) result);
            }

            @Override
            public Object doInBackground() throws Exception {
                return fetchResult();
            }

            public String fetchResult() throws Exception {
                Map<String, String> params = new HashMap<>();
                params.put("dev", "2");
                params.put("answer", answer);
                String url = "https://www.exam-service.example/yd/xingge/jisuan";
                DialogUtils.logDebug(TAG, "result url:" + url + ",params:" + params.toString());
                String str = HttpClientProvider.getHttpClient(getContext()).post(url, params);
                DialogUtils.logDebug(TAG, "result str:" + str);
                // Strip a leading byte-order mark
                if (str != null && str.startsWith("\uFEFF")) {
                    str = str.substring(1);
                }
                // The body must be a JSON object with a code field; the byte-order mark is removed
                // first because the JSON parser would reject it.
                JSONObject jsonObject = new JSONObject(str);
                String code = jsonObject.getString("code");
                // On 200, extraData is itself JSON text holding id and result, so it is parsed a
                // second time; resultId is stored before the digits are returned.
                if ("200".equals(code)) {
                    String msg = jsonObject.getString("extraData");
                    DialogUtils.logDebug(TAG, "extra:" + msg);
                    JSONObject jsonObject1 = new JSONObject(msg);
                    resultId = jsonObject1.getString("id");
                    return jsonObject1.getString("result");
                } else if ("9001".equals(code)) {
                    postProgress("9001", null);
                } else {
                    // Any other code shows the server's message field as a toast.
                    String msg = jsonObject.getString("message");
                    DialogUtils.showToast(HpTestResultActivity.this, msg);
                }
                return null;
            }

            // A null result renders nothing. An empty resultId gives only a summary line, built
            // from one of two strings chosen by whether the result contains the digit 1, with
            // share hidden and no panels. Otherwise the share, save and retake controls appear and
            // showTypes renders the panels.
            public void showResult(String indexStr) {
                if (indexStr == null) return;
                if (EmptyUtils.isEmpty(resultId)) {
                    typeLayout.setVisibility(View.VISIBLE);
                    backBtn.setVisibility(View.VISIBLE);
                    ivMenu.setVisibility(View.GONE);
                    String content;
                    if (indexStr.contains("1")) {
                        content = getResources().getString(R.string.hp_test_result_type, getResources().getString(R.string.hp_test_all_yes));
                    } else {
                        content = getResources().getString(R.string.hp_test_result_type, getResources().getString(R.string.hp_test_all_no));
                    }
                    SpannableString spannableString = new SpannableString(content);
                    // The highlight runs from character offset 13 to the end of the formatted
                    // text, so the template's text before the inserted part fixes where the colour
                    // starts.
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.tc_5ba8ff)), 13, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    typeTv.setText(spannableString);
                } else {
                    ivMenu.setVisibility(View.VISIBLE);
                    saveBtn.setVisibility(View.VISIBLE);
                    backBtn.setVisibility(View.VISIBLE);

                    showTypes(indexStr);
                }
            }
        }.executeQuietly();
    }

    /**
     * Fetches the user's stored result and either renders it with its save time or shows the
     * empty-state tip.
     */
    private void loadSavedResult() {
        new ProgressExecutor(this) {

            @Override
            public void onSuccess(Object result) {
                showSavedResult((Boolean) result);
            }

            @Override
            public Object doInBackground() throws Exception {
                return fetchSavedResult();
            }

            // Returns true only after id, result and time have all been stored in fields, which
            // showSavedResult then reads on the UI thread; a non-200 code toasts the message and
            // returns false.
            public Boolean fetchSavedResult() throws Exception {
                String url = "https://www.exam-service.example/yd/v3wode/xgjg";
                DialogUtils.logDebug(TAG, "local result url:" + url);
                String str = HttpClientProvider.getHttpClient(getContext()).get(url);
                DialogUtils.logDebug(TAG, "local result str:" + str);
                // Strip a leading byte-order mark
                if (str != null && str.startsWith("\uFEFF")) {
                    str = str.substring(1);
                }
                JSONObject jsonObject = new JSONObject(str);
                String code = jsonObject.getString("code");
                if ("200".equals(code)) {
                    String msg = jsonObject.getString("extraData");
                    DialogUtils.logDebug(TAG, "extra:" + msg);
                    // extraData as a literal empty JSON array means nothing is stored; any other
                    // value is parsed as an object with id, result and time.
                    if ("[]".equals(msg)) return false;
                    JSONObject jsonObject1 = new JSONObject(msg);
                    resultId = jsonObject1.getString("id");
                    result = jsonObject1.getString("result");
                    resultTime = jsonObject1.getString("time");
                    return true;
                } else {
                    String msg = jsonObject.getString("message");
                    DialogUtils.showToast(HpTestResultActivity.this, msg);
                    return false;
                }
            }

            // Share appears only with a non-empty id, the date line formats resultTime, and the
            // panels come from the stored digit string; without a stored result the empty tip and
            // its retake button are shown.
            public void showSavedResult(Boolean has) {
                if (has) {
                    if (EmptyUtils.isNotEmpty(resultId)) {
                        ivMenu.setVisibility(View.VISIBLE);
                    }
                    dateLayout.setVisibility(View.VISIBLE);
                    dateTv.setText("保存于：" + CommonUtils.formatDate("yyyy年MM月dd日 HH:mm:ss", Long.valueOf(resultTime)));
                    showTypes(result);
                } else {
                    refresh_view.showEmptyTip(true, true);
                }
            }
        }.executeQuietly();
    }

    /**
     * Asks the server to store the result named by resultId and parses the reply into ExeResult
     * with Gson. back chooses whether a success leaves through onBackPressed or only shows a
     * confirmation popup anchored at the title.
     */
    private void saveResult(final boolean back) {
        new ProgressExecutor(this) {
            @Override
            public void onSuccess(Object result) {
                handleSaveResult((ExeResult) result);
            }

            @Override
            public Object doInBackground() throws Exception {
                return requestSave();
            }

            public ExeResult requestSave() throws Exception {
                Map<String, String> params = new HashMap<>();
                params.put("id", resultId);
                String url = "https://www.exam-service.example/yd/xingge/baocun";
                DialogUtils.logDebug(TAG, "save url:" + url + ", params:" + params.toString());
                String str = HttpClientProvider.getHttpClient(getContext()).post(url, params);
                // Strip a leading byte-order mark
                if (str != null && str.startsWith("\uFEFF")) {
                    str = str.substring(1);
                }
                DialogUtils.logDebug(TAG, "save str:" + str);
                return new Gson().fromJson(str, ExeResult.class);
            }

            public void handleSaveResult(ExeResult result) {
                // A null parse result is ignored; a result that is not a success shows its message
                // as a toast and leaves saved false.
                if (result != null) {
                    if (result.isSuccess()) {
                        // saved must be true before onBackPressed runs, so that call goes to the
                        // main screen instead of showing the save dialog again.
                        saved = true;
                        if (back) {
                            onBackPressed();
                        } else {
                            DialogUtils.showMessagePopup(getContext(), getString(R.string.hp_test_save_result), mTitleTv, 3);
                        }

                    } else {
                        DialogUtils.showToast(getContext(), result.getMessage());
                    }
                }
            }
        }.executeQuietly();
    }

    /**
     * Each digit 1 to 6 found anywhere in indexStr reveals one panel and appends a separator plus
     * its label, and substring(1) then drops the leading separator. For example "25" and "52" both
     * reveal the i and e panels and give the i label, a separator, then the e label, because
     * digits are tested by contains in fixed order 1 to 6. Panels are only ever made visible,
     * never hidden.
     */
    private void showTypes(String indexStr) {
        typeLayout.setVisibility(View.VISIBLE);

        String typeStr = "";
        if (indexStr.contains("1")) {
            typeStr += "、" + getResources().getString(R.string.hp_test_atype);
            aTypeLayout.setVisibility(View.VISIBLE);
        }
        if (indexStr.contains("2")) {
            typeStr += "、" + getResources().getString(R.string.hp_test_itype);
            iTypeLayout.setVisibility(View.VISIBLE);
        }
        if (indexStr.contains("3")) {
            typeStr += "、" + getResources().getString(R.string.hp_test_rtype);
            rTypeLayout.setVisibility(View.VISIBLE);
        }
        if (indexStr.contains("4")) {
            typeStr += "、" + getResources().getString(R.string.hp_test_ctype);
            cTypeLayout.setVisibility(View.VISIBLE);
        }
        if (indexStr.contains("5")) {
            typeStr += "、" + getResources().getString(R.string.hp_test_etype);
            eTypeLayout.setVisibility(View.VISIBLE);
        }
        if (indexStr.contains("6")) {
            typeStr += "、" + getResources().getString(R.string.hp_test_stype);
            sTypeLayout.setVisibility(View.VISIBLE);
        }

        DialogUtils.logDebug(TAG, "indexStr:" + indexStr + ",typStr:" + typeStr);
        String content = getResources().getString(R.string.hp_test_result_type, typeStr.substring(1));
        SpannableString spannableString = new SpannableString(content);
        // Same offset-13 colour as the summary path, here with bold added over the same range.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.tc_5ba8ff)), 13, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 13, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        typeTv.setText(spannableString);
    }

    /**
     * From a test with an id and no save yet, a dialog offers save or discard. Save calls
     * saveResult(true), which calls back here once saved is true. Discard returns to the main
     * screen through ExitApplication. With no id, or once saved, it goes straight to the main
     * screen. From the stored-result view it only finishes.
     */
    @Override
    public void onBackPressed() {
        if (fromTest) {
            if (!saved && EmptyUtils.isNotEmpty(resultId)) {
                DialogUtils.showOkCancelDialogWithButtons(this, "提示", "即将回首页, 你尚未保存本次测试结果", "保存并返回", "不保存返回", new BoolChecker() {
                    @Override
                    public boolean checkValid() {
                        saveResult(true);
                        return true;
                    }
                }, new BoolChecker() {
                    @Override
                    public boolean checkValid() {
                        ExitApplication.getInstance().backToMain();
                        return true;
                    }
                });

            } else {
                ExitApplication.getInstance().backToMain();
            }

        } else {
            finish();
        }
    }

    /**
     * Receives clicks on the four ids listed, dispatched through the view binding class.
     */
    @OnClick({R.id.tvBack, R.id.saveBtn, R.id.ivMenu, R.id.backBtn})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvBack) {
            onBackPressed();
        } else if (id == R.id.ivMenu) {
            // Shares the current result by resultId; the collect and report callbacks do nothing.
            UniversityHttpApi.shareUniv(this, SharePopUi.NONE, null, false, "", "", resultId, 1, v,
                    new ShareManager.ShareActionListener() {
                        @Override
                        public void collect(String ucode, int type) {

                        }

                        @Override
                        public void report(String errorTitle, String error, String ucode, int type) {

                        }
                    });
        } else if (id == R.id.backBtn) {
            // Retake opens a new test screen and closes this one, so back from the new test does
            // not return here.
            startActivity(new Intent(this, NatureTestActivity.class));
            finish();
        } else if (id == R.id.saveBtn) {
            // Saving from the button keeps the user on this screen and shows a popup instead of
            // leaving.
            saveResult(false);
        }
    }
}
