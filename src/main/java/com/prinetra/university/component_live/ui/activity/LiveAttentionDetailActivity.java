/*
 * Shows one teacher from the follow list: a header titled with the teacher's name, a two-page
 * pager (teacher info, course list) and a follow toggle. The course-list fragment loads through
 * ListTaskRunCaller. That request also returns the teacher's info, which it stores in teacherInfo
 * and binds, so the follow button works only after a load has succeeded. Follow and unfollow go
 * through FollowPresenter. Their success callbacks flip concern_status, rebind, and post a
 * LiveAttentionEvent so LiveAttentionActivity reloads. Sharing asks the presenter for share info
 * and hands the result to LiveUiHelper.share.
 */
package com.prinetra.university.component_live.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.prinetra.baselibrary.base.BaseAcitvity;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.http.base.JsonDialogCallback;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.common_work.base.BaseMvpActivity;
import com.prinetra.university.common_work.filter.HeaderViewModel;
import com.prinetra.university.common_work.interfaces.TaskRunCaller;
import com.prinetra.university.component_live.LiveApi;
import com.prinetra.university.component_live.R;
import com.prinetra.university.component_live.bean.CourseBean;
import com.prinetra.university.component_live.bean.LiveMyAttentionBean;
import com.prinetra.university.component_live.bean.LiveShareBean;
import com.prinetra.university.component_live.bean.LiveTeacherDetailBean;
import com.prinetra.university.component_live.bean.LiveTeacherInfoBean;
import com.prinetra.university.component_live.bean.eventbus.LiveAttentionEvent;
import com.prinetra.university.component_live.util.LiveUiHelper;
import com.prinetra.university.component_live.databinding.LiveActivityLiveAttentionDetailBinding;
import com.prinetra.university.component_live.ui.fragment.LiveAttentionDetailInfoFragment;
import com.prinetra.university.component_live.ui.fragment.LiveCourseListFragment;
import com.prinetra.university.component_live.ui.presenter.FollowPresenter;
import com.prinetra.university.component_live.ui.view.LiveFollowShareView;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;
import com.lzy.okgo.model.Response;

import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;

public class LiveAttentionDetailActivity extends BaseMvpActivity<LiveFollowShareView, FollowPresenter> implements LiveFollowShareView {

    private static final String TAG = "LiveAttentionDetailActivity";
    /**
     * ListTaskRunCaller is a static nested class with no reference to the activity. It reads
     * teacherGuid and writes binding and teacherInfo through the activity it is run with.
     */
    private LiveActivityLiveAttentionDetailBinding binding;
    private LiveMyAttentionBean attentionBean;
    /**
     * Created once, in a fixed order: index 0 is the info page and index 1 the course list. The
     * pager adapter gives them arguments and returns these same instances.
     */
    private List<Fragment> fragments = Arrays.asList(new LiveAttentionDetailInfoFragment(), new LiveCourseListFragment());
    private String teacherGuid;
    /**
     * Stays null until ListTaskRunCaller's first successful response. The follow button ignores
     * taps until then.
     */
    private LiveTeacherInfoBean teacherInfo;

    @Override
    public FollowPresenter initPresenter() {
        return new FollowPresenter();
    }

    @Override
    protected void setContentViewByBinding(int layoutId) {
        binding = bindLayout(layoutId);
    }

    @Override
    public void onCancelFollowSuccess(String teacher_guid) {
        // Status 2 is written after a cancel and 1 after a follow. Rebinding teacherInfo refreshes
        // the views bound to it, and the posted event makes the follow list reload.
        teacherInfo.setConcern_status(2);
        binding.setTeacherInfo(teacherInfo);
        EventBus.getDefault().post(new LiveAttentionEvent());
    }

    @Override
    public void onFollowSuccess(String teacher_guid) {
        teacherInfo.setConcern_status(1);
        binding.setTeacherInfo(teacherInfo);
        EventBus.getDefault().post(new LiveAttentionEvent());
    }

