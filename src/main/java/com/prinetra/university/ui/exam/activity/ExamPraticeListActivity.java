/*
 * Lists practice items filtered by a subject id and a version id, both starting at 0. The first
 * page loads in initData. Pull-to-refresh and the error tip reload from the first page and load
 * more appends, all through the presenter, which replies via onPraticeListSuccess or
 * onPraticeListFailure. Tapping the subject dropdown asks the presenter for exam properties, and
 * its reply opens a single-choice popup whose pick stores the id and position and reloads. Tapping
 * an item opens a web page whose address ExamPraticeBean.practiceUrl builds from the item and the
 * current filters; the menu icon opens ExamPraticeSearchActivity.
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
import com.prinetra.university.base.MyMvpActivity;
import com.prinetra.university.bean.ExamPraticeBean;
import com.prinetra.university.bean.ExamPropertyBean;
import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.ui.exam.collect.ExamPraticeListView;
import com.prinetra.university.ui.exam.adapter.ExamPraticeAdapter;
import com.prinetra.university.ui.exam.presenter.ExamPraticePresenter;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.PopupUtils;
import com.prinetra.university.web.WebBrowserActivity;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.OnItemClickListener;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.DecorationDivider;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.SpaceItemDecoration2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class ExamPraticeListActivity extends MyMvpActivity<ExamPraticeListView, ExamPraticePresenter> implements ExamPraticeListView {

    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.layout_drop_major)
    View layout_drop_major;
    @BindView(R.id.layout_drop_version)
    View layout_drop_version;
    @BindView(R.id.layout_refreshLayout)
    HTSmartRefreshLayout layout_refreshLayout;
    @BindView(R.id.rv_pratices)
    RecyclerView rv_pratices;

    private ExamPraticeAdapter praticeAdapter;
    /**
     * The index fields hold the popup position picked last, used to preselect it when the popup
     * reopens; the id fields hold the picked item's id, with 0 meaning nothing picked yet.
     */
    private int majorIndex = 0;
    private int versionIndex = 0;
    private int majorId = 0;
    private int versionId = 0;

    @Override
    public ExamPraticePresenter initPresenter() {
        return new ExamPraticePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_pratice_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvTitle.setText("考点练习");
        ivMenu.setVisibility(View.VISIBLE);
        ivMenu.setImageResource(R.drawable.search_icon);
        tvMore.setVisibility(View.GONE);

        // Both dropdown layouts contain a view with id tv_drop_text, so each is looked up inside
        // its own layout rather than in the activity.
        TextView tvDrop1 = layout_drop_major.findViewById(R.id.tv_drop_text);
        TextView tvDrop2 = layout_drop_version.findViewById(R.id.tv_drop_text);
        tvDrop1.setText("科目");
        tvDrop2.setText("人教版");
        // Clears the version label's drawables, so it shows only text.
        tvDrop2.setCompoundDrawables(null, null, null, null);

        // Refresh passes clearOld true to replace the list; load more passes false to append the
        // next page.
        layout_refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadPratices(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadPratices(true);
            }
        });
        layout_refreshLayout.setTipErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPratices(true);
            }
        });
        rv_pratices.setLayoutManager(new LinearLayoutManager(this));
        rv_pratices.addItemDecoration(new SpaceItemDecoration2(0, 0, 0, 1, new DecorationDivider(
                ContextCompat.getColor(this, R.color.line_dcdcdc))));
        praticeAdapter = new ExamPraticeAdapter(new RecyclerAdapter<ExamPraticeBean>() {
            @Override
            public void onItemClick(ExamPraticeBean bean) {
                // Reads majorId and versionId at tap time, so the page uses the filters currently
                // chosen.
                WebBrowserActivity.goHere(ExamPraticeListActivity.this,
                        ExamPraticeBean.practiceUrl(ExamPraticeListActivity.this,
                                bean.getPid(),
                                bean.getName(),
                                majorId,
                                versionId,
                                false,
                                false,
                                false));

            }
        }, false);
        rv_pratices.setAdapter(praticeAdapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initData() {
        loadPratices(true);
    }

    private void loadPratices(boolean clearOld) {
        presenter.loadPraticeList(this, majorId, versionId, clearOld);
    }


    @OnClick({R.id.tvBack, R.id.ivMenu, R.id.layout_drop_major})
    public void onClickEvent(View v){
        int i = v.getId();
        if (i == R.id.tvBack) {
            onBackPressed();
        } else if (i == R.id.ivMenu) {
            gotoActivity(ExamPraticeSearchActivity.class);
        } else if (i == R.id.layout_drop_major) {
            // The type argument is 3 when isWlType1 holds, else 2 when isWlType2 holds, else 0;
            // true marks this as the subject request, so the reply opens the subject popup.
            presenter.loadExamProperty(this, CommonUtils.isWlType1(this) ? 3 : CommonUtils.isWlType2(this) ? 2 : 0, true);
        } else if (i == R.id.layout_drop_version) {
            presenter.loadExamProperty(this, CommonUtils.isWlType1(this) ? 3 : CommonUtils.isWlType2(this) ? 2 : 0, false);
        }
    }

    @Override
    public void onPraticeListSuccess(List<ExamPraticeBean> beanList, boolean clearOld) {
        // clearOld echoes the request: true replaces the items, false adds the page to the end.
        if (clearOld) {
            praticeAdapter.setItems(beanList);
        } else {
            praticeAdapter.getItems().addAll(beanList);
        }
        rv_pratices.getAdapter().notifyDataSetChanged();
        // Passes whether this page was empty and whether the list as a whole is empty.
        layout_refreshLayout.showEmptyTip(beanList.size()==0, rv_pratices.getAdapter().getItemCount() == 0);
    }

    @Override
    public void onPraticeListFailure() {
        // The error tip receives true only when no items are listed.
        layout_refreshLayout.showErrorTip(rv_pratices.getAdapter().getItemCount() == 0);
    }

    @Override
    public void onExamPropertySuccess(ExamPropertyBean bean, boolean isMajor) {
        if (isMajor) {
            // majorId != 0 tells the popup whether a subject is already chosen, and majorIndex
            // gives its position.
            PopupUtils.showSingleChoosePopup(layout_drop_major, majorId != 0, majorIndex,
                    bean.getXueke(), new OnItemClickListener<ExamPropertyBean.Major>() {
                        @Override
                        public void onItemClick(ExamPropertyBean.Major major, int position) {
                            // The id arrives as a string and is converted with str2Int, so 12 as
                            // text becomes 12, and then the list reloads from page one.
                            majorId = DataUtils.str2Int(major.getId());
                            majorIndex = position;
                            loadPratices(true);
                        }
                    });
        } else {
            // Same flow for versions, using versionId and versionIndex.
            PopupUtils.showSingleChoosePopup(layout_drop_version, versionId != 0, versionIndex,
                    bean.getVersion(), new OnItemClickListener<ExamPropertyBean.Version>() {
                        @Override
                        public void onItemClick(ExamPropertyBean.Version item, int position) {
                            versionId = DataUtils.str2Int(item.getId());
                            versionIndex = position;
                            loadPratices(true);
                        }
                    });
        }
    }

    @Override
    public void onExamPropertyFailure() {

    }
}
