/*
 * Shows one user's home page: a list header with profile details filled from a profile request,
 * and below it a paged list of that user's updates fetched from the server and parsed with Gson.
 * myInit sets up the views, then starts both loads, then attaches listeners; the header holder,
 * the update list shared with the adapter and the page counter are the state these steps share.
 * Pull-to-refresh and the error tip reset the page to 1 and reload both parts, while load-more
 * fetches only the next page. Follow and unfollow adjust a counter that, when non-zero on leaving,
 * returns RESULT_OK with the list position to the caller. Header content and menu actions differ
 * depending on whether uid equals the logged-in user's id.
 */
package com.prinetra.university.find.hp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.callback.ActionCallback;
import com.prinetra.university.callback.SimpleCallback;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.find.adapter.UpdateAdapter;
import com.prinetra.university.find.bean.Update;
import com.prinetra.university.find.update.FindUpdateActivity;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.http.UniversityHttpApi;
import com.prinetra.university.mine.bean.Profile;
import com.prinetra.university.mine.ff.FindFfActivity;
import com.prinetra.university.mine.superVip.activity.SimpleVipActivity;
import com.prinetra.university.mine.user.UserProfileActivity;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.share.ShareManager;
import com.prinetra.university.share.SharePopUi;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.PictureUtils;
import com.prinetra.university.util.ProgressExecutor;
import com.prinetra.university.util.UserUtils;
import com.prinetra.university.view.pulltorefresh.PullToRefreshListView;
import com.prinetra.university.vipnav.VipActivityLauncher;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.json.JSONObject;

/**
 * 用户的hp主页
 */
public class UserHpActivity extends MyActivity implements View.OnClickListener {
	private static final String TAG = "UserHpActivity";
	@BindView(R.id.tvTitle)
	TextView tvTitle;
	@BindView(R.id.tvMore)
	TextView tvMore;
	@BindView(R.id.ivMenu)
	ImageView ivMenu;
	@BindView(R.id.ivIcon)
	ImageView ivIcon;
	@BindView(R.id.mLayout)
	HTSmartRefreshLayout mLayout;
	@BindView(R.id.mListView)
	PullToRefreshListView mListView;
	/**
	 * Same list instance handed to the adapter, so it is only cleared or appended in place, each
	 * time followed by notifyDataSetChanged.
	 */
	private List<Update> updates;
	private UpdateAdapter adapter;
	private View headerView;
	private ViewHolder headerHolder;
	private Button informButton, cancelButton;
	private Profile profile;
	/**
	 * 1-based number of the next page to request. A successful load increments it, and the refresh
	 * paths set it back to 1.
	 */
	private int page = 1;
	private PopupWindow popupWindow;
	private String uid;
	/**
	 * List position the caller passed in, or -1 when absent. It is handed back in the result when
	 * the follow state changed.
	 */
	private int position;
	/**
	 * Circular copy of the loaded head image. It is shown in the header and also in the title bar
	 * once the list scrolls far enough.
	 */
	private Bitmap avatar;
	/**
	 * Follow adds one and unfollow subtracts one, so follow then unfollow gives 0 and no result is
	 * sent back.
	 */
	private int shouldUpdate = 0;//不为0时返回需通知上一页刷新

	@Override
	public int getLayoutResID() {
		return R.layout.mine_hp;
	}

	/**
	 * Order matters: initViews binds the views, reads uid and creates the header holder and popup
	 * buttons that loadData and setListeners rely on.
	 */
	@Override
	public void myInit() {
		initViews();
		loadData();
		setListeners();
	}

