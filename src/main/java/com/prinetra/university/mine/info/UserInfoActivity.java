/*
 * Runs a three-step profile-completion flow. Step one collects avatar, grade, gender and nickname.
 * Step two takes a province that must be entered twice and match. Step three takes a score plus
 * either a two-way radio choice or a subject grid, depending on the province. The `step` field
 * drives it all: goNext validates the current step and increments it, updateStepView shows the
 * layout for the new value, and onBackPressed decrements it. On start the existing profile is
 * fetched to prefill the form, and the server-provided maximum score bounds the final check before
 * all collected fields are posted, partly cached in ConfigPrefs, announced with a KQEvent, and the
 * screen finishes.
 */
package com.prinetra.university.mine.info;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.barlibrary.ImmersionBar;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.ImageUtils;
import com.prinetra.baselibrary.utils.SPUtils;
import com.prinetra.baselibrary.utils.ToastUtils;
import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.baselibrary.widget.imageloader.listener.ImageLoadListener;
import com.prinetra.university.MainActivity;
import com.prinetra.university.adapter.ChooseListAdapter;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.bean.EventBusEvent.KQEvent;
import com.prinetra.university.bean.IdAndName;
import com.prinetra.university.callback.ActionCallback;
import com.prinetra.university.callback.BoolChecker;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.bean.TabEntity;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.mine.bean.Profile;
import com.prinetra.university.mine.user.UserNavigator;
import com.prinetra.university.mine.user.UserProfileActivity;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.util.CharCountUtils;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.PictureUtils;
import com.prinetra.university.util.UserUtils;
import com.prinetra.university.valid.SingleCall;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * Implements View.OnClickListener so that one onClick serves both the ButterKnife-bound views and
 * the buttons inside the two popups, which are wired by hand in bindListeners.
 */
public class UserInfoActivity extends MyActivity implements View.OnClickListener {
    private static final String EMPTY_TEXT = "";
    /**
     * Compared against a weighted length, s.length() plus CharCountUtils.countExtraChars(s), not
     * the raw character count.
     */
    private static final int MAX_NAME_LENGTH = 20;

