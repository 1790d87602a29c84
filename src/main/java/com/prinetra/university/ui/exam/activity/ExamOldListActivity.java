/*
 * Lists past exam papers in a paged list filtered by majorId and version. Refresh, retry and
 * filter changes call loadData(true), which replaces the items; load-more calls loadData(false),
 * which appends. The subject dropdown asks the presenter for property options, and
 * onExamPropertySuccess shows a single-choice popup whose pick updates the filter and reloads from
 * the first page. Tapping a row opens ExamDetailActivity, and the search icon opens
 * ExamOldSearchActivity.
 */
package com.prinetra.university.ui.exam.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.base.MyMvpActivity;
import com.prinetra.university.bean.ExamOldBean;
import com.prinetra.university.bean.ExamPropertyBean;
import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.ui.exam.collect.ExamOldListView;
import com.prinetra.university.ui.exam.adapter.ExamOldAdapter;
import com.prinetra.university.ui.exam.presenter.ExamOldListPresenter;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.PopupUtils;
import com.prinetra.university.util.UserUtils;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.OnItemClickListener;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.DecorationDivider;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.SpaceItemDecoration2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class ExamOldListActivity extends MyMvpActivity<ExamOldListView, ExamOldListPresenter> implements
        ExamOldListView {


    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.layout_drop_major)
    View layout_drop_major;
    @BindView(R.id.layout_drop_version)
    View layout_drop_version;
    @BindView(R.id.layout_refreshLayout)
    HTSmartRefreshLayout layout_refreshLayout;
    @BindView(R.id.rv_olds)
    RecyclerView rv_olds;

    private ExamOldAdapter adapter;

    /**
     * 0 stands for no subject chosen; the popup receives majorId != 0 as its has-selection flag.
     */
    private int majorId = 0;
    private String version = "人教版";

    /**
     * These positions are passed back to the popup so it opens with the last pick marked.
     */
    private int majorIndex = 0;
    private int versionIndex = 0;

    @Override
    public ExamOldListPresenter initPresenter() {
        return new ExamOldListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_old_list;
    }

    @Override
    public void initData() {
        loadData(true);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvTitle.setText("历年真题");
        ivMenu.setVisibility(View.VISIBLE);
        ivMenu.setImageResource(R.drawable.search_icon);
        tvMore.setVisibility(View.GONE);

        TextView tv_major = (TextView) layout_drop_major.findViewById(R.id.tv_drop_text);
        TextView tv_version = (TextView) layout_drop_version.findViewById(R.id.tv_drop_text);
        tv_major.setText("科目");
        tv_version.setText("人教版");
        // Removes the version label's compound drawables, so it looks different from the subject
        // dropdown.
        tv_version.setCompoundDrawables(null, null, null, null);

        layout_refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh( RefreshLayout refreshlayout ) {
                loadData(true);
            }

            @Override
            public void onLoadMore( RefreshLayout refreshlayout ) {
                loadData(false);
            }
        });
        layout_refreshLayout.setTipErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                loadData(true);
            }
        });

        rv_olds.setLayoutManager(new LinearLayoutManager(this));

        rv_olds.addItemDecoration(new SpaceItemDecoration2(0, 0, 0, 1,
                new DecorationDivider(ContextCompat.getColor(this, R.color.line_dcdcdc))));

        // The adapter is kept in a field so the list callbacks can replace or extend its items.
        rv_olds.setAdapter(adapter = new ExamOldAdapter(new RecyclerAdapter<ExamOldBean>() {
            @Override
            public void onItemClick( ExamOldBean examOldBean ) {
                ExamDetailActivity.goHere(ExamOldListActivity.this, examOldBean);
            }
        }, false));
    }

    private void loadData( boolean isRefresh ) {
        // The user id is stored as a string and converted with DataUtils.str2Int before it is sent
        // with the current filters.
        presenter.loadOldList(this, DataUtils.str2Int(UserUtils.getUid(this)), majorId, version, isRefresh);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tvBack, R.id.ivMenu, R.id.layout_drop_major})
    public void onClickEvent( View view ) {
        int id = view.getId();
        if (id == R.id.tvBack) {
            onBackPressed();
        } else if (id == R.id.ivMenu) {
            gotoActivity(ExamOldSearchActivity.class);
        } else if (id == R.id.layout_drop_major) {
            // Type code is 3 when isWlType1 is true, otherwise 2 when isWlType2 is true, otherwise
            // 0; true marks the request as the subject list, which routes the result to the
            // subject popup.
            presenter.loadExamProperty(this, CommonUtils.isWlType1(this) ? 3 : (CommonUtils.isWlType2(this) ? 2 : 0), true);
        } else if (id == R.id.layout_drop_version) {
            presenter.loadExamProperty(this, CommonUtils.isWlType1(this) ? 3 : (CommonUtils.isWlType2(this) ? 2 : 0), false);
        }
    }

    /**
     * Refresh replaces the items; load-more appends to the adapter's own list in place, then the
     * whole list is redrawn.
     */
    @Override
    public void onOldListSuccess( List<ExamOldBean> list, boolean isRefresh ) {
        if (isRefresh) {
            adapter.setItems(list);
        } else {
            adapter.getItems().addAll(list);
        }
        rv_olds.getAdapter().notifyDataSetChanged();
        // The first flag says this page was empty, the second says the whole list is; for example,
        // a load-more page with 0 items added to 20 existing rows passes (true, false).
        layout_refreshLayout.showEmptyTip(list.size() == 0, rv_olds.getAdapter().getItemCount() == 0);
    }

    @Override
    public void onOldListFailure() {
        // Passes whether the list is empty, so the error tip can depend on whether any rows are
        // already shown.
        layout_refreshLayout.showErrorTip(rv_olds.getAdapter().getItemCount() == 0);
    }

    @Override
    public void onExamPropertySuccess( ExamPropertyBean examPropertyBean, boolean isMajor ) {
        if (isMajor) {
            // A pick stores its position and parsed id and then reloads from the first page, so
            // rows from the old subject are replaced, not appended to.
            PopupUtils.showSingleChoosePopup(layout_drop_major, majorId != 0, majorIndex,
                    examPropertyBean.getXueke(), new OnItemClickListener<ExamPropertyBean.Major>() {
                        @Override
                        public void onItemClick( ExamPropertyBean.Major major, int position ) {
                            majorIndex = position;
                            majorId = DataUtils.str2Int(major.getId());
                            loadData(true);
                        }
                    });
        } else {
            PopupUtils.showSingleChoosePopup(layout_drop_version, EmptyUtils.isNotEmpty(version), versionIndex,
                    examPropertyBean.getVersion(), new OnItemClickListener<ExamPropertyBean.Version>() {
                        @Override
                        public void onItemClick( ExamPropertyBean.Version version, int position ) {
                            // The version filter is kept by name, not id, and the position is
                            // stored for the next popup.
                            ExamOldListActivity.this.version = version.getName();
                            versionIndex = position;
                            loadData(true);
                        }
                    });
        }
    }

    @Override
    public void onExamPropertyFailure() {

    }
}
