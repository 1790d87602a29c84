/*
 * Builds the live-course home screen: an auto-playing banner whose items open a classroom detail,
 * a recommended-lessons child fragment, and three course-list pages under a tab strip. The
 * data-binding object is null until setDataBinding assigns it, and initViews and the view
 * callbacks dereference it. Banner data is requested through BannerPresenter in initFragmentData
 * and comes back through showBanners and showLoading. Each child fragment gets a TaskRunCaller
 * that runs its HTTP request with OkGo and hands the parsed body back through the given adapter's
 * onItemClick.
 */
package com.prinetra.university.component_live.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.prinetra.baselibrary.base.BaseAcitvity;
import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.http.base.JsonDialogCallback;
import com.prinetra.baselibrary.utils.SizeUtils;
import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.university.common_work.base.BaseMvpFragment;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.common_work.interfaces.TaskRunCaller;
import com.prinetra.university.common_work.pagetransformer.ScalePageTransformer;
import com.prinetra.university.component_live.LiveManager;
import com.prinetra.university.component_live.R;
import com.prinetra.university.component_live.bean.BannerBean;
import com.prinetra.university.component_live.bean.CourseBean;
import com.prinetra.university.component_live.bean.LessonBean;
import com.prinetra.university.component_live.databinding.LiveCourseHomeBinding;
import com.prinetra.university.component_live.ui.activity.LiveVideoDetailActivity;
import com.prinetra.university.component_live.ui.presenter.BannerPresenter;
import com.prinetra.university.component_live.ui.view.LiveBannerView;
import com.tornetec.besttimer.pluginwidget.utils.FragmentHelper;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;
import com.lzy.okgo.OkGo;

import java.util.Arrays;
import java.util.List;

public class LiveCourseHomeFragment extends BaseMvpFragment implements LiveBannerView {

    private static final String TAG = "LiveCourseHomeFragment";
    /**
     * Assigned only in setDataBinding; every view access in this class goes through it.
     */
    private LiveCourseHomeBinding binding;

    /**
     * Returns the BannerPresenter from createPresenter, which is what makes the cast in
     * initFragmentData hold.
     */
    @Override
    public BasePresent initPresenter() {
        return createPresenter();
    }

