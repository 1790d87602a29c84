/*
 * Lists exam teacher videos filtered by a subject id and a version id, with pull-to-refresh and
 * paging requested from the presenter. majorId and versionId start at 0. loadVideos sends both
 * ids, with refresh choosing the first page or the next one, and initData issues the first load.
 * Tapping the subject drop-down asks the presenter for filter properties; onExamPropertySuccess
 * then shows a single-choice popup, and a pick stores the id and index and reloads from page one.
 * The menu icon opens video search, and a tapped video opens in one of two players depending on
 * its is_wbl field.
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
import com.prinetra.university.bean.ExamPropertyBean;
import com.prinetra.university.bean.ExamVideoBean;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.R2;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.ui.exam.collect.ExamVideoListView;
import com.prinetra.university.ui.exam.adapter.ExamVideoAdapter;
import com.prinetra.university.ui.exam.presenter.ExamVideoPresenter;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.PopupUtils;
import com.prinetra.university.video.activity.VideoActivity;
import com.prinetra.university.video.activity.VideoPolyvActivity;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.OnItemClickListener;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.SpaceItemDecoration2;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.DecorationDivider;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class ExamVideoListActivity extends MyMvpActivity<ExamVideoListView, ExamVideoPresenter>  implements ExamVideoListView {
    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.ivMenu)
    ImageView ivMenu;
    @BindView(R2.id.tvMore)
    TextView tvMore;
    @BindView(R2.id.layout_drop_major)
    View layout_drop_major;
    @BindView(R2.id.layout_drop_version)
    View layout_drop_version;
    @BindView(R2.id.layout_refreshLayout)
    HTSmartRefreshLayout layout_refreshLayout;
    @BindView(R2.id.rv_videos)
    RecyclerView rv_videos;

    private ExamVideoAdapter videoAdapter;

    /**
     * Popup position of the chosen subject, passed back so the popup marks it when reopened.
     */
    private int selectedMajorIndex = 0;

    private int selectedVersionIndex = 0;

    /**
     * Subject id sent with every list request. It stays 0 until a subject is picked, and the popup
     * uses it to tell whether a pick exists.
     */
    private int majorId = 0;

    private int versionId = 0;

    @Override
    public ExamVideoPresenter initPresenter() {
        return new ExamVideoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_video_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvTitle.setText("名师视频");

        ivMenu.setVisibility(View.VISIBLE);
        ivMenu.setImageResource(R.drawable.search_icon);

        tvMore.setVisibility(View.GONE);

        // Both drop-downs use the same inner layout, so each label is found under its own
        // container.
        TextView tv_major = layout_drop_major.findViewById(R.id.tv_drop_text);
        TextView tv_version = layout_drop_version.findViewById(R.id.tv_drop_text);

        tv_major.setText("科目");
        tv_version.setText("人教版");

        // Clears the version label's compound drawables, leaving plain text.
        tv_version.setCompoundDrawables(null, null, null, null);

        // Pull-down reloads the first page, and pull-up asks for the next page with the same
        // filters.
        layout_refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadVideos(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadVideos(false);
            }
        });
        layout_refreshLayout.setTipErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadVideos(true);
            }
        });

        rv_videos.setLayoutManager(new LinearLayoutManager(this));
        rv_videos.addItemDecoration(new SpaceItemDecoration2(
                0,0,0,1,
                new DecorationDivider(ContextCompat.getColor(this, R.color.line_dcdcdc))
        ));
        // An is_wbl of "0" opens VideoActivity. Any other value, including null, opens
        // VideoPolyvActivity. Both get the vp_id.
        rv_videos.setAdapter(videoAdapter = new ExamVideoAdapter(new RecyclerAdapter<ExamVideoBean>() {
            @Override
            public void onItemClick(ExamVideoBean bean) {
                if ("0".equals(bean.getIs_wbl())) {
                    VideoActivity.goHere(ExamVideoListActivity.this, bean.getVp_id());
                } else {
                    VideoPolyvActivity.goHere(ExamVideoListActivity.this, bean.getVp_id());
                }
            }
        }, false));

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initData() {
        loadVideos(true);
    }

    /**
     * The refresh flag decides whether the presenter starts over or continues paging.
     */
    private void loadVideos(boolean refresh) {
        presenter.loadVideoList(this, majorId, versionId, refresh);
    }

    @OnClick({R2.id.tvBack, R2.id.ivMenu, R2.id.layout_drop_major})
    public void onClickEvent(View view) {
        int id = view.getId();
        if (id == R.id.tvBack) {
            onBackPressed();
        } else if (id == R.id.ivMenu) {
            gotoActivity(ExamVideoSearchActivity.class);
        } else if (id == R.id.layout_drop_major) {
            // The first argument is 3 when isWlType1 holds, else 2 when isWlType2 holds, else 0.
            // The boolean separates subject requests from version requests.
            presenter.loadExamProperty(this, CommonUtils.isWlType1(this) ? 3 : (CommonUtils.isWlType2(this) ? 2 : 0), true);
        } else if (id == R.id.layout_drop_version) {
            presenter.loadExamProperty(this, CommonUtils.isWlType1(this) ? 3 : (CommonUtils.isWlType2(this) ? 2 : 0), false);
        }
    }

    @Override
    public void onVideoListSuccess(List<ExamVideoBean> items, boolean refresh) {
        if (refresh) {
            videoAdapter.setItems(items);
        } else {
            videoAdapter.getItems().addAll(items);
        }
        rv_videos.getAdapter().notifyDataSetChanged();
        layout_refreshLayout.showEmptyTip(items.size() == 0, rv_videos.getAdapter().getItemCount() == 0);
    }

    @Override
    public void onVideoListFailure() {
        // Leaves the current rows in place and tells the error tip whether the list is empty.
        layout_refreshLayout.showErrorTip(rv_videos.getAdapter().getItemCount() == 0);
    }

    @Override
    public void onExamPropertySuccess(ExamPropertyBean response, boolean isMajor) {
        if (isMajor) {
            PopupUtils.showSingleChoosePopup(layout_drop_major, majorId != 0, selectedMajorIndex, response.getXueke(), new OnItemClickListener<ExamPropertyBean.Major>() {
                @Override
                public void onItemClick(ExamPropertyBean.Major item, int position) {
                    majorId = DataUtils.str2Int(item.getId());
                    selectedMajorIndex = position;
                    loadVideos(true);
                }
            });
        } else {
            // Same flow for the version popup, updating versionId and selectedVersionIndex
            // instead.
            PopupUtils.showSingleChoosePopup(layout_drop_version, versionId != 0, selectedVersionIndex, response.getVersion(), new OnItemClickListener<ExamPropertyBean.Version>() {
                @Override
                public void onItemClick(ExamPropertyBean.Version item, int position) {
                    versionId = DataUtils.str2Int(item.getId());
                    selectedVersionIndex = position;
                    loadVideos(true);
                }
            });
        }
    }

    @Override
    public void onExamPropertyFailure() {

    }
}
