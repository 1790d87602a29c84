/*
 * Lists universities for one batch (pici), with province and school-type filters, keyword search
 * and paging. initViews wires the two drop-down filters, the adapter and the refresh listeners,
 * and fixes the score and elective flags, from the form if there is one, else from preferences.
 * loadData chooses one of four presenter queries by ORIGIN_TYPE, and the presenter answers through
 * showUnivs and finishLoading. Each row's view model gets its own Bundle copied from the fragment
 * arguments. FormEvents from EventBus update the MAJOR_LIST bean and put it back into every row's
 * extras.
 */
package com.prinetra.university.component_univ.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.SizeUtils;
import com.prinetra.university.bean.EventBusEvent.FormEvent;
import com.prinetra.university.bean.MajorListBean;
import com.prinetra.university.common_work.multitype.ListItem;
import com.prinetra.university.common_work.multitype.MultiTypeAdapter;
import com.prinetra.university.common_work.base.BaseMvpFragment;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.common_work.filter.UnivChooseViewModel;
import com.prinetra.university.common_work.majorlist.MajorCategoryHolder;
import com.prinetra.university.common_work.interfaces.StringCallback;
import com.prinetra.university.component_univ.ui.presenter.UnivPresent;
import com.prinetra.university.component_univ.ui.view.TitleView;
import com.prinetra.university.component_univ.ui.view.UnivListView;
import com.prinetra.university.componet_univ.R;
import com.prinetra.university.componet_univ.binding.UnivListShowBinding;
import com.prinetra.university.hp.form.bean.Major;
import com.prinetra.university.hp.univ.bean.Univ;
import com.prinetra.university.mine.bean.ReportBean;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.ConfigPrefs;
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

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class UnivListShowFragment extends BaseMvpFragment implements StringCallback, UnivListView {
    private static final String TAG = "UnivListShowFragment";
    private UnivListShowBinding binding;
    /**
     * Each filter list is replaced by the drop-down selection on confirm and cleared on reset. On
     * every request it is joined by HttpApi.joinAll.
     */
    private List<String> provinces = new ArrayList<>();
    private List<String> schoolTypes = new ArrayList<>();
    private String keyword;
    private String subject;//选科
    /**
     * grade is the score sent with searches. The flags below it hold "1" or "0" strings, set once
     * in initViews.
     */
    private String grade;
    private String physics;
    private String chemistry;
    private String biology;
    private String history;
    private String geography;
    private String politics;
    private String technology; //技术

    @Override
    public BasePresent initPresenter() {
        return createPresenter();
    }

    public UnivPresent createPresenter() {
        return new UnivPresent();
    }

    /**
     * Runs on the main thread. Precondition: MAJOR_LIST must be present whenever an ADD or DELETE
     * event arrives.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void eventbus(FormEvent event) {
        MajorListBean majorListBean = (MajorListBean) (getArguments().getSerializable("MAJOR_LIST"));
        // An event with no operation changes nothing.
        if (null == event.getOperate()) {
            return;
        } else if (event.getOperate() == FormEvent.Operate.ADD) {
            majorListBean.addMajor(event.getMajor());
        } else if (event.getOperate() == FormEvent.Operate.DELETE) {
            majorListBean.deleteMajor(event.getMajor());
        }

        MultiTypeAdapter adapter = (MultiTypeAdapter) binding.resultList.getAdapter();
        // Every row's extras get the updated bean, including rows that came from earlier pages.
        for (ListItem item : adapter.getItems()) {
            ((UnivChooseViewModel) item.getData()).getExtras().putSerializable("MAJOR_LIST", majorListBean);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        binding.provinceDropMultiBtn.setName(getString(R.string.major_sch_loc_2));
        // Both confirm and reset reload from the first page through initFragmentData, which calls
        // loadData(true).
        binding.provinceDropMultiBtn.setOnConfirmListener(new DropDownMultiBtn.OnConfirmListener() {
            @Override
            public void onConfirm(List<String> select) {
                DialogUtils.logDebug(TAG, "pro:" + select);
                provinces = select;
                initFragmentData();
            }

            @Override
            public void onReset() {
                provinces.clear();
                initFragmentData();
            }
        });
        binding.provinceDropMultiBtn.setData(Constants.PROVINCE_OPTIONS);
        binding.schLxDropMultiBtn.setName(getString(R.string.sch_type));
        binding.schLxDropMultiBtn.setOnConfirmListener(new DropDownMultiBtn.OnConfirmListener() {
            @Override
            public void onConfirm(List<String> select) {
                DialogUtils.logDebug(TAG, "sch lx:" + select);
                schoolTypes = select;
                initFragmentData();
            }

            @Override
            public void onReset() {
                schoolTypes.clear();
                initFragmentData();
            }
        });
        binding.schLxDropMultiBtn.setData(Constants.SCHOOL_LEVEL_OPTIONS);

        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.setDefaultLayout(R.layout.item_univ_general);
        adapter.setDefaultBinder(new MultiTypeAdapter.BinderProvider() {
            @Override
            public MultiTypeAdapter.ItemBinder getBinder() {
                return new MajorCategoryHolder();
            }
        });

        binding.resultList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.resultList.addItemDecoration(new SpaceItemDecoration2(0,
                SizeUtils.sizeOfPixel(R.dimen.spacing_10),
                0,
                0,
                new DecorationDivider(0)));
        binding.resultList.setAdapter(adapter);
        binding.refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData(true);
            }
        });
        binding.refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadData(false);
            }
        });
        // The filter bar shows unless HIDE_CONDITION is true; the default is false.
        binding.layoutCondition.setVisibility(getArguments().getBoolean("HIDE_CONDITION", false) ? View.GONE : View.VISIBLE);
        // Only the search-ZJ origin shows the title bar. showUnivs later adds the count to its
        // text.
        if (((Constants.OriginType) getArguments().getSerializable("ORIGIN_TYPE")) == Constants.OriginType.ORIGIN_SEARCH_ZJ) {
            binding.layoutUnivTitle.setVisibility(View.VISIBLE);
            binding.tvUnivTitle.setText("院校");
        } else {
            binding.layoutUnivTitle.setVisibility(View.GONE);
            binding.tvUnivTitle.setText("院校专业组");
        }
        keyword = getArguments().getString("keyword");
        ReportBean form = (ReportBean) getArguments().getSerializable("form");
        // Falls back to 未选科 when no subject is saved.
        subject = ConfigPrefs.getInstance(mActivity).getString("subject", "未选科");
        // With no form, the score comes from the kf preference (default 600) and each flag from
        // the subject text. For example, subject 物化生 gives physics, chemistry and biology "1" and
        // the other four "0".
        if (EmptyUtils.isEmpty(form)) {
            grade = ConfigPrefs.getInstance(mActivity).getString("kf", "600");//分数
            physics = subject.contains("物") ? "1" : "0";
            biology = subject.contains("生") ? "1" : "0";
            chemistry = subject.contains("化") ? "1" : "0";
            technology = subject.contains("技") ? "1" : "0";
            history = subject.contains("历") ? "1" : "0";
            geography = subject.contains("地") ? "1" : "0";
            politics = subject.contains("政") ? "1" : "0";
        } else {
            // With a form, the score and all seven flags are copied from it, and the saved subject
            // is not used.
            grade = form.getGrade();
            physics = form.getWuli();
            chemistry = form.getHx();
            biology = form.getSw();
            history = form.getLs();
            geography = form.getDl();
            politics = form.getZz();
            technology = form.getJs();
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onResult(String result) {
        keyword = result;
        initFragmentData();//请求网络数据
    }

    /**
     * Score and rank queries send only the filters and pici. Search-ZJ also sends the keyword, the
     * score, seven flags including technology, and form_id. Search-SH sends the same but without
     * technology and form_id. Any other origin loads nothing.
     */
    private void loadData(boolean refresh) {
        Constants.OriginType originType = (Constants.OriginType) getArguments().getSerializable("ORIGIN_TYPE");
        String pici = getArguments().getString("pici");
        if (originType == Constants.OriginType.ORIGIN_SCORE) {//按分数查询
            ((UnivPresent) presenter).loadUnivs(getContext(),
                    HttpApi.joinAll(provinces),
                    HttpApi.joinAll(schoolTypes),
                    pici,
                    refresh);
        } else if (originType == Constants.OriginType.ORIGIN_RANK) {//按位次查询
            ((UnivPresent) presenter).loadUnivsByRanking(getContext(),
                    HttpApi.joinAll(provinces),
                    HttpApi.joinAll(schoolTypes),
                    pici,
                    refresh);
        } else if (originType == Constants.OriginType.ORIGIN_SEARCH_ZJ) {
            ReportBean form = (ReportBean) getArguments().getSerializable("form");
            // Without a form, id 0 is sent.
            int form_id = null == form ? 0 : DataUtils.str2Int(form.getId());
            ((UnivPresent) presenter).loadUnivsFilteredByNum(getContext(),
                    HttpApi.joinAll(provinces),
                    HttpApi.joinAll(schoolTypes),
                    pici,
                    keyword,
                    grade,
                    physics,
                    biology,
                    chemistry,
                    technology,
                    history,
                    geography,
                    politics,
                    form_id,
                    refresh);
        } else if (originType == Constants.OriginType.ORIGIN_SEARCH_SH) {
            ((UnivPresent) presenter).loadUnivsFiltered(getContext(),
                    HttpApi.joinAll(provinces),
                    HttpApi.joinAll(schoolTypes),
                    pici,
                    keyword,
                    grade,
                    physics,
                    biology,
                    chemistry,
                    history,
                    geography,
                    politics,
                    refresh);
        }
    }

    @Override
    protected void initFragmentData() {
        loadData(true);
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.univ_fragment_univ_list_show;
    }

    @Override
    protected void setDataBinding(View rootView) {
        binding = (UnivListShowBinding) getContentViewByBinding(rootView);
    }

    @Override
    public void showUnivs(List<Univ> items, int count, boolean toClear) {
        Bundle bunble = getArguments();
        String pici = bunble.getString("pici");
        Constants.OriginType originType = (Constants.OriginType) bunble.getSerializable("ORIGIN_TYPE");
        ReportBean form = (ReportBean) bunble.getSerializable("form");
        MajorListBean majorListBean = (MajorListBean) (bunble.getSerializable("MAJOR_LIST"));
        List<UnivChooseViewModel> list = new ArrayList<>();
        for (Univ univ : items) {
            // For search-SH, a Major built from the univ's own code, year, score and mark is
            // appended to its major_group, so each group list gains one entry per load.
            if (originType == Constants.OriginType.ORIGIN_SEARCH_SH) {
                Major major = new Major();
                major.setCollege_code(univ.getCollege_code());
                major.setYear(univ.getYear());
                major.setScore(univ.getScore());
                major.setMajor_mark(univ.getMajor_mark());
                univ.getMajor_group().add(major);
            }
            // Each row gets its own Bundle holding all fragment arguments, with the four keys
            // written again under the same values.
            Bundle _bundle = new Bundle();
            _bundle.putAll(bunble);
            _bundle.putString("pici", pici);
            _bundle.putSerializable("ORIGIN_TYPE", originType);
            _bundle.putSerializable("form", form);
            _bundle.putSerializable("MAJOR_LIST", majorListBean);
            // Report mode is on and type selection off exactly when isAttendanceType12 holds. The
            // univ detail view depends only on isAttendanceType3.
            UnivChooseViewModel viewModel = new UnivChooseViewModel(getContext(), univ)
                    .putExtras(_bundle)
                    .setReportMode(CommonUtils.isAttendanceType12(getContext()))
                    .setShowUnivDetail(CommonUtils.isAttendanceType3(getContext()))
                    .setTypeSelectEnabled(!CommonUtils.isAttendanceType12(getContext()));
            // The university picker is enabled only for search-SH rows.
            list.add(viewModel.setUnivPickerEnabled(originType == Constants.OriginType.ORIGIN_SEARCH_SH)
                    .setSubjectFromReport(form, originType));
        }
        MultiTypeAdapter adapter = (MultiTypeAdapter) binding.resultList.getAdapter();
        // toClear replaces the rows (refresh); otherwise the page is appended (load more).
        if (toClear) {
            adapter.setItems(ListItem.wrapAll(list));
        } else {
            adapter.getItems().addAll(ListItem.wrapAll(list));
        }
        adapter.notifyDataSetChanged();
        binding.refreshView.showEmptyTip(list.size() == 0, adapter.getItemCount() == 0);
        // The count is written only when it is positive, for example 35 gives 院校(35). A count of 0
        // leaves the earlier text.
        if (originType == Constants.OriginType.ORIGIN_SEARCH_ZJ && count > 0) {
            binding.tvUnivTitle.setText(String.format(Locale.CHINESE, "院校(%d)", count));
        }
        // The hosting activity gets the count only if it implements TitleView.
        if (getActivity() instanceof TitleView) {
            ((TitleView) getActivity()).updateTitle(count);
        }
    }

    @Override
    public void finishLoading() {
        // The error tip is shown only when no rows are displayed.
        binding.refreshView.showErrorTip(binding.resultList.getAdapter().getItemCount() == 0);
    }

    @Override
    protected boolean haveBus() {
        return true;
    }
}