	/**
	 * Also uses uid to decide whether the header offers an edit button (own page) or a follow
	 * button (anyone else).
	 */
	private void initViews() {
		ButterKnife.bind(this);
		tvTitle.setText(R.string.user_hp);
		ivMenu.setImageResource(R.drawable.ic_more);
		tvMore.setVisibility(View.GONE);

		headerView = getLayoutInflater().inflate(R.layout.find_hp_header, null, false);
		headerHolder = new ViewHolder(headerView);

		position = getIntent().getIntExtra("position", -1);
		uid = getIntent().getStringExtra("uid");
		// An empty or missing uid counts as someone else's page.
		if (EmptyUtils.isNotEmpty(uid) && uid.equals(UserUtils.getUid(this))) {
			headerHolder.userEditTv.setVisibility(View.VISIBLE);
			headerHolder.userFollowTv.setVisibility(View.GONE);
		} else {
			headerHolder.userEditTv.setVisibility(View.GONE);
			headerHolder.userFollowTv.setVisibility(View.VISIBLE);
		}

		//弹出窗口界面
		ivMenu.setVisibility(View.VISIBLE);
		View popupLayout = LayoutInflater.from(this).inflate(R.layout.find_hp_popup, null);
		informButton = (Button) popupLayout.findViewById(R.id.informBtn);
		cancelButton = (Button) popupLayout.findViewById(R.id.cancelBtn);
		// Focusable popup. The empty ColorDrawable background lets touches outside the popup
		// dismiss it on platform versions that need a background for that.
		popupWindow = new PopupWindow(popupLayout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new ColorDrawable());

		mListView.addHeaderView(headerView);
		updates = new ArrayList<>();
		adapter = new UpdateAdapter(this, updates);
		// Follow controls and row clicks are turned off in the adapter for this page.
		adapter.setFollowVisible(false);
		adapter.disableClick();
		mListView.setAdapter(adapter);
	}

	private void loadData() {
		loadProfile();
		loadUpdates();
	}

