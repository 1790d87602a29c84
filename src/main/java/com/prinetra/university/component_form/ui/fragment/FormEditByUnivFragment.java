/*
 * Lists universities for an application form, filtered by the provinces and school types chosen in
 * two multi-select drop-down buttons, with pull-to-refresh and load-more paging through
 * UnivListPresenter. Filter changes and refreshes all go through loadData, which waits in
 * pendingLoad until the fragment is both resumed and not hidden. Results arrive in showUnivList.
 * It hands the raw universities to a FormDetailView host and wraps each one as a
 * UnivChooseViewModel carrying the form and the host's major list. It then either replaces or
 * appends the rows.
 */
package com.prinetra.university.component_form.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.SizeUtils;
import com.prinetra.university.common_work.base.BaseMvpFragment;
import com.prinetra.university.common_work.bean.UnivListBean;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.common_work.filter.UnivChooseViewModel;
import com.prinetra.university.common_work.majorlist.MajorCategoryHolder;
import com.prinetra.university.common_work.multitype.ListItem;
import com.prinetra.university.common_work.multitype.MultiTypeAdapter;
import com.prinetra.university.component_form.R;
import com.prinetra.university.component_form.binding.FormFragmentFormEditByUnivBinding;
import com.prinetra.university.component_form.ui.presenter.UnivListPresenter;
import com.prinetra.university.component_form.ui.view.FormDetailView;
import com.prinetra.university.component_form.ui.view.UnivListView;
import com.prinetra.university.hp.univ.bean.Univ;
import com.prinetra.university.mine.bean.ReportBean;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.view.DropDownMultiBtn;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.DecorationDivider;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.SpaceItemDecoration2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FormEditByUnivFragment extends BaseMvpFragment implements UnivListView {

    private static final String TAG = "FormEditByUnivFragment";
    private FormFragmentFormEditByUnivBinding binding;
    /**
     * Current filter selections, joined by HttpApi.joinAll for each request and cleared by the
     * reset action.
     */
    private List<String> selectedProvinces = new ArrayList<>();
    private List<String> selectedTypes = new ArrayList<>();
    private boolean pendingLoad = false;

    @Override
    public BasePresent initPresenter() {
        return createPresenter();
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.form_fragment_form_edit_by_univ;
    }

    public UnivListPresenter createPresenter() {
        return new UnivListPresenter();
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        binding.provinceDropBtn.setName(getString(R.string.major_sch_loc_2));
        binding.provinceDropBtn.setOnConfirmListener(new DropDownMultiBtn.OnConfirmListener() {
            @Override
            public void onConfirm(List<String> ds) {
                DialogUtils.logDebug(TAG, "pro:" + ds);
                // Confirming keeps the chosen list and reloads from the first page through
                // initFragmentData; reset empties the selection and reloads the same way.
                selectedProvinces = ds;
                initFragmentData();
            }

            @Override
            public void onReset() {
                selectedProvinces.clear();
                initFragmentData();
            }
        });
        binding.provinceDropBtn.setData(Constants.PROVINCE_OPTIONS);
        binding.schLxDropBtn.setName(getString(R.string.sch_type));
        binding.schLxDropBtn.setOnConfirmListener(new DropDownMultiBtn.OnConfirmListener() {
            @Override
            public void onConfirm(List<String> ds) {
                DialogUtils.logDebug(TAG, "sch lx:" + ds);
                selectedTypes = ds;
                initFragmentData();
            }

            @Override
            public void onReset() {
                selectedTypes.clear();
                initFragmentData();
            }
        });
        binding.schLxDropBtn.setData(Constants.SCHOOL_LEVEL_OPTIONS);

        // Every row uses the item_univ_general layout, bound by a MajorCategoryHolder.
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
        multiTypeAdapter.setDefaultLayout(R.layout.item_univ_general);
        multiTypeAdapter.setDefaultBinder(new MultiTypeAdapter.BinderProvider() {
            @Override
            public MultiTypeAdapter.ItemBinder getBinder() {

                return new MajorCategoryHolder();
            }
        });
        binding.resultList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.resultList.addItemDecoration(new SpaceItemDecoration2(0, SizeUtils.sizeOfPixel(R.dimen.spacing_14), 0, 0, new DecorationDivider(0)));
        binding.resultList.setAdapter(multiTypeAdapter);
        // Refresh passes true and load-more passes false; the flag reaches the presenter as its
        // isRefresh argument.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
    }

    private void loadData(boolean isRefresh) {
        ReportBean report = (ReportBean) getArguments().getSerializable("form");
        // Without a "form" argument, the report id sent is 0 and the report passed is null.
        int reportId = report != null ? DataUtils.str2Int(report.getId()) : 0;
        ((UnivListPresenter) presenter).fetchUnivList(getContext(), report, HttpApi.joinAll(selectedProvinces), HttpApi.joinAll(selectedTypes), null, reportId, isRefresh);
    }

    @Override
    public void initFragmentData() {
        // Waits while hidden as well as while not resumed, because a hidden fragment can still be
        // resumed. onResume or onHiddenChanged later runs the load that was put off.
        if (isResumed() && !isHidden()) {
            pendingLoad = false;
            loadData(true);
        } else {
            pendingLoad = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingLoad) {
            pendingLoad = false;
            loadData(true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible it first refreshes the title, because updateTitle skips the title
        // while the fragment is not visible. It then runs any load that was put off while hidden.
        if (!hidden) {
            updateTitle();
            if (pendingLoad) {
                pendingLoad = false;
                loadData(true);
            }
        }
    }

    private void updateTitle() {
        if(getActivity() instanceof FormDetailView){
            // The title shows the presenter's all_match_num and is set only when visible. The
            // bottom tip shows the host's tb_num against the fixed 80 and is set even when this
            // fragment is not visible.
            FormDetailView formDetailView = (FormDetailView) getActivity();
            if(isVisible()) {
                formDetailView.updateTitle(String.format(Locale.CHINESE, "%d组专业", ((UnivListPresenter) presenter).univList.getAll_match_num()));
            }
            formDetailView.updateBottomTip(String.format(Locale.CHINESE, "已填报：%d/80个志愿", ((FormDetailView)getActivity()).getMajorListBean().getTb_num()));
        }

    }

    @Override
    protected void setDataBinding(View view) {
        binding = (FormFragmentFormEditByUnivBinding) getContentViewByBinding(view);
    }

    @Override
    public void showUnivList(UnivListBean univListBean, boolean isReset) {
        if(getActivity() instanceof FormDetailView){
            FormDetailView formDetailView = (FormDetailView) getActivity();
            // The host receives the raw list for every page, appended pages included.
            formDetailView.updateUnivs(univListBean.getInfo());
        }
        List<UnivChooseViewModel> datas = new ArrayList<>();
        for (Univ info : univListBean.getInfo()) {
            // Each row gets its own Bundle of extras: a null pici, the form origin type, the form
            // report, and the host's MajorListBean when the host is a FormDetailView.
            Bundle bundle = new Bundle();
            bundle.putString("pici", null);
            bundle.putSerializable("ORIGIN_TYPE", Constants.OriginType.ORIGIN_FORM);
            ReportBean report = (ReportBean) getArguments().getSerializable("form");
            bundle.putSerializable("form", report);
            if(getActivity() instanceof FormDetailView){
                bundle.putSerializable("MAJOR_LIST", ((FormDetailView) getActivity()).getMajorListBean());
            }
            datas.add(new UnivChooseViewModel(getContext(), info).putExtras(bundle)
                    .setMajorEnabled(true)
                    .setReportMode(true)
                    .setTypeSelectEnabled(false)
                    .setSubjectFromReport(report, Constants.OriginType.ORIGIN_FORM));
        }
        MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) binding.resultList.getAdapter();
        // A reset replaces every row; otherwise the page is appended to the adapter's existing
        // list. For example, loading two pages of ten leaves twenty rows.
        if (isReset) {
            multiTypeAdapter.setItems(ListItem.wrapAll(datas));
        } else {
            multiTypeAdapter.getItems().addAll(ListItem.wrapAll(datas));
        }
        multiTypeAdapter.notifyDataSetChanged();
        // The first flag says this page was empty and the second that no rows exist at all, so an
        // empty later page can be told apart from an empty list.
        binding.refreshLayout.showEmptyTip(datas.size() == 0, multiTypeAdapter.getItemCount() == 0);
        updateTitle();
    }

    @Override
    public void hideUnivList() {
        // The error tip shows only when there are no rows, so rows already loaded stay in view.
        binding.refreshLayout.showErrorTip(binding.resultList.getAdapter().getItemCount() == 0);
    }
}