    /**
     * Starts this screen with an explicit intent, so the caller's onActivityResult receives the
     * given requestCode.
     */
    public static void startActivityForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, UserInfoActivity.class), requestCode);
    }

    /**
     * Unlike startActivityForResult, this delegates navigation to UserNavigator and passes no
     * request code.
     */
    public static void start(Activity activity) {
        UserNavigator.goToUserInfo(activity);
    }

    // 1: basic info, 2: province, 3: score
    private int step = 1;
    /**
     * Prefilled from the profile, where "0" is normalised to empty, "1" checks the male button and
     * "2" the female one. validateBasicInfo reads the radio buttons, not this field.
     */
    private String gender;
    /**
     * Parsed with DataUtils.str2Int, where 1, 2 and 3 highlight the matching row of the grade
     * popup. An empty value or "0" fails step one.
     */
    private String highGrade;
    private String wenliType = EMPTY_TEXT;
    /**
     * Derived from the confirmed province name in handleProvinceStep. It then feeds the max-score
     * request, subject mode and the tip counts shown on step three.
     */
    private String provinceCode;
    private String provinceName;
    /**
     * Set either from the downloaded profile avatar or from a picked picture. A null value blocks
     * step one, and on a successful submit it is copied to Constants.headBitmap.
     */
    private Bitmap iconBitmap;
    private String nickname;
    private String scoreText;
    private Uri photoUri;
    /**
     * Indexed by tab position, so the two entries match the two tabs built for isAttendanceCode3
     * provinces.
     */
    private String[] subjectTypeCodes = new String[]{EMPTY_TEXT, EMPTY_TEXT};
    /**
     * Stays null unless the province step builds tabs or a tab is selected. validateScoreAndSubmit
     * dereferences it only for isAttendanceCode3 provinces, where it has been set.
     */
    private String subjectType;
    /**
     * Upper bound for the score, used both in the score watcher and in validateScoreAndSubmit. It
     * keeps 750 until loadHighScore receives a non-zero value.
     */
    private int maxScore = 750;
    /**
     * True when isAttendanceCode3Or12(provinceCode) holds. It selects the subject grid over the
     * radio pair on step three and decides whether selected subjects are sent on submit.
     */
    private boolean subjectMode;

    @BindView(R.id.layoutTab)
    CommonTabLayout layoutTab;
    @BindView(R.id.layoutSubject)
    LinearLayout layoutSubject;
    @BindView(R.id.gridSubject)
    GridView gridSubject;
    /**
     * Created only in handleProvinceStep when subjectMode is true; the grid click listener and
     * validateScoreAndSubmit read its selection.
     */
    private ChooseListAdapter subjectAdapter;

    @BindView(R.id.mSvContent)
    NestedScrollView mSvContent;
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.mTitleTv)
    TextView mTitleTv;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.nextTv)
    TextView nextTv;
    @BindView(R.id.infoLayout)
    LinearLayout infoLayout;
    @BindView(R.id.provLayout)
    LinearLayout provLayout;
    @BindView(R.id.gradeLayout)
    LinearLayout gradeLayout;
    @BindView(R.id.iconIv)
    ImageView iconIv;
    @BindView(R.id.femaleBtn)
    RadioButton femaleBtn;
    @BindView(R.id.maleBtn)
    RadioButton maleBtn;
    @BindView(R.id.genderGroup)
    RadioGroup genderGroup;
    @BindView(R.id.nameEt)
    EditText nameEt;
    @BindView(R.id.nameTipTv)
    TextView nameTipTv;
    @BindView(R.id.gradeTv)
    TextView gradeTv;
    @BindView(R.id.provinceTv)
    TextView provinceTv;

    @BindView(R.id.confirmProvTv)
    TextView confirmProvTv;
    @BindView(R.id.gradeTipTv)
    TextView gradeTipTv;
    @BindView(R.id.scoreEt)
    EditText scoreEt;
    @BindView(R.id.gradeNumTipTv)
    TextView gradeNumTipTv;
    @BindView(R.id.wenliLayout)
    LinearLayout wenliLayout;
    @BindView(R.id.xkLayout)
    LinearLayout xkLayout;
    @BindView(R.id.wenBtn)
    RadioButton wenBtn;
    @BindView(R.id.liBtn)
    RadioButton liBtn;
    @BindView(R.id.wenliGroup)
    RadioGroup wenliGroup;

    @Override
    protected boolean isImmersionEnabled() {
        return true;
    }

    /**
     * A white status-bar colour resource gets dark status-bar text so the icons stay visible; any
     * other colour gets light text. Both branches fit system windows and use the same immersion
     * colour.
     */
    @Override
    public void initImmersionBar() {
        int immersionColor = getImmersionBarColor();
        if (getStatusBarColor() == R.color.white) {
            immersionBar = ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .statusBarColor(immersionColor)
                    .statusBarDarkFont(true);
        } else {
            immersionBar = ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .statusBarColor(immersionColor)
                    .statusBarDarkFont(false);
        }
        // Applies the builder settings; without init the status-bar configuration has no effect.
        immersionBar.init();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.user_info;
    }

    /**
     * Order matters here. initProfileAndPopups binds the views and creates the popups, and both
     * updateStepView and bindListeners dereference them, so running either first would hit null
     * fields.
     */
    @Override
    public void myInit() {
        initProfileAndPopups();

        updateStepView();

        bindListeners();
    }

    /**
     * Bottom sheet offering camera, gallery or cancel for the avatar. The window is dimmed to 0.5
     * while it is shown and restored to 1.0 on dismiss.
     */
    private PopupWindow iconPopup;
    private Button cameraBtn;
    private Button galleryBtn;
    private Button iconCancelBtn;
    private PopupWindow gradePopup;
    /**
     * Holds the three grade rows of the grade popup, each with a clickable view, a text view and
     * an underline.
     */
    private UserProfileActivity.GradeViewHolder gradeViewHolder;
    /**
     * Binds views, starts the asynchronous profile fetch, then inflates the avatar and grade
     * popups. The popups are ready when this returns, but the profile fields are only filled
     * later, when the request succeeds.
     */
    private void initProfileAndPopups() {
        // Must run before any @BindView field is touched, including inside the network callback
        // below.
        ButterKnife.bind(this);
        // Asynchronous request: updateStepView and bindListeners run before this callback fills
        // nickname, avatar, grade and gender.
        HttpApi.fetchProfile(this, new HttpCallback<BaseBean<Profile>>(this) {
            @Override
            public void onSuccess(Response<BaseBean<Profile>> response) {
                super.onSuccess(response);
                Profile profile = response.body().getExtraData();
                if (profile != null) {
                    String head = profile.getHead();
                    // Stores the head value as received, before any URL prefix is added below.
                    Constants.userHead = head;
                    nickname = profile.getNickname();
                    if (EmptyUtils.isNotEmpty(nickname)) {
                        nameEt.setText(nickname);
                        // Places the cursor after the prefilled nickname.
                        nameEt.setSelection(nameEt.getText().length());
                    }

                    // A relative head path gets IMAGE_URL_PREFIX; for example "a/b.png" becomes
                    // the prefix followed by "a/b.png". A value already starting with "http" is
                    // left as is.
                    if (head != null && !head.startsWith("http")) {
                        head = Constants.IMAGE_URL_PREFIX + head;
                    }
                    if (head != null) {
                        ImageLoaderUtil.getInstance().loadImageWithListener(head, R.drawable.picture_icon, iconIv, new ImageLoadListener() {
                            @Override
                            public void onLoadReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                Bitmap bitmap = ImageUtils.drawable2Bitmap(resource);
                                iconBitmap = PictureUtils.toCircle(bitmap);

                                if (EmptyUtils.isNotEmpty(bitmap) && !bitmap.isRecycled()) {
                                    // When getConfig() returns null, the circled copy stays in
                                    // iconBitmap and no rounded image is set here.
                                    if (bitmap.getConfig() != null) {
                                        iconBitmap = bitmap;

                                        Bitmap round = ImageUtils.toRound(iconBitmap);
                                        if (iconIv != null && round != null) {
                                            iconIv.setImageBitmap(round);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onLoadError(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Falls back to the same placeholder drawable used while loading.
                                iconIv.setImageResource(R.drawable.picture_icon);
                            }
                        });
                    }

                    highGrade = profile.getHGrade();
                    gradeTv.setText(CommonUtils.getGradeName(highGrade));

                    gender = profile.getGender();
                    // "0" is treated as unset, so neither gender button is checked and step one
                    // then requires a choice.
                    if ("0".equals(gender)) {
                        gender = "";
                    }

                    // Only "1" or "2" check a button; any other value leaves both unchecked.
                    maleBtn.setChecked("1".equals(gender));
                    femaleBtn.setChecked("2".equals(gender));
                }
            }

            @Override
            public void onError(Response<BaseBean<Profile>> response) {
                super.onError(response);
            }
        });

        // Inflated without a parent because the popup window becomes its container.
        View iconPopupView = LayoutInflater.from(this).inflate(R.layout.user_icon_popup, null);
        cameraBtn = (Button) iconPopupView.findViewById(R.id.cameraBtn);
        galleryBtn = (Button) iconPopupView.findViewById(R.id.galleryBtn);
        iconCancelBtn = (Button) iconPopupView.findViewById(R.id.iconCancelBtn);
        // The last argument makes the popup focusable, so it takes touches and back presses while
        // shown. It spans the full width and is shown at the bottom in onClick.
        iconPopup = new PopupWindow(iconPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        iconPopup.setTouchable(true);
        iconPopup.setOutsideTouchable(true);
        // A background drawable is needed for outside touches to dismiss the popup on older
        // platform versions.
        iconPopup.setBackgroundDrawable(new ColorDrawable());

        View gradePopupView = LayoutInflater.from(this).inflate(R.layout.user_grade_popup, null);
        gradeViewHolder = new UserProfileActivity.GradeViewHolder(gradePopupView);
        // Fixed size of 260 by 240 dp, shown centred in onClick.
        gradePopup = new PopupWindow(gradePopupView, CommonUtils.dp2px(this, 260), CommonUtils.dp2px(this, 240), true);
        gradePopup.setTouchable(true);
        gradePopup.setOutsideTouchable(true);
        gradePopup.setBackgroundDrawable(new ColorDrawable());
    }

    /**
     * Wires the grid, popup buttons, radio groups, text watchers and tabs. It needs
     * initProfileAndPopups to have created the popups and gradeViewHolder first.
     */
    private void bindListeners() {
        gridSubject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles an item in the adapter's selection, capped at three. With three
                // selected, tapping a new item only shows a toast, while tapping a selected one
                // removes it.
                IdAndName item = subjectAdapter.getItems().get(position);
                if (subjectAdapter.getSelectedItems().contains(item)) {
                    subjectAdapter.getSelectedItems().remove(item);
                } else {
                    if (subjectAdapter.getSelectedItems().size() == 3) {
                        ToastUtils.showShortToast(R.string.match_xgk_subject_full_tip);
                    } else {
                        subjectAdapter.getSelectedItems().add(item);
                    }
                }

                // Redraws the grid so the changed selection becomes visible.
                subjectAdapter.notifyDataSetChanged();
            }
        });

        // These buttons live in the popup view, outside the ButterKnife @OnClick list, so they are
        // routed to onClick by hand.
        cameraBtn.setOnClickListener(this);
        galleryBtn.setOnClickListener(this);
        iconCancelBtn.setOnClickListener(this);

        // Undoes the 0.5 dimming applied when the avatar popup was opened.
        iconPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonUtils.setWindowAlpha(UserInfoActivity.this, 1.0f);
            }
        });

        // validateBasicInfo checks maleBtn and femaleBtn directly rather than this field.
        genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.maleBtn) {
                    gender = "";
                } else if (checkedId == R.id.femaleBtn) {
                    gender = "";
                }
            }
        });

        // validateScoreAndSubmit checks wenBtn and liBtn directly rather than this field.
        wenliGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.wenBtn) {
                    wenliType = "";
                } else if (checkedId == R.id.liBtn) {
                    wenliType = "";
                }
            }
        });

        // The grade rows are handled by the oneView, twoView and threeView cases of onClick.
        gradeViewHolder.threeView.setOnClickListener(this);
        gradeViewHolder.twoView.setOnClickListener(this);
        gradeViewHolder.oneView.setOnClickListener(this);

        // Every way of closing the grade popup restores the window alpha and gradeTv's colour and
        // relabels gradeTv from highGrade. It also clears the highlights, so the next opening only
        // shows the current grade.
        gradePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonUtils.setWindowAlpha(UserInfoActivity.this, 1.0f);
                gradeTv.setTextColor(ContextCompat.getColor(UserInfoActivity.this, R.color.tc_333333));

                gradeTv.setText(CommonUtils.getGradeName(highGrade));

                resetGradeViews();
            }
        });

        nameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // drop the last character once the weighted length exceeds the limit
                int len = CharCountUtils.countExtraChars(s) + s.length();
                if(len > MAX_NAME_LENGTH){
                    // Removes the final character regardless of where the cursor is. setText
                    // re-enters this watcher, so trimming repeats one character at a time until
                    // the weighted length fits.
                    nameEt.setText(s.subSequence(0, s.length() - 1));
                    nameEt.setSelection(nameEt.getText().length());
                }else{
                    // Each accepted non-empty edit posts the current text at once. The tip text
                    // then switches on whether the server accepts the name.
                    if (EmptyUtils.isNotEmpty(nameEt.getText().toString())) {
                        HttpApi.postNickname(UserInfoActivity.this,
                                             nameEt.getText().toString(),
                                             new HttpCallback<BaseBean<Void>>(UserInfoActivity.this) {
                                                 @Override
                                                 public void onSuccess(Response<BaseBean<Void>> response) {
                                                     super.onSuccess(response);
                                                     nameTipTv.setText(R.string.user_profile_name_tip);
                                                 }

                                                 @Override
                                                 public void onError(Response<BaseBean<Void>> response) {
                                                     super.onError(response);
                                                     nameTipTv.setText(R.string.user_profile_name_valid);
                                                 }
                                             });
                    } else {
                        // An empty field only shows the hint, and no request is sent.
                        nameTipTv.setText(R.string.user_name_hint);
                    }
                }

            }
        });

        scoreEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                scoreText = scoreEt.getText().toString().trim();
                // With maxScore 750, "751" shows the over-limit tip and "700" hides it. The
                // maxScore > 0 guard skips the check when no positive limit is set.
                if (maxScore > 0 && DataUtils.str2Int(scoreText) > maxScore) {
                    gradeTipTv.setVisibility(View.VISIBLE);
                } else {
                    gradeTipTv.setVisibility(View.GONE);
                }

                // Values below 1 show a toast; this runs on every edit, independently of the
                // over-limit tip above.
                if (DataUtils.str2Int(scoreText) < 1) {
                    DialogUtils.showToast(UserInfoActivity.this, EMPTY_TEXT);
                    return;
                }
            }
        });

        // The tab position indexes subjectTypeCodes. The subject grid shows only on the first tab,
        // and the maximum score is refetched for the newly chosen type.
        layoutTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                subjectType = subjectTypeCodes[position];
                layoutSubject.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                loadHighScore();
            }

            @Override
            public void onTabReselect(int i) {
            }
        });
    }

    /**
     * Returns all three grade rows to the default text colour with hidden underlines.
     */
    private void resetGradeViews() {
        gradeViewHolder.oneTv.setTextColor(ContextCompat.getColor(UserInfoActivity.this, R.color.tc_333333));
        gradeViewHolder.oneLine.setVisibility(View.INVISIBLE);
        gradeViewHolder.twoTv.setTextColor(ContextCompat.getColor(UserInfoActivity.this, R.color.tc_333333));
        gradeViewHolder.twoLine.setVisibility(View.INVISIBLE);
        gradeViewHolder.threeTv.setTextColor(ContextCompat.getColor(UserInfoActivity.this, R.color.tc_333333));
        gradeViewHolder.threeLine.setVisibility(View.INVISIBLE);
    }

    /**
     * Loads the highest possible score for the selected province and subject type.
     */
    private void loadHighScore() {
        // subjectType is still null here for provinces without tabs, and also on the first call
        // from handleProvinceStep, which runs before the tabs are built.
        HttpApi.getByPici(this, provinceCode , subjectType, new HttpCallback<BaseBean<String>>(this) {
            @Override
            public void onSuccess(Response<BaseBean<String>> response) {
                super.onSuccess(response);
                // A zero result keeps the previous maxScore. A non-zero result, such as "680",
                // sets maxScore to 680 and caches it under "high_score".
                if (DataUtils.str2Int(response.body().getExtraData()) != 0) {
                    maxScore = DataUtils.str2Int(response.body().getExtraData());
                    ConfigPrefs.getInstance(getContext()).put("high_score", Integer.valueOf(maxScore));
                }
            }

            @Override
            public void onError(Response<BaseBean<String>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * On steps two and three, going back only lowers step and redraws, so the fields entered so
     * far keep their values. On step one a confirm dialog appears instead.
     */
    @Override
    public void onBackPressed() {
        if (step > 1) {
            step--;
            updateStepView();
        } else {
            DialogUtils.showConfirmDialogWithButtons(this,
                    "",
                    "\u5b8c\u5584\u8d44\u6599\u5c1a\u672a\u5b8c\u6210\uff0c\u662f\u5426\u7ee7\u7eed\uff1f",
                    "",
                    "",
                    null,
                    new BoolChecker() {
                        @Override
                        public boolean checkValid() {
                            // Confirming on step one runs an action without a callback, logs the
                            // user out and navigates to MainActivity.
                            HttpApi.executeAction((ActionCallback) null);
                            UserUtils.logout(UserInfoActivity.this);
                            gotoActivity(MainActivity.class, true);
                            return true;
                        }
                    });
        }
    }

    @Override
    @OnClick({R.id.tvBack, R.id.iconIv, R.id.provinceTv, R.id.confirmProvTv, R.id.nextTv, R.id.gradeTv})
    public void onClick(View view) {
        switch (view.getId()) {
            // Choosing a grade row sets highGrade and dismisses the popup; the dismiss listener
            // then relabels gradeTv from highGrade.
            case R.id.oneView:
                highGrade = "";
                gradePopup.dismiss();
                break;
            case R.id.twoView:
                highGrade = "";
                gradePopup.dismiss();
                break;
            case R.id.threeView:
                highGrade = "";
                gradePopup.dismiss();
                break;
            case R.id.tvBack:
                onBackPressed();
                break;
            case R.id.iconIv:
                // Hides the keyboard so it does not cover the bottom popup. The 0.5 dimming is
                // undone by the popup's dismiss listener.
                CommonUtils.hideKeyboard(this, view);
                CommonUtils.setWindowAlpha(this, 0.5f);
                iconPopup.showAtLocation(iconIv, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.gradeTv:
                CommonUtils.setWindowAlpha(this, 0.5f);
                gradeTv.setTextColor(ContextCompat.getColor(UserInfoActivity.this, R.color.tc_5ba8ff));

                // Highlights the row for the current grade; values outside 1 to 3, including an
                // empty grade, highlight none.
                switch (DataUtils.str2Int(highGrade)) {
                    case 1:
                        gradeViewHolder.oneTv.setTextColor(ContextCompat.getColor(UserInfoActivity.this, R.color.tc_5ba8ff));
                        gradeViewHolder.oneLine.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        gradeViewHolder.twoTv.setTextColor(ContextCompat.getColor(UserInfoActivity.this, R.color.tc_5ba8ff));
                        gradeViewHolder.twoLine.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        gradeViewHolder.threeTv.setTextColor(ContextCompat.getColor(UserInfoActivity.this, R.color.tc_5ba8ff));
                        gradeViewHolder.threeLine.setVisibility(View.VISIBLE);
                        break;
                }

                // iconIv only supplies the window token; Gravity.CENTER places the popup in the
                // middle of the screen.
                gradePopup.showAtLocation(iconIv, Gravity.CENTER, 0, 0);
                break;
            case R.id.provinceTv:
                // Both province fields use the same picker popup; handleProvinceStep later
                // requires their texts to match.
                DialogUtils.showNamePopup(this, provinceTv);
                break;
            case R.id.confirmProvTv:
                DialogUtils.showNamePopup(this, confirmProvTv);
                break;
            case R.id.nextTv:
                // Disabling the button for 500 ms keeps a double tap from validating and advancing
                // two steps at once.
                CommonUtils.disableViewTemporarily(nextTv, 500);
                goNext();
                break;
            case R.id.cameraBtn:
                // 2 selects the camera branch of openPictureSelector and 1 the gallery branch.
                openPictureSelector(2);
                iconPopup.dismiss();
                break;
            case R.id.galleryBtn:
                openPictureSelector(1);
                iconPopup.dismiss();
                break;
            case R.id.iconCancelBtn:
                iconPopup.dismiss();
                break;
        }
    }

    // 1 opens the gallery, anything else the camera
    private void openPictureSelector(int albumConstant) {
        // Both branches ask for exactly one image with a 1:1 crop, circular dimming and
        // compression, and request code 188, which onActivityResult handles. They differ in the
        // source and in the override size, 210 for the gallery and 160 for the camera.
        if (albumConstant == 1) {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_white_style)
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .imageSpanCount(3)
                    .selectionMode(1)
                    .previewImage(true)
                    .isCamera(false)
                    .isZoomAnim(true)
                    .enableCrop(true)
                    .compress(true)
                    .glideOverride(210, 210)
                    .withAspectRatio(1, 1)
                    .circleDimmedLayer(true)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .openClickSound(false)
                    .rotateEnabled(true)
                    .scaleEnabled(true)
                    .forResult(188);
        } else {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .theme(R.style.picture_white_style)
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .imageSpanCount(3)
                    .selectionMode(1)
                    .previewImage(true)
                    .isCamera(false)
                    .isZoomAnim(true)
                    .enableCrop(true)
                    .compress(true)
                    .glideOverride(160, 160)
                    .withAspectRatio(1, 1)
                    .circleDimmedLayer(true)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .openClickSound(false)
                    .rotateEnabled(true)
                    .scaleEnabled(true)
                    .forResult(188);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is only logged; the 188 branch acts on whether data is null.
        DialogUtils.logDebug("UserInfoActivity", "requestCode:" + requestCode + ",resultCode:" + resultCode);
        switch (requestCode) {
            case 188:
                if (data != null) {
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    if (EmptyUtils.isNotEmpty(list)) {
                        LocalMedia media = list.get(0);
                        // Prefers the compressed file when the selector produced one, otherwise
                        // the original path.
                        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();

                        loadSelectedIcon(path);
                    }
                } else {
                    ToastUtils.showShortToast("");
                }

                break;
        }

        // Passed on to the base class after handling, so other request codes still reach it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Decodes the picked file into iconBitmap, which is then used for the upload and for the photo
     * check of step one. The file is loaded into iconIv as a circle and then overwritten with a
     * rounded copy when decoding succeeds. A null decode or any exception shows the save-failed
     * toast.
     */
    private void loadSelectedIcon(String path) {
        try {
            iconBitmap = ImageUtils.getBitmap(path);

            ImageLoaderUtil.getInstance().loadCircleImage(path, R.drawable.picture_icon, iconIv);

            if (iconBitmap != null) {
                Bitmap round = ImageUtils.toRound(iconBitmap);
                iconIv.setImageBitmap(round);
            } else {
                DialogUtils.showToast(this, R.string.save_img_failed);
            }
        } catch (Exception e) {
            DialogUtils.logDebug("UserInfoActivity", "crop error" + e.toString());
            DialogUtils.showToast(this, R.string.save_img_failed);
            e.printStackTrace();
        }
    }

    /**
     * Each handler increments step only when its checks pass, so a failed check leaves the user on
     * the same page.
     */
    private void goNext() {
        switch (step) {
            case 1:
                validateBasicInfo();
                break;
            case 2:
                handleProvinceStep();
                break;
            case 3:
                validateScoreAndSubmit();
                break;
        }
    }

    /**
     * Checks run in order: subject count, then the radio choice, then score presence, then range.
     * The first failure shows a message and stops before submitProfile.
     */
    private void validateScoreAndSubmit() {
        // these provinces need three selected subjects
        if (CommonUtils.isAttendanceCode12(provinceCode)
                || (CommonUtils.isAttendanceCode3(provinceCode)
                && subjectType.equals(subjectTypeCodes[0]))) {
            // The grid caps the selection at three, so passing this check means exactly three
            // subjects are chosen.
            if (subjectAdapter.getSelectedItems().size() < 3) {
                ToastUtils.showShortToast(R.string.match_xgk_subject_less_tip);
                return;
            }
        }

        // Provinces outside subject mode must pick one of the two radio options instead.
        if (!CommonUtils.isAttendanceCode3Or12(provinceCode)) {
            if (!wenBtn.isChecked() && !liBtn.isChecked()) {
                DialogUtils.showToast(this, R.string.user_info_wl_tip);
                return;
            }
        }

        // Reread from the field so the submit uses the text as it is when the user taps finish.
        scoreText = scoreEt.getText().toString();
        if (EmptyUtils.isEmpty(scoreText)) {
            DialogUtils.showToast(this, R.string.user_info_grade_hint);
            return;
        }

        // The valid range is 1 to maxScore inclusive; with 750, "0" and "751" are rejected and
        // "750" passes.
        if (DataUtils.str2Int(scoreText) < 1 || DataUtils.str2Int(scoreText) > maxScore) {
            gradeTipTv.setVisibility(View.VISIBLE);
            return;
        }

        submitProfile();
    }

    /**
     * Posts every collected field in one request. Selected subjects are sent only in subjectMode,
     * otherwise an empty list.
     */
    private void submitProfile() {
        HttpApi.postProfile(this,
                            iconBitmap,
                            nickname,
                            gender,
                            highGrade,
                            provinceCode,
                            wenliType,
                            scoreText,
                            subjectType,
                            subjectMode ? subjectAdapter.getSelectedItems() : new ArrayList<IdAndName>(),
                            new HttpCallback<BaseBean<Void>>(this) {
                                @Override
                                public void onSuccess(Response<BaseBean<Void>> response) {
                                    super.onSuccess(response);
                                    // Shares the uploaded avatar through Constants after the
                                    // server accepts it.
                                    Constants.headBitmap = iconBitmap;
                                    Map<String, Object> infoMap = new HashMap<>();
                                    // Marks in the cached info that the full profile has been
                                    // completed.
                                    infoMap.put("allinfo", "1");
                                    infoMap.put("", wenliType);
                                    infoMap.put("", provinceCode);
                                    infoMap.put("", scoreText);
                                    infoMap.put("hGrade", highGrade);

                                    ConfigPrefs.getInstance(getContext()).putAll(infoMap);
                                    KQEvent kqEvent = new KQEvent();
                                    // Posts a KQEvent on the default EventBus so subscribers can
                                    // react to the completed profile.
                                    EventBus.getDefault().post(kqEvent);
                                    CommonUtils.hideKeyboard(getContext(), scoreEt);

                                    // Advances SingleCall before the screen closes.
                                    SingleCall.getInstance().advance();
                                    UserInfoActivity.this.finish();
                                }

                                @Override
                                public void onError(Response<BaseBean<Void>> response) {
                                    super.onError(response);
                                    Throwable throwable = response.getException();
                                    DialogUtils.showToast(getContext(), throwable.getMessage());
                                }
                            });
    }

    /**
     * Requires a non-empty province whose text equals the confirmation field. It then derives the
     * code, fixes subject mode, advances to step three, refreshes the maximum score and, in
     * subject mode, rebuilds the subject grid.
     */
    private void handleProvinceStep() {
        if (EmptyUtils.isNotEmpty(provinceTv.getText().toString()) &&
                provinceTv.getText().toString().equals(confirmProvTv.getText().toString())) {
            provinceName = provinceTv.getText().toString();
            provinceCode = CommonUtils.regionNameToCode(provinceName);

            subjectMode = CommonUtils.isAttendanceCode3Or12(provinceCode);
            // step must become 3 before updateStepView runs below, or the old layout would stay
            // visible.
            step++;

            loadHighScore();

            if (subjectMode) {
                List<IdAndName> subjects = new ArrayList<>();
                // Each XGK_SUBJECTS entry supplies an id at index 0 and a name at index 1.
                for (String[] strings : Constants.XGK_SUBJECTS) {
                    IdAndName subject = new IdAndName(strings[0], strings[1]);
                    subjects.add(subject);
                }

                // isAttendanceCode3 provinces drop the last subject and get two tabs, with the
                // first tab selected. Setting subjectType here gives validateScoreAndSubmit a
                // non-null value to compare.
                if (CommonUtils.isAttendanceCode3(provinceCode)) {
                    subjects.remove(subjects.size() - 1);
                    ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
                    tabEntities.add(new TabEntity("\u6dfb\u52a0\u672c\u79d1\u6210\u7ee9", 0, 0));
                    tabEntities.add(new TabEntity("\u6dfb\u52a0\u9ad8\u804c(\u4e13\u79d1)\u6210\u7ee9", 0, 0));

                    layoutTab.setTabData(tabEntities);
                    layoutTab.setCurrentTab(0);
                    subjectType = subjectTypeCodes[0];
                    layoutTab.notifyDataSetChanged();
                    layoutTab.setVisibility(View.VISIBLE);
                }

                // A new adapter is made each time this step passes, so going back and confirming
                // again clears the earlier subject selection.
                subjectAdapter = new ChooseListAdapter(this, subjects);
                gridSubject.setAdapter(subjectAdapter);
                gridSubject.setNumColumns(3);

                updateStepView();
            } else {
                updateStepView();
            }
        } else {
            // Shown for an empty province or for two fields that do not match.
            DialogUtils.showToast(this, R.string.user_info_prov_select_tip);
        }
    }

    /**
     * Checks run in order: photo, grade, gender, non-blank name, then a length of at least 2. The
     * first failure shows a message and keeps step at 1.
     */
    private void validateBasicInfo() {
        if (iconBitmap == null) {
            DialogUtils.showToast(this, R.string.user_photo_tip);
            return;
        }

        // An empty grade or "0" counts as unselected.
        if (EmptyUtils.isEmpty(highGrade) || "0".equals(highGrade)) {
            DialogUtils.showToast(this, R.string.user_grade_title);
            return;
        }

        if (!maleBtn.isChecked() && !femaleBtn.isChecked()) {
            DialogUtils.showToast(this, R.string.user_gender_title);
            return;
        }

        // The nickname sent by submitProfile is captured here, when step one passes.
        nickname = nameEt.getText().toString();
        if (EmptyUtils.isEmpty(nickname.trim())) {
            DialogUtils.showToast(this, R.string.user_name_tip);
            return;
        }
        // Length counts untrimmed text, so " a" passes while "a" fails.
        if (nickname.length() < 2) {
            nameTipTv.setText(R.string.user_name_hint);
            return;
        }

        step++;
        updateStepView();
    }

    /**
     * Shows exactly one of the three layouts for steps 1 to 3; any other step value finishes the
     * activity.
     */
    private void updateStepView() {
        switch (step) {
            case 1:
                mTitleTv.setText(R.string.user_info);
                nextTv.setText(R.string.next);

                infoLayout.setVisibility(View.VISIBLE);
                provLayout.setVisibility(View.GONE);
                gradeLayout.setVisibility(View.GONE);
                break;
            case 2:
                tvBack.setVisibility(View.VISIBLE);

                mTitleTv.setText(R.string.user_more_info);
                nextTv.setText(R.string.confirm);

                infoLayout.setVisibility(View.GONE);
                provLayout.setVisibility(View.VISIBLE);
                gradeLayout.setVisibility(View.GONE);
                break;
            case 3:
                // The title comes from the "title" preference, falling back to the string resource
                // when it is absent.
                mTitleTv.setText(SPUtils.getInstance().getString("title", getString(R.string.hp_grade_add_title)));
                nextTv.setText(R.string.finish);

                infoLayout.setVisibility(View.GONE);
                provLayout.setVisibility(View.GONE);
                gradeLayout.setVisibility(View.VISIBLE);

                // Subject-mode provinces show the subject grid layout, the others show the radio
                // pair.
                if (subjectMode) {
                    wenliLayout.setVisibility(View.GONE);
                    xkLayout.setVisibility(View.VISIBLE);
                } else {
                    wenliLayout.setVisibility(View.VISIBLE);
                    xkLayout.setVisibility(View.GONE);
                }

                // VIP users get one count, 15 for isAttendanceCode3 provinces and 10 otherwise.
                // Others get two counts, for example 3 and 10 outside isAttendanceCode3 provinces,
                // or 5 and 15 inside.
                boolean vipMode = UserUtils.isVipNotExpired(this);
                if (vipMode) {
                    gradeNumTipTv.setText(getString(R.string.xgk_grade_num_vip_tip,
                            CommonUtils.isAttendanceCode3(provinceCode) ? 15 : 10));
                } else {
                    gradeNumTipTv.setText(getString(R.string.xgk_grade_num_tip,
                            CommonUtils.isAttendanceCode3(provinceCode) ? 5 : 3,
                            CommonUtils.isAttendanceCode3(provinceCode) ? 15 : 10));
                }
                break;
            default:
                finish();
                break;
        }
    }

}
