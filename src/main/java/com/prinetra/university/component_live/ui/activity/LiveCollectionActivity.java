/*
 * Shows the user's favourite courses by hosting a LiveCourseListFragment in fragment_content. The
 * fragment's loader is CollectionTaskRunCaller, which requests a page of the list over HTTP with
 * OkGo and passes the response body straight to the fragment's adapter. The activity itself only
 * builds the header and the fragment.
 */
package com.prinetra.university.component_live.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.prinetra.baselibrary.base.BaseAcitvity;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.http.base.JsonDialogCallback;
import com.prinetra.university.common_work.base.BaseMvpActivity;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.common_work.filter.HeaderViewModel;
import com.prinetra.university.common_work.interfaces.TaskRunCaller;
import com.prinetra.university.component_live.R;
import com.prinetra.university.component_live.bean.CourseBean;
import com.prinetra.university.component_live.databinding.LiveActivityLiveCollectionBinding;
import com.prinetra.university.component_live.ui.fragment.LiveCourseListFragment;
import com.prinetra.university.component_live.ui.presenter.LiveDetailPresenter;
import com.prinetra.university.component_live.ui.view.LiveNoDataView;
import com.tornetec.besttimer.pluginwidget.utils.FragmentHelper;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 我的收藏
 * 在线课堂
 */
public class LiveCollectionActivity extends BaseMvpActivity<LiveNoDataView,LiveDetailPresenter> implements LiveNoDataView{

    private static final String TAG = "LiveCollectionActivity";
    /**
     * Assigned in setContentViewByBinding and used only by initViews here.
     */
    private LiveActivityLiveCollectionBinding binding;
    @Override
    public LiveDetailPresenter initPresenter() {
        return new LiveDetailPresenter();
    }


    @Override
    protected void setContentViewByBinding(int layoutId) {
        binding = bindLayout(layoutId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_activity_live_collection;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        binding.setPresenter(new HeaderViewModel.Builder()
                .setLeftClickListener(new ClickCallback() {
                    @Override
                    public void onClick(View view) {
                        finishPost();
                    }
                })
                .setLeftText("我的收藏")
                .setRightClickListener(new ClickCallback() {
                    @Override
                    public void onClick(View view) {

                    }
                })
                .setRightVisible(false)
                .build());
        // The fragment is added under the tag LiveCourseListFragment.class.toString(). Its
        // arguments carry a new CollectionTaskRunCaller and the value 2.
        FragmentHelper.showFragment(getSupportFragmentManager(), R.id.fragment_content
                , LiveCourseListFragment.class
                , LiveCourseListFragment.newArguments(new CollectionTaskRunCaller(),2), LiveCourseListFragment.class.toString());
    }

    /**
     * It is static, so it holds no reference to the activity, and the private constructor means
     * only this activity creates it.
     */
    static class CollectionTaskRunCaller implements TaskRunCaller<BaseBean<List<CourseBean>>> {

        private CollectionTaskRunCaller() {}

        /**
         * params[0] must be an Integer and params[1] and params[2] Strings, sent as "page", "uid"
         * and "guid". A wrong type throws ClassCastException, and fewer than three params throws
         * ArrayIndexOutOfBoundsException.
         */
        @Override
        public void run(final BaseAcitvity context, final RecyclerAdapter<BaseBean<List<CourseBean>>> adapter, Object... params) {
            OkGo.<BaseBean<List<CourseBean>>>get("http://www.app.example/onlinevideo/course/myenshrine")
                    .params("page", ((Integer) params[0]).intValue())
                    .params("uid", (String) params[1])
                    .params("guid", (String) params[2])
                    .tag(context)
                    .execute(new JsonDialogCallback<BaseBean<List<CourseBean>>>(context) {
                        @Override
                        public void onSimpleSuccess(final Response<BaseBean<List<CourseBean>>> response) {
                            super.onSimpleSuccess(response);
                            // Unlike the teacher detail loader, the body is passed on unchanged.
                            // Errors are left to JsonDialogCallback's own handling.
                            adapter.onItemClick(response.body());
                        }
                    });
        }

    }

    /**
     * Nothing to do here, because the hosted fragment starts loading through its loader.
     */
    @Override
    public void initData() {

    }

    @Override
    protected void initListener() {

    }

}
