/*
 * Lets the user pick majors of one university within a batch and returns them to the caller.
 * initViews reads the report, batch and univ extras and sets up the header, the count badge and a
 * RecyclerView whose rows toggle a major's is_selected flag; initData then asks
 * MajorQueryPresenter for the majors, which come back through onGetMajorSuccess or onGetMajorFail.
 * Selections are capped by batch.getMajNum(), and the badge shows how many are selected.
 * Confirming sends the chosen majors, numbered in list order, back as the "major" result extra.
 */
package com.prinetra.university.component_form.ui.activity;

import android.databinding.ViewDataBinding;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.SizeUtils;
import com.prinetra.university.bean.MajorListBean;
import com.prinetra.university.common_work.base.BaseMvpActivity;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.common_work.multitype.ListItem;
import com.prinetra.university.common_work.multitype.MultiTypeAdapter;
import com.prinetra.university.common_work.filter.HeaderViewModel;
import com.prinetra.university.component_form.R;
import com.prinetra.university.component_form.R2;
import com.prinetra.university.component_form.binding.FormActivityFormEditByMajorListOfUnivBinding;
import com.prinetra.university.component_form.binding.FormItemMajorShBinding;
import com.prinetra.university.component_form.ui.presenter.MajorQueryPresenter;
import com.prinetra.university.component_form.ui.view.MajorListView;
import com.prinetra.university.hp.form.bean.Batch;
import com.prinetra.university.hp.form.bean.Major;
import com.prinetra.university.hp.univ.bean.Univ;
import com.prinetra.university.mine.bean.ReportBean;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.view.BadgeView;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.DecorationDivider;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.SpaceItemDecoration2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FormEditByMajorListOfUnivActivity extends BaseMvpActivity<MajorListView, MajorQueryPresenter> implements MajorListView {

    private static final String TAG = "FormEditByMajorListOfUnivActivity";
    private FormActivityFormEditByMajorListOfUnivBinding binding;

    /**
     * Red oval count badge attached to layoutBadge; hidden whenever no major is selected.
     */
    private BadgeView badge;

    /**
     * Rebuilt on each confirm from the selected rows; it is the list sent back in the result
     * intent.
     */
    private List<Major> majors;

    /**
     * Optional; when present its grade is used for the query, otherwise the stored "kf" preference
     * is.
     */
    private ReportBean report;


    /**
     * Required extra: supplies the batch code for the query and the selection limit through
     * getMajNum().
     */
    Batch batch;


    /**
     * Required extra: supplies id, cid, college code and year for the query.
     */
    private Univ univ;



    @Override
    public MajorQueryPresenter initPresenter() {
        return new MajorQueryPresenter();
    }

    @Override
    protected void setContentViewByBinding(int layoutId) {
        binding = (FormActivityFormEditByMajorListOfUnivBinding) bindLayout(layoutId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.form_activity_form_edit_by_major_list_of_univ;

    }

    @Override
    public void initData() {
        // Reads batch and univ, which are only set in initViews, so it must run after it; a
        // missing batch or univ extra fails here.
        if (report != null) {
            presenter.fetchMajors(this, report.getGrade(), batch.getBatch(), univ.getId(), univ.getCid(), univ.getCollege_code(), univ.getYear());

        } else {
            // Without a report the grade falls back to the "kf" preference, or "600" when none is
            // stored.
            String kf = ConfigPrefs.getInstance(this).getString("kf", "600");
            presenter.fetchMajors(this, kf, batch.getBatch(), univ.getId(), univ.getCid(), univ.getCollege_code(), univ.getYear());
        }
    }
    /**
     * Filled by FormEditByMajorListOfUnivActivity_ViewBinding from the tipTv_empty and
     * tipBtn_empty views.
     */
    @BindView(R2.id.tipTv_empty)
    TextView mTipTvEmpty;

    @BindView(R2.id.tipBtn_empty)
    TextView mTipBtnEmpty;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        report = (ReportBean) getIntent().getSerializableExtra("form");
        batch = (Batch) getIntent().getSerializableExtra("batch");
        univ = (Univ) getIntent().getSerializableExtra("univ");

        badge = new BadgeView(activity, binding.layoutBadge);
        badge.setBackgroundResource(com.prinetra.university.common_work.R.drawable.shape_oval_solid_fb4242_size_16dp);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SizeUtils.px2dp(24));

        // The empty state shows only its text; its button stays hidden.
        mTipBtnEmpty.setVisibility(View.GONE);
        binding.setHandler(new HeaderViewModel.Builder()
                .setLeftText(getString(R.string.form_select_major))
                .setRightText(getString(R.string.confirm))
                .setLeftClickListener(new ClickCallback() {
                    @Override
                    public void onClick(View view) {
                        // Leaves without calling setResult here; only confirmSelection sets
                        // RESULT_OK.
                        finishPost();
                    }
                })
                .setRightClickListener(new ClickCallback() {
                    @Override
                    public void onClick(View view) {
                        confirmSelection();
                    }
                }).build());

        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.setDefaultLayout(R.layout.form_item_major_sh);
        adapter.setDefaultBinder(new MultiTypeAdapter.BinderProvider() {
            @Override
            public MultiTypeAdapter.ItemBinder getBinder() {
                return new MultiTypeAdapter.ItemBinder() {
                    // Each binder keeps the row binding handed to bindView and uses it in
                    // bindItem.
                    private FormItemMajorShBinding binding;

                    @Override
                    public void bindView(ViewDataBinding binding) {
                        this.binding = (FormItemMajorShBinding) binding;

                    }

                    @Override
                    public void bindItem(List<ListItem> items, final ListItem item, final int position) {
                        super.bindItem(items, item, position);
                        final Major major = (Major) (item.getData());
                        binding.setMajor(major);
                        binding.setPresenter(new ClickCallback() {
                            @Override
                            public void onClick(View v) {
                                // is_selected holds "0" or "1", and (n + 1) % 2 being 1 means this
                                // tap would select. Example: with getMajNum() "5" and five rows
                                // selected, tapping an unselected row gives (0 + 1) % 2 = 1 with a
                                // count of 5, so it is refused; tapping a selected row gives 0 and
                                // is always allowed.
                                if (major == null) return;
                                // A new selection is refused once the batch's major limit is reached
                                if ((DataUtils.str2Int(major.getIs_selected()) + 1) % 2 == 1 && countSelected(adapter.getItems()) == DataUtils.str2Int(batch.getMajNum())) {
                                    toast(getString(R.string.form_selected_major_max, batch.getMajNum()));
                                    return;
                                } else {
                                    // Flips the flag, rewraps the major at its position, redraws
                                    // the list and recounts the badge.
                                    major.setIs_selected(String.valueOf((DataUtils.str2Int(major.getIs_selected()) + 1) % 2));
                                    adapter.getItems().set(position, ListItem.wrap(major));
                                    adapter.notifyDataSetChanged();
                                    updateBadge(adapter.getItems());
                                }
                            }
                        });


                    }

                };
            }
        });
        List<Object> ll=new ArrayList<>();
        ll.add(null);
        ll.add(null);
        adapter.setItems(ListItem.wrapAll(ll));
        binding.rvDatas.setLayoutManager(new LinearLayoutManager(this));
        binding.rvDatas.addItemDecoration(new SpaceItemDecoration2(0, SizeUtils.sizeOfPixel(R.dimen.spacing_14), 0, 0, new DecorationDivider(0)));
        binding.rvDatas.setAdapter(adapter);

    }

    /**
     * Counts rows whose Major reports isSelected(); feeds both the limit check and the badge.
     */
    private int countSelected(List<ListItem> list) {
        int sum = 0;
        for (ListItem item : list) {
            if (((Major) item.getData()).isSelected()) {
                sum++;
            }
        }
        return sum;
    }


    /**
     * Shows the count as badge text when at least one major is selected, otherwise hides the
     * badge.
     */
    final void updateBadge(List<ListItem> list) {
        int sum = countSelected(list);
        if (sum > 0) {
            badge.setText("" + sum);
            badge.show();
        } else {
            badge.hide();
        }
    }


    /**
     * Walks the adapter rows in display order, keeps non-null selected majors and numbers them
     * with sort "1", "2", and so on in that order; e.g. selected rows at positions 2 and 5 get
     * sort 1 and 2. The list is returned as the "major" extra with RESULT_OK before the screen
     * closes.
     */
    private void confirmSelection() {
        majors = new ArrayList<>();
        for (ListItem item : ((MultiTypeAdapter) binding.rvDatas.getAdapter()).getItems()) {

            Major major = (Major) (item.getData());
            if (major != null && major.isSelected()) {
                majors.add(major);
            }
        }

        for (int i = 0; i < majors.size(); i++) {
            Major major = majors.get(i);

            major.setSort(String.valueOf(i + 1));
        }
        Intent intent = new Intent();
        // The cast holds because majors was just assigned an ArrayList, which is Serializable.
        intent.putExtra("major", (Serializable) majors);
        setResult(RESULT_OK, intent);
        finishPost();
    }

    @Override
    public void onGetMajorSuccess(MajorListBean majorListBean) {

        // Items are replaced before the empty check, so an empty response also clears the list.
        MultiTypeAdapter adapter = (MultiTypeAdapter) binding.rvDatas.getAdapter();
        adapter.setItems(ListItem.wrapAll(majorListBean.getInfo()));
        adapter.notifyDataSetChanged();
        // An empty info list is handled like a failed request, showing the empty layout.
        if(EmptyUtils.isEmpty(majorListBean.getInfo())){
            onGetMajorFail("");
        }else{
            binding.layoutEmpty.setVisibility(View.GONE);
            binding.rvDatas.setVisibility(View.VISIBLE);
            binding.layoutNum.setVisibility(View.VISIBLE);
            // Majors that arrive already selected are counted right away so the badge matches
            // them.
            updateBadge(adapter.getItems());
        }
    }

    @Override
    public void onGetMajorFail(String s) {
        // Shows the empty layout and hides both the list and the count row.
        binding.layoutEmpty.setVisibility(View.VISIBLE);
        binding.rvDatas.setVisibility(View.GONE);
        binding.layoutNum.setVisibility(View.GONE);

    }
}
