/*
 * Shows the score-raising home screen: a header with the user's avatar and nickname, a
 * pull-to-refresh list of recommended items, and entry points to the collection, history, error,
 * practice, video and past-exam screens. initData asks the presenter for the profile and for the
 * recommendations. The presenter answers through the RecommendView callbacks, which fill the
 * header or replace the adapter's items and switch the empty or error tip. Pull-to-refresh and a
 * tap on the error tip reload only the recommendations, using the uid converted by
 * DataUtils.str2Int. Tapping an item opens either a web page or the exam detail screen, depending
 * on the item's is_lx flag.
 */
package com.prinetra.university.ui.exam.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.university.base.MyMvpActivity;
import com.prinetra.university.bean.ExamOldBean;
import com.prinetra.university.bean.RaiseRecommendBean;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.mine.bean.Profile;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.ui.exam.collect.RecommendView;
import com.prinetra.university.ui.exam.adapter.RaiseRecommendAdapter;
import com.prinetra.university.ui.exam.presenter.ExamUserRecommendPresenter;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.UserUtils;
import com.prinetra.university.web.WebBrowserActivity;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.DecorationDivider;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.SpaceItemDecoration2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ScoreRaiseActivity extends MyMvpActivity<RecommendView, ExamUserRecommendPresenter> implements RecommendView{
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_user_header)
    ImageView iv_user_header;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.layout_refreshLayout)
    HTSmartRefreshLayout layout_refreshLayout;
    @BindView(R.id.rv_exam_recommend)
    RecyclerView rv_exam_recommend;
    /**
     * Assigned inline when the adapter is set in initViews. onRecommendSuccess edits its item list
     * directly, so it must be set before any recommendation callback arrives.
     */
    private RaiseRecommendAdapter recommendAdapter;

    @Override
    public ExamUserRecommendPresenter initPresenter() {
        return new ExamUserRecommendPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_raise;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvTitle.setText("高考提分");
        // A refresh reloads only the recommendation list; the header profile is fetched once, in
        // initData.
        layout_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.loadRecommends(ScoreRaiseActivity.this, DataUtils.str2Int(UserUtils.getUid(ScoreRaiseActivity.this)));
            }
        });
        layout_refreshLayout.setTipErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.loadRecommends(ScoreRaiseActivity.this, DataUtils.str2Int(UserUtils.getUid(ScoreRaiseActivity.this)));
            }
        });
        rv_exam_recommend.setLayoutManager(new LinearLayoutManager(this));
        rv_exam_recommend.addItemDecoration(new SpaceItemDecoration2(0, 0, 0, 1, new DecorationDivider(ContextCompat.getColor(this, R.color.line_dcdcdc))));
        rv_exam_recommend.setAdapter(recommendAdapter = new RaiseRecommendAdapter(new RecyclerAdapter<RaiseRecommendBean>() {
            @Override
            public void onItemClick(RaiseRecommendBean bean) {
                //是否调整到H5
                if (TextUtils.equals(bean.getIs_lx(), "1")) {
                    // The query carries the item's pid and name, 0 for both xk_id and v_id, and
                    // the user's uid. is_lz is chosen in this order: 3 when isWlType1 holds,
                    // otherwise 2 when isWlType2 holds, otherwise 0. For example, a user matching
                    // only isWlType2 gets is_lz=2.
                    String url = "http://www.school-portal.example/yd/api/getZsdtimu?pid="
                            + bean.getPid() + "&title="
                            + bean.getName() + "&xk_id="
                            + 0 + "&v_id="
                            + 0 + "&uid="
                            + UserUtils.getUid(ScoreRaiseActivity.this) + "&is_lz="
                            + (CommonUtils.isWlType1(ScoreRaiseActivity.this) ? 3 : CommonUtils.isWlType2(ScoreRaiseActivity.this) ? 2 : 0);
                    WebBrowserActivity.goHere(ScoreRaiseActivity.this, url);
                } else {
                    // Any is_lx other than "1", including null, lands here, because
                    // TextUtils.equals returns false for null against "1" without throwing. The
                    // bean's pid, id, name, kejian_url and is_sc are copied into an ExamOldBean
                    // for the detail screen.
                    ExamOldBean examBean = new ExamOldBean(bean.getPid(), bean.getId(), bean.getName(), bean.getKejian_url(), bean.getIs_sc());
                    ExamDetailActivity.goHere(ScoreRaiseActivity.this, examBean);
                }
            }
        }));
    }

    /**
     * One handler serves every listed view and branches on the clicked view's id.
     */
    @OnClick({R.id.tvBack, R.id.tv_raise_collect, R.id.tv_raise_history, R.id.layout_exam_pratice, R.id.layout_exam_video, R.id.layout_exam_old, R.id.tv_error_title_this})
    public void onClickEvent(View view) {
        int id = view.getId();
        if (id == R.id.tvBack) {
            onBackPressed();
        } else if (id == R.id.tv_raise_collect) {
            // The collection and history entries open the same screen and differ only in the
            // boolean: true for the collection, false for history.
            ScoreRaiseCollectActivity.goHere(this, true);
        } else if (id == R.id.tv_raise_history) {
            ScoreRaiseCollectActivity.goHere(this, false);
        } else if (id == R.id.tv_error_title_this) {
            gotoActivity(MyErrorTitleThisActivity.class);
        } else if (id == R.id.layout_exam_pratice) {
            gotoActivity(ExamPraticeListActivity.class);
        } else if (id == R.id.layout_exam_video) {
            gotoActivity(ExamVideoListActivity.class);
        } else if (id == R.id.layout_exam_old) {
            gotoActivity(ExamOldListActivity.class);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initData() {
        // The two requests are independent, and each result comes back through its own success or
        // failure callback.
        presenter.loadUserProfile(this);
        presenter.loadRecommends(this, DataUtils.str2Int(UserUtils.getUid(this)));
    }

    @Override
    public void onUserSuccess(Profile profile) {
        String headStr = profile.getHead();
        // Only heads not starting with "http" get Constants.IMAGE_URL_PREFIX prefixed, so "https" paths are also
        // left as they are. A null head is passed through unchanged.
        if (headStr != null && !headStr.startsWith("http")) {
            headStr = Constants.IMAGE_URL_PREFIX + headStr;
        }
        // user_default_icon is passed as the placeholder drawable; a null head reaches the loader
        // as null, just as in onUserError.
        ImageLoaderUtil.getInstance().loadCentercropCircleImage(headStr, R.drawable.user_default_icon, iv_user_header);
        tv_user_name.setText(profile.getNickname());
    }

    @Override
    public void onUserError() {
        // On failure the avatar falls back to the default icon and the name is set to empty, so
        // nothing from an earlier success stays on screen.
        ImageLoaderUtil.getInstance().loadCentercropCircleImage(null, R.drawable.user_default_icon, iv_user_header);
        tv_user_name.setText("");
    }

    @Override
    public void onRecommendSuccess(List<RaiseRecommendBean> beans) {
        // Items are replaced in place rather than appended, so every successful load, a refresh
        // included, shows exactly the returned list.
        recommendAdapter.getItems().clear();
        recommendAdapter.getItems().addAll(beans);
        // recommendAdapter and the RecyclerView's adapter are the same object, so notifying
        // through either one redraws the list.
        rv_exam_recommend.getAdapter().notifyDataSetChanged();
        // The empty tip follows the count after the replacement: a returned list of zero items
        // gives a count of 0 and shows it.
        layout_refreshLayout.showEmptyTip(true, rv_exam_recommend.getAdapter().getItemCount() == 0);
    }

    @Override
    public void onRecommendFailure() {
        // Items from an earlier successful load are kept. The tip is told the list is empty only
        // when it holds nothing, as after a first load that fails.
        layout_refreshLayout.showErrorTip(rv_exam_recommend.getAdapter().getItemCount() == 0);
    }
}