    public BannerPresenter createPresenter() {
        return new BannerPresenter();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        binding.banner.setAdapter(new BGABanner.Adapter<ImageView, BannerBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, BannerBean model, int position) {
                // Image path from the bean is appended to the shared URL prefix and drawn
                // center-cropped with a corner radius of 20.
                ImageLoaderUtil.getInstance().loadCenterCropWithCorner(banner.getContext(), Constants.IMAGE_URL_PREFIX + model.getImg(), itemView, 20);
            }
        });

        binding.banner.setDelegate(new BGABanner.Delegate<ImageView, BannerBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, BannerBean model, int position) {
                // A tap opens the classroom detail for that banner entry's classroom guid.
                LiveVideoDetailActivity.goHere(mActivity, model.getClassroom_guid());
            }
        });
        binding.banner.setAutoPlayAble(true);

        // The recommend fragment gets a RecommendTaskRunCaller, so its requests go to the
        // recommended-course list endpoint rather than the paged classroom list.
        FragmentHelper.showFragment(getChildFragmentManager(), R.id.fragment_recommend,
                LiveRecommendFragment.class, LiveRecommendFragment.newArguments(new RecommendTaskRunCaller()), LiveRecommendFragment.class.toString());

        // With three pages, a limit of 2 keeps every page alive once created, so switching tabs
        // does not rebuild a list.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            // Fragments are built once here and getItem returns these same instances; titles must
            // stay the same length as fragments because getCount uses fragments.size() while
            // getPageTitle indexes titles.
            private List<Fragment> fragments = Arrays.asList(new LiveCourseListFragment(), new LiveCourseListFragment(), new LiveCourseListFragment());
            private List<String> titles = Arrays.asList("全部", "视频", "语音");

            {
                // Instance initializer runs after the field initializers, so fragments already
                // exists; pages 0, 1 and 2 get video types 0, 1 and 2, sent as is_video, each with
                // the same second argument 1.
                fragments.get(0).setArguments(LiveCourseListFragment.newArguments(new ListTaskRunCaller(0), 1));
                fragments.get(1).setArguments(LiveCourseListFragment.newArguments(new ListTaskRunCaller(1), 1));
                fragments.get(2).setArguments(LiveCourseListFragment.newArguments(new ListTaskRunCaller(2), 1));
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Called after the adapter is set, so the tab strip is bound to a pager that already has
        // its three pages.
        binding.tabLayout.setViewPager(binding.viewPager);
    }

    /**
     * The index follows the tab order given in the pager adapter: 0, 1 or 2.
     */
    public void selectTab(int index) {
        binding.viewPager.setCurrentItem(index);
    }

    /**
     * Cast is valid because initPresenter always supplies a BannerPresenter; the activity is
     * passed on for the request.
     */
    @Override
    protected void initFragmentData() {
        ((BannerPresenter) presenter).loadBanners((BaseAcitvity) mActivity);
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.live_fragment_live_course_home;
    }

    @Override
    protected void setDataBinding(View contentView) {
        binding = (LiveCourseHomeBinding) getContentViewByBinding(contentView);
    }

    @Override
    public void showBanners(List<BannerBean> data) {
        // Second argument null means the banner gets no text for its items.
        binding.banner.setData(data, null);

        // Assumes the banner's first child is its ViewPager; any other child type throws
        // ClassCastException here.
        ViewPager viewPager = (ViewPager) binding.banner.getChildAt(0);
        viewPager.setPageTransformer(true, new ScalePageTransformer());
        // Margin between banner pages comes from the spacing_20 dimension, converted to pixels.
        viewPager.setPageMargin(SizeUtils.sizeOfPixel(R.dimen.spacing_20));
    }

    @Override
    public void showLoading(boolean show) {
        // Flag is the inverse of show: show true sets hideCourses false, and show false sets it
        // true.
        binding.setHideCourses(!show);
    }

    /**
     * Fetches one page of the classroom list filtered by a video type and returns the body to the
     * caller-supplied adapter.
     */
    static class ListTaskRunCaller implements TaskRunCaller<BaseBean<List<CourseBean>>> {

        /**
         * Sent unchanged as is_video; the home pager uses 0, 1 and 2.
         */
        private final int videoType;

        private ListTaskRunCaller(int videoType) {
            this.videoType = videoType;
        }

        @Override
        public void run(BaseAcitvity mActivity, RecyclerAdapter<BaseBean<List<CourseBean>>> callback, Object... objects) {
            // objects must hold at least three entries in this order: an Integer page, a String
            // uid and a String guid; a shorter array or other types throw at the cast. The request
            // is tagged with the activity so it can be cancelled by that tag.
            OkGo.<BaseBean<List<CourseBean>>>get("https://www.liveapp.example/onlinevideo/course/getClassroomList")
            .params("project_type", LiveManager.getInstance().getMode())
                    .params("is_video", videoType)
                    .params("page", ((Integer) objects[0]))
                    .params("uid", ((String) objects[1]))
                    .params("guid", ((String) objects[2]))
                    .tag(mActivity)
                    .execute(new JsonDialogCallback<BaseBean<List<CourseBean>>>(mActivity) {
                        @Override
                        public void onSimpleSuccess(com.lzy.okgo.model.Response<BaseBean<List<CourseBean>>> response) {
                            super.onSimpleSuccess(response);
                            // Super runs first so JsonDialogCallback's own success handling
                            // finishes before the body goes to the adapter.
                            callback.onItemClick(response.body());
                        }
                    });
        }
    }

    /**
     * Fetches the recommended course list with no page parameter and returns the body to the
     * caller-supplied adapter.
     */
    static class RecommendTaskRunCaller implements TaskRunCaller<BaseBean<List<LessonBean>>> {

        @Override
        public void run(BaseAcitvity mActivity, RecyclerAdapter<BaseBean<List<LessonBean>>> callback, Object... objects) {
            // objects[0] is not read here, but objects still needs at least three entries because
            // indexes 1 and 2 are read as uid and guid.
            OkGo.<BaseBean<List<LessonBean>>>get("https://www.liveapp.example/onlinevideo/course/getcourselist_tj")
            .params("project_type", LiveManager.getInstance().getMode())
                    .params("uid", ((String) objects[1]))
                    .params("guid", ((String) objects[2]))
                    .tag(mActivity)
                    .execute(new JsonDialogCallback<BaseBean<List<LessonBean>>>(mActivity) {
                        @Override
                        public void onSimpleSuccess(com.lzy.okgo.model.Response<BaseBean<List<LessonBean>>> response) {
                            super.onSimpleSuccess(response);
                            callback.onItemClick(response.body());
                        }
                    });
        }
    }
}