    @Override
    public void onGetShareSuccess(LiveShareBean data) {
        LiveUiHelper.share(this, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_activity_live_attention_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Requires a "DATA" extra holding a LiveMyAttentionBean, as LiveAttentionActivity sends.
        // Without it the next line throws a NullPointerException.
        attentionBean = (LiveMyAttentionBean) getIntent().getSerializableExtra("DATA");
        teacherGuid = attentionBean.getTeacher_guid();
        // The share click passes "4", three empty strings and teacherGuid to getShareInfo, and the
        // result arrives in onGetShareSuccess.
        binding.setPresenter(new HeaderViewModel.Builder()
                .setLeftClickListener(new ClickCallback() {
                    @Override
                    public void onClick(View view) {
                        finishPost();
                    }
                })
                .setLeftText(attentionBean.getTeacher_name())
                .setRightIconRes(R.drawable.nav_icon_share)
                .setRightClickListener(new ClickCallback() {
                    @Override
                    public void onClick(View view) {
                        // 分享
                        presenter.getShareInfo(LiveAttentionDetailActivity.this, "4", "", "", "", teacherGuid);
                    }
                })
                .setRightVisible(false)
                .build());

        // With only two pages and a limit of 1, the page next to the current one, and so both
        // fragments, stay alive while the user switches tabs.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            private List<String> titles = Arrays.asList("老师信息", "课程目录");

            {
                // This instance initializer runs while the adapter is constructed, before
                // setAdapter, so both fragments have their arguments before the pager attaches
                // them. The course list gets a new ListTaskRunCaller as its loader.
                fragments.get(0).setArguments(LiveAttentionDetailInfoFragment.newArguments(attentionBean.getTeacher_guid(), 2));
                fragments.get(1).setArguments(LiveCourseListFragment.newArguments(new ListTaskRunCaller(), 1));
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }

            @Override
            public Fragment getItem(int position) {
                // Returns the pre-built instances instead of creating new fragments, so the
                // arguments set above are the ones used.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });

        // The tab strip follows the pager and takes its labels from getPageTitle.
        binding.tabLayout.setViewPager(binding.viewPager);
    }

    /**
     * index follows the fragments order: 0 for teacher info, 1 for the course list.
     */
    public void setCurrentTab(int index) {
        binding.viewPager.setCurrentItem(index);
    }

    @Override
    protected void initListener() {
        binding.setClickHandler(new ClickCallback() {
            @Override
            public void onClick(View view) {
                // Unfollows when teacherInfo.isConcern() is true and follows otherwise, always
                // using the guid from the loaded teacherInfo.
                if (view.getId() == R.id.tv_follow) {
                    if (teacherInfo == null) {
                        return;
                    }
                    if (teacherInfo.isConcern()) {
                        //取消关注
                        presenter.cancelFollow(LiveAttentionDetailActivity.this, teacherInfo.getTeacher_guid());
                    } else {
                        // 关注
                        presenter.follow(LiveAttentionDetailActivity.this, teacherInfo.getTeacher_guid());
                    }
                }
            }
        });
    }

    static class ListTaskRunCaller implements TaskRunCaller<BaseBean<List<CourseBean>>> {
        private static final long serialVersionUID = -2893286514204166889L;

        /**
         * Only code inside this activity can create one. Each instance is handed to
         * LiveCourseListFragment as its loader.
         */
        private ListTaskRunCaller() {}

        /**
         * context must be a LiveAttentionDetailActivity, or the cast below throws. On success the
         * activity's teacherInfo and binding are updated before the course list goes to the
         * adapter.
         */
        @Override
        public void run(final BaseAcitvity context, final RecyclerAdapter<BaseBean<List<CourseBean>>> adapter, Object... params) {
            // The first param must be an Integer or the cast throws. The teacher is taken from the
            // hosting activity's teacherGuid, not from params.
            final LiveAttentionDetailActivity activity = (LiveAttentionDetailActivity) context;
            LiveApi.getOneTeacherClassroom(context, (Integer) params[0], activity.teacherGuid, new JsonDialogCallback<BaseBean<LiveTeacherDetailBean>>(context) {
                @Override
                public void onSimpleSuccess(Response<BaseBean<LiveTeacherDetailBean>> response) {
                    super.onSimpleSuccess(response);
                    LiveTeacherDetailBean data = response.body().getExtraData();
                    // Every successful load overwrites teacherInfo, which enables the follow
                    // button and refreshes the header data.
                    activity.teacherInfo = data.getTeacher_info();
                    activity.binding.setTeacherInfo(activity.teacherInfo);
                    // Rebuilds the response in the BaseBean<List<CourseBean>> shape the adapter is
                    // typed for, with code "200" and an empty message. adapter.onItemClick is the
                    // channel the result goes back through.
                    BaseBean<List<CourseBean>> ret = new BaseBean<>();
                    ret.setCode("200");
                    ret.setMessage("");
                    ret.setExtraData(data.getClassroom_list());
                    adapter.onItemClick(ret);
                }

                @Override
                public void onSimpleError(Response<BaseBean<LiveTeacherDetailBean>> response) {
                    // Only the base callback's handling runs. The adapter receives nothing on
                    // error.
                    super.onSimpleError(response);
                }
            });
        }

    }

    /**
     * Nothing is loaded here, because loading starts from the course-list fragment through
     * ListTaskRunCaller.
     */
    @Override
    public void initData() {

    }

}
