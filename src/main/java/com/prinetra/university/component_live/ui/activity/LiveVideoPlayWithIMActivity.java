/*
 * Plays one lesson with its group chat. The LessonBean from the intent sets the header and goes to
 * the presenter, whose detail result decides what fills fragment_video and fragment_im.
 * updateLiveState is the core step: from the lesson's live flag, the over and step flags, the
 * status and the begin time, it shows a numbered status page, a video player with a start offset,
 * or nothing. It then updates or creates the chat fragment. Event bus status events edit the
 * shared lessonBean and presenter.lessonIM before calling it again, back presses go to the video
 * fragment first, and orientation changes set the header's checked flag.
 */
package com.prinetra.university.component_live.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.prinetra.university.common_work.base.BaseMvpActivity;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.common_work.filter.HeaderViewModel;
import com.prinetra.university.component_live.R;
import com.prinetra.university.component_live.bean.LessonBean;
import com.prinetra.university.component_live.bean.LessonIMBean;
import com.prinetra.university.component_live.bean.LiveShareBean;
import com.prinetra.university.component_live.bean.eventbus.LiveVideoStatusBean;
import com.prinetra.university.component_live.util.LiveUiHelper;
import com.prinetra.university.component_live.databinding.LiveVideoPlayWithImBinding;
import com.prinetra.university.component_live.ui.fragment.LiveImGroupFragment;
import com.prinetra.university.component_live.ui.fragment.LiveVideoAppointmentFragment;
import com.prinetra.university.component_live.ui.fragment.LiveVideoPlayFragment;
import com.prinetra.university.component_live.ui.presenter.LessonPresenter;
import com.prinetra.university.component_live.ui.view.LiveLessonDetailView;
import com.tornetec.besttimer.pluginwidget.utils.FragmentHelper;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class LiveVideoPlayWithIMActivity extends BaseMvpActivity<LiveLessonDetailView, LessonPresenter>
		implements LiveLessonDetailView {
	private static final String tag = LiveVideoPlayWithIMActivity.class.getSimpleName();
	private LiveVideoPlayWithImBinding binding;
	private LessonBean lessonBean;

	@Override
	public LessonPresenter initPresenter() {
		return new LessonPresenter();
	}

	@Override
	protected void setContentViewByBinding(int layoutResID) {
		binding = (LiveVideoPlayWithImBinding) bindLayout(layoutResID);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.live_activity_live_video_play_with_im;
	}

	@Override
	protected boolean haveBus() {
		return true;
	}

	@Override
	protected boolean haveListenerForKey() {
		return true;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		// The header and the share click dereference this extra, so the bean must be present;
		// goHere always puts it there.
		lessonBean = (LessonBean) getIntent().getSerializableExtra("BEAN");
		HeaderViewModel viewModel = new HeaderViewModel.Builder()
				.setLeftClickListener(new ClickCallback() {
					@Override
					public void onClick(View v) {
						finishPost();
					}
				})
				.setLeftText(lessonBean.getCourse_title())
				.setRightIconRes(R.drawable.nav_icon_share)
				.setRightClickListener(new ClickCallback() {
					@Override
					public void onClick(View v) {
						presenter.loadShare(LiveVideoPlayWithIMActivity.this, "3", lessonBean.getClassroom_guid(),
								lessonBean.getCourse_title(), lessonBean.getCourse_guid(), "");
					}
				})
				.setRightVisible(false)
				.build();
		binding.setHandler(viewModel);
	}

	@Override
	public void initData() {
		// The presenter answers with onDetailSuccess, which starts all fragment placement.
		presenter.loadDetail(this, lessonBean);
	}

	@Override
	protected void initListener() {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is offered first to the video fragment found under its class-string tag. If
		// that fragment returns true, the key is consumed; otherwise normal handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			//TODO 需要加入判断全屏的操作
			Fragment fragment = FragmentHelper.findFragment(getSupportFragmentManager(),
					R.id.fragment_video,
					LiveVideoPlayFragment.class.toString());
			if (fragment instanceof LiveVideoPlayFragment) {
				if (((LiveVideoPlayFragment) fragment).handleBackPressed()) {
					return true;
				}

			}
		}
		return super.onKeyDown(keyCode, event);

	}

	@Override
	public void onBackPressed() {
		// Same delegation: when the video fragment handles the press, the activity stays open.
		Fragment fragment = FragmentHelper.findFragment(getSupportFragmentManager(),
				R.id.fragment_video,
				LiveVideoPlayFragment.class.toString());
		if (fragment instanceof LiveVideoPlayFragment) {
			if (((LiveVideoPlayFragment) fragment).handleBackPressed()) {

			} else {
				super.onBackPressed();
			}

		} else {
			super.onBackPressed();
		}

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Portrait clears and landscape sets the header's checked flag; any other orientation
		// leaves it unchanged.
		if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			//竖屏
			binding.getHandler().checked.set(false);
		}

		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			binding.getHandler().checked.set(true);
		}
	}

	@Subscriber(mode = ThreadMode.MAIN)
	public void eventbus(final LiveVideoStatusBean event) {
		switch (event.getStatus()) {
			case LIVECLOSE:
				//结束直播
				presenter.lessonIM.getCourse_info().setOver(true);
				lessonBean.setStatus(LessonBean.LESSON_STATUS.TOPLAYBACK);
				updateLiveState(presenter.lessonIM, lessonBean, false);

				break;
			case START:
				//开始直播
				lessonBean.setStatus(LessonBean.LESSON_STATUS.LIVING);
				updateLiveState(presenter.lessonIM, lessonBean, true);
				break;
			case ANSWERLINK:
				// Sets the step flag, so a live lesson that is not over shows status page 4.
				presenter.lessonIM.getCourse_info().setStep(true);
				updateLiveState(presenter.lessonIM, lessonBean, false);
				break;
			case COMPLETE:
				//刷新答题卡项
				Fragment fragment = FragmentHelper.findFragment(getSupportFragmentManager(), R.id.fragment_im,
						LiveImGroupFragment.class.toString());
				if (fragment != null && fragment instanceof LiveImGroupFragment) {
					((LiveImGroupFragment) fragment).requestAnswerLink();
				}
				break;
			default:
				break;

		}
	}

	private void updateLiveState(LessonIMBean lessonIm, LessonBean lessonBean, boolean isliving) {

		// Live lessons are chosen by over flag, status and step flag, and then the chat is
		// refreshed. Other lessons are chosen by begin time alone.
		if (lessonBean.getIsLiving()) {

			if (lessonIm.getCourse_info().isOver()) {
				//直播结束，决定回放播放时间点
				if (lessonBean.getStatus() == LessonBean.LESSON_STATUS.TOPLAYBACK) {
					// TOPLAYBACK shows status page 5, and PLAYBACK starts the player with
					// PLAY_TYPE_LIVE at offset 0. Any other status leaves fragment_video
					// untouched.
					showStatusFragment(lessonIm, 5);
				} else if (lessonBean.getStatus() == LessonBean.LESSON_STATUS.PLAYBACK) {
					FragmentHelper.showFragment(getSupportFragmentManager(),
							R.id.fragment_video,
							LiveVideoPlayFragment.class,
							LiveVideoPlayFragment.newArguments(
									lessonIm.getCourse_info().getAddr(),
									LiveVideoPlayFragment.PLAY_TYPE_LIVE,
									0L,
									lessonBean.getCourse_title(),
									lessonBean.getStatusTimeShow_2()),
							LiveVideoPlayFragment.class.toString());
				}

			} else {
				//开始直播，决定直播播放时间点
				if (lessonBean.getStatus() == LessonBean.LESSON_STATUS.TOLIVE) {

				} else {
					// A TOLIVE status changes nothing in the video area. Otherwise a set step flag
					// shows status page 4 instead of the player.
					if (lessonIm.getCourse_info().isStep()) {
						//直播回答问题环节
						showStatusFragment(lessonIm, 4);
					} else {
						long time = 0L;
						//真实直播播放时间点 = 当前系统时间 - 开始时间
						long realTime = System.currentTimeMillis() - lessonIm.getCourse_info().getBegintime() * 1000;
						// The elapsed time becomes the start offset only when the call is not from
						// a START event and the start is not in the future. Otherwise the player
						// starts at 0.
						if (!isliving && realTime >= 0) {
							time = realTime;
						}
						//直播
						FragmentHelper.showFragment(getSupportFragmentManager(),
								R.id.fragment_video,
								LiveVideoPlayFragment.class,
								LiveVideoPlayFragment.newArguments(
										lessonIm.getCourse_info().getAddr(),
										LiveVideoPlayFragment.PLAY_TYPE_PLAYBACK,
										time,
										lessonBean.getCourse_title(),
										lessonBean.getStatusTimeShow_2()),
								LiveVideoPlayFragment.class.toString());
					}
				}
			}
			//刷新消息群
			Fragment fragment = FragmentHelper.findFragment(getSupportFragmentManager(), R.id.fragment_im,
					LiveImGroupFragment.class.toString());
			// Refreshes an existing chat fragment in place, or creates one from the lesson and
			// detail when none is found under its tag.
			if (fragment instanceof LiveImGroupFragment) {
				((LiveImGroupFragment) fragment).updateLessonIM(lessonIm);
			} else {
				FragmentHelper.showFragment(getSupportFragmentManager(), R.id.fragment_im,
						LiveImGroupFragment.class,
						LiveImGroupFragment.createArguments(lessonBean, lessonIm),
						LiveImGroupFragment.class.toString());
			}
		} else {
			//距开始时间超过1秒则显示状态页，否则直接播放
			long currentTime = System.currentTimeMillis() / 1000;
			// Both sides are in seconds. A begin 10 s ahead shows status page 6; a begin 1 s
			// ahead, or one already passed, plays at once.
			if (lessonIm.getCourse_info().getBegintime() - currentTime > 1) {
				showStatusFragment(lessonIm, 6);
			} else {
				FragmentHelper.showFragment(getSupportFragmentManager(),
						R.id.fragment_video,
						LiveVideoPlayFragment.class,
						LiveVideoPlayFragment.newArguments(
								lessonIm.getCourse_info().getAddr(),
								LiveVideoPlayFragment.PLAY_TYPE_LIVE,
								0L,
								lessonBean.getCourse_title(),
								lessonBean.getStatusTimeShow_2()),
						LiveVideoPlayFragment.class.toString());
			}
		}
	}

	/**
	 * The time argument carries a status page number, 1 to 6 in this class. The tag appends it, so
	 * for example page 5 and page 4 use different tags.
	 */
	private void showStatusFragment(LessonIMBean lessonIm, int time) {
		FragmentHelper.showFragment(getSupportFragmentManager(),
				R.id.fragment_video,
				LiveVideoAppointmentFragment.class,
				LiveVideoAppointmentFragment.newArguments(
						lessonIm,
						time),
				LiveVideoAppointmentFragment.class.toString() + time);
	}

	@Override
	public void onDetailSuccess(LessonIMBean response) {
		// The container is hidden for live lessons and shown for all others.
		binding.setLessonIM(response);
		binding.container.setVisibility(lessonBean.getIsLiving() ? View.GONE : View.VISIBLE);
		// Runs first with isliving false, so a lesson already underway can start at its elapsed
		// time. The checks below may then place a status page in fragment_video after it.
		updateLiveState(response, lessonBean, false);
		if (lessonBean.getIsLiving()) {
			//直播中
			long currentTime = System.currentTimeMillis() / 1000;
			//剩余时间
			long time2Live = response.getCourse_info().getBegintime() - currentTime;
			// Only a begin time now or ahead leads to a status page. For example, 2000 s ahead
			// exceeds 1800, so signup 1 gives page 1 and any other signup value gives page 2; 600
			// s ahead gives page 3.
			if (time2Live >= 0) {
				//距开始直播超过30分钟
				if (time2Live > 30 * 60) {
					if (response.getSignup() == 1) {
						//已经预约
						showStatusFragment(response, 1);
					} else {
						//直播预约
						showStatusFragment(response, 2);
					}
				} else {
					//直播等待
					showStatusFragment(response, 3);
				}
			}
		}
	}

	@Override
	public void onGetShareSuccess(LiveShareBean bean) {
		LiveUiHelper.share(this, bean);
	}

	/**
	 * CLEAR_TOP finishes any activities above an existing instance of this screen in the task,
	 * instead of stacking another copy on top.
	 */
	public static void goHere(Context context, LessonBean bean) {
		Intent intent = new Intent(context, LiveVideoPlayWithIMActivity.class);
		intent.putExtra("BEAN", bean);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}
}
