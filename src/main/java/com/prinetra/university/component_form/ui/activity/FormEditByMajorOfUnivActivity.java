/*
 * Lets the user review, reorder and replace the majors picked for one university in a form, then
 * hands the edited university back to the caller. initViews reads the batch, univ, form and zyid
 * extras, shows the university's subject marks as a one-row chip grid, and lays the majors into a
 * fixed number of slots taken from the batch. Move, delete and pick actions change the slot list,
 * and updateMajors then writes the filled slots back into univ with sorts that match their slots.
 * When zyid converts to 0, each change also goes through the presenter, whose delete callbacks
 * re-add the majors. Leaving saves the choice between the two mutually exclusive checkboxes and
 * returns univ.
 */
package com.prinetra.university.component_form.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.CompoundButton;

import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.SizeUtils;
import com.prinetra.university.bean.IdAndName;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.common_work.base.BaseMvpActivity;
import com.prinetra.university.common_work.filter.HeaderViewModel;
import com.prinetra.university.common_work.majorlist.MajorIconHolder;
import com.prinetra.university.common_work.multitype.ListItem;
import com.prinetra.university.common_work.multitype.MultiTypeAdapter;
import com.prinetra.university.component_form.R;
import com.prinetra.university.component_form.binding.FormActivityFormEditByMajorOfUnivBinding;
import com.prinetra.university.component_form.binding.FormItemMajorBinding;
import com.prinetra.university.component_form.ui.presenter.MajorEditPresenter;
import com.prinetra.university.component_form.ui.view.MajorEditView;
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
import java.util.Vector;

/**
 * Implements MajorEditView so that the presenter's add and delete callbacks are delivered to this
 * screen.
 */
public class FormEditByMajorOfUnivActivity extends BaseMvpActivity<MajorEditView, MajorEditPresenter> implements MajorEditView {

    private ReportBean report;
    private FormActivityFormEditByMajorOfUnivBinding binding;

    @Override
    public void initData() {
    }

    @Override
    public MajorEditPresenter initPresenter() {
        return new MajorEditPresenter();
    }

