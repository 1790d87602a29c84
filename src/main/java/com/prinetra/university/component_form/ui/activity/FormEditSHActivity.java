/*
 * Hosts a tabbed editor of a university choice list, with one FormEditByUnivListFragment per batch
 * taken from the struct the presenter returns. initViews reads the form id, year, name and report
 * from the intent. initData then asks for the struct, using either the report's values or values
 * from ConfigPrefs, and onGetStructSuccess builds the ViewPager and the summary line. The
 * batchNums list is shared state: the summary text and getCount read it, and the two-argument
 * updateSelectedText merges per-batch totals into it. A form id of 0 makes submitForm create the
 * form first; onSaveSuccess then stores the new id and makes every page reload, and later saves
 * send each page's universities as detail rows.
 */
package com.prinetra.university.component_form.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.google.gson.Gson;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.bean.EventBusEvent.FormEvent;
import com.prinetra.university.bean.IdAndName;
import com.prinetra.university.callback.ActionCallback;
import com.prinetra.university.common_work.base.BaseMvpActivity;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.common_work.bean.eventbus.UnivChooseEvent;
import com.prinetra.university.common_work.filter.HeaderViewModel;
import com.prinetra.university.component_form.R;
import com.prinetra.university.component_form.binding.FormEditShBinding;
import com.prinetra.university.component_form.bean.StructBean;
import com.prinetra.university.component_form.ui.fragment.FormEditByUnivListFragment;
import com.prinetra.university.component_form.ui.presenter.FormSavePresenter;
import com.prinetra.university.component_form.ui.view.StructView;
import com.prinetra.university.hp.form.bean.Batch;
import com.prinetra.university.hp.form.bean.BatchNum;
import com.prinetra.university.hp.form.bean.SimpleUniv;
import com.prinetra.university.hp.univ.bean.Univ;
import com.prinetra.university.mine.bean.ReportBean;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class FormEditSHActivity extends BaseMvpActivity<StructView, FormSavePresenter> implements StructView {
    public static final String HidePc = "专科批";
    private static final String TAG = "FormEditSHActivity";
    private FormEditShBinding binding;
    /**
     * Read from the "is_view" extra; here it only chooses between the two right-hand header labels
     * shown when not editing.
     */
    private boolean viewMode;
    private ReportBean report;
    /**
     * "0" (or anything str2Int turns into 0) means the form is not saved yet; initData and
     * submitForm branch on this, and onSaveSuccess replaces it with the server id.
     */
    private String formId;
    private String formName;
    private String year;
    /**
     * Flipped by the right header button and drives that button's label and colour; the same click
     * calls toggleSelectAll on every page.
     */
    private boolean editing;
    /**
     * Per-batch totals behind the summary line; it starts empty, so getCount returns 0 and saving
     * is refused until a struct or a fragment reports counts.
     */
    private List<BatchNum> batchNums = new ArrayList<>();

    @Override
    public FormSavePresenter initPresenter() {
        return new FormSavePresenter();
    }

    @Override
    protected void setContentViewByBinding(int layoutId) {
        binding = (FormEditShBinding) bindLayout(layoutId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.form_activity_form_edit_sh;
    }

    @Override
    protected boolean haveBus() {
        return true;
    }

    /**
     * Opens a fresh instance of this activity from the event's own context, passing its univ and
     * bundle under the keys that onNewIntent reads; runs on the main thread because of
     * ThreadMode.MAIN.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void eventbus(UnivChooseEvent event) {
        Intent intent = new Intent(this, FormEditSHActivity.class);
        intent.putExtra("univ", event.getUniv());
        intent.putExtra("BUNDLE", event.getBundle());
        event.getContext().startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Univ univ = (Univ) intent.getSerializableExtra("univ");
        intent.getBundleExtra("BUNDLE");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        viewMode = getIntent().getBooleanExtra("is_view", false);
        report = (ReportBean) getIntent().getSerializableExtra("BEAN");
        // Defaults: id "0" marks a new form, year falls back to a fixed value and the name to
        // empty, which prefills the save popup.
        formId = getIntent().getExtras().getString("id", "0");
        year = getIntent().getExtras().getString("year", "2018");
        formName = getIntent().getExtras().getString("name", "");
        binding.setViewModel(new HeaderViewModel.Builder()
                .setLeftText(getString(R.string.hp_form))
                .setLeftClickListener(new ClickCallback() {
                    @Override
                    public void onClick(View view) {
                        finishPost();
                    }
                })
                .setRightText(getString(viewMode ? R.string.manage : R.string.modify))
                .setRightClickListener(new ClickCallback() {
                    @Override
                    public void onClick(View view) {
                        // Label choice when the toggle is off: viewMode picks the same label as
                        // the initial header, so switching back restores it.
                        editing = !editing;
                        binding.getViewModel().setRightText(getString(editing ? R.string.finish : viewMode ? R.string.manage : R.string.modify));
                        binding.getViewModel().setTextColor(editing ? R.color.colorPrimary : R.color.tc_333333);
                        // The adapter is re-checked on every pass, so before onGetStructSuccess
                        // has set one the loop does nothing; getItem returns the stored fragment
                        // instances, so the cast reaches the live pages.
                        for (int i = 0; binding.viewPager.getAdapter() != null && i < binding.viewPager.getAdapter().getCount(); i++) {
                            FormEditByUnivListFragment fragment = (FormEditByUnivListFragment) ((FragmentPagerAdapter) binding.viewPager.getAdapter()).getItem(i);
                            fragment.toggleSelectAll();
                        }
                    }
                }).build());

        binding.setListener(new ClickCallback() {
            @Override
            public void onClick(View view) {
                // getCount sums every batch total; a sum of zero shows a notice instead of the
                // save popup.
                if (getCount() == 0) {
                    DialogUtils.showConfirmDialogWithButtons(activity, "提示", "志愿表为空，请先填写", null, "确定", null, null);
                } else {
                    // The popup is prefilled with formName and hands back the entered name, which
                    // is turned into a String for submitForm.
                    DialogUtils.showSaveFormPopup(activity, view, formName, new ActionCallback() {
                        @Override
                        public void action(Object o) {
                            submitForm(o.toString());
                        }
                    });
                }

            }
        });
    }

    private void submitForm(String formName) {
        // New form: only the name and year are sent; the rows are not sent on this save but
        // reloaded later in onSaveSuccess once the id is known.
        if (DataUtils.str2Int(formId) == 0) { //新增
            presenter.saveForm(this, formName, year);
        } else {
            FragmentPagerAdapter pagerAdapter = (FragmentPagerAdapter) binding.viewPager.getAdapter();
            JSONArray array = new JSONArray();
            try {
                Gson gson = new Gson();
                // Walks every page and every row; the sort value is the row's 1-based position on
                // its page, and rows with an empty cid are skipped but still use up a position.
                // Example: rows A (cid), B (no cid), C (cid) send A with sort "1" and C with sort
                // "3".
                for (int i = 0; i < pagerAdapter.getCount(); i++) {
                    FormEditByUnivListFragment fragment = (FormEditByUnivListFragment) pagerAdapter.getItem(i);
                    for (int j = 0; j < fragment.getItems().size(); j++) {
                        Univ univ = (Univ) fragment.getItems().get(j).getData();
                        if (EmptyUtils.isNotEmpty(univ.getCid())) {
                            univ.setSort((j + 1) + "");
                            // Gson writes SimpleUniv as text, which is parsed back into a
                            // JSONObject so the array holds objects, not quoted strings; if that
                            // parse throws, the trace is printed and nothing is sent.
                            array.put(new JSONObject(gson.toJson(new SimpleUniv(univ))));
                        }
                    }
                }
                // The report's fields supply the scoring and batch parameters that go with the
                // serialized array.
                presenter.saveFormDetail(this, formId, formName, year, report.getGrade(), report.getWuli(), report.getSw(), report.getHx(), report.getLs(),
                        report.getDl(), report.getZz(), array.toString(), report.getPici());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initData() {
        // An existing form with a report reuses that report's values. Otherwise the score comes
        // from "kf" (default "600"), and each subject flag is "1" when the stored subject text
        // contains the matching character; the batch comes from "subject_pici", defaulting to the
        // same text as HidePc.
        if (DataUtils.str2Int(formId) != 0 && !EmptyUtils.isEmpty(report)) {
            presenter.fetchStruct(this, formId, year, report.getGrade(), report.getWuli(), report.getSw(), report.getHx(), report.getLs(),
                    report.getDl(), report.getZz(), report.getPici());
        } else {
            String subject = ConfigPrefs.getInstance(this).getString("subject", "未选科");
            presenter.fetchStruct(this, formId, year,
                    ConfigPrefs.getInstance(this).getString("kf", "600"),
                    subject.contains("物") ? "1" : "0",
                    subject.contains("生") ? "1" : "0",
                    subject.contains("化") ? "1" : "0",
                    subject.contains("历") ? "1" : "0",
                    subject.contains("地") ? "1" : "0",
                    subject.contains("政") ? "1" : "0",
                    ConfigPrefs.getInstance(this).getString("subject_pici", "专科批"));
        }
    }

    @Override
    public void onGetStructSuccess(StructBean structBean) {
        List<Fragment> fragments = new ArrayList<>();
        List<String> pageTitles = new ArrayList<>();
        for (Batch batch : structBean.getStruct()) {
            pageTitles.add(batch.getBatch());
            // Titles and fragments are filled in the same loop, so index i of both lists belongs
            // to the same batch; each fragment shares formId, year and report.
            fragments.add(FormEditByUnivListFragment.newInstance(formId, year, batch, report));
        }
        // Keeps up to two pages on each side of the current one alive rather than destroying them.
        binding.viewPager.setOffscreenPageLimit(2);
        // getItem returns the prebuilt instances instead of creating new ones, which is what lets
        // the other methods cast getItem results and call into the visible pages.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return pageTitles.get(position);
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        binding.viewPager.getAdapter().notifyDataSetChanged();
        // The tab strip is bound only after the adapter is set, so it can read the page count and
        // titles.
        binding.tabLayout.setViewPager(binding.viewPager);
        // The struct's per-batch counts seed batchNums and the summary line.
        updateSelectedText(structBean.getTbNumber());
    }

    @Override
    public void onGetStructFail(String msg) {
    }

    /**
     * Replaces the list reference, so later merges by the two-argument overload change this list.
     */
    public void updateSelectedText(List<BatchNum> batchNums) {
        this.batchNums = batchNums;
        String text = "<font color=#999999>已填报：</font>";
        // Each batch adds its name, its total in the theme colour, and a fixed suffix.
        for (BatchNum batchNum : batchNums) {
            text += "<font color=#333333>" + batchNum.getPici() + "</font><font color=" + getString(R.string.color_theme) + ">" + batchNum.getTotal() + "</font><font color=#333333>组志愿；</font>";
        }
        Spanned result = Html.fromHtml(text.substring(0, text.length() - 1));
        binding.selectedTv.setText(result);
    }

    @Override
    public void onSaveSuccess(String formName, IdAndName idAndName) {
        DialogUtils.showMessagePopup(activity, getString(R.string.hp_form_save_success), "返回", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }, binding.getRoot(), 3);
        EventBus.getDefault().post(new FormEvent());
        // Storing the returned id makes the next submitForm take the detail branch.
        this.formName = formName;
        this.formId = idAndName.getId();
        // With no report, one is built from the same prefs as the fallback in initData, plus a
        // setJs flag taken from the subject text.
        if (report == null) {
            report = new ReportBean();
            String subject = ConfigPrefs.getInstance(this).getString("subject", "未选科");
            report.setGrade(ConfigPrefs.getInstance(this).getString("kf", "600"));
            report.setWuli(subject.contains("物") ? "1" : "0");
            report.setSw(subject.contains("生") ? "1" : "0");
            report.setHx(subject.contains("化") ? "1" : "0");
            report.setJs(subject.contains("技") ? "1" : "0");//JS
            report.setLs(subject.contains("历") ? "1" : "0");
            report.setDl(subject.contains("地") ? "1" : "0");
            report.setZz(subject.contains("政") ? "1" : "0");
            report.setPici(ConfigPrefs.getInstance(this).getString("subject_pici", "专科批"));
        }
        FragmentPagerAdapter pagerAdapter = (FragmentPagerAdapter) binding.viewPager.getAdapter();
        // Each page gets the new form id and reloads through lazyLoad.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            FormEditByUnivListFragment fragment = (FormEditByUnivListFragment) pagerAdapter.getItem(i);
            fragment.setZyId(formId);
            fragment.lazyLoad();
        }
    }

    @Override
    public void onSaveFail(String msg) {
    }

    /**
     * Totals are parsed with str2Int; for example, batches with totals "3" and "2" give 5.
     */
    public int getCount() {
        int count = 0;
        for (BatchNum batchNum : batchNums) {
            count += DataUtils.str2Int(batchNum.getTotal());
        }
        return count;
    }

    /**
     * Every entry whose pici equals batchId gets the new count; if none matches, a new entry is
     * appended. In both cases the summary is redrawn. Example: an unknown batch with "4" adds one
     * entry and raises getCount by 4.
     */
    public void updateSelectedText(String batchId, String count) {
        boolean findBatch = false;
        for (BatchNum batchNum : batchNums) {
            if (batchId.equals(batchNum.getPici())) {
                findBatch = true;
                batchNum.setTotal(count);
            }
        }
        if (!findBatch) {
            batchNums.add(new BatchNum(batchId, count));
        }
        updateSelectedText(batchNums);
    }
}
