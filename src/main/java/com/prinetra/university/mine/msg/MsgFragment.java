/*
 * Shows the user's messages in four tabs, each loading one kind of message page by page from a web
 * service into a shared Vector behind a MsgAdapter. onClick switches the tab, resets page to 1 and
 * calls loadMsgs. loadMsgs clears the list on page 1 and then runs a ProgressExecutor whose result
 * handler appends items, toggles the empty tip bar and advances page. The refresh layout's
 * pull-to-refresh, load-more and error-retry callbacks repeat the last tab stored in type. Badges
 * built from the argument counts mark unseen items, and once all are hidden the host
 * MsgMainActivity is told to hide its message icon.
 */
package com.prinetra.university.mine.msg;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.base.LegacyFragment;
import com.prinetra.university.common_work.R;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.mine.adapter.MsgAdapter;
import com.prinetra.university.mine.bean.Msg;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;
import com.prinetra.university.view.BadgeView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.json.JSONObject;

public class MsgFragment extends LegacyFragment {
	private static final String TAG = "MsgFragment";
	@BindView(R.id.msgCommentTv)
	TextView msgCommentTv;
	@BindView(R.id.msgCommentLine)
	ImageView msgCommentLine;
	@BindView(R.id.msgAtTv)
	TextView msgAtTv;
	@BindView(R.id.msgAtLine)
	ImageView msgAtLine;
	@BindView(R.id.msgFansTv)
	TextView msgFansTv;
	@BindView(R.id.msgFansLine)
	ImageView msgFansLine;
	@BindView(R.id.msgLikeTv)
	TextView msgLikeTv;
	@BindView(R.id.msgLikeLine)
	ImageView msgLikeLine;
	@BindView(R.id.resultList)
	ListView mList;
	@BindView(R.id.refresh_view)
	HTSmartRefreshLayout mLayout;
	@BindView(R.id.tipBar)
	View tipBar;
	private View rootView;
	/**
	 * The next page to request. It is reset to 1 on a tab switch, a refresh or an error retry, and
	 * it is advanced in handleResult.
	 */
	private int page = 1;
	private MsgAdapter adapter;
	private int type; // 消息类型，1：评论，2：@，3：粉丝，4：赞
	/**
	 * Backing list shared with the adapter. loadMsgs clears it on page 1, and handleResult appends
	 * to it.
	 */
	private Vector<Msg> msgs;
	/**
	 * Stays null when the matching count is not positive, which isBadgeHidden treats the same as
	 * hidden.
	 */
	private BadgeView atBadge;
	private BadgeView fansBadge;
	private BadgeView likeBadge;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
			savedInstanceState) {
		// The view is inflated and bound only once and reused on later calls, so initViews and the
		// first load run once per fragment instance.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.mine_msg_fragment, container, false);
			initViews();
			setListeners();
		}

		// A reused root may still be attached to its old container. Removing it first avoids the
		// exception the framework throws when a view that already has a parent is added.
		ViewGroup mViewGroup = (ViewGroup) rootView.getParent();
		if (mViewGroup != null) {
			mViewGroup.removeView(rootView);
		}
		return rootView;
	}

	private void setListeners() {
		// Load more keeps the current page, which handleResult has already advanced. For example,
		// after a first page that returned items, the next call asks for page 2.
		mLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshlayout) {
				loadMsgs(type);
			}

			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				page = 1;
				loadMsgs(type);
			}
		});
		mLayout.setTipErrorOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				page = 1;
				loadMsgs(type);
			}
		});
	}

	private void initViews() {
		ButterKnife.bind(this, rootView);
		Bundle bundle = getArguments();
		if (bundle != null) {
			String plCount = bundle.getString("pl_count");
			String atCount = bundle.getString("at_count");
			String fsCount = bundle.getString("fs_count");
			String zanCount = bundle.getString("zan_count");
			// A badge is created only when the count parses above zero, so a tab with nothing
			// unseen keeps a null badge.
			if (DataUtils.str2Int(atCount) > 0) {
				atBadge = new BadgeView(getActivity(), msgAtTv);
				atBadge.setBackgroundResource(R.drawable.shape_oval_solid_fb4242_size_16dp);
				atBadge.setText(atCount);
				atBadge.show();
			}
			if (DataUtils.str2Int(fsCount) > 0) {
				fansBadge = new BadgeView(getActivity(), msgFansTv);
				fansBadge.setBackgroundResource(R.drawable.shape_oval_solid_fb4242_size_16dp);
				fansBadge.setText(fsCount);
				fansBadge.show();
			}
			if (DataUtils.str2Int(zanCount) > 0) {
				likeBadge = new BadgeView(getActivity(), msgLikeTv);
				likeBadge.setBackgroundResource(R.drawable.shape_oval_solid_fb4242_size_16dp);
				likeBadge.setText(zanCount);
				likeBadge.show();
			}
		}
		msgs = new Vector<Msg>();
		adapter = new MsgAdapter(getActivity(), msgs);
		mList.setAdapter(adapter);
		// Starts on the comment tab. page is still 1 here, so loadMsgs clears the list first, and
		// this load begins before setListeners attaches the refresh callbacks.
		resetTabs();
		msgCommentTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.tc_5ba8ff));
		msgCommentLine.setVisibility(View.VISIBLE);
		loadMsgs(1);
	}

	@OnClick({R.id.msgCommentLayout, R.id.msgAtLayout, R.id.msgFansLayout, R.id.msgLikeLayout})
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.msgCommentLayout) {
			resetTabs();
			mLayout.setLoad_nodata_icon(R.drawable.tip_unmessage);
			mLayout.setLoad_nodata("暂时没有圈友评论互动哦");
			mLayout.setLoad_nodata_detail("赶紧去高考圈参与互动吧");

			msgCommentTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.tc_5ba8ff));
			msgCommentLine.setVisibility(View.VISIBLE);
			page = 1;
			this.loadMsgs(1);
		} else if (id == R.id.msgAtLayout) {
			resetTabs();
			mLayout.setLoad_nodata_icon(R.drawable.tip_at);
			mLayout.setLoad_nodata("暂时没有圈友@你哦");
			mLayout.setLoad_nodata_detail("赶紧去高考圈参与互动吧");
			// Opening a tab hides its badge. checkHideMsgIcon, called after the branches, then
			// inspects all three badges.
			if (atBadge != null && atBadge.isShown()) {
				atBadge.hide();
			}
			msgAtTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.tc_5ba8ff));
			msgAtLine.setVisibility(View.VISIBLE);
			page = 1;
			this.loadMsgs(2);
		} else if (id == R.id.msgFansLayout) {
			resetTabs();
			mLayout.setLoad_nodata_icon(R.drawable.tip_fans);
			mLayout.setLoad_nodata("暂时没有圈友成为你的粉丝哦");
			mLayout.setLoad_nodata_detail("赶紧去高考圈参与互动吧");
			if (fansBadge != null && fansBadge.isShown()) {
				fansBadge.hide();
			}
			msgFansTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.tc_5ba8ff));
			msgFansLine.setVisibility(View.VISIBLE);
			page = 1;
			this.loadMsgs(3);
		} else if (id == R.id.msgLikeLayout) {
			resetTabs();
			mLayout.setLoad_nodata_icon(R.drawable.tip_like);
			mLayout.setLoad_nodata("暂时没有收到圈友的点赞哦");
			mLayout.setLoad_nodata_detail("赶紧去高考圈参与互动吧");
			if (likeBadge != null && likeBadge.isShown()) {
				likeBadge.hide();
			}
			msgLikeTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.tc_5ba8ff));
			msgLikeLine.setVisibility(View.VISIBLE);
			page = 1;
			this.loadMsgs(4);
		}
		//如果都查看了, 则去掉消息图标
		checkHideMsgIcon();
	}

	/**
	 * Requires the host to be a MsgMainActivity, because the cast throws otherwise. It runs after
	 * every tab click, including the comment tab, which has no badge.
	 */
	private void checkHideMsgIcon() {
		//没有badge view 或者 badgeview不显示, 隐藏图标
		if(isBadgeHidden(likeBadge) && isBadgeHidden(atBadge)
				&& isBadgeHidden(fansBadge)){
			((MsgMainActivity)getActivity()).hideMsgIv();
		}
	}

	/**
	 * A null badge counts as hidden because a badge exists only for a positive count.
	 */
	private boolean isBadgeHidden(BadgeView badge){
		return badge == null || !badge.isShown();
	}

	/**
	 * Stores the tab in type so refresh and load more repeat it, and tells the adapter which kind
	 * of row to draw.
	 */
	private void loadMsgs(final int type) {
		this.type = type;
		adapter.setType(type);
		ProgressExecutor<Boolean> msgTask = new ProgressExecutor(getActivity()) {
			// These fields are filled by requestMsgs and read by handleResult on the same task
			// object, so each loadMsgs call starts with fresh values.
			private String nickname;
			private int len;
			private Vector<Msg> result;

			@Override
			public void onSuccess(Object o) {
				handleResult((Boolean) o);
			}

			@Override
			public Object doInBackground() throws Exception {
				return requestMsgs();
			}

			// Returns true only for code 200. Code 9001 and every other code return false, and a
			// missing field or unparsable JSON throws out of this method.
			public Boolean requestMsgs() throws Exception {
				// An unmatched type leaves typeStr empty, which builds a URL with no endpoint
				// name.
				String typeStr = "";
				switch (type) {
					case 1:
						typeStr = "wdpl_new";
						break;
					case 2:
						typeStr = "at_new";
						break;
					case 3:
						typeStr = "fans_new";
						break;
					case 4:
						typeStr = "zan_new";
						break;
				}
				Map<String, String> params = new HashMap<>();
				params.put("type", String.valueOf(type));
				DialogUtils.logDebug(TAG, "url2:https://www.msgservice.example/yd/v3message/qx,params:" + params);
				// The POST to the qx endpoint is an argument of this log call, so it runs on every
				// load; deleting this log line would also drop that request.
				DialogUtils.logDebug(TAG, "qx:" + HttpClientProvider.getHttpClient(getContext()).post(
						"https://www.msgservice.example/yd/v3message/qx", params));
				// page is read when the URL is built, so any reset done before execute is already
				// applied.
				String url = "https://www.msgservice.example/yd/v3message/" + typeStr + "?page=" + page;
				DialogUtils.logDebug(TAG, "url:" + url);
				String result = HttpClientProvider.getHttpClient(getContext()).get(url);
				DialogUtils.logDebug(TAG, "result:" + result);
				// A leading byte order mark would make JSONObject fail to parse, so it is removed
				// first.
				if (result != null && result.startsWith("\uFEFF")) {
					result = result.substring(1);
				}
				JSONObject data = new JSONObject(result);
				String code = data.getString("code");
				if ("200".equals(code)) {
					JSONObject extraData = data.getJSONObject("extraData");
					if (extraData.has("nickname")) {
						nickname = extraData.getString("nickname");
					}
					if (extraData.has("len")) {
						// len arrives as a string and is parsed here; if it is absent it keeps its
						// default of 0.
						len = DataUtils.str2Int(extraData.getString("len"));
					}
					String jsonStr = extraData.get("info").toString();
					Gson gson = new Gson();
					// The TypeToken carries the element type Msg, which Gson could not recover
					// from the bare Vector class.
					this.result = gson.fromJson(jsonStr, new TypeToken<Vector<Msg>>() {
					}.getType());
					return true;
				} else if ("9001".equals(code)) {
					postProgress("9001", null);
					return false;
				} else {
					String message = data.getString("message");
					DialogUtils.logDebug(TAG, message);
					return false;
				}
			}

			// The flag is true only when requestMsgs saw code 200. Any other outcome just shows
			// the empty tip.
			public void handleResult(Boolean hasNickName) {
				if (hasNickName) {
					if (EmptyUtils.isNotEmpty(nickname)) {
						adapter.setAtName(nickname);
					}

					if (result != null) {
						msgs.addAll(result);
						if (len > result.size()) {
							mLayout.setEnableLoadMore(false);
						}
					}
					DialogUtils.logDebug(TAG, "len:" + len + ",type:" + type + ", size:" + msgs.size());
					// The first argument says whether this page brought nothing, and the second
					// whether the whole list is empty.
					mLayout.showEmptyTip(result == null || result.isEmpty(), adapter.isEmpty());
					//当第一次拉数据而且当前拉的数据没有时, 显示tipBar
					if (page == 1 && (result == null || result.size() == 0)) {
						DialogUtils.logDebug(TAG, "show");
						tipBar.setVisibility(View.VISIBLE);
						mList.setVisibility(View.GONE);
					} else {
						DialogUtils.logDebug(TAG, "hide");
						mList.setVisibility(View.VISIBLE);
						tipBar.setVisibility(View.GONE);
						page++;
					}
				} else {
					mLayout.showEmptyTip(true, adapter.isEmpty());
				}
				adapter.notifyDataSetChanged();
			}

			@Override
			public void handleException(Exception e) {
				// Shows the error tip. Its retry click resets page to 1 and reloads the same tab.
				mLayout.showErrorTip(adapter.isEmpty());
				super.handleException(e);
			}
		};
		// On page 1 the list is emptied and redrawn before the request starts. Load more is
		// switched back on in case an earlier result turned it off.
		if (page == 1) {
			if (this.msgs != null) {
				msgs.clear();
			}
			adapter.notifyDataSetChanged();
			mLayout.setEnableLoadMore(true);
		}
		msgTask.execute(true);
	}

	/**
	 * Greys all four labels and hides their underlines; callers then highlight the chosen tab.
	 */
	private void resetTabs() {
		msgCommentLine.setVisibility(View.INVISIBLE);
		msgAtLine.setVisibility(View.INVISIBLE);
		msgFansLine.setVisibility(View.INVISIBLE);
		msgLikeLine.setVisibility(View.INVISIBLE);
		msgCommentTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.tc_999999));
		msgAtTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.tc_999999));
		msgFansTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.tc_999999));
		msgLikeTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.tc_999999));
	}
}