    @Override
    protected void setContentViewByBinding(int resId) {
        binding = (FormActivityFormEditByMajorOfUnivBinding) bindLayout(resId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.form_activity_form_edit_by_major_of_univ;
    }

    /**
     * Raw zyid extra. Every presenter write below runs only when DataUtils.str2Int turns this into
     * 0.
     */
    String zyId;

    @Override
    protected void initViews(Bundle savedInstanceState) {

        // univ must be present, because its major mark and major list are read below without a
        // null check; batch and form may be absent.
        batch = (Batch) getIntent().getSerializableExtra("batch");
        univ = (Univ) getIntent().getSerializableExtra("univ");
        report = (ReportBean) getIntent().getSerializableExtra("form");

        zyId = getIntent().getStringExtra("zyid");

        binding.setUniv(univ);

        binding.setHandler(new HeaderViewModel.Builder()
                .setLeftText(getString(R.string.form_select_major))
                .setLeftClickListener(new ClickCallback() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                })
                .setRightText(getString(R.string.modify))
                .setRightClickListener(new ClickCallback() {
                    @Override
                    public void onClick(View view) {
                        // Flips edit mode. notifyDataSetChanged rebinds every row, so bindItem
                        // passes the new flag to setIsSelected.
                        editing = !editing;
                        binding.getHandler().setRightText(getString(editing ? R.string.finish : R.string.modify));
                        binding.getHandler().setTextColor(editing ? R.color.colorPrimary : R.color.tc_333333);
                        binding.rvMajor.getAdapter().notifyDataSetChanged();
                    }
                })
                .build());

        MultiTypeAdapter subjectAdapter = new MultiTypeAdapter();
        subjectAdapter.setDefaultLayout(com.prinetra.university.common_work.R.layout.common_item_major_icon);
        subjectAdapter.setDefaultBinder(new MultiTypeAdapter.BinderProvider() {
            @Override
            public MultiTypeAdapter.ItemBinder getBinder() {
                return new MajorIconHolder();
            }
        });

        String majorMark = univ.getMajor_mark();

        List<Pair<String, Boolean>> subjects = new ArrayList<>();
        if (!TextUtils.isEmpty(majorMark)) {
            // This one special mark becomes a single unselected chip, and no subject matching is
            // done for it.
            if (TextUtils.equals(majorMark, "不限")) {
                subjects.add(new Pair<>("不限", false));
            } else {
                String optSubj;
                // The chosen subject names come from the form when one was passed, otherwise from
                // the stored "subject" preference with its default.
                if (report != null) {
                    optSubj = CommonUtils.getSelectedSubjectNames(report, false);
                } else {
                    optSubj = ConfigPrefs.getInstance(binding.getRoot().getContext()).getString("subject", "未选科");
                }

                List<String> tmp = Arrays.asList(univ.getMajor_mark().split(" "));
                for (int i = 0; i < tmp.size(); i++) {
                    String mark = String.valueOf(tmp.get(i));
                    // A mark is highlighted when it appears anywhere in optSubj as a substring,
                    // not only when it matches a whole name.
                    subjects.add(new Pair<>(mark, optSubj.contains(mark)));
                }
            }
        }

        subjectAdapter.setItems(ListItem.wrapAll(subjects));
        if (subjects.size() > 0) {
            // The grid has one column per mark, so three marks fill one row of three. It is
            // skipped when there are no marks, because GridLayoutManager rejects a span count
            // below 1.
            binding.rvSubject.setLayoutManager(new GridLayoutManager(binding.getRoot().getContext(), subjects.size()));
        }
        binding.rvSubject.addItemDecoration(new SpaceItemDecoration2(SizeUtils.sizeOfPixel(R.dimen.spacing_4),
                0, SizeUtils.sizeOfPixel(R.dimen.spacing_4), 0, new DecorationDivider(0)));
        binding.rvSubject.setAdapter(subjectAdapter);

        MultiTypeAdapter majorAdapter = new MultiTypeAdapter();
        majorAdapter.setDefaultLayout(R.layout.form_item_major);
        majorAdapter.setDefaultBinder(new MultiTypeAdapter.BinderProvider() {
            @Override
            public MultiTypeAdapter.ItemBinder getBinder() {
                return new MultiTypeAdapter.ItemBinder() {
                    private FormItemMajorBinding binding;

                    @Override
                    public void bindView(ViewDataBinding viewDataBinding) {
                        this.binding = (FormItemMajorBinding) viewDataBinding;
                    }

                    @Override
                    public void bindItem(final List<ListItem> list, ListItem item, final int position) {
                        super.bindItem(list, item, position);
                        final Major major = (Major) item.getData();
                        binding.setPresenter(new ClickCallback() {
                            @Override
                            public void onClick(View view) {
                                if (view.getId() == R.id.formAddMajorLayout ||
                                        view.getId() == R.id.formModifyLayout) {
                                    // Both add and modify open the list screen with request code
                                    // 4004 and pass on this screen's own extras. onActivityResult
                                    // does not check the request code.
                                    gotoActivityForResult(FormEditByMajorListOfUnivActivity.class,
                                            4004, getIntent().getExtras());
                                } else if (view.getId() == R.id.formUpLayout) {
                                    // The first slot has nothing above it, so it only shows a
                                    // toast.
                                    if (position == 0) {
                                        DialogUtils.showToast(activity, R.string.form_up_failed);
                                    } else {
                                        // Swaps with the slot above and rewrites both sorts. For
                                        // example, at position 2 this major gets sort "2" and the
                                        // one above gets "3".
                                        Major up = (Major) list.get(position - 1).getData();
                                        major.setSort("" + position);
                                        up.setSort("" + (position + 1));
                                        list.set(position - 1, ListItem.wrap(major));
                                        list.set(position, ListItem.wrap(up));

                                        adapter.notifyDataSetChanged();
                                        updateMajors();
                                        // Each id is paired with its new sort. For example, at
                                        // position 2 the call sends "majorId,upId" and "2,3". If
                                        // the slot above is empty, only "majorId" and "2" are
                                        // sent.
                                        if (DataUtils.str2Int(zyId) == 0) {
                                            String mjId = major.getId() + (EmptyUtils.isEmpty(up.getId()) ? "" : ("," + up.getId()));
                                            String mjSort = EmptyUtils.isEmpty(up.getId()) ? (position + "") : (position + "," + (position + 1));
                                            presenter.deleteMajor(activity, mjId, mjSort, "2");
                                        }
                                    }
                                } else if (view.getId() == R.id.formDownLayout) {

                                    // The last slot has nothing below it, so it only shows a
                                    // toast.
                                    if (position == list.size() - 1) {
                                        DialogUtils.showToast(activity, R.string.form_down_failed);
                                    } else {

                                        // Swaps with the slot below. For example, at position 1
                                        // this major gets sort "3" and the one below gets "2".
                                        Major down = (Major) list.get(position + 1).getData();
                                        major.setSort("" + (position + 2));
                                        down.setSort("" + (position + 1));
                                        list.set(position + 1, ListItem.wrap(major));
                                        list.set(position, ListItem.wrap(down));

                                        adapter.notifyDataSetChanged();
                                        updateMajors();
                                        if (DataUtils.str2Int(zyId) == 0) {
                                            // The lower new sort comes first here, so position 1
                                            // sends "downId,majorId" with "2,3", or just "majorId"
                                            // with "3" when the slot below is empty.
                                            String mjId = (EmptyUtils.isEmpty(down.getId()) ? "" : (down.getId() + ",")) + major.getId();
                                            String mjSort = EmptyUtils.isEmpty(down.getId()) ? ((position + 2) + "") : ((position + 1) + "," + (position + 2));
                                            presenter.deleteMajor(activity, mjId, mjSort, "2");
                                        }

                                    }
                                } else if (view.getId() == R.id.formDeleteLayout) {
                                    // Deleting puts a blank Major in the slot, so the slot count
                                    // stays the same. updateMajors keeps only slots that have a
                                    // major code.
                                    list.set(position, ListItem.wrap(new Major()));
                                    adapter.notifyDataSetChanged();
                                    updateMajors();
                                    if (DataUtils.str2Int(zyId) == 0) {
                                        presenter.deleteMajorsByKey(activity, major.getId(), "2");
                                    }
                                }
                            }
                        });
                        // Row label with the 1-based slot number.
                        binding.indexTv.setText("专业" + (position + 1));
                        binding.setMajor(major);
                        binding.setIsSelected(editing);
                    }
                };
            }
        });
        List<Major> majors = new ArrayList<>();
        // The slot count comes from the batch's majNum. Without a batch there are no slots at all.
        for (int i = 0; batch != null && i < DataUtils.str2Int(batch.getMajNum()); i++) {
            majors.add(new Major());
        }
        // sorts are 1-based; a sort of 0 or less keeps its own value as index
        for (Major major : univ.getMajor()) {
            // Every sort must land inside the slots built above, because List.set cannot grow the
            // list.
            majors.set(DataUtils.str2Int(major.getSort()) > 0 ? DataUtils.str2Int(major.getSort()) - 1 : DataUtils.str2Int(major.getSort()), major);
        }
        majorAdapter.setItems(ListItem.wrapAll(majors));
        binding.rvMajor.setLayoutManager(new LinearLayoutManager(this));
        binding.rvMajor.addItemDecoration(
                new SpaceItemDecoration2(0, 0, 0, SizeUtils.sizeOfPixel(R.dimen.spacing_14),
                        new DecorationDivider(0)));
        binding.rvMajor.setAdapter(majorAdapter);
    }

