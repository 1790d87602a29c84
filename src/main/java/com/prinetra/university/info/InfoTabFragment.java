/*
 * Shows a page with a toolbar and three tabs, each a text label with an underline image, above a
 * shared container that holds an InfoTabDetailFragment of type "1", "2" or "3". onCreateView
 * inflates and binds the layout only once, keeps it in rootView for later calls, and starts on the
 * third tab. A tap on a tab layout goes through onClick to selectTab, which clears every highlight
 * before marking the chosen tab and showing its fragment. The first tab's label includes a region
 * name derived from the "kq" preference, and it is refreshed whenever a KQEvent arrives.
 */
package com.prinetra.university.info;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinetra.university.base.LegacyFragment;
import com.prinetra.university.bean.EventBusEvent.KQEvent;
import com.prinetra.university.common_work.R;
import com.prinetra.university.info.fragment.InfoTabDetailFragment;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.tornetec.besttimer.pluginwidget.utils.FragmentHelper;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class InfoTabFragment extends LegacyFragment implements View.OnClickListener {
	private static final String TAG = "InfoTabFragment";
	
	@BindView(R.id.tvBack)
	TextView mBackTv;
	
	@BindView(R.id.tvTitle)
	TextView mTitleTv;
	
	@BindView(R.id.infoBddtTv)
	TextView infoBddtTv;
	@BindView(R.id.infoBddtLine)
	ImageView infoBddtLine;
	@BindView(R.id.infoBddtLayout)
	LinearLayout infoBddtLayout;
	
	@BindView(R.id.infoZkxxTv)
	TextView infoZkxxTv;
	@BindView(R.id.infoZkxxLine)
	ImageView infoZkxxLine;
	@BindView(R.id.infoZkxxLayout)
	LinearLayout infoZkxxLayout;

	@BindView(R.id.infoGxzxTv)
	TextView infoGxzxTv;
	@BindView(R.id.infoGxzxLine)
	ImageView infoGxzxLine;
	@BindView(R.id.infoGxzxLayout)
	LinearLayout infoGxzxLayout;

	@BindView(R.id.top_view)
	Toolbar mTopView;

	private View rootView;
	private boolean viewCreated;


	/**
	 * The last "kq" preference value read, which defaults to "15" when unset; it is used only to
	 * build the first tab's label.
	 */
	private String kqValue;

	/**
	 * Runs on the main thread because it updates infoBddtTv; it rereads the preference rather than
	 * taking data from the event.
	 */
	@Subscriber(mode = ThreadMode.MAIN)
	public void onEventbus(KQEvent event) {
		kqValue = ConfigPrefs.getInstance(getActivity()).getString("kq", "15");
		String kqText = CommonUtils.codeToRegionName(kqValue);
		infoBddtTv.setText(getString(R.string.info_bddt, kqText));
	}

	@Override
	protected boolean isEventBusEnabled() {
		return true;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflation, binding and selection of the initial tab happen only the first time; later
		// calls return the cached tree with its tab highlighting intact.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.tab_info, container, false);
			this.viewCreated = true;
			initViews();
			SetListeners();
			selectTab(2);
		}
		
		// A reused rootView may still be attached to a container from an earlier view creation;
		// detaching it avoids the exception Android raises when a view that already has a parent
		// is added again.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		
		return rootView;
	}
	
	private void initViews() {
		// onCreateView sets viewCreated just before calling this, so the guard only stops calls
		// made before the layout exists.
		if (!this.viewCreated) {
			return;
		}

		// Binding fills every @BindView field and attaches the @OnClick listeners; all the view
		// code below depends on this having run.
		ButterKnife.bind(this, rootView);

		mBackTv.setVisibility(View.GONE);
		mTitleTv.setText(R.string.title_info);
		kqValue = ConfigPrefs.getInstance(getActivity()).getString("kq", "15");
		String kqText = CommonUtils.codeToRegionName(kqValue);
		infoBddtTv.setText(getString(R.string.info_bddt, kqText));
	}
	
	/**
	 * Indexes 0, 1 and 2 map to types "1", "2" and "3"; any other index clears all highlights and
	 * shows no fragment.
	 */
	private void selectTab(int index) {
		resetLineImg();
		
		switch (index) {
			case 0:
				infoBddtLine.setVisibility(View.VISIBLE);
				infoBddtTv.setTextColor(ContextCompat.getColor(this.getActivity(), R.color.tc_5ba8ff));
				showTabFragment(InfoTabDetailFragment.class, "1");
				break;
			case 1:
				infoZkxxLine.setVisibility(View.VISIBLE);
				infoZkxxTv.setTextColor(ContextCompat.getColor(this.getActivity(), R.color.tc_5ba8ff));
				showTabFragment(InfoTabDetailFragment.class, "2");
				break;
			case 2:
				infoGxzxLine.setVisibility(View.VISIBLE);
				infoGxzxTv.setTextColor(ContextCompat.getColor(this.getActivity(), R.color.tc_5ba8ff));
				showTabFragment(InfoTabDetailFragment.class, "3");
				break;
		}
	}
	
	private void showTabFragment(java.lang.Class<? extends Fragment> clazz, String type) {
		Bundle bundle = new Bundle();
		bundle.putString("type", type);
		// The tag joins the class and the type, so each tab keeps its own fragment. For example,
		// type "2" gives "class com.prinetra.university.info.fragment.InfoTabDetailFragment2".
		FragmentHelper.showFragment(getChildFragmentManager(), R.id.layout_fragment, clazz, bundle, clazz.toString() + type);
	}
	
	private void resetLineImg() {
		infoBddtLine.setVisibility(View.INVISIBLE);
		infoZkxxLine.setVisibility(View.INVISIBLE);
		infoGxzxLine.setVisibility(View.INVISIBLE);
		
		infoBddtTv.setTextColor(ContextCompat.getColor(this.getActivity(), R.color.tc_333333));
		infoZkxxTv.setTextColor(ContextCompat.getColor(this.getActivity(), R.color.tc_333333));
		infoGxzxTv.setTextColor(ContextCompat.getColor(this.getActivity(), R.color.tc_333333));
	}
	
	private void SetListeners() {
		// These calls replace the click listeners that binding set up, so taps reach onClick
		// directly from this fragment.
		infoBddtLayout.setOnClickListener(this);
		infoZkxxLayout.setOnClickListener(this);
		infoGxzxLayout.setOnClickListener(this);
	}

	@Override
	protected void initImmersionBarNoNav() {
		super.initImmersionBarNoNav();
		immersionBar.titleBar(mTopView).init();
	}

	@Override
	protected boolean isNoNavBarImmersion() {
		return true;
	}

	@Override
	@OnClick({R.id.infoBddtLayout, R.id.infoZkxxLayout, R.id.infoGxzxLayout})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.infoBddtLayout:
				selectTab(0);
				break;
			case R.id.infoZkxxLayout:
				selectTab(1);
				break;
			case R.id.infoGxzxLayout:
				selectTab(2);
				break;
		}
	}
}
