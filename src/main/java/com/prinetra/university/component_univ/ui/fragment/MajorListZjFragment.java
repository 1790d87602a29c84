/*
 * Shows the majors of one university as a refreshable list and lets the user add each major to a
 * report form or remove it. initViews builds the header view model, the refresh and load-more
 * listeners and the adapter. loadData picks a presenter query from the ORIGIN_TYPE argument, and
 * the presenter answers through showMajors and finishLoading. The fragment arguments hold all
 * shared state: univ, form, pici, and the MAJOR_LIST bean whose tb_num counter showMajor and
 * updateMajor change in place. Each add or remove also posts a FormEvent on EventBus.
 */
package com.prinetra.university.component_univ.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.SizeUtils;
import com.prinetra.university.bean.EventBusEvent.FormEvent;
import com.prinetra.university.bean.MajorListBean;
import com.prinetra.university.common_work.multitype.ListItem;
import com.prinetra.university.common_work.multitype.MultiTypeAdapter;
import com.prinetra.university.common_work.base.BaseMvpFragment;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.common_work.filter.MajorQueryParams;
import com.prinetra.university.common_work.filter.UnivChooseViewModel;
import com.prinetra.university.common_work.majorlist.MajorListHolder;
import com.prinetra.university.component_univ.ui.presenter.MajorPresent;
import com.prinetra.university.component_univ.ui.view.MajorListView;
import com.prinetra.university.componet_univ.R;
import com.prinetra.university.componet_univ.binding.UnivFragmentMajorListZjBinding;
import com.prinetra.university.hp.form.bean.Major;
import com.prinetra.university.hp.univ.bean.Univ;
import com.prinetra.university.mine.bean.ReportBean;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.DecorationDivider;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.SpaceItemDecoration2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;

public class MajorListZjFragment extends BaseMvpFragment implements MajorListView {
    private static final String TAG = "MajorListZJFragment";
    /**
     * Assigned in setDataBinding and read by every other method, so it is null until that call has
     * run.
     */
    private UnivFragmentMajorListZjBinding binding;

    @Override
    public BasePresent initPresenter() {
        return createPresenter();
    }

