/*
 * Shows one course. The course id from the launching intent drives a detail load, a lesson load,
 * and the arguments of two pager pages: a lesson list and a detail info page. Presenter results
 * come back through the LiveCollectView callbacks, which store courseBean and lessonBean and
 * rebind the layout. Clicks read that shared state to run the pay check and play, toggle the
 * collection flag, or open the play screen for the current lesson. A LiveVideoStatusBean on the
 * event bus repeats both loads, and a collect change posts LiveAttentionEvent for other
 * subscribers.
 */
package com.prinetra.university.component_live.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.View;

import com.prinetra.university.common_work.base.BaseMvpActivity;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.common_work.filter.HeaderViewModel;
import com.prinetra.university.component_live.R;
import com.prinetra.university.component_live.bean.CourseBean;
import com.prinetra.university.component_live.bean.LessonBean;
import com.prinetra.university.component_live.bean.LiveShareBean;
import com.prinetra.university.component_live.bean.eventbus.LiveAttentionEvent;
import com.prinetra.university.component_live.bean.eventbus.LiveVideoStatusBean;
import com.prinetra.university.component_live.util.LiveUiHelper;
import com.prinetra.university.component_live.databinding.LiveActivityLiveVideoDetailBinding;
import com.prinetra.university.component_live.ui.fragment.LiveAttentionDetailInfoFragment;
import com.prinetra.university.component_live.ui.fragment.LiveLessonListFragment;
import com.prinetra.university.component_live.ui.presenter.LiveCoursePresenter;
import com.prinetra.university.component_live.ui.view.LiveCollectView;
import com.prinetra.university.valid.SingleCall;
import com.prinetra.university.valid.ValidCallback;
import com.prinetra.university.valid.validator.LivePayValidator;

import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 课程详情
 */
