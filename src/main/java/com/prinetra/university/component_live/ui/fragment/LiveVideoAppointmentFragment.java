/*
 * Shows one lesson's appointment panel, whose look depends on a state code passed in the
 * arguments. newArguments stores the LessonIMBean under "BEAN" and the state under "type".
 * initViews reads both back and binds them to the layout, and for the countdown state, or the
 * near-start state within 180 seconds, builds and starts a one-second RxCountdown. The countdown
 * updates the notice text and, once the start time is reached, posts a START LiveVideoStatusBean
 * on the default EventBus, which the lesson list fragments subscribe to and reload on. Tapping
 * tv_appointment submits an appointment through LiveReportPresenter, retry resets the state to 1,
 * and onDestroy cancels any running timer.
 */
package com.prinetra.university.component_live.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.university.common_work.base.BaseMvpFragment;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.component_live.R;
import com.prinetra.university.component_live.bean.LessonIMBean;
import com.prinetra.university.component_live.bean.eventbus.LiveVideoStatusBean;
import com.prinetra.university.component_live.databinding.LiveVideoAppointmentBinding;
import com.prinetra.university.component_live.ui.presenter.LiveReportPresenter;
import com.prinetra.university.component_live.ui.view.LiveRetryView;
import com.prinetra.university.component_live.util.TimeFormatter;
import com.prinetra.university.util.RxCountdown;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;

public class LiveVideoAppointmentFragment extends BaseMvpFragment implements LiveRetryView {
    private static final String TAG = "LiveVideoAppointmentFragment";
    /**
     * State codes passed as "type" and bound to the layout through setPosition; initViews picks
     * its behaviour from them.
     */
    public final static int STATE_APPOINTABLE = 1;
    public final static int STATE_APPOINTED = 2;

    public final static int STATE_COUNTDOWN = 3;
    public final static int STATE_SHOW_BUTTON = 4;
    public final static int STATE_ENDED = 5;
    // counts down only when the start time is at most 180 seconds away
    public final static int STATE_NEAR_START = 6;

    private LiveVideoAppointmentBinding binding;
    private LessonIMBean lesson;

    /**
     * Null unless a countdown was built, which is why onDestroy checks it before cancelling.
     */
    private RxCountdown timer;

    /**
     * Overwritten in initViews from the "type" argument. Bundle.getInt returns 0 for a missing
     * key, and 0 matches no state.
     */
    private int state = STATE_APPOINTED;

    public static Bundle newArguments(LessonIMBean lesson, int state) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("BEAN", lesson);
        bundle.putInt("type", state);
        return bundle;
    }

    @Override
    public BasePresent initPresenter() {
        return createPresenter();
    }

    public LiveReportPresenter createPresenter() {
        return new LiveReportPresenter();
    }

    /**
     * Builds the timer without starting it, so callers must call timer.start() afterwards.
     * begintime is in seconds, so it is scaled to milliseconds. For example, a lesson starting 100
     * s from now gives remainingMillis of about 100000 and an initial notice of
     * formatDuration(100).
     */
    private void startCountdown() {
        long timeStamp = lesson.getCourse_info().getBegintime();
        remainingMillis = timeStamp * 1000 - System.currentTimeMillis();
        binding.setNotice(TimeFormatter.formatDuration(remainingMillis / 1000));
        // Ticks once a second after a 1 s delay. The count is effectively unbounded, so it runs
        // until cancelled when the start time is reached or in onDestroy.
        timer = RxCountdown
                .builder()
                .setDelay(1)
                .setPeriod(1)
                .setCount(Integer.MAX_VALUE)
                .setUnit(TimeUnit.SECONDS)
                .setOnTick(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        onTick(aLong);
                    }

                    public void onTick(Long aLong) throws Exception {
                        // The remaining time is counted down in fixed 1000 ms steps instead of
                        // re-reading the clock. Starting at 2500 ms, the ticks give 1500, then
                        // 500, then -500, and that third tick shows "0", posts START and cancels
                        // the timer.
                        remainingMillis = remainingMillis - 1000;
                        if (remainingMillis <= 0) {
                            binding.setNotice("0");
                            // Tells every LiveVideoStatusBean subscriber that the lesson has
                            // started; the lesson list fragments reload their data on this event.
                            EventBus.getDefault().post(new LiveVideoStatusBean(LiveVideoStatusBean.STATUS.START));
                            timer.cancel();
                            return;
                        }
                        binding.setNotice(TimeFormatter.formatDuration(remainingMillis / 1000));
                    }
                })
                .setOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onError(throwable);
                    }

                    public void onError(Throwable e) throws Exception {

                    }
                })
                .setOnComplete(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {

                    }
                })
                .build();
    }

    /**
     * Milliseconds left until begintime. It is shared between startCountdown and the tick handler,
     * and only the tick handler decreases it.
     */
    long remainingMillis = 0;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        lesson = (LessonIMBean) getArguments().getSerializable("BEAN");
        binding.setLesso(lesson);
        state = getArguments().getInt("type");
        binding.setPosition(state);
        // Only the countdown state and the show-button state do extra work here. STATE_NEAR_START
        // is checked separately below because it starts the timer only under a time condition.
        switch (state) {
            case STATE_APPOINTABLE:
                break;
            case STATE_APPOINTED:
                break;
            case STATE_COUNTDOWN:
                startCountdown();
                timer.start();
                break;
            case STATE_SHOW_BUTTON:
                binding.ivAnswerLink.setVisibility(View.VISIBLE);
                break;
            case STATE_ENDED:
                break;
        }
        if (state == STATE_NEAR_START) {
            long timeStamp = lesson.getCourse_info().getBegintime();
            // The difference is in seconds. A start 120 s away gives 120 and starts the countdown;
            // 300 s away, or a start already past (a negative value), shows no countdown.
            long delta = timeStamp - System.currentTimeMillis() / 1000;

            if (delta >= 0
                    && delta <= 180) {
                startCountdown();
                timer.start();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancelled before super.onDestroy so that no further tick updates the binding after the
        // fragment is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void initListener() {
        binding.setListener(new ClickCallback() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.tv_appointment) {
                    submitAppointment();
                }
            }
        });
    }

    /**
     * The appointment is identified by the seerecode's course guid and course name plus the
     * lesson's classroom guid.
     */
    private void submitAppointment() {
        ((LiveReportPresenter) presenter).submit(mActivity, lesson.getSeerecode().getC_course_guid(),
                lesson.getSeerecode().getC_course_name(), lesson.getClassroom_guid());
    }


    @Override
    public int getCreateViewLayoutId() {
        return R.layout.live_fragment_live_video_appointment;
    }

    @Override
    protected void setDataBinding(View contentView) {
        binding = (LiveVideoAppointmentBinding) getContentViewByBinding(contentView);
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initFragmentData() {

    }

    @Override
    public void retry() {
        // Sets the state back to 1, STATE_APPOINTABLE, and rebinds it so the layout shows the
        // appointable state again.
        state = 1;
        binding.setPosition(state);
    }
}
