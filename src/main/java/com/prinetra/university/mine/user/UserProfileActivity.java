/*
 * Shows and edits the user's profile: avatar, nickname, signature, gender, grade and
 * province/city, reading and writing the shared values in Constants. myInit builds four popups and
 * binds the views, fills the screen from Constants, then wires the listeners. onClick serves both
 * the page rows and the buttons inside the popups. Nickname and signature are edited in separate
 * activities whose answers return through onActivityResult, while the avatar comes from
 * PictureSelector and is uploaded as Base64. Grade, gender and province choices are posted from
 * popup dismiss or confirm handlers, and their Constants values change only when the post
 * succeeds.
 */
package com.prinetra.university.mine.user;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.FileIOUtils;
import com.prinetra.baselibrary.utils.ImageUtils;
import com.prinetra.baselibrary.utils.ToastUtils;
import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.R2;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.hp.form.bean.Province;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.PictureUtils;
import com.prinetra.university.view.WheelView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class UserProfileActivity extends MyActivity implements View.OnClickListener {
	private static final String TAG = "UserProfileActivity";
	// ui
	private PopupWindow iconPopup, gradePopup, genderPopup, provincePopup;
	private Button cameraBtn, galleryBtn, iconCancelBtn, maleBtn, femaleBtn, genderCancelBtn;
	private LinearLayout boxCancelLayout, boxOkLayout;
	/**
	 * Holds the three grade options shown in gradePopup; created once in initViews.
	 */
	private GradeViewHolder gradeHolder;
	private WheelView provinceWheel, cityWheel;
	/**
	 * Name of the province picked in the wheel; the wheel listener compares against it, and the OK
	 * button sends it.
	 */
	private String provinceName;
	/**
	 * Set only when a city list loads or the city wheel fires, so after a province change it keeps
	 * the old city until the new list arrives.
	 */
	private String cityName;
	/**
	 * Rows of Constants.AREAS as Province objects, in the same index order as provinceWheel.
	 */
	protected ArrayList<Province> provinces;
	/**
	 * Refilled in place on every city load, so cityWheel indexes always refer to the latest list.
	 */
	protected ArrayList<Province> cities;
	// data
	private String genderValue;
	private String gradeValue;
	private String iconPath;
	/**
	 * Any true flag makes back navigation return RESULT_OK; iconChanged is set when an upload
	 * starts, not when it succeeds.
	 */
	private Boolean iconChanged = false;
	private Boolean nameChanged = false;
	private Boolean signatureChanged = false;
	/**
	 * Starts true and is never cleared in this class, so back navigation always sets RESULT_OK.
	 */
	private Boolean resultPending = true;
	/**
	 * Request codes that let onActivityResult tell which child activity answered.
	 */
	private static final int REQUEST_NAME = 13;
	private static final int REQUEST_SIGNATURE = 14;
	// control
	@BindView(R2.id.tvTitle)
	TextView mTitleTv;
	@BindView(R2.id.rootView)
	LinearLayout rootView;
	@BindView(R2.id.tvBack)
	TextView mBackTv;
	@BindView(R2.id.iconIv)
	ImageView iconIv;
	@BindView(R2.id.nameTv)
	TextView nameTv;
	@BindView(R2.id.signatureTv)
	TextView signatureTv;
	@BindView(R2.id.genderTv)
	TextView genderTv;
	@BindView(R2.id.gradeTv)
	TextView gradeTv;
	@BindView(R2.id.proTv)
	TextView proTv;

	@Override
	public int getLayoutResID() {
		return R.layout.user_profile;
	}

	@Override
	public void myInit() {
		// Order matters: initViews binds views and builds the popups that loadUserInfo and
		// bindListeners then use.
		initViews();
		loadUserInfo();
		bindListeners();
	}

	private void initViews() {
		// Must run before any use of the @BindView fields, such as mTitleTv just below.
		ButterKnife.bind(this);
		mTitleTv.setText(R.string.user_profile);
		// initialize choose icon popup
		View iconPopupView = LayoutInflater.from(this).inflate(R.layout.user_icon_popup, null);
		cameraBtn = iconPopupView.findViewById(R.id.cameraBtn);
		galleryBtn = iconPopupView.findViewById(R.id.galleryBtn);
		iconCancelBtn = iconPopupView.findViewById(R.id.iconCancelBtn);
		// A background drawable is set together with outside touch, so a tap outside dismisses the
		// popup and its dismiss listener runs.
		iconPopup = new PopupWindow(iconPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		iconPopup.setTouchable(true);
		iconPopup.setOutsideTouchable(true);
		iconPopup.setBackgroundDrawable(new ColorDrawable());

		// initialize grade popup
		View gradePopupView = LayoutInflater.from(this).inflate(R.layout.user_grade_popup, null);
		gradeHolder = new GradeViewHolder(gradePopupView);
		// Fixed 260 by 240 dp size converted to pixels, unlike the full-width popups.
		gradePopup = new PopupWindow(gradePopupView, CommonUtils.dp2px(this, 260.0F), CommonUtils.dp2px(this, 240.0F), true);
		gradePopup.setTouchable(true);
		gradePopup.setOutsideTouchable(true);
		gradePopup.setBackgroundDrawable(new ColorDrawable());

		// initialize gender popup
		View genderPopupView = LayoutInflater.from(this).inflate(R.layout.user_gender_popup, null);
		maleBtn = genderPopupView.findViewById(R.id.maleBtn);
		femaleBtn = genderPopupView.findViewById(R.id.femaleBtn);
		genderCancelBtn = genderPopupView.findViewById(R.id.genderCancelBtn);
		genderPopup = new PopupWindow(genderPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		genderPopup.setTouchable(true);
		genderPopup.setOutsideTouchable(true);
		genderPopup.setBackgroundDrawable(new ColorDrawable());

		// initialize province popup
		View provincePopupView = LayoutInflater.from(this).inflate(R.layout.provice_city_picker, null);
		provinceWheel = provincePopupView.findViewById(R.id.province);
		cityWheel = provincePopupView.findViewById(R.id.city);
		boxCancelLayout = provincePopupView.findViewById(R.id.box_btn_cancel);
		boxOkLayout = provincePopupView.findViewById(R.id.box_btn_ok);
		provincePopup = new PopupWindow(provincePopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		provincePopup.setTouchable(true);
		provincePopup.setOutsideTouchable(true);
		provincePopup.setBackgroundDrawable(new ColorDrawable());
		provinces = new ArrayList<>();
		cities = new ArrayList<>();
		// init province
		String[][] provinceArray = Constants.AREAS;
		// Each AREAS row is read as an id in column 0 and a name in column 1.
		for (int i = 0; i < provinceArray.length; i++) {
			Province p = new Province();
			p.setId(provinceArray[i][0]);
			p.setName(provinceArray[i][1]);
			provinces.add(p);
		}
		provinceWheel.setData(provinces);
		// The first province is the default and its cities are requested at once; cityName stays
		// unset until that request succeeds.
		provinceWheel.setDefault(0);
		provinceName = provinces.get(0).getName();
		loadCities(provinces.get(0).getId());
	}

	private void loadUserInfo() {
		// address
		String pro = Constants.userProvince + "";
		String city = Constants.userCity + "";
		if ("".equals(pro) || pro.equals(city)) {
			proTv.setText(Constants.userProvince);
		} else {
			proTv.setText(Constants.userProvince + "-" + city);
		}
		//name
		nameTv.setText(Constants.nickname);
		// avatar
		if (Constants.headBitmap != null) {
			if (Constants.headBitmap != null) {
				// With no cached bitmap, the layout's own image stays in place.
				iconIv.setImageBitmap(PictureUtils.toCircle(Constants.headBitmap));
			}
		}
		// signature
		signatureTv.setText(Constants.signature);
		// gender
		genderValue = Constants.gender;
		genderTv.setText(CommonUtils.getGenderName(genderValue));
		// grade
		gradeValue = Constants.grade;
		gradeTv.setText(CommonUtils.getGradeName(gradeValue));
	}

	private void bindListeners() {
		cameraBtn.setOnClickListener(this);
		galleryBtn.setOnClickListener(this);
		iconCancelBtn.setOnClickListener(this);
		// The activity also listens for the popup buttons; onClick tells them apart by view id.
		gradeHolder.threeView.setOnClickListener(this);
		gradeHolder.twoView.setOnClickListener(this);
		gradeHolder.oneView.setOnClickListener(this);
		maleBtn.setOnClickListener(this);
		femaleBtn.setOnClickListener(this);
		genderCancelBtn.setOnClickListener(this);
		boxCancelLayout.setOnClickListener(this);
		boxOkLayout.setOnClickListener(this);

		iconPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				CommonUtils.setWindowAlpha(UserProfileActivity.this, 1f);
			}
		});

		gradePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// Runs on every dismiss, including an outside tap with no new choice, so the grade
				// is posted even when it is unchanged.
				CommonUtils.setWindowAlpha(UserProfileActivity.this, 1f);
				gradeTv.setTextColor(ContextCompat.getColor(UserProfileActivity.this, R.color.tc_999999));
				gradeTv.setText(CommonUtils.getGradeName(gradeValue));
				// Clears the highlight that onClick set on the current grade before the popup was
				// shown.
				resetGradeViews();
				updateGrade();
			}
		});

		genderPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				CommonUtils.setWindowAlpha(UserProfileActivity.this, 1f);
				genderTv.setText(CommonUtils.getGenderName(genderValue));
				genderTv.setTextColor(ContextCompat.getColor(UserProfileActivity.this, R.color.tc_999999));
				// Gender, unlike grade, is posted only when the choice differs from the saved
				// Constants.gender; with none saved and none chosen there is nothing to post.
				if (!TextUtils.equals(genderValue, Constants.gender)) {
					updateGender();
				}
			}
		});

		provincePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				CommonUtils.setWindowAlpha(UserProfileActivity.this, 1f);
			}
		});

		provinceWheel.setOnSelectListener(new WheelView.OnWheelSelectListener() {
			@Override
			public void onSelect(int selectedIndex, String selectedText) {
				String provinceStr = provinces.get(selectedIndex).getName();
				final String id = provinces.get(selectedIndex).getId();
				// Re-selecting the same province does not fetch its cities again.
				if (!provinceName.equals(provinceStr)) {
					provinceName = provinceStr;
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							loadCities(id);
						}
					});
				}
			}

			@Override
			public void onCancel(int selectedIndex, String selectedText) {
			}
		});

		cityWheel.setOnSelectListener(new WheelView.OnWheelSelectListener() {
			@Override
			public void onSelect(int selectedIndex, String selectedText) {
				// Indexes into the current cities list, which a province change replaces
				// asynchronously.
				cityName = cities.get(selectedIndex).getName();
			}

			@Override
			public void onCancel(int selectedIndex, String selectedText) {
			}
		});
	}

	private void resetGradeViews() {
		// Returns every option to the unselected colour and hides its underline.
		gradeHolder.oneTv.setTextColor(ContextCompat.getColor(this, R.color.tc_333333));
		gradeHolder.oneLine.setVisibility(View.INVISIBLE);
		gradeHolder.twoTv.setTextColor(ContextCompat.getColor(this, R.color.tc_333333));
		gradeHolder.twoLine.setVisibility(View.INVISIBLE);
		gradeHolder.threeTv.setTextColor(ContextCompat.getColor(this, R.color.tc_333333));
		gradeHolder.threeLine.setVisibility(View.INVISIBLE);
	}

	@Override
	protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
		DialogUtils.logDebug(TAG, "requestCode:" + requestCode + ",resultCode:" + resultCode);
		switch (requestCode) {
			case PictureConfig.CHOOSE_REQUEST:
				if (data != null) {
					// The picker allows a single selection, so only the first entry is used.
					List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
					if (EmptyUtils.isNotEmpty(selectList)) {
						LocalMedia media = selectList.get(0);
						// 是否压缩
						if (media.isCompressed()) {
							iconPath = media.getCompressPath();
						} else {
							iconPath = media.getPath();
						}
						// The upload starts right away, with no separate confirmation step.
						uploadIcon(iconPath);
					}
				} else {
					ToastUtils.showShortToast("选择图片失败");
				}
				break;
			case REQUEST_NAME:
				// A cancelled child returns early, so super.onActivityResult is skipped for these
				// two codes.
				if (resultCode != RESULT_OK) {
					return;
				}
				if (data != null) {
					nameChanged = true;
					// The child's reply overwrites the shared nickname directly; this class posts
					// nothing for it.
					Constants.nickname = data.getStringExtra("nickname");
					nameTv.setText(Constants.nickname);
				}
				break;
			case REQUEST_SIGNATURE:
				if (resultCode != RESULT_OK) {
					return;
				}
				if (data != null) {
					signatureChanged = true;
					// Reads the extra under the key "signatuer" exactly as spelled, so the child
					// activity must use the same key.
					Constants.signature = data.getStringExtra("signatuer");
					signatureTv.setText(Constants.signature);
				}
				break;
			default:
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}


	private void updateGrade() {
		// Posts the pending gradeValue. Constants.grade changes only on success, so after a failed
		// post gradeTv shows the pending value while the saved grade stays as it was.
		HttpApi.postGrade(this, gradeValue, new HttpCallback<BaseBean<Void>>(this){
			@Override
			public void onSuccess(Response<BaseBean<Void>> response) {
				super.onSuccess(response);
				Constants.grade = gradeValue;
				DialogUtils.showToast(getContext(), response.body().getMessage());
			}

			@Override
			public void onError(Response<BaseBean<Void>> response) {
				super.onError(response);
			}
		});
	}

	private void updateGender() {
		// Same pattern as updateGrade: the shared gender changes only after the server accepts the
		// post.
		HttpApi.postGender(this, genderValue, new HttpCallback<BaseBean<Void>>(this){
			@Override
			public void onSuccess(Response<BaseBean<Void>> response) {
				super.onSuccess(response);
				Constants.gender = genderValue;
				DialogUtils.showToast(getContext(), response.body().getMessage());
			}

			@Override
			public void onError(Response<BaseBean<Void>> response) {
				super.onError(response);
			}
		});
	}

	private void uploadIcon(final String path) {
		try {
			// The whole file is read into memory and encoded with DEFAULT flags, which insert line
			// breaks. Any exception from reading or encoding is caught below and shown as a toast.
			String base64Str = Base64.encodeToString(FileIOUtils.readFile2BytesByStream(path), Base64.DEFAULT);
			if (base64Str != null) {
				// Set before the server answers, so it counts toward the back result even if the
				// upload fails.
				iconChanged = true;
				HttpApi.postHead(this, base64Str, new HttpCallback<BaseBean<Void>>(this){
					@Override
					public void onSuccess(Response<BaseBean<Void>> response) {
						super.onSuccess(response);
						Constants.headBitmap = ImageUtils.getBitmap(path);
						// The loader shows the picked file as a circle. When the file also
						// decodes, the bitmap is kept in Constants for loadUserInfo and set
						// directly as a rounded image.
						ImageLoaderUtil.getInstance().loadCircleImage(path, R.drawable.picture_icon, iconIv);
						if (Constants.headBitmap != null) {
							iconIv.setImageBitmap(ImageUtils.toRound(Constants.headBitmap));
						}
						DialogUtils.showToast(getContext(), response.body().getMessage());
					}

					@Override
					public void onError(Response<BaseBean<Void>> response) {
						super.onError(response);
					}
				});
			} else {
				DialogUtils.showToast(this, R.string.save_img_failed);
			}
		}catch (Exception e){
			DialogUtils.logDebug(TAG,"crop error"+e.toString());
			DialogUtils.showToast(this, R.string.save_img_failed);
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		// A change flag or the pending flag returns RESULT_OK with the launching intent before the
		// normal back handling.
		if (nameChanged || iconChanged || signatureChanged || resultPending) {
			setResult(RESULT_OK, getIntent());
		}
		super.onBackPressed();
	}

	@Override
	@OnClick({R2.id.tvBack, R2.id.iconLayout, R2.id.nameLayout, R2.id.signatureLayout, R2.id.gradeLayout, R2.id.genderLayout, R2.id.proLayout})
	public void onClick(final View v) {
		// Serves both the @OnClick page rows and the popup buttons registered in bindListeners.
		int id = v.getId();
		if (id == R.id.tvBack) {
			if (nameChanged || iconChanged || signatureChanged || resultPending) {
				setResult(RESULT_OK, getIntent());
			}
			finish();
		} else if (id == R.id.iconLayout) {
			// Dims the window; the popup's dismiss listener restores full opacity.
			CommonUtils.setWindowAlpha(this, 0.5f);
			iconPopup.showAtLocation(iconIv, Gravity.BOTTOM, 0, 0);
		} else if (id == R.id.nameLayout) {
			startActivityForResult(new Intent(this, UserNameActivity.class), REQUEST_NAME);
		} else if (id == R.id.signatureLayout) {
			startActivityForResult(new Intent(this, UserSignatureActivity.class), REQUEST_SIGNATURE);
		} else if (id == R.id.gradeLayout) {
			CommonUtils.setWindowAlpha(this, 0.5f);
			gradeTv.setTextColor(ContextCompat.getColor(this, R.color.tc_5ba8ff));
			// Highlights the option for the current grade; values outside 1 to 3 highlight none.
			switch (DataUtils.str2Int(gradeValue)) {
				case 1:
					gradeHolder.oneTv.setTextColor(ContextCompat.getColor(this, R.color.tc_5ba8ff));
					gradeHolder.oneLine.setVisibility(View.VISIBLE);
					break;
				case 2:
					gradeHolder.twoTv.setTextColor(ContextCompat.getColor(this, R.color.tc_5ba8ff));
					gradeHolder.twoLine.setVisibility(View.VISIBLE);
					break;
				case 3:
					gradeHolder.threeTv.setTextColor(ContextCompat.getColor(this, R.color.tc_5ba8ff));
					gradeHolder.threeLine.setVisibility(View.VISIBLE);
					break;
				default:
					break;
			}
			// iconIv only supplies the window to attach to; Gravity.CENTER places the popup
			// mid-screen.
			gradePopup.showAtLocation(iconIv, Gravity.CENTER, 0, 0);
		} else if (id == R.id.genderLayout) {
			CommonUtils.setWindowAlpha(this, 0.5f);
			genderTv.setTextColor(ContextCompat.getColor(this, R.color.tc_5ba8ff));
			genderPopup.showAtLocation(iconIv, Gravity.BOTTOM, 0, 0);
		} else if (id == R.id.proLayout) {
			CommonUtils.setWindowAlpha(this, 0.5f);
			provincePopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
		} else if (id == R.id.cameraBtn) {
			// 拍照
			openPicker(2);
			// The picked image arrives later in onActivityResult; dismissing now restores the
			// window alpha.
			iconPopup.dismiss();
		} else if (id == R.id.galleryBtn) {
			// 从相册选取
			openPicker(1);
			iconPopup.dismiss();
		} else if (id == R.id.iconCancelBtn) {
			// 取消
			iconPopup.dismiss();
		} else if (id == R.id.oneView) {
			// The value must be set before dismiss, because dismiss triggers the listener that
			// reads gradeValue and posts it.
			gradeValue = "1";
			gradePopup.dismiss();
		} else if (id == R.id.twoView) {
			gradeValue = "2";
			gradePopup.dismiss();
		} else if (id == R.id.threeView) {
			gradeValue = "3";
			gradePopup.dismiss();
		} else if (id == R.id.maleBtn) {
			// 男
			genderValue = "1";
			// Dismissing passes genderValue on to the gender dismiss listener.
			genderPopup.dismiss();
		} else if (id == R.id.femaleBtn) {
			// 女
			genderValue = "2";
			genderPopup.dismiss();
		} else if (id == R.id.genderCancelBtn) {
			// 取消
			genderPopup.dismiss();
		} else if (id == R.id.box_btn_cancel) {
			// 取消
			provincePopup.dismiss();
		} else if (id == R.id.box_btn_ok) {
			// 确定
			provincePopup.dismiss();
			// Sends the wheel's current names; cityName can still hold the previous province's
			// city if the new list has not loaded or came back empty.
			updateProvince(provinceName, cityName);
		}
	}

	private void openPicker(int picType) {
		// 1 opens the gallery and any other value opens the camera. The two setups differ only in
		// that and in thumbnail size, and both report to onActivityResult under CHOOSE_REQUEST.
		if (picType == 1) {
			PictureSelector.create(this)
					.openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
					.theme(R.style.picture_white_style)// 主题样式设置 R.style.picture.white.style
					.maxSelectNum(1)// 最大图片选择数量
					.minSelectNum(1)// 最小选择数量
					.imageSpanCount(3)// 每行显示个数
					.selectionMode(PictureConfig.SINGLE)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
					.previewImage(true)// 是否可预览图片
					.isCamera(false)// 是否显示拍照按钮
					.isZoomAnim(true)// 图片列表点击 缩放效果 默认true
					.enableCrop(true)// 是否裁剪
					.compress(true)// 是否压缩
					.glideOverride(210, 210)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
					.withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
					.circleDimmedLayer(true)// 是否圆形裁剪
					.showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
					.showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
					.openClickSound(false)// 是否开启点击声音
					.rotateEnabled(true)// 裁剪是否可旋转图片
					.scaleEnabled(true)// 裁剪是否可放大缩小图片
					.forResult(PictureConfig.CHOOSE_REQUEST);//结果回调
		} else {
			PictureSelector.create(this)
					.openCamera(PictureMimeType.ofImage())// 单独拍照、动画也可设置为ofAll()、ofImage()、ofVideo()、ofAudio()
					.theme(R.style.picture_white_style)// 主题样式设置 R.style.picture.white.style
					.maxSelectNum(1)// 最大图片选择数量
					.minSelectNum(1)// 最小选择数量
					.imageSpanCount(3)// 每行显示个数
					.selectionMode(PictureConfig.SINGLE)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
					.previewImage(true)// 是否可预览图片
					.isCamera(false)// 是否显示拍照按钮
					.isZoomAnim(true)// 图片列表点击 缩放效果 默认true
					.enableCrop(true)// 是否裁剪
					.compress(true)// 是否压缩
					.glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
					.withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
					.circleDimmedLayer(true)// 是否圆形裁剪
					.showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
					.showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
					.openClickSound(false)// 是否开启点击声音
					.rotateEnabled(true)// 裁剪是否可旋转图片
					.scaleEnabled(true)// 裁剪是否可放大缩小图片
					.forResult(PictureConfig.CHOOSE_REQUEST);//结果回调
		}
	}

	/**
	 * 加载城市数据
	 *
	 * @param provinceId
	 */
	private void loadCities(String provinceId) {
		// Fetches one province's cities; the reply arrives asynchronously and replaces the list in
		// place.
		HttpApi.getProvinces(this, provinceId, new HttpCallback<BaseBean<List<Province>>>(this){
			@Override
			public void onSuccess(Response<BaseBean<List<Province>>> response) {
				super.onSuccess(response);
				// An empty reply clears the wheel but leaves cityName unchanged, since it is reset
				// only when at least one city arrives.
				cities.clear();
				cities.addAll(response.body().getExtraData());
				if (cityWheel != null) {
					cityWheel.setData(cities);
				}
				if (cities.size() > 0) {
					if (cityWheel != null) {
						cityWheel.setDefault(0);
					}
					cityName = cities.get(0).getName();
				}
			}

			@Override
			public void onError(Response<BaseBean<List<Province>>> response) {
				super.onError(response);
			}
		});
	}

	private void updateProvince(String provinceId, String cityId) {
		// The caller passes the picked names. On success the province and city fields are stored
		// in Constants and shown by the same single-or-joined rule as loadUserInfo.
		HttpApi.postProvinceCity(this, provinceId, cityId, new HttpCallback<BaseBean<Void>>(this) {
			@Override
			public void onSuccess(Response<BaseBean<Void>> response) {
				super.onSuccess(response);
				Constants.userProvince = provinceName;
				Constants.userCity = cityName;
				if ("".equals(provinceName) || provinceName.equals(cityName)) {
					proTv.setText(provinceName);
				} else {
					proTv.setText(provinceName + "-" + cityName);
				}
				DialogUtils.showToast(getContext(), response.body().getMessage());
			}

			@Override
			public void onError(Response<BaseBean<Void>> response) {
				super.onError(response);
			}
		});
	}

	/**
	 * Holds the grade popup's option views. The constructor binds the public fields through
	 * ButterKnife, so the activity can restyle them and attach listeners.
	 */
	public static class GradeViewHolder {
		@BindView(R2.id.threeTv)
		public TextView threeTv;
		@BindView(R2.id.threeLine)
		public View threeLine;
		@BindView(R2.id.threeView)
		public LinearLayout threeView;
		@BindView(R2.id.twoTv)
		public TextView twoTv;
		@BindView(R2.id.twoLine)
		public View twoLine;
		@BindView(R2.id.twoView)
		public LinearLayout twoView;
		@BindView(R2.id.oneTv)
		public TextView oneTv;
		@BindView(R2.id.oneLine)
		public View oneLine;
		@BindView(R2.id.oneView)
		public LinearLayout oneView;

		public GradeViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