	/**
	 * Requests the profile asynchronously and fills the header in the callback. A null result
	 * returns early, leaving the header untouched but profile set to null, so onClick ignores
	 * clicks until a later load succeeds.
	 */
	private void loadProfile() {
		UniversityHttpApi.getUserProfile(this, uid, new ActionCallback() {
			@Override
			public void action(Object data) {
				profile = (Profile) data;
				if (profile == null) {
					return;
				}
				// Name colour is reset on every load, so a user whose role is not "2" gets the
				// default colour back.
				headerHolder.userNameTv.setTextColor(getResources().getColor(R.color.tc_333333));
				DialogUtils.logDebug(TAG, "profile:" + profile.toString());

				// Role empty, "0" or "1" hides the type badge. Role "2" shows it and turns the
				// name blue. Any other value leaves the badge visibility unchanged.
				if (EmptyUtils.isEmpty(profile.getRole()) || "0".equals(profile.getRole())) {
					headerHolder.userTypeIv.setVisibility(View.GONE);
				} else if ("1".equals(profile.getRole())) {
					headerHolder.userTypeIv.setVisibility(View.GONE);
				} else if ("2".equals(profile.getRole())) {
					headerHolder.userTypeIv.setVisibility(View.VISIBLE);
					headerHolder.userNameTv.setTextColor(getResources().getColor(R.color.tc_5ba8ff));
					headerHolder.userTypeIv.setImageResource(R.drawable.ic_big_s);
				}

				String head = profile.getHead();
				// A relative path gets the image URL prefix, so "a/b.jpg" becomes prefix +
				// "a/b.jpg"; a null head stays null.
				if (head != null && !head.startsWith("http")) {
					head = Constants.IMAGE_URL_PREFIX + head;
				}
				final String headUrl = head;
				// Tapping the avatar opens an external preview of a one-item list, so the preview
				// index is always 0.
				headerHolder.userIconIv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						List<String> pics = new ArrayList<>();
						pics.add(headUrl);
						List<LocalMedia> l = new ArrayList<LocalMedia>();
						int position = pics.indexOf(headUrl);
						for (String s : pics) {
							LocalMedia m = new LocalMedia();
							m.setPath(s);
							l.add(m);
						}
						PictureSelector.create(UserHpActivity.this).themeStyle(R.style.picture_white_style).openExternalPreview(position, l);
					}
				});
				ImageLoader.getInstance().loadImage(head, Constants.HEAD_IMAGE_OPTIONS, new SimpleImageLoadingListener() {
					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						// On the logged-in user's own page, the raw bitmap replaces the global
						// head cache. avatar keeps its previous value when the loaded image is
						// null.
						super.onLoadingComplete(imageUri, view, loadedImage);
						//如果登录用户个人头像变了，全局头像缓存也要改
						if (uid.equals(UserUtils.getUid(UserHpActivity.this))) {
							Constants.headBitmap = loadedImage;
						}
						if (loadedImage != null) {
							avatar = PictureUtils.toCircle(loadedImage);
						}
						headerHolder.userIconIv.setImageBitmap(avatar);
					}
				});
				showVipIcon(profile);
				// On the own page, the global profile fields are overwritten with the freshly
				// loaded values.
				if (uid.equals(UserUtils.getUid(UserHpActivity.this))) {
					Constants.userHead = profile.getHead();
					Constants.gender = profile.getGender();
					Constants.signature = profile.getSignature();
					Constants.nickname = profile.getNickname();
					Constants.userRole = profile.getRole();
				}
				// gz true means the viewer already follows this user: outlined style with a check
				// icon. Otherwise the button uses a filled blue style with white text.
				if (profile.isGz()) {
					headerHolder.userFollowTv.setText(R.string.user_followed);
					Drawable drawable = ContextCompat.getDrawable(UserHpActivity.this, R.drawable.pay_checked);
					headerHolder.userFollowTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
					headerHolder.userFollowTv.setBackgroundResource(R.drawable.shape_rectangle_solid_ffffff_stroke_5ba8ff);
					headerHolder.userFollowTv.setTextColor(ContextCompat.getColor(UserHpActivity.this, R.color.tc_5ba8ff));
				} else {
					headerHolder.userFollowTv.setText(R.string.user_follow);
					headerHolder.userFollowTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
					headerHolder.userFollowTv.setBackgroundResource(R.drawable.shape_rectangle_solid_5ba8ff_stroke_ffffff);
					headerHolder.userFollowTv.setTextColor(ContextCompat.getColor(UserHpActivity.this, R.color.white));
				}
				headerHolder.userNameTv.setText(profile.getNickname());
				if (EmptyUtils.isEmpty(profile.getSignature())) {
					headerHolder.userSignatureTv.setText("这个人很懒，什么也没有写...");
				} else {
					headerHolder.userSignatureTv.setText("个性签名：" + profile.getSignature());
				}
				// Gender "1" shows the male icon; any other value, including null, shows the
				// female icon.
				headerHolder.userGenderTv.setImageResource("1".equals(profile.getGender()) ? R.drawable.mine_male : R.drawable.mine_female);
				headerHolder.userGradeTv.setText(getString(R.string.user_grade_info, CommonUtils.codeToRegionName(profile.getKq()),
						CommonUtils.getWenliName(profile.getWl())));
				headerHolder.userFindUpdateNumTv.setText(getString(R.string.find_update_num, profile.getTjdt()));
				// Empty follow and fan counts are shown as "0", while the update count is passed
				// on as returned.
				headerHolder.userFindFollowNumTv.setText(getString(R.string.find_follow_num, EmptyUtils.isEmpty(profile.getGz()) ? "0" : profile.getGz()));
				headerHolder.userFindFansNumTv.setText(getString(R.string.find_fans_num, EmptyUtils.isEmpty(profile.getFs()) ? "0" : profile.getFs()));
			}
		});
	}

	/**
	 * Picks one of four icons from two checks, expired or not and super or plain. For users who
	 * are not VIP the icon is hidden.
	 */
	private void showVipIcon(Profile profile) {
		if (UserUtils.isVip(profile)) {
			headerHolder.userVipIv.setVisibility(View.VISIBLE);
			if (UserUtils.isEtimeExpired(profile)) {
				if (UserUtils.isSuperVip(profile)) {
					headerHolder.userVipIv.setImageResource(R.drawable.ic_svip_out_date_small);
				} else {
					headerHolder.userVipIv.setImageResource(R.drawable.ic_vip_out_date_small);
				}
			} else {
				if (UserUtils.isSuperVip(profile)) {
					headerHolder.userVipIv.setImageResource(R.drawable.ic_svip_small);
				} else {
					headerHolder.userVipIv.setImageResource(R.drawable.ic_vip_small);
				}
			}
			headerHolder.userVipIv.setVisibility(View.VISIBLE);
		} else {
			headerHolder.userVipIv.setVisibility(View.GONE);
		}
	}

	/**
	 * Fetches one page of updates on a background executor and applies it on success. The counters
	 * inside the executor start at -1 on each call, marking values the response did not supply.
	 */
	private void loadUpdates() {
		ProgressExecutor<Boolean> executor = new ProgressExecutor<Boolean>(this) {
			private int totalCount = -1;
			private int pageSize = -1;
			private Vector<Update> updateList;

			@Override
			public void onSuccess(Boolean result) {
				handleResult(result);
			}

			@Override
			public Boolean doInBackground() throws Exception {
				return requestUpdates();
			}

			public Boolean requestUpdates() throws Exception {
				// Page number and uid go into the query string.
				String url = "http://www.exam-portal.example/yd/v3wode/sydt_new?page=" + page + "&uid=" + uid;
				DialogUtils.logDebug(TAG, "update url:" + url);
				String s = HttpClientProvider.getHttpClient(UserHpActivity.this).get(url);
				DialogUtils.logDebug(TAG, "update result:" + s);
				// A leading byte order mark is removed before the text is parsed as JSON.
				if (s != null && s.startsWith("\uFEFF")) {
					s = s.substring(1);
				}
				JSONObject json = new JSONObject(s);
				String code = json.getString("code");
				// Code "200" parses the page. "9001" only posts a progress value and fails without
				// a toast. Any other code shows the server's message and fails.
				if ("200".equals(code)) {
					JSONObject info = json.getJSONObject("extraData");
					//解析拿到List<Update>
					pageSize = DataUtils.str2Int(info.getString("len"));
					if (info.has("count")) {
						totalCount = DataUtils.str2Int(info.getString("count"));
					}
					String info2 = info.get("info").toString();

					Gson gson = new Gson();
					Type type = new TypeToken<Vector<Update>>() {
					}.getType();
					updateList = gson.fromJson(info2, type);
					return true;
				} else if ("9001".equals(code)) {
					postProgress("9001", null);
					return false;
				}
				String message = json.getString("message");
				DialogUtils.showToast(UserHpActivity.this, message);
				return false;
			}

			// Applies the parsed page after the request returns. For example, len 10 with 7 items
			// appends 7 and disables load-more, treating a short page as the last one; len 10 with
			// 10 items keeps load-more enabled.
			public void handleResult(Boolean result) {
				if (result) {
					if (updateList != null) {
						updates.addAll(updateList);
						if (pageSize > updateList.size()) {
							mLayout.setEnableLoadMore(false);
						}
					}
					// The page advances even when info parsed to null.
					page++;
					if (totalCount != -1) {
						// A total of 0 is formatted as an empty string instead of the number.
						headerHolder.updateCountTv.setText(getString(R.string.user_all_update, totalCount == 0 ? "" : totalCount));
					}
					// The empty-tip flag is true when this page brought no items.
					mLayout.showEmptyTip(updateList == null || updateList.size() == 0, false);
				} else {
					if (updateList != null) {
						updateList.clear();
					}
					mLayout.showEmptyTip(true, false);//默认超出有效页后状态为失败，无数据。用户需要刷新重新打开第一页需要手动下拉，因为头布局有内容
				}
				adapter.notifyDataSetChanged();
			}

			@Override
			public void handleException(Exception e) {
				mLayout.showErrorTip(false);//此处只是显示下拉组件的状态为失败
				super.handleException(e);
			}
		};
		// A first-page load re-enables load-more and empties the list before the request starts,
		// so a refresh replaces the rows rather than appending to them.
		if (page == 1) {
			mLayout.setEnableLoadMore(true);//第一页时开放上拉
			updates.clear();
			adapter.notifyDataSetChanged();
		}
		executor.executeQuietly();
	}

	/**
	 * Refresh and the error tip both restart from page 1 and reload profile and updates, while
	 * load-more only requests the next page. Header buttons and popup buttons all go to onClick.
	 */
	private void setListeners() {
		mLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {//刷新
				page = 1;//刷新时切换page为1
				loadData();
			}

			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {//上拉
				loadUpdates();
			}
		});
		mLayout.setTipErrorOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {//刷新
				page = 1;//刷新时切换page为1
				loadData();
			}
		});
		headerHolder.userVipIv.setOnClickListener(this);
		headerHolder.userEditTv.setOnClickListener(this);
		headerHolder.userFollowTv.setOnClickListener(this);
		headerHolder.userFindFansNumTv.setOnClickListener(this);
		headerHolder.userFindFollowNumTv.setOnClickListener(this);
		headerHolder.userFindUpdateNumTv.setOnClickListener(this);
		informButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		//弹出窗口关闭监听
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				CommonUtils.setWindowAlpha(UserHpActivity.this, 1f);
			}
		});
		mListView.setOnScrollChangedListener(new PullToRefreshListView.ListScrollListener() {
			@Override
			public void onScrolled(Context context, int y) {
				super.onScrolled(context, y);
				// The scroll offset is divided by 108 dp in pixels. At density 3 that is 324 px: y
				// = 330 gives about 1.02 and switches the title to the avatar and nickname, while
				// y = 324 gives exactly 1 and keeps the plain title.
				float quotient = (float) y / CommonUtils.dp2px(context, 108f);
				DialogUtils.logDebug(TAG, "y:" + y + ",quotient:" + quotient);
				if (quotient > 1f) {
					ivIcon.setImageBitmap(avatar);
					ivIcon.setVisibility(View.VISIBLE);
					tvTitle.setTextSize(16);
					// Before a profile has loaded, the title text is left as it was and only its
					// size changes.
					if (profile != null&&profile.getNickname()!=null) {
						tvTitle.setText(profile.getNickname());
					}
				} else {
					ivIcon.setVisibility(View.GONE);
					tvTitle.setTextSize(18);
					tvTitle.setText(R.string.user_hp);
				}
			}
		});
	}

	/**
	 * Reloads the profile whenever a started activity returns, whatever the request or result
	 * code. An OK from the edit screen (1003) also restarts the update list at page 1.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		DialogUtils.logDebug(TAG, "requestCode:" + requestCode + ",resultCode:" + resultCode);
		loadProfile();
		if (requestCode == 1003 && resultCode == RESULT_OK) {
			page = 1;
			loadData();//可能修改了个人信息，重新加载数据填充
		}
	}

	/**
	 * With a non-zero net follow change, sets RESULT_OK carrying position before closing. The
	 * counter is then reset to 0.
	 */
	@Override
	public void onBackPressed() {
		DialogUtils.logDebug(TAG, "0 shouldUpdate =" + shouldUpdate);
		if (shouldUpdate != 0) {
			Intent intent = new Intent();
			intent.putExtra("position", position);
			setResult(RESULT_OK, intent);
			shouldUpdate = 0;
		}
		super.onBackPressed();
	}

	/**
	 * Shared handler for the bound back and menu views and for the header and popup views
	 * registered in setListeners. Every branch needs a loaded profile; until one exists, clicks do
	 * nothing.
	 */
	@Override
	@OnClick({R.id.tvBack, R.id.ivMenu})
	public void onClick(View v) {
		if (profile == null) {
			return;
		}
		int id = v.getId();
		if (id == R.id.tvBack) {
			DialogUtils.logDebug(TAG, "1 shouldUpdate =" + shouldUpdate);
			if (shouldUpdate != 0) {
				Intent intent = new Intent();
				intent.putExtra("position", position);
				setResult(RESULT_OK, intent);
				shouldUpdate = 0;
			}
			finish();
		} else if (id == R.id.userVipIv) {
			if (uid.equals(UserUtils.getUid(this))) {
				if (UserUtils.isVipNotExpired(this)) {
					VipActivityLauncher.startVipOpened(this, null, 1008);
				} else {
					startActivityForResult(new Intent(this, SimpleVipActivity.class), 1008);
				}
			}
		} else if (id == R.id.ivMenu) {
			// The owner gets the share panel. Other users get the report popup, with the window
			// dimmed.
			if (uid.equals(UserUtils.getUid(this))) {
				UniversityHttpApi.shareUniv(UserHpActivity.this, SharePopUi.NONE, null, false, "", "", uid, 4, v, new ShareManager.ShareActionListener() {
					@Override
					public void collect(String univId, int collect) {

					}

					@Override
					public void report(String id, String url, String type, int kind) {

					}

				});
			} else {
				CommonUtils.setWindowAlpha(UserHpActivity.this, 0.5f);
				popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
			}
		} else if (id == R.id.userFollowTv) {
			// Chooses unfollow or follow by the current gz state. On success, every row's follow
			// state in the adapter is updated, the profile is reloaded for the new button style
			// and counts, and the net counter is adjusted.
			if (profile.isGz()) {
				UniversityHttpApi.unFollow(this, uid, new SimpleCallback() {
					@Override
					public void performAction() {
						adapter.setAllFollowState(false);
						loadProfile();
						shouldUpdate--;
						DialogUtils.logDebug(TAG, "2 shouldUpdate =" + shouldUpdate);
					}
				});
			} else {
				UniversityHttpApi.follow(this, uid, new SimpleCallback() {
					@Override
					public void performAction() {
						adapter.setAllFollowState(true);
						loadProfile();
						shouldUpdate++;
						DialogUtils.logDebug(TAG, "3 shouldUpdate =" + shouldUpdate);
					}
				});
			}
		} else if (id == R.id.userEditTv) {
			Intent intent1 = new Intent(this, UserProfileActivity.class);
			startActivityForResult(intent1, 1003);
		} else if (id == R.id.userFindFansNumTv) {
			// Fans and following open the same screen: the fans entry adds is_follow false, and
			// the following entry leaves it out.
			Intent intent5 = new Intent(this, FindFfActivity.class);
			intent5.putExtra("uid", uid);
			intent5.putExtra("nickname", profile.getNickname());
			intent5.putExtra("is_follow", false);
			startActivityForResult(intent5, 1007);
		} else if (id == R.id.userFindFollowNumTv) {
			Intent intent4 = new Intent(this, FindFfActivity.class);
			intent4.putExtra("uid", uid);
			intent4.putExtra("nickname", profile.getNickname());
			startActivityForResult(intent4, 1007);
		} else if (id == R.id.userFindUpdateNumTv) { //查看此人推荐的动态
			Intent intent3 = new Intent(this, FindUpdateActivity.class);
			intent3.putExtra("is_recommend", true);
			intent3.putExtra("uid", uid);
			intent3.putExtra("nickname", profile.getNickname());
			startActivity(intent3);
		} else if (id == R.id.informBtn) {
			// Report entry from the popup; the popup is dismissed after the screen starts.
			Intent intent = new Intent(this, FindInformActivity.class);
			intent.putExtra("uid", uid);
			intent.putExtra("nickname", profile.getNickname());
			startActivity(intent);
			popupWindow.dismiss();
		} else if (id == R.id.cancelBtn) {
			popupWindow.dismiss();
		}
	}

	/**
	 * Views of the list header, filled from the inflated header layout by the binding class.
	 */
	static class ViewHolder {
		@BindView(R.id.userIconIv)
		ImageView userIconIv;
		@BindView(R.id.userTypeIv)
		ImageView userTypeIv;
		@BindView(R.id.userEditTv)
		TextView userEditTv;
		@BindView(R.id.userFollowTv)
		TextView userFollowTv;
		@BindView(R.id.userNameTv)
		TextView userNameTv;
		@BindView(R.id.userGenderTv)
		ImageView userGenderTv;
		@BindView(R.id.userVipIv)
		ImageView userVipIv;
		@BindView(R.id.userInfoLayout)
		LinearLayout userInfoLayout;
		@BindView(R.id.userGradeTv)
		TextView userGradeTv;
		@BindView(R.id.userSignatureTv)
		TextView userSignatureTv;
		@BindView(R.id.userFindFollowNumTv)
		TextView userFindFollowNumTv;
		@BindView(R.id.userFindFansNumTv)
		TextView userFindFansNumTv;
		@BindView(R.id.userFindUpdateNumTv)
		TextView userFindUpdateNumTv;
		@BindView(R.id.userFindUpdateNumLine)
		View userFindUpdateNumLine;
		@BindView(R.id.updateCountTv)
		TextView updateCountTv;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * Sets the local follow flag to "1" or "0" and reloads the profile; does nothing before a
	 * profile has loaded. The reload then replaces profile with the server's copy.
	 */
	public void setIsFollow(boolean isFollow) {
		if (profile != null) {
			profile.setGz(isFollow ? "1" : "0");
			loadProfile();
		}
	}
}