    public MajorPresent createPresenter() {
        return new MajorPresent();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // form is null when no report is being edited; it is handed on as is to
        // setSubjectFromReport.
        ReportBean form = (ReportBean) getArguments().getSerializable("form");
        Constants.OriginType originType = (Constants.OriginType) getArguments().getSerializable("ORIGIN_TYPE");
        binding.setViewModel(new UnivChooseViewModel(getContext(), (Univ) getArguments().getSerializable("univ"))
                .setClickEnabled(false)
                .setReportMode(true)
                .setSubjectFromReport(form, originType));

        binding.refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData(true);
            }
        });
        // Only the score and rank origins page. The form and search paths call loadReportMajors,
        // which takes no refresh flag, so load-more is switched off for them.
        if (originType == Constants.OriginType.ORIGIN_SCORE || originType == Constants.OriginType.ORIGIN_RANK) {
            binding.refreshView.setEnableLoadMore(true);
            binding.refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    loadData(false);
                }
            });
        } else {
            binding.refreshView.setEnableLoadMore(false);
        }

        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.setDefaultLayout(R.layout.common_item_major_detail_zj);
        adapter.setDefaultBinder(new MultiTypeAdapter.BinderProvider() {
            @Override
            public MultiTypeAdapter.ItemBinder getBinder() {
                return new MajorListHolder(
                        new RecyclerAdapter<Pair<MajorListHolder, View>>() {
                            @Override
                            public void onItemClick(Pair<MajorListHolder, View> wrapper) {
                                // The arguments are read on every click rather than captured once.
                                // Without a MAJOR_LIST argument the add/delete button does
                                // nothing.
                                MajorListBean majorListBean = (MajorListBean) (getArguments().getSerializable("MAJOR_LIST"));
                                ReportBean form = (ReportBean) getArguments().getSerializable("form");
                                // Clicks on any view other than layout_add_delete are ignored.
                                if (wrapper.second.getId() == R.id.layout_add_delete) {
                                    if (null == majorListBean) {
                                        return;
                                    }
                                    Major major = ((MajorQueryParams) wrapper.first.item.getData()).getMajor();
                                    // A match of 1 means the major is already in the list, so the
                                    // click removes it; otherwise it adds it. With a form, the row
                                    // and counter change here directly. Without one, the
                                    // presenter's removeMajor or submitMajor gets the major and
                                    // its row position.
                                    if (major.getMatch() == 1) {
                                        if (null != form) {
                                            updateMajor(major, wrapper.first.position);
                                        } else {
                                            ((MajorPresent) presenter).removeMajor(getContext(), major, wrapper.first.position);
                                        }
                                    } else {
                                        if (null != form) {
                                            showMajor(major, wrapper.first.position);
                                        } else {
                                            ((MajorPresent) presenter).submitMajor(
                                                    getContext(),
                                                    (Univ) getArguments().getSerializable("univ"),
                                                    major,
                                                    wrapper.first.position,
                                                    getArguments().getString("pici"));
                                        }
                                    }
                                }
                            }
                        }
                );
            }
        });

        binding.resultList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.resultList.addItemDecoration(new SpaceItemDecoration2(0,
                0,
                0,
                SizeUtils.sizeOfPixel(R.dimen.spacing_10),
                new DecorationDivider(0)));
        binding.resultList.setAdapter(adapter);
        // Draws the filled count as soon as the view is built, before any data arrives.
        updateFilledCount();
    }

    /**
     * refresh is passed to the presenter only for the score and rank origins. Any origin other
     * than the four named here loads nothing.
     */
    private void loadData(boolean refresh) {
        Univ univ = (Univ) getArguments().getSerializable("univ");
        Constants.OriginType originType = (Constants.OriginType) getArguments().getSerializable("ORIGIN_TYPE");
        if (originType == Constants.OriginType.ORIGIN_SCORE) {
            ((MajorPresent) presenter).loadMajors(getContext(),
                    DataUtils.str2Int(univ.getCid()),
                    getArguments().getString("pici"),
                    refresh);
        } else if (originType == Constants.OriginType.ORIGIN_RANK) {
            ((MajorPresent) presenter).loadMajorsByRanking(getContext(),
                    DataUtils.str2Int(univ.getCid()),
                    getArguments().getString("pici"),
                    refresh);
        } else if (originType == Constants.OriginType.ORIGIN_FORM
                || originType == Constants.OriginType.ORIGIN_SEARCH_ZJ) {
            ReportBean form = (ReportBean) getArguments().getSerializable("form");
            // Without a form, id 0 is sent; otherwise the string id goes through
            // DataUtils.str2Int.
            int form_id = null == form ? 0 : DataUtils.str2Int(form.getId());
            ((MajorPresent) presenter).loadReportMajors(getContext(),
                    form,
                    DataUtils.str2Int(univ.getCid()),
                    getArguments().getString("pici"),
                    form_id);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initFragmentData() {
        // The first load is always a refresh.
        loadData(true);
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.univ_fragment_major_list_zj;
    }

    @Override
    protected void setDataBinding(View rootView) {
        binding = (UnivFragmentMajorListZjBinding) getContentViewByBinding(rootView);
    }

    @Override
    public void showMajors(List<Major> items, String title, boolean toClear) {
        Univ univ = (Univ) getArguments().getSerializable("univ");
        ReportBean form = (ReportBean) getArguments().getSerializable("form");
        MajorListBean majorListBean = (MajorListBean) (getArguments().getSerializable("MAJOR_LIST"));
        Constants.OriginType originType = (Constants.OriginType) getArguments().getSerializable("ORIGIN_TYPE");
        List<MajorQueryParams> list = new ArrayList<>();
        for (Major major : items) {
            // With a form, each major's match flag is reset and then recomputed. It becomes 1 only
            // if some MAJOR_LIST entry has the same school code and major code. The scan is
            // linear, so the cost is items × info entries.
            if (null != form) {
                major.setMatch(0);
                for (int i = 0; i < majorListBean.getInfo().size(); i++) {
                    Major newMajor = majorListBean.getInfo().get(i);
                    if (TextUtils.equals(major.getCid(), newMajor.getCid())//学校编码
                            && TextUtils.equals(major.getMajor(), newMajor.getMajor())) {//专业编码
                        major.setMatch(1);
                        break;
                    }
                }
            }
            // Every major takes the college name and location from the univ argument, not from the
            // server data.
            major.setCollege_name(univ.getName());//院校名
            major.setLocation(univ.getLocation());//地点

            // Rank, major and score display are turned off for every row. The school flag is on
            // only when a MAJOR_LIST was passed.
            MajorQueryParams params = new MajorQueryParams(major)
                    .setRankEnabled(false)
                    .setMajorEnabled(false)
                    .setScoreEnabled(false)
                    .setSchoolEnabled(null != majorListBean);
            list.add(params.setSubjectFromReport(form));
        }
        MultiTypeAdapter adapter = (MultiTypeAdapter) binding.resultList.getAdapter();
        // toClear replaces the rows (refresh); otherwise the page is appended (load more).
        if (toClear) {
            adapter.setItems(ListItem.wrapAll(list));
        } else {
            adapter.getItems().addAll(ListItem.wrapAll(list));
        }
        adapter.notifyDataSetChanged();
        // Passes both whether this page was empty and whether the whole list is empty.
        binding.refreshView.showEmptyTip(list.size() == 0, adapter.getItemCount() == 0);
        // The title is set only once: the first non-empty title wins, and later pages don't
        // overwrite it.
        if (TextUtils.isEmpty(binding.getViewModel().titleText.get()))
            binding.getViewModel().titleText.set(title);
    }

    @Override
    public void finishLoading() {
        // The error tip is shown only when no rows are displayed.
        binding.refreshView.showErrorTip(binding.resultList.getAdapter().getItemCount() == 0);
    }

    /**
     * 更新已填总数，count为true时加1，否则减1
     */
    private void updateTbNum(boolean count) {
        // The counter is changed on the argument's bean and the label is then redrawn from it. For
        // example, tb_num 5 becomes 6 on an add, and the label reads 已填报：6/80个志愿.
        MajorListBean majorListBean = (MajorListBean) getArguments().getSerializable("MAJOR_LIST");
        if (count) {
            majorListBean.setTb_num(majorListBean.getTb_num() + 1);
        } else {
            majorListBean.setTb_num(majorListBean.getTb_num() - 1);
        }
        updateFilledCount();//更新已填报个数
    }

    private void updateFilledCount() {
        MajorListBean majorListBean = (MajorListBean) (getArguments().getSerializable("MAJOR_LIST"));
        // Without MAJOR_LIST, tvFormCheck keeps whatever visibility the layout gives it.
        if (majorListBean != null) {
            binding.tvFormCheck.setVisibility(View.VISIBLE);
            // The 80 is a literal in the label only; nothing here keeps tb_num within 0 to 80.
            binding.tvFormCheck.setText(String.format(Locale.CHINESE, "已填报：%d/80个志愿", majorListBean.getTb_num()));
        }
    }

    @Override
    public void showMajor(Major major, int position) {
        // The flag is set before notifyItemChanged so the rebound row reads the new state.
        // position must be the row that holds this major.
        major.setMatch(1);
        binding.resultList.getAdapter().notifyItemChanged(position);
        // UnivListShowFragment.eventbus receives this event and adds the major to its MAJOR_LIST.
        EventBus.getDefault().post(new FormEvent(major, FormEvent.Operate.ADD));
        updateTbNum(true);
    }

    @Override
    public void updateMajor(Major major, int position) {
        // This mirrors showMajor: clear the flag, redraw the one row, post DELETE, and take one
        // from the counter.
        major.setMatch(0);
        binding.resultList.getAdapter().notifyItemChanged(position);
        EventBus.getDefault().post(new FormEvent(major, FormEvent.Operate.DELETE));
        updateTbNum(false);
    }
}
