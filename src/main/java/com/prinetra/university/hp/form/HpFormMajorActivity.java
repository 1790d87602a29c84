/*
 * Edits the list of majors attached to one university entry, received as the "form" extra, and
 * returns the updated entry to the caller. The screen keeps maxMajors slots, filling empty Major
 * placeholders and placing each major at the slot its sort value names, and MajorAdapter draws
 * them; tvMore toggles edit mode. A picked major returned under request code 4004 is either sent
 * through modifyMajor and reloaded by refreshMajors, or placed locally when a zyid extra was
 * supplied. On back, toggleTjStatus may first post the tj choice and delay finishing.
 * finishWithResult then collects the filled slots, numbers them and writes the entry back.
 */
package com.prinetra.university.hp.form;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.http.UniversityHttpApi;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.callback.SimpleCallback;
import com.prinetra.university.hp.form.adapter.MajorAdapter;
import com.prinetra.university.hp.form.bean.Major;
import com.prinetra.university.hp.univ.bean.Univ;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;
import com.prinetra.university.view.AlwaysMarqueeTextView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.json.JSONObject;

public class HpFormMajorActivity extends MyActivity {

    private static final String TAG = "HpFormMajorActivity";
    /**
     * Flipped by tvMore and passed on to the adapter in changeMode.
     */
    private boolean editMode;

    /**
     * Number of slots in majorList; defaults to 6, is replaced by the "max" extra when present,
     * and bounds fillMajorList and refreshMajors alike.
     */
    private int maxMajors = 6;

    private Univ univ;

    /**
     * pc, wlValue, kfValue and year come from the intent; the first three are handed to the
     * adapter and year fills the low-score text.
     */
    private String pc;
    private String wlValue;
    private String kfValue;
    private String year;

    @Override
    public int getLayoutResID() {
        return R.layout.hp_form_major;
    }

    @Override
    public void myInit() {
        // Views are bound and the checkboxes set first, and only then are the listeners added, so
        // the initial setChecked calls do not trigger the mirroring listeners.
        loadIntentData();
        bindCheckListeners();
    }