public class LiveVideoDetailActivity extends BaseMvpActivity<LiveCollectView, LiveCoursePresenter>
        implements LiveCollectView {
    private static final String tag = LiveVideoDetailActivity.class.getSimpleName();
    private LiveActivityLiveVideoDetailBinding binding;
    private String courseId;
    private CourseBean courseBean;
    private boolean enshrined;
    private LessonBean lessonBean;

    /**
     * Both page fragments are created once with the activity and reused by the adapter.
     * Arrays.asList gives a fixed-size list, so entries can be replaced but not added or removed.
     */
    private List<Fragment> fragments = Arrays.asList(new LiveLessonListFragment(),
            new LiveAttentionDetailInfoFragment());

    /**
     * Stores the id under the "id" extra, the key that initViews and initData read back.
     */
    public static void goHere(Context context, String courseIdTemp) {
        Intent intent = new Intent(context, LiveVideoDetailActivity.class);
        intent.putExtra("id", courseIdTemp);
        context.startActivity(intent);
    }

    @Override
    public LiveCoursePresenter initPresenter() {
        return new LiveCoursePresenter();
    }

    @Override
    protected void setContentViewByBinding(int layoutResID) {
        binding = (LiveActivityLiveVideoDetailBinding) bindLayout(layoutResID);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_activity_live_video_detail;
    }

    @Override
    protected boolean haveBus() {
        return true;
    }

    /**
     * Runs on the main thread for any status event and reloads course detail and lessons through
     * initData.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void eventbus(LiveVideoStatusBean event) {
        initData();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Must be read before the pager adapter is built below, because the adapter's initializer
        // passes courseId to both fragments.
        courseId = getIntent().getStringExtra("id");
        HeaderViewModel viewModel = new HeaderViewModel.Builder()
                .setLeftClickListener(new ClickCallback() {
                    @Override
                    public void onClick(View v) {
                        finishPost();
                    }
                })
                .setLeftText("课堂名")
                .setRightIconRes(R.drawable.nav_icon_share)
                .setRightClickListener(new ClickCallback() {
                    @Override
                    public void onClick(View v) {
                        // Requests share data for this course id with fixed other values; the
                        // answer arrives in onGetShareSuccess. The right slot starts hidden.
                        presenter.loadShare(LiveVideoDetailActivity.this, "2", courseId, "", "", "");
                    }
                })
                .setRightVisible(false)
                .build();
        binding.setLessonInfo(viewModel);


        // -1 repeats the marquee without end. Marquee scrolling also needs the single-line mode
        // set two lines below.
        binding.statusText.setMarqueeRepeatLimit(-1);
        binding.statusText.setEllipsize(TextUtils.TruncateAt.valueOf("MARQUEE"));
        binding.statusText.setSingleLine(true);

        // With two pages and a limit of one, the page beside the visible one is kept, so both
        // fragments stay alive.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            private List<String> titles = Arrays.asList("课程目录", "课程详情");

            {
                // The instance initializer runs while the adapter is constructed, so both
                // fragments get their arguments before the pager first asks for them.
                fragments.get(0).setArguments(LiveLessonListFragment.newArguments(courseId));
                fragments.get(1).setArguments(LiveAttentionDetailInfoFragment.newArguments(courseId,
                        1));
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // Titles and fragments share indexes: 0 is the lesson list, 1 the detail info
                // page.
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


        binding.tabLayout.setViewPager(binding.viewPager);
    }

    @Override
    public void initData() {
        // Reads the id extra directly rather than the courseId field. The two loads are
        // independent, and their results come back through the view callbacks.
        presenter.loadDetail(this, getIntent().getStringExtra("id"));
        presenter.loadLessons(this, getIntent().getStringExtra("id"));
    }

    @Override
    protected void initListener() {
        binding.setClickListener(new ClickCallback() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tv_study) {
                    // Until onDetail has stored a course, the study button does nothing.
                    if (courseBean != null) {
                        // The validator gets the current pay flag, classroom guid and price. When
                        // the chain reaches onFinish, the course is marked paid locally and the
                        // lesson list plays its selected lesson, but only while that fragment is
                        // attached.
                        SingleCall.getInstance().addCallback(new ValidCallback() {
                            @Override
                            public void onFinish() {
                                courseBean.setIs_pay(1);
                                if (fragments.get(0) != null && fragments.get(0) instanceof LiveLessonListFragment && fragments.get(0).isAdded()) {
                                    ((LiveLessonListFragment) fragments.get(0)).playSelectedLesson();
                                }
                            }
                        }).addValidator(new LivePayValidator(LiveVideoDetailActivity.this,
                                courseBean.getIs_pay(),
                                courseBean.getClassroom_guid(),
                                courseBean.getPrice())).advance();
                    }
                } else if (v.getId() == R.id.tv_enshrine) {
                    toggleEnshrine();
                } else if (v.getId() == R.id.rl_live_hint) {
                    // Passes the lesson stored by the last onNewsSuccess to the play screen.
                    LiveVideoPlayWithIMActivity.goHere(LiveVideoDetailActivity.this, lessonBean);
                }
            }
        });
    }

    /**
     * Chooses the request from the local isEnshrine flag. The matching success callback flips that
     * flag, so the next tap after a success sends the other request.
     */
    private void toggleEnshrine() {
        if (courseBean == null) {
            toast("未拉取到课程相关信息，请稍等");
            return;
        }
        if (courseBean.isEnshrine()) {
            presenter.cancelCollect(this, courseBean.getClassroom_guid());
        } else {
            presenter.collect(this, courseBean.getClassroom_guid());
        }
    }

    public CourseBean getCourseBean() {
        return courseBean;
    }

    @Override
    public void onDetail(CourseBean courseBean) {
        // Stored for the click handlers. The label is the price with a buy suffix only for an
        // unpaid course whose price string is not exactly "0". For example, is_pay 0 and price
        // "99" give "99元购买", while is_pay 1 or price "0" give "继续播放". The test compares strings,
        // so "0.00" still counts as priced.
        this.courseBean = courseBean;

        String price = "";
        if (courseBean.getIs_pay() != 1 && !courseBean.getPrice().equals("0")) {
            price = courseBean.getPrice() + "元购买";
        } else {
            price = "继续播放";
        }
        binding.setShareText(price);
        // Replaces the placeholder header title with the course title from the response.
        binding.getLessonInfo().leftText.set(courseBean.getCourse_title());
        binding.setCourse(this.courseBean);

    }

    @Override
    public void onCancelCollectSuccess(String s) {
        // Changes only the local flag and rebinds. The posted event then tells other subscribers
        // that the collection changed.
        courseBean.setEnshrine(false);
        binding.setCourse(this.courseBean);
        EventBus.getDefault().post(new LiveAttentionEvent());
    }

    @Override
    public void onCollectSuccess(String s) {
        // Mirrors the cancel path: the local flag becomes true, the layout rebinds and the same
        // event is broadcast.
        courseBean.setEnshrine(true);
        binding.setCourse(this.courseBean);
        EventBus.getDefault().post(new LiveAttentionEvent());
    }

    @Override
    public void onNewsSuccess(LessonBean data) {
        // Kept for the live hint click, which opens the play screen with it.
        lessonBean = data;
        binding.setLesson(lessonBean);
    }

    @Override
    public void onGetShareSuccess(LiveShareBean bean) {
        // Hands the presenter's share data to LiveUiHelper.
        LiveUiHelper.share(this, bean);
    }
}
