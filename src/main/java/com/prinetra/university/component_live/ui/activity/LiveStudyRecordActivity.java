/*
 * Shows the user's study record. The activity sets a header whose left click closes the screen and
 * hosts a LiveCourseListFragment in fragment_content. It hands that fragment a
 * StudyRecordTaskRunCaller that does the paged GET. The fragment drives loading by calling run
 * with page, uid and guid. The caller sends these as query parameters, tags the request with the
 * activity, and passes each successful response body to the adapter. The activity itself loads no
 * data and registers no listeners.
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
import com.prinetra.university.component_live.databinding.LiveActivityLiveStudyRecordBinding;
import com.prinetra.university.component_live.ui.fragment.LiveCourseListFragment;
import com.prinetra.university.component_live.ui.presenter.LiveRoomPresenter;
import com.prinetra.university.component_live.ui.view.LiveNoContentView;
import com.tornetec.besttimer.pluginwidget.utils.FragmentHelper;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.List;

public class LiveStudyRecordActivity extends BaseMvpActivity<LiveNoContentView, LiveRoomPresenter>
		implements LiveNoContentView {
	private static final String tag = LiveStudyRecordActivity.class.getSimpleName();
	private LiveActivityLiveStudyRecordBinding binding;

	@Override
	public LiveRoomPresenter initPresenter() {
		return new LiveRoomPresenter();
	}

	@Override
	protected void setContentViewByBinding(int layoutResID) {
		binding = (LiveActivityLiveStudyRecordBinding) bindLayout(layoutResID);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.live_activity_live_study_record;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		// The title sits in the header's left slot. The right slot is hidden, so it needs no
		// listener.
		HeaderViewModel viewModel = new HeaderViewModel.Builder()
				.setLeftClickListener(new ClickCallback() {
					@Override
					public void onClick(View v) {
						finishPost();
					}
				})
				.setLeftText("学习记录")
				.setRightVisible(false)
				.build();
		binding.setLessonInfo(viewModel);


		// The fragment gets the fetch logic together with the value 3 through newArguments, and is
		// shown under its class string as tag.
		FragmentHelper.showFragment(getSupportFragmentManager(), R.id.fragment_content,
				LiveCourseListFragment.class,
				LiveCourseListFragment.newArguments(
						new StudyRecordTaskRunCaller(),
						3),
				LiveCourseListFragment.class.toString());
	}

	@Override
	public void initData() {

	}

	@Override
	protected void initListener() {

	}

	/**
	 * Static nested, so it holds no reference to the activity; the activity arrives as a parameter
	 * on each run call.
	 */
	static class StudyRecordTaskRunCaller
			implements TaskRunCaller<BaseBean<List<CourseBean>>> {

		private StudyRecordTaskRunCaller() {
		}

		/**
		 * Expects args as Integer, String, String in that order. Fewer than three fails with an
		 * array index error, and other types fail with a ClassCastException, before any request is
		 * sent.
		 */
		@Override
		public void run(BaseAcitvity activity, RecyclerAdapter<BaseBean<List<CourseBean>>> adapter, Object... args) {
			//1:起始页;2:uid;3:guid
			GetRequest<BaseBean<List<CourseBean>>> request = OkGo.<BaseBean<List<CourseBean>>>get("http://www.study-app.example/onlinevideo/course/seerecord")
					.params("page", (Integer) args[0])
					.params("uid", (String) args[1])
					.params("guid", (String) args[2]);
			// Tagging with the activity groups the request under that activity in OkGo. The dialog
			// callback is also built with the activity.
			request.tag(activity).execute(new JsonDialogCallback<BaseBean<List<CourseBean>>>(activity) {
				@Override
				public void onSimpleSuccess(Response<BaseBean<List<CourseBean>>> response) {
					// The parent handler runs first, then the body goes to the adapter's
					// onItemClick. No error method is overridden, so failures are left to
					// JsonDialogCallback.
					super.onSimpleSuccess(response);
					adapter.onItemClick(response.body());
				}
			});
		}
	}
}