    private Univ univ;
    private Batch batch;

    @Override
    protected void initListener() {
        // The two boxes act as a pair. CompoundButton only notifies on a real change, so each
        // toggle settles after one round of listener calls.
        binding.checkBoxNonTj.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                binding.checkBoxTj.setChecked(!isChecked);
            }
        });
        binding.checkBoxTj.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                binding.checkBoxNonTj.setChecked(!isChecked);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Runs first so that univ already carries the updated isTj when it is put into the result.
        saveTjChoice();
        Intent intent = new Intent();
        intent.putExtra("univ", univ);
        setResult(Activity.RESULT_OK, intent);
        finishPost();
    }

    private static final String TAG = "FormEditByMajorOfUnivActivity";

    /**
     * Rebuilds univ's major list from the slots that have a major code and renumbers their sorts
     * from their slots.
     */
    final void updateMajors() {
        MultiTypeAdapter majorAdapter = (MultiTypeAdapter) binding.rvMajor.getAdapter();
        Vector<Major> majors = new Vector<>();
        for (int i = 0; i < majorAdapter.getItems().size(); i++) {
            Major major = (Major) majorAdapter.getItems().get(i).getData();
            if (EmptyUtils.isNotEmpty(major.getMajor_code())) {
                // The sort is the slot index plus 1, so gaps are kept. Majors in slots 1 and 3 get
                // sorts "1" and "3".
                major.setSort(i + 1 + "");
                majors.add(major);
            }
        }
        univ.setMajor(majors);
    }

    boolean editing;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result resets the slots, whichever request produced it.
        if (resultCode == Activity.RESULT_OK) {
            MultiTypeAdapter majorAdapter = (MultiTypeAdapter) binding.rvMajor.getAdapter();
            List<Major> majors = new ArrayList<>();
            for (int i = 0; batch != null && i < DataUtils.str2Int(batch.getMajNum()); i++) {
                majors.add(new Major());
            }
            majorAdapter.setItems(ListItem.wrapAll(majors));
            if (null != data) {
                // The returned "major" list replaces the whole selection. Each entry is placed by
                // the same sort-to-index rule used in initViews.
                ArrayList<Major> result = (ArrayList<Major>) data.getSerializableExtra("major");

                for (Major major : result) {
                    majorAdapter.getItems().set(DataUtils.str2Int(major.getSort()) > 0 ? DataUtils.str2Int(major.getSort()) - 1 : DataUtils.str2Int(major.getSort()), ListItem.wrap(major));
                }
                if (DataUtils.str2Int(zyId) == 0) {
                    // univ still holds the previous majors at this point, because updateMajors
                    // runs afterwards. The presenter therefore receives both the old list and the
                    // new one.
                    presenter.deleteMajors(activity, univ.getMajor(), result, "2");
                }
            }
            majorAdapter.notifyDataSetChanged();
            updateMajors();
        }
    }

    @Override
    public void onAddMajorSuccess(Major major, IdAndName idAndName) {
        // Stores the id from the response, then swaps in the entry of univ's list that has the
        // same sort, so later moves and deletes send that id.
        major.setId(idAndName.getId());
        for (int i = 0; i < univ.getMajor().size(); i++) {
            if (univ.getMajor().get(i).getSort().equals(major.getSort())) {
                univ.getMajor().set(i, major);
            }
        }
        // Sets an OK result without data. onBackPressed later replaces it with one that carries
        // univ.
        setResult(Activity.RESULT_OK);
    }

    @Override
    public void onAddMajorFail(String msg) {

    }

    @Override
    public void onDeleteSuccess(List<Major> majors) {
        // After the presenter reports deleted majors, each one is added again. Moves and picks
        // reach the server as a delete followed by an add.
        if (DataUtils.str2Int(zyId) == 0) {
            for (Major major : majors) {
                presenter.addMajor(activity, univ.getId(), univ.getYear(), univ.getCid(), univ.getCollege_code(), major);
            }
        }
    }

    private void saveTjChoice() {
        // nothing changed when the checked box still matches the stored choice
        if (("0".equals(univ.getIsTj()) && binding.checkBoxNonTj.isChecked())
                || ("1".equals(univ.getIsTj()) && binding.checkBoxTj.isChecked())) {
            return;
        }
        // Toggles the stored flag through (n + 1) % 2, so "0" becomes "1" and "1" becomes "0".
        univ.setIstj(String.valueOf((DataUtils.str2Int(univ.getIsTj()) + 1) % 2));
        if (DataUtils.str2Int(zyId) == 0) {
            // Sends the newly checked state, "1" for the tj box and "0" for the other, together
            // with the university id.
            presenter.deleteMajorGroup(this, univ.getId(), binding.checkBoxTj.isChecked() ? "1" : "0");
        }
    }

}
