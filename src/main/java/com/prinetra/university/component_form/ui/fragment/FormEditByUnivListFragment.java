/*
 * Edits one batch's university choices on a form as a fixed number of numbered slots, each row
 * showing a university, its subject requirements and a grid of major slots. initViews builds the
 * blank slots and a row binder whose click callback picks, moves, deletes or opens a university; a
 * pick comes back through the UnivChooseEvent subscriber, and major edits come back through
 * onActivityResult. lazyLoad asks the presenter for the saved form, and showFormInfo and addUniv
 * write results into slots by their one-based sort. When zyId parses to zero, each edit is also
 * sent to the presenter.
 */
package com.prinetra.university.component_form.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponentCallback;
import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.SizeUtils;
import com.prinetra.baselibrary.utils.ToastUtils;
import com.prinetra.university.bean.IdAndName;
import com.prinetra.university.common_work.base.BaseMvpFragment;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.common_work.binding.FormTextGridItemBinding;
import com.prinetra.university.common_work.multitype.ListItem;
import com.prinetra.university.common_work.multitype.MultiTypeAdapter;
import com.prinetra.university.common_work.bean.eventbus.UnivChooseEvent;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.common_work.majorlist.MajorIconHolder;
import com.prinetra.university.common_work.router.ComponentLauncher;
import com.prinetra.university.common_work.router.ComponentRequest;
import com.prinetra.university.component_form.R;
import com.prinetra.university.component_form.binding.FormEditByUnivListBinding;
import com.prinetra.university.component_form.binding.FormItemUnivEditShBinding;
import com.prinetra.university.component_form.bean.FormInfoBean;
import com.prinetra.university.component_form.ui.activity.FormEditByMajorOfUnivActivity;
import com.prinetra.university.component_form.ui.activity.FormEditSHActivity;
import com.prinetra.university.component_form.ui.presenter.FormInfoPresenter;
import com.prinetra.university.component_form.ui.view.FormInfoView;
import com.prinetra.university.hp.form.bean.Batch;
import com.prinetra.university.hp.form.bean.Major;
import com.prinetra.university.hp.univ.bean.Univ;
import com.prinetra.university.mine.bean.ReportBean;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.DecorationDivider;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.SpaceItemDecoration2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class FormEditByUnivListFragment extends BaseMvpFragment implements FormInfoView {
    private static final String TAG = "FormEditByUnivListFragment";

    /**
     * The arguments are placed in a Bundle, so a fragment the system recreates reads them back in
     * onCreate.
     */
    public static Fragment newInstance(String zyId, String year, Batch batch, ReportBean report) {
        FormEditByUnivListFragment fragment = new FormEditByUnivListFragment();
        Bundle args = new Bundle();
        // These keys must match the ones onCreate reads back; a mismatch leaves the field null.
        args.putString("zyid", zyId);
        args.putString("year", year);
        args.putSerializable("batch", batch);
        args.putSerializable("report", report);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads back what newInstance stored, so the fragment must be built through newInstance;
     * without arguments getArguments() returns null and this throws.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        zyId = getArguments().getString("zyid");
        year = getArguments().getString("year");
        batch = (Batch) getArguments().getSerializable("batch");
        report = (ReportBean) getArguments().getSerializable("report");
    }

    private FormEditByUnivListBinding binding;
    /**
     * Parsed with str2Int throughout: zero means edits are pushed to the presenter as they happen,
     * non-zero means lazyLoad fetches using the report's grade and subjects.
     */
    String zyId;
    String year;
    /**
     * The batch gives the slot count (getOneGroup), the major slots per row (getMajNum) and the
     * pici that incoming events must match.
     */
    Batch batch;
    ReportBean report;
    /**
     * Shared by every row; each bindItem copies it into the row binding, so toggling it only shows
     * after a full rebind.
     */
    boolean allSelected;

    @Override
    public BasePresent initPresenter() {
        return createPresenter();
    }

    public FormInfoPresenter createPresenter() {
        return new FormInfoPresenter();
    }

    /**
     * Runs on the main thread when a university has been chosen for some slot, validates it and
     * places it into that slot.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void eventbus(UnivChooseEvent event) {
        Bundle bundle = event.getBundle();
        String pici = bundle.getString("pici");
        // Events for another batch are dropped here, before the slot or the university is touched.
        if (!TextUtils.equals(pici, batch.getBatch())) return;
        // sort is the one-based slot number that the row's click handler put into the request.
        int sort = bundle.getInt("sort");
        boolean isNew = bundle.getBoolean("is_new");
        String id = bundle.getString("id");
        Univ univ = event.getUniv();
        univ.setPici(pici);
        univ.setIstj("0");
        univ.setSort(String.valueOf(sort));
        // A freshly added university gets no id here; addUniv fills it in once the presenter
        // reports back.
        if (!isNew) {
            univ.setId(id);
        }
        MultiTypeAdapter univAdapter = (MultiTypeAdapter) binding.rvDatas.getAdapter();
        // Scans every slot, including the one being replaced, so choosing the same college again
        // for the same slot is refused too.
        if (hasCollege(univ.getCollege_code())) {
            toast(R.string.hp_form_exist_univ);
            return;
        }
        if (!isMajorValid(univ.getMajor_mark())) {
            toast(R.string.form_valid_major);
            return;
        }
        // One-based sort to list index, e.g. sort 3 replaces the item at index 2.
        univAdapter.getItems().set(sort - 1, ListItem.wrap(univ));
        univAdapter.notifyDataSetChanged();
        updateSelectedCount();
        // The add goes to the presenter only when zyId parses to zero; otherwise only the local
        // list changes.
        if (DataUtils.str2Int(zyId) == 0) {
            if (isNew) {
                ((FormInfoPresenter) presenter).addUnivToForm(mActivity, sort, pici, univ);
            } else {
                ((FormInfoPresenter) presenter).addUnivToFormWithSubject(mActivity, id, sort, pici, univ);
            }
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Builds the outer list: a row binder with nested subject and major lists, then enough
        // blank Univ slots for the batch.
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.setDefaultLayout(R.layout.form_item_univ_edit_sh);
        adapter.setDefaultBinder(new MultiTypeAdapter.BinderProvider() {
            @Override
            public MultiTypeAdapter.ItemBinder getBinder() {
                return new MultiTypeAdapter.ItemBinder() {
                    FormItemUnivEditShBinding binding;
                    @Override
                    public void bindView(ViewDataBinding viewDataBinding) {
                        binding = (FormItemUnivEditShBinding) viewDataBinding;
                        MultiTypeAdapter subjectAdapter = new MultiTypeAdapter();
                        subjectAdapter.setDefaultLayout(com.prinetra.university.common_work.R.layout.common_item_major_icon);
                        subjectAdapter.setDefaultBinder(new MultiTypeAdapter.BinderProvider() {
                            @Override
                            public MultiTypeAdapter.ItemBinder getBinder() {
                                return new MajorIconHolder();
                            }
                        });
                        // Spacing is added once per row view; adding it in bindItem would stack a
                        // new decoration on every rebind.
                        binding.rvSubjects.addItemDecoration(new SpaceItemDecoration2(SizeUtils.sizeOfPixel(R.dimen.spacing_4), 0, SizeUtils.sizeOfPixel(R.dimen.spacing_4), 0, new DecorationDivider(Color.TRANSPARENT)));
                        binding.rvSubjects.setAdapter(subjectAdapter);
                        MultiTypeAdapter majorAdapter = new MultiTypeAdapter();
                        majorAdapter.setDefaultLayout(R.layout.form_text_grid_item);
                        majorAdapter.setDefaultBinder(new MultiTypeAdapter.BinderProvider() {
                            @Override
                            public MultiTypeAdapter.ItemBinder getBinder() {
                                return new MultiTypeAdapter.ItemBinder() {
                                    FormTextGridItemBinding binding;
                                    @Override
                                    public void bindView(ViewDataBinding viewDataBinding) {
                                        this.binding = (FormTextGridItemBinding) viewDataBinding;
                                    }
                                    @Override
                                    public void bindItem(List<ListItem> items, ListItem listItem, int index) {
                                        super.bindItem(items, listItem, index);
                                        Major major = (Major) listItem.getData();
                                        binding.label.setTextSize(13f);
                                        // Shows the one-based position and the major name, or the
                                        // placeholder text in the lighter colour when the slot has
                                        // no major yet.
                                        binding.label.setText(String.format(Locale.CHINESE, "%d. %s", index + 1, EmptyUtils.isEmpty(major.getMajor()) ? "待选择" : major.getMajor()));
                                        binding.label.setTextColor(EmptyUtils.isEmpty(major.getMajor()) ? ContextCompat.getColor(binding.getRoot().getContext(), R.color.tc_aaaaaa) : ContextCompat.getColor(binding.getRoot().getContext(), R.color.tc_333333));
                                    }
                                };
                            }
                        });
                        // Major slots are laid out two per line.
                        binding.rvMajors.setLayoutManager(new GridLayoutManager(binding.getRoot().getContext(), 2));
                        binding.rvMajors.addItemDecoration(new SpaceItemDecoration2(SizeUtils.sizeOfPixel(R.dimen.spacing_2), 0, SizeUtils.sizeOfPixel(R.dimen.spacing_2), 0, new DecorationDivider(Color.TRANSPARENT)));
                        binding.rvMajors.setAdapter(majorAdapter);
                        // A finger lifted over the major grid acts as a tap on the row's info
                        // area.
                        binding.rvMajors.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View view, MotionEvent motionEvent) {
                                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                                    binding.flInfo.performClick();
                                }
                                // Returning false leaves the event to the RecyclerView, so the
                                // grid still scrolls and handles touches.
                                return false;
                            }
                        });
                    }

                    @Override
                    public void bindItem(List<ListItem> items, ListItem listItem, int index) {
                        super.bindItem(items, listItem, index);
                        // Row numbers are one-based, matching the sort values sent to the
                        // presenter.
                        binding.tvIndex.setText("" + (index + 1));
                        binding.setSelected(allSelected);
                        Univ univ = (Univ) listItem.getData();
                        binding.setUniv(univ);
                        binding.setPresenter(new ClickCallback() {
                            @Override
                            public void onClick(View view) {
                                // Adding or modifying opens the university list for this batch;
                                // the chosen university returns through the UnivChooseEvent
                                // subscriber, not through this callback.
                                if (view.getId() == R.id.formAddUnivLayout || view.getId() == R.id.formModifyLayout) {
                                    ComponentRequest request = new ComponentRequest.UnivListRequest(batch.getBatch(), Constants.OriginType.ORIGIN_SEARCH_SH, report);
                                    request.getExtras().putInt("sort", index + 1);
                                    // is_new tells the subscriber whether to keep the slot's id,
                                    // which separates an add from a replace.
                                    request.getExtras().putBoolean("is_new", view.getId() == R.id.formAddUnivLayout);
                                    request.getExtras().putString("id", univ.getId());
                                    ComponentLauncher.start(request, new IComponentCallback() {
                                        @Override
                                        public void onResult(CC cc, CCResult result) {
                                            // A successful result only refreshes the count,
                                            // because the slot itself was already filled by the
                                            // event.
                                            if (result.isSuccess()) {
                                                updateSelectedCount();
                                            } else {
                                                ToastUtils.showShortToast(result.toString());
                                            }
                                        }
                                    });
                                } else if (view.getId() == R.id.formAddMajorLayout || view.getId() == R.id.formUnivDetailLayout) {
                                    // Opens the per-university major editor; its result is handled
                                    // in onActivityResult.
                                    Intent intent = new Intent(getContext(), FormEditByMajorOfUnivActivity.class);
                                    intent.putExtra("year", year);
                                    intent.putExtra("batch", batch);
                                    intent.putExtra("zyid", zyId);
                                    intent.putExtra("form", report);
                                    intent.putExtra("univ", univ);
                                    startActivityForResult(intent, 4004);
                                } else if (view.getId() == R.id.formUpLayout) {
                                    // The first row cannot move up; the user gets a toast instead.
                                    if (index == 0) {
                                        DialogUtils.showToast(mActivity, R.string.form_up_failed);
                                    } else {
                                        Univ lastUniv = (Univ) items.get(index - 1).getData();
                                        // Swap with the row above, e.g. index 2 (row 3): this
                                        // university becomes sort "2", the previous one "3", and
                                        // they trade list positions.
                                        univ.setSort("" + index);
                                        lastUniv.setSort("" + (index + 1));
                                        items.set(index - 1, ListItem.wrap(univ));
                                        items.set(index, ListItem.wrap(lastUniv));
                                        // the binder's own adapter field, which shadows the local one
                                        adapter.notifyDataSetChanged();
                                        if (DataUtils.str2Int(zyId) == 0) {
                                            // With index 2 this sends ids "a,b" and sorts "2,3";
                                            // when the row above is blank only "a" and "2" are
                                            // sent.
                                            String ids = univ.getId() + (EmptyUtils.isEmpty(lastUniv.getId()) ? "" : ("," + lastUniv.getId()));
                                            String sorts = EmptyUtils.isEmpty(lastUniv.getId()) ? ("" + index) : (index + "," + (index + 1));
                                            ((FormInfoPresenter) presenter).submitForm(mActivity, ids, sorts, "1");
                                        }
                                    }
                                } else if (view.getId() == R.id.formDownLayout) {
                                    // The last row cannot move down.
                                    if (index == items.size() - 1) {
                                        DialogUtils.showToast(mActivity, R.string.form_down_failed);
                                    } else {
                                        Univ nextUniv = (Univ) items.get(index + 1).getData();
                                        // Swap with the row below, e.g. index 2: this university
                                        // becomes sort "4" and the next one "3".
                                        univ.setSort("" + (index + 2));
                                        nextUniv.setSort("" + (index + 1));
                                        items.set(index + 1, ListItem.wrap(univ));
                                        items.set(index, ListItem.wrap(nextUniv));
                                        adapter.notifyDataSetChanged();
                                        if (DataUtils.str2Int(zyId) == 0) {
                                            // The lower-numbered sort comes first: ids "b,a" with
                                            // sorts "3,4", or just "a" with "4" when the row below
                                            // is blank.
                                            String ids = (EmptyUtils.isEmpty(nextUniv.getId()) ? "" : (nextUniv.getId() + ",")) + univ.getId();
                                            String sorts = EmptyUtils.isEmpty(nextUniv.getId()) ? ((index + 2) + "") : ((index + 1) + "," + (index + 2));
                                            ((FormInfoPresenter) presenter).submitForm(mActivity, ids, sorts, "1");
                                        }
                                    }
                                } else if (view.getId() == R.id.formDeleteLayout) {
                                    // The slot is blanked rather than removed, so the slot count
                                    // and the other rows' positions stay the same.
                                    items.set(index, ListItem.wrap(new Univ()));
                                    adapter.notifyDataSetChanged();
                                    if (DataUtils.str2Int(zyId) == 0) {
                                        ((FormInfoPresenter) presenter).removeForm(mActivity, univ.getId(), "1");
                                    }
                                    updateSelectedCount();
                                }
                            }
                        });
                        // These adapters were created in bindView for this row view.
                        MultiTypeAdapter subjectAdapter = (MultiTypeAdapter) binding.rvSubjects.getAdapter();
                        String mark = univ.getMajor_mark();
                        List<Pair<String, Boolean>> subjects = new ArrayList<>();
                        if (!TextUtils.isEmpty(mark)) {
                            // An unrestricted requirement shows a single chip that is never
                            // highlighted.
                            if (TextUtils.equals(mark, "不限")) {
                                subjects.add(new Pair<>("不限", false));
                            } else {
                                // A chip is highlighted when the chosen subjects, from the report
                                // or else from prefs, contain that space-separated requirement.
                                String subjectsS = report != null ? CommonUtils.getSelectedSubjectNames(report, false) : ConfigPrefs.getInstance(binding.getRoot().getContext()).getString("subject", "未选科");
                                List<String> marks = Arrays.asList(univ.getMajor_mark().split(" "));
                                for (int i = 0; i < marks.size(); i++) {
                                    String s = String.valueOf(marks.get(i));
                                    subjects.add(new Pair<>(s, subjectsS.contains(s)));
                                }
                            }
                        }
                        // GridLayoutManager needs a span of at least one, so the layout is left as
                        // it was when there are no chips; otherwise all chips share one line.
                        if (subjects.size() > 0) {
                            binding.rvSubjects.setLayoutManager(new GridLayoutManager(binding.getRoot().getContext(), subjects.size()));
                        }
                        subjectAdapter.setItems(ListItem.wrapAll(subjects));
                        subjectAdapter.notifyDataSetChanged();
                        MultiTypeAdapter majorAdapter = (MultiTypeAdapter) binding.rvMajors.getAdapter();
                        List<Major> majors = new ArrayList<>();
                        // The major grid gets getMajNum blank slots, and only when the batch is
                        // set and the university already has majors.
                        for (int i = 0; batch != null && EmptyUtils.isNotEmpty(univ.getMajor()) && i < DataUtils.str2Int(batch.getMajNum()); i++) {
                            majors.add(new Major());
                        }
                        for (Major major : univ.getMajor()) {
                            // Each major goes to its one-based sort slot: sort "3" goes to index
                            // 2, while sort "0" goes to index 0.
                            majors.set(DataUtils.str2Int(major.getSort()) > 0 ? DataUtils.str2Int(major.getSort()) - 1 : DataUtils.str2Int(major.getSort()), major);
                        }
                        majorAdapter.setItems(ListItem.wrapAll(majors));
                        majorAdapter.notifyDataSetChanged();
                    }
                };
            }
        });
        // One blank Univ per slot in the batch's group; with no batch the list stays empty.
        int i = 0;
        while (batch != null && i < DataUtils.str2Int(batch.getOneGroup())) {
            adapter.getItems().add(ListItem.wrap(new Univ()));
            i++;
        }
        binding.rvDatas.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvDatas.addItemDecoration(new SpaceItemDecoration2(0, SizeUtils.sizeOfPixel(R.dimen.spacing_14), 0, 0, new DecorationDivider(Color.TRANSPARENT)));
        binding.rvDatas.setAdapter(adapter);
    }

    private boolean hasCollege(String collegeCode) {
        MultiTypeAdapter univAdapter = (MultiTypeAdapter) binding.rvDatas.getAdapter();
        for (ListItem item : univAdapter.getItems()) {
            if (TextUtils.equals(((Univ) item.getData()).getCollege_code(), collegeCode)) {
                return true;
            }
        }
        return false;
    }
    private static final String SPECIAL_BATCH = "专科批";
    /**
     * Accepts a requirement when it is unrestricted, or when the stored subject_pici equals
     * SPECIAL_BATCH, which is also the default when nothing is stored.
     */
    private boolean isMajorValid(String major_mark) {
        if (TextUtils.equals(major_mark, "不限") || SPECIAL_BATCH.equals(ConfigPrefs.getInstance(mActivity).getString("subject_pici", SPECIAL_BATCH))) {
            return true;
        }
        String subjects;
        if (report != null) {
            subjects = CommonUtils.getSelectedSubjectNames(report, false);
        } else {
            subjects = ConfigPrefs.getInstance(binding.getRoot().getContext()).getString("subject", "未选科");
        }
        List<String> subjects2 = Arrays.asList(major_mark.split(" "));
        // Matches each character of the chosen-subject string against the requirement's
        // space-separated tokens, e.g. tokens "物" and "化" against "物生地" succeed on the first
        // character.
        for (int i = 0; i < subjects.length(); i++) {
            if (subjects2.contains(String.valueOf(subjects.charAt(i)))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts the slots whose university has a non-empty cid and pushes that count, with the batch
     * name, to the host, which must be a FormEditSHActivity.
     */
    final void updateSelectedCount() {
        MultiTypeAdapter univAdapter = (MultiTypeAdapter) binding.rvDatas.getAdapter();
        int index = 0;
        for (ListItem item : univAdapter.getItems()) {
            Univ univ = (Univ) item.getData();
            if (EmptyUtils.isNotEmpty(univ.getCid())) {
                index++;
            }
        }
        ((FormEditSHActivity) mActivity).updateSelectedText(batch.getBatch(), "" + index);
    }

    /**
     * Changes the mode that later edits and loads use; it does not reload the list.
     */
    public void setZyId(String zyId) {
        this.zyId = zyId;
    }

    /**
     * With a non-zero zyId and a report, the report's grade and subject flags are sent; otherwise
     * they come from prefs.
     */
    @Override
    public void lazyLoad() {
        if (DataUtils.str2Int(zyId) != 0 && !EmptyUtils.isEmpty(report)) {
            ((FormInfoPresenter) presenter).fetchFormInfo(mActivity, zyId, year, batch.getBatch(), report.getGrade(), report.getWuli(), report.getSw(), report.getHx(), report.getLs(), report.getDl(), report.getZz());
        } else {
            // The score defaults to "600", and each subject flag is "1" when the stored subject
            // string contains that character, else "0".
            String subjects = ConfigPrefs.getInstance(mActivity).getString("subject", "未选科");
            ((FormInfoPresenter) presenter).fetchFormInfo(mActivity, zyId, year, batch.getBatch(), ConfigPrefs.getInstance(mActivity).getString("kf", "600"), subjects.contains("物") ? "1" : "0", subjects.contains("生") ? "1" : "0", subjects.contains("化") ? "1" : "0", subjects.contains("历") ? "1" : "0", subjects.contains("地") ? "1" : "0", subjects.contains("政") ? "1" : "0");
        }
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.form_fragment_form_edit_by_univ_list;
    }

    @Override
    protected void setDataBinding(View rootView) {
        binding = (FormEditByUnivListBinding) getContentViewByBinding(rootView);
    }

    /**
     * Flips the shared flag and rebinds every row so each binding picks it up.
     */
    public void toggleSelectAll() {
        allSelected = !allSelected;
        MultiTypeAdapter adapter = (MultiTypeAdapter) binding.rvDatas.getAdapter();
        adapter.notifyDataSetChanged();
    }

    public List<ListItem> getItems() {
        MultiTypeAdapter adapter = (MultiTypeAdapter) binding.rvDatas.getAdapter();
        return adapter.getItems();
    }


    @Override
    public void showTip(String msg) {
    }

    @Override
    public void showTitle(String msg) {
    }

    /**
     * First tags each university with this batch and attaches its majors from the map keyed by
     * university id, then places each one by sort.
     */
    @Override
    public void showFormInfo(FormInfoBean bean) {
        for (Univ univ : bean.getInfo()) {
            univ.setPici(batch.getBatch());
            if (EmptyUtils.isNotEmpty(bean.getMajor()) && bean.getMajor().containsKey(univ.getId())) {
                univ.setMajor((Vector) bean.getMajor().get(univ.getId()));
            }
        }
        MultiTypeAdapter adapter = (MultiTypeAdapter) binding.rvDatas.getAdapter();
        for (Univ univ : bean.getInfo()) {
            // Sort 1 goes to index 0; a sort of 0 also lands at index 0.
            adapter.getItems().set(DataUtils.str2Int(univ.getSort()) > 0 ? (DataUtils.str2Int(univ.getSort()) - 1) : DataUtils.str2Int(univ.getSort()), ListItem.wrap(univ));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Any RESULT_OK is handled, whatever the request code: with a zero zyId the whole form is
     * reloaded, otherwise the returned university replaces its slot.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            if (DataUtils.str2Int(zyId) == 0) {
                lazyLoad();
            } else {
                if (data != null) {
                    Univ univ = (Univ) data.getSerializableExtra("univ");
                    MultiTypeAdapter adapter = (MultiTypeAdapter) binding.rvDatas.getAdapter();
                    // The returned university's one-based sort picks the slot, e.g. sort 4
                    // replaces index 3.
                    adapter.getItems().set(DataUtils.str2Int(univ.getSort()) - 1, ListItem.wrap(univ));
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Presenter callback after an add: stores the new id on the university and rewrites its slot
     * by sort so later edits can send that id.
     */
    @Override
    public void addUniv(Univ univ, IdAndName bean) {
        MultiTypeAdapter adapter = (MultiTypeAdapter) binding.rvDatas.getAdapter();
        int sort = DataUtils.str2Int(univ.getSort());
        univ.setId(bean.getId());
        adapter.getItems().set(sort - 1, ListItem.wrap(univ));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showUnivAt(Univ univ, int index) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    protected void initFragmentData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Returning true opts this fragment into event-bus handling, which the UnivChooseEvent
     * subscriber depends on.
     */
    @Override
    protected boolean haveBus() {
        return true;
    }
}