    @BindView(R.id.tvTitle)
    TextView mTitleTv;
    @BindView(R.id.univ_info_layout)
    LinearLayout univInfoLayout;
    @BindView(R.id.univ_item_ic)
    ImageView univItemIc;
    @BindView(R.id.univ_item_name_tv)
    AlwaysMarqueeTextView univItemNameTv;
    @BindView(R.id.univ_item_score_tv)
    TextView univItemScoreTv;
    @BindView(R.id.proTv)
    TextView proTv;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.univ_item_pro_tv)
    TextView univItemProTv;
    @BindView(R.id.formMajorList)
    ListView formMajorList;
    @BindView(R.id.formTjCheckBox)
    CheckBox formTjCheckBox;
    @BindView(R.id.formNoTjCheckBox)
    CheckBox formNoTjCheckBox;

    private void loadIntentData() {
        ButterKnife.bind(this);

        // 1.设置头部标题
        mTitleTv.setText(R.string.form_add_major);
        tvMore.setText(R.string.modify);
        univ = (Univ) getIntent().getSerializableExtra("form");

        pc = getIntent().getStringExtra("pc");
        // An extra present in the intent wins; otherwise the stored wl or kf preference is used,
        // with "1" and "600" as the last fallback.
        wlValue = getIntent().getExtras().getString("wl", ConfigPrefs.getInstance(this).getString("wl", "1"));
        kfValue = getIntent().getExtras().getString("kf", ConfigPrefs.getInstance(this).getString("kf", "600"));
        year = getIntent().getStringExtra("year");

        // Whether zyid is empty decides everywhere below whether changes go to the server or are
        // only applied locally.
        majorId = getIntent().getStringExtra("zyid");

        String max = getIntent().getStringExtra("max");
        if (EmptyUtils.isNotEmpty(max)) {
            maxMajors = DataUtils.str2Int(max);
        }

        if (univ != null) {
            String uru = Constants.IMAGE_URL_PREFIX + univ.getImg();
            if (EmptyUtils.isNotEmpty(univ.getImg()))
                ImageLoader.getInstance().displayImage(uru, univItemIc, Constants.IMAGE_DISPLAY_OPTIONS);
            univItemNameTv.setText(univ.getName());

            formTjCheckBox.setChecked(univ.isTj());
            formNoTjCheckBox.setChecked(!univ.isTj());

            // majorList and majorAdapter are created only inside this branch.
            majorList = new Vector<Major>();
            fillMajorList();
            majorAdapter = new MajorAdapter(this, majorList);
            majorAdapter.setPcCode(pc);
            majorAdapter.setKfCode(kfValue);
            majorAdapter.setWlCode(wlValue);
            majorAdapter.setCid(univ.getCid());
            majorAdapter.setTbid(univ.getId());
            majorAdapter.setFormId(majorId);
            formMajorList.setAdapter(majorAdapter);

            // 2.添加历年批次线
            String difen = univ.getDifen();
            // An empty or "0" difen is shown as "--".
            String preText = getString(R.string.univ_low_score_new, year,
                    (EmptyUtils.isEmpty(difen) || "0".equals(difen)) ? "--" : difen);
            SpannableString styledText = new SpannableString(preText);
            // The colour span starts at character 11 and runs to the end, so it relies on the
            // layout of the univ_low_score_new text; changing that string means changing this
            // offset.
            styledText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.tc_fb4242)), 11,
                    preText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            univItemScoreTv.setText(styledText);
            univItemScoreTv.setVisibility(View.VISIBLE);

            // 3.添加录取率
            String gl = univ.getGl();
            String preUniv = getString(R.string.univ_probability, EmptyUtils.isEmpty(gl) ? "--" : gl);
            SpannableString ss = new SpannableString(preUniv);
            // The same applies here with offset 4 into univ_probability.
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.tc_5ba8ff)), 4, preUniv.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            univItemProTv.setText(ss);

            // 4.添加实力金额
            String explain = univ.getExplain();
            proTv.setText(explain);
        }
    }

    private Vector<Major> majorList;
    private MajorAdapter majorAdapter;

    /**
     * First fills every slot with an empty Major, then puts each major with sort n into slot n-1.
     * The loop stops at the first major whose sort is "0" or empty, so majors after it are not
     * placed. Sort values must lie between 1 and maxMajors. Example: maxMajors 6 and sorts "2" and
     * "5" fill slots 1 and 4 and leave the other four empty.
     */
    private void fillMajorList() {
        majorList.removeAllElements();
        for (int i = 0; i < maxMajors; i++) {
            Major major = new Major();
            majorList.add(major);
        }
        if (univ.getMajor() != null && !univ.getMajor().isEmpty())
            for (Major major : univ.getMajor()) {
                if ("0".equals(major.getSort()) || EmptyUtils.isEmpty(major.getSort())) {
                    break;
                } else {
                    majorList.set(DataUtils.str2Int(major.getSort()) - 1, major);

                }
            }
    }

    private void bindCheckListeners() {
        // Each box sets the other to the opposite state; setChecked only notifies when the state
        // actually changes, so the pair settles after one round instead of looping.
        formNoTjCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                formTjCheckBox.setChecked(!isChecked);
            }
        });
        formTjCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                formNoTjCheckBox.setChecked(!isChecked);
            }
        });
    }

    private void toggleTjStatus() {
        // Returns early when the checked box already matches the entry's isTj, "0" with the no-tj
        // box or "1" with the tj box, so nothing is sent or changed.
        if (("0".equals(univ.getIsTj()) && formNoTjCheckBox.isChecked()) || ("1".equals(univ.getIsTj()) && formTjCheckBox.isChecked())) {
            return;
        }
        if (EmptyUtils.isEmpty(majorId)) {
            // tjPending makes onBackPressed return without finishing; onSuccess or handleException
            // clears it and finishes, so the screen closes only after the request ends.
            tjPending = true;
            new ProgressExecutor<Boolean>(this) {

                @Override
                public void onSuccess(Boolean bool) {

                    // A false result still finishes the screen but leaves the local isTj
                    // unchanged.
                    if (bool) {
                        // Toggles between 0 and 1: "0" becomes (0+1)%2 = 1 and "1" becomes (1+1)%2
                        // = 0.
                        univ.setIstj("" + ((DataUtils.str2Int(univ.getIsTj()) + 1) % 2));
                    }
                    tjPending = false;
                    finishWithResult();
                }

                @Override
                public Boolean doInBackground() throws Exception {

                    Map<String, String> map = new HashMap<String, String>();
                    map.put("id", univ.getId());
                    // The server is sent "1" for tj and "2" for not tj, unlike the 0 and 1 kept
                    // locally.
                    map.put("istj", formTjCheckBox.isChecked() ? "1" : "2");
                    String surl = "http://www.formapi.example/yd/v3tianbaonew/tj";
                    DialogUtils.logDebug(TAG, "change tj url:" + surl + ", params:" + map);
                    String result = HttpClientProvider.getHttpClient(getContext()).post(surl, map);
                    DialogUtils.logDebug(TAG, "change tj result:" + result);
                    JSONObject jsonObj = new JSONObject(result);
                    String code = jsonObj.getString("code");
                    String msg = jsonObj.getString("message");
                    // Only code "200" counts as success; "9001" is forwarded through postProgress
                    // and every other code returns false.
                    if ("200".equals(code)) {
                        return true;
                    } else if ("9001".equals(code)) {
                        postProgress("9001", null);
                        return false;
                    }
                    return false;
                }

                @Override
                public void handleException(Exception e) {
                    super.handleException(e);
                    tjPending = false;
                    finishWithResult();
                }
            }.executeQuietly();

        } else {  //没有调用接口，需要主动改变状态
            // With a zyid the state is flipped locally by the same 0/1 toggle, and no request is
            // sent.
            univ.setIstj("" + ((DataUtils.str2Int(univ.getIsTj()) + 1) % 2));
        }
    }

    @OnClick({R.id.tvBack, R.id.tvMore})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvBack:
                onBackPressed();
                break;
            case R.id.tvMore:
                editMode = !editMode;
                changeMode();
                break;
        }
    }

    public void changeMode() {
        tvMore.setText(editMode ? R.string.finish : R.string.modify);
        tvMore.setTextColor(editMode ? ContextCompat.getColor(this, R.color.tc_5ba8ff) : ContextCompat.getColor(this, R.color.tc_333333));
        // The adapter only sees the new flag when notifyDataSetChanged redraws the rows.
        majorAdapter.setEditable(editMode);
        majorAdapter.notifyDataSetChanged();
    }


    private String majorId;

    /**
     * True while the tj request is running; checked by onBackPressed.
     */
    private boolean tjPending;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DialogUtils.logDebug(TAG, "requestCode:" + requestCode + ",resultCode:" + resultCode);
        // Only request code 4004 with RESULT_OK and non-null data is handled.
        if (requestCode == 4004 && resultCode == Activity.RESULT_OK && data != null) {
            final Major major = (Major) data.getSerializableExtra("major");
            String id1 = data.getStringExtra("id");
            String id2 = data.getStringExtra("tbid");
            // position defaults to -1 and is_new to true when the extras are missing.
            final int position = data.getIntExtra("position", -1);
            final boolean isNew = data.getBooleanExtra("is_new", true);

            // A major whose getMajor value equals one already in a slot is rejected with a toast,
            // and nothing is sent or changed.
            for (Major m : majorList) {
                if (major.getMajor().equals(m.getMajor())) {
                    DialogUtils.showToast(this, R.string.hp_form_exist_major);
                    return;
                }
            }

            if (EmptyUtils.isEmpty(majorId)) {
                // The server gets the 1-based slot number and tbid for a new major or id for a
                // replaced one; refreshMajors runs only after modifyMajor reports success.
                UniversityHttpApi.modifyMajor(this, major, position + 1, isNew, isNew ? id2 : id1, new SimpleCallback() {
                    @Override
                    public void performAction() {
                        refreshMajors();
                    }
                });
            } else {
                // Stored locally with its 1-based sort; for example position 2 becomes sort "3" in
                // slot 2.
                major.setSort("" + (position + 1));
                majorList.set(position, major);
                majorAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Fetches the entry's majors by its id and rebuilds the slots from them. remoteItems is set in
     * the background step and read in onSuccess, and the slots are left untouched on failure or a
     * null result.
     */
    private void refreshMajors() {
        new ProgressExecutor<Boolean>(this) {

            private Vector<Major> remoteItems;

            @Override
            public void onSuccess(Boolean bool) {
                if (bool) {
                    if (remoteItems != null) {
                        // Slots are reset with set on the existing Vector rather than a new one
                        // because the adapter holds this same list; placement then follows the
                        // fillMajorList rules, including stopping at the first "0" or empty sort.
                        for (int i = 0; i < maxMajors; i++) {
                            Major major = new Major();
                            majorList.set(i, major);
                        }
                        for (Major major : remoteItems) {
                            if ("0".equals(major.getSort()) || EmptyUtils.isEmpty(major.getSort())) {
                                break;
                            } else {
                                majorList.set(DataUtils.str2Int(major.getSort()) - 1, major);

                            }
                        }
                        majorAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public Boolean doInBackground() throws Exception {
                String surl = "http://www.formapi.example/yd/v3tianbaonew/getaddmaj";
                String url = surl + "?id=" + univ.getId();
                DialogUtils.logDebug(TAG, "updateData url:" + url);
                String result = HttpClientProvider.getHttpClient(getContext()).get(url);
                DialogUtils.logDebug(TAG, "updateData result:" + result);
                JSONObject jsonObj = new JSONObject(result);
                String code = jsonObj.getString("code");
                String msg = jsonObj.getString("message");

                if ("200".equals(code)) {
                    // extraData is parsed by Gson into a Vector of Major.
                    String info = jsonObj.getString("extraData");
                    remoteItems = new Gson().fromJson(info, new TypeToken<Vector<Major>>() {
                    }.getType());
                    return true;
                } else if ("9001".equals(code)) {
                    postProgress("9001", null);
                    return false;
                }
                return false;
            }
        }.executeQuietly();
    }

    @Override
    public void onBackPressed() {
        // toggleTjStatus may start a request; in that case the screen finishes from that request's
        // callback instead of here.
        toggleTjStatus();
        if (tjPending) {
            return;
        }
        finishWithResult();
    }

    /**
     * Returns only filled slots, and each gets sort set to its slot index plus one, so gaps are
     * kept in the numbering. Example: filled slots 0 and 3 are returned in that order with sorts
     * "1" and "4".
     */
    private void finishWithResult() {
        Intent intent = getIntent();
        Vector<Major> out = new Vector<>();
        for (int i = 0; i < majorList.size(); i++) {
            Major major = majorList.get(i);
            if (EmptyUtils.isNotEmpty(major.getMajor())) {
                major.setSort("" + (i + 1));
                out.add(major);
            }
        }
        univ.setMajor(out);

        intent.putExtra("form", univ);
        // -1 is the value of Activity.RESULT_OK; the updated entry travels back under "form", the
        // key it arrived under.
        setResult(-1, intent);
        finishPost();
        super.onBackPressed();
    }
}
