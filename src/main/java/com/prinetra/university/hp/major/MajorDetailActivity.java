/*
 * Shows one major's detail screen: a title, three tabs that swap MajorIntroFragment,
 * MajorJobFragment and MajorSchFragment in one container, and a menu icon tied to the favorite
 * state. initViews reads the MajorName extra and opens the intro tab. initData then asks the
 * server whether the major is a favorite and marks the menu icon. Tapping the menu passes a login
 * check, reloads that state with share set, and then opens a popup for collecting and sharing.
 * isFavorite is shared between the load, the icon and the popup's collect action.
 */
package com.prinetra.university.hp.major;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinetra.university.base.MySimpleActivity;
import com.prinetra.university.callback.SimpleCallback;
import com.prinetra.university.common_work.R;
import com.prinetra.university.hp.major.bean.MajorName;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.http.UniversityHttpApi;
import com.prinetra.university.share.ShareManager;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.PopupUtils;
import com.prinetra.university.util.ProgressExecutor;
import com.prinetra.university.valid.SingleCall;
import com.prinetra.university.valid.ValidCallback;
import com.prinetra.university.valid.validator.LoginValidator;
import com.tornetec.besttimer.pluginwidget.utils.FragmentHelper;

import org.json.JSONObject;

public class MajorDetailActivity extends MySimpleActivity {
    private static final String TAG = "MajorDetailActivity";

    @BindView(R.id.tvBack)
    TextView mBackTv;
    @BindView(R.id.ivMenu)
    ImageView mMenuIv;
    @BindView(R.id.tvTitle)
    TextView mTitleTv;

    @BindView(R.id.tvMore)
    TextView tvMore;

    @BindView(R.id.majorIntroTv)
    TextView majorIntroTv;

    @BindView(R.id.majorIntroLine)
    ImageView majorIntroLine;

    @BindView(R.id.majorJobTv)
    TextView majorJobTv;

    @BindView(R.id.majorJobLine)
    ImageView majorJobLine;

    @BindView(R.id.majorSchTv)
    TextView majorSchTv;

    @BindView(R.id.majorSchLine)
    ImageView majorSchLine;

    /**
     * Read once from the "major" extra. It is null when the extra is missing; then no tab fragment
     * is shown at start and the menu tap does nothing.
     */
    private MajorName major;

    /**
     * Set by queryFavorite from the server reply and flipped by the popup's collect callbacks; it
     * drives the menu icon's selected state and is passed to the popup.
     */
    private boolean isFavorite;

    @Override
    protected int getLayoutId() {
        return R.layout.hp_major_detail;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Default title, replaced by the major's name when the extra is present.
        mTitleTv.setText(R.string.univ_major_name);
        if (getIntent() != null) {
            major = (MajorName) getIntent().getSerializableExtra("major");
            if (major != null) {
                mTitleTv.setText(major.getName());
            }
        }
        mMenuIv.setVisibility(View.VISIBLE);
        tvMore.setVisibility(View.GONE);
        // All tabs start unselected; the intro tab is highlighted only when there is a major whose
        // code can be passed to it.
        resetTabColors();
        if (major != null) {
            majorIntroTv.setTextColor(ContextCompat.getColor(this, R.color.tc_5ba8ff));
            majorIntroLine.setVisibility(View.VISIBLE);

            Bundle bundle = new Bundle();
            bundle.putString("major_code", major.getCode());
            showFragment(MajorIntroFragment.class, bundle);
        }


    }

    @Override
    public void initData() {
        // The lifecycle load only refreshes the favorite state and never opens the popup.
        initData(false);
    }

    /**
     * share decides whether a successful load goes on to open the popup, so the menu tap shows the
     * state just read from the server.
     */
    public void initData(final boolean share) {
        new ProgressExecutor<Boolean>(this) {

            @Override
            public void onSuccess(Boolean result) {
                onFavoriteLoaded(result);
            }

            @Override
            public Boolean doInBackground() throws Exception {
                return queryFavorite();
            }

            public Boolean queryFavorite() throws Exception {
                // Requires major to be set, since its code is appended to the query.
                String url = "http://www.service-host.example/yd/v3major/issc?code=" + major.getCode();
                DialogUtils.logDebug(TAG, "major sc url:" + url);
                String result = HttpClientProvider.getHttpClient(getContext()).get(url);
                if (result != null) {
                    int flag = result.indexOf("\uFEFF");
                    if (flag == 0)//代表有BOM 要去掉
                        result = result.substring(1);

                }
                DialogUtils.logDebug(TAG, "univ sc result:" + result);
                JSONObject json = new JSONObject(result);
                // A reply with code "200" and extraData 1 sets isFavorite to true and returns
                // TRUE. With extraData 0, isFavorite becomes false and TRUE is still returned,
                // because the return value means the query worked, not the favorite state.
                String code = json.getString("code");
                if ("200".equals(code)) {
                    String favorite = json.get("extraData").toString();
                    isFavorite = "1".equals(favorite);
                    return Boolean.TRUE;
                } else if ("9001".equals(code)) {
                    // Code 9001 is passed on through postProgress, and the load counts as failed.
                    postProgress("9001", null);
                    return Boolean.FALSE;
                } else {
                    DialogUtils.logDebug(TAG, json.getString("message"));
                    return Boolean.FALSE;
                }
            }

            public void onFavoriteLoaded(Boolean result) {
                // A failed query leaves the icon and isFavorite unchanged and skips the popup.
                if (!result) {
                    return;
                }

                // Skips view updates and the popup once the activity is closing.
                if (MajorDetailActivity.this.isFinishing()) {
                    return;
                }
                mMenuIv.setSelected(isFavorite);
                if (share) {
                    shareMajor();
                }
            }


            @Override
            public void handleException(Exception e) {
                super.handleException(e);
            }
        }.executeQuietly();
    }

    private void shareMajor() {
        // Posting to the menu icon runs the popup later on the UI thread's queue, with mMenuIv as
        // its anchor.
        mMenuIv.post(new Runnable() {
            @Override
            public void run() {
                // The major's code is passed twice, once as the code and once as the typeId. The
                // popup is limited to the collect and share operations.
                PopupUtils.showMoreOperatePopup(MajorDetailActivity.this, isFavorite, major.getCode(), major.getName(), major.getCode(), 7, mMenuIv, new ShareManager.ShareActionListener() {
                    @Override
                    public void report(String code, String name, String typeId, int type) {

                    }

                    @Override
                    public void collect(String code, int type) {
                        // Toggles against the current state. isFavorite changes only inside each
                        // SimpleCallback's performAction, not when the request is sent.
                        if (isFavorite) {
                            UniversityHttpApi.unCollectMajor(MajorDetailActivity.this, major.getCode(), new SimpleCallback() {
                                @Override
                                public void performAction() {
                                    isFavorite = false;
                                }
                            }, mMenuIv);
                        } else {
                            UniversityHttpApi.collectMajor(MajorDetailActivity.this, major.getCode(), new SimpleCallback() {
                                @Override
                                public void performAction() {
                                    isFavorite = true;

                                }
                            }, mMenuIv);
                        }
                    }


                }, PopupUtils.COLLECT_OPERATE, PopupUtils.SHARE_OPERATE);
            }
        });
    }

    /**
     * Clears every tab to the unselected look so each tab case can then highlight just one.
     */
    private void resetTabColors() {
        majorIntroLine.setVisibility(View.INVISIBLE);
        majorJobLine.setVisibility(View.INVISIBLE);
        majorSchLine.setVisibility(View.INVISIBLE);
        majorIntroTv.setTextColor(ContextCompat.getColor(this, R.color.tc_333333));
        majorJobTv.setTextColor(ContextCompat.getColor(this, R.color.tc_333333));
        majorSchTv.setTextColor(ContextCompat.getColor(this, R.color.tc_333333));
    }

    /**
     * The tag is the class's toString, e.g. "class
     * com.prinetra.university.hp.major.MajorIntroFragment", so each tab class has one tag.
     */
    private void showFragment(Class<? extends Fragment> clazz, Bundle bundle) {
        FragmentHelper.showFragment(getSupportFragmentManager(), R.id.univFragmentLayout,
                clazz, bundle, clazz.toString());
    }

    @OnClick({R.id.tvBack, R.id.ivMenu, R.id.majorIntroLayout, R.id.majorJobLayout, R.id.majorSchLayout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvBack:
                this.finish();
                break;
            case R.id.ivMenu:
                // Without a major there is nothing to favorite or share.
                if (major == null) {
                    return;
                }
                SingleCall.getInstance().addCallback(new ValidCallback() {
                    @Override
                    public void onFinish() {
                        // Reloads the favorite state and then opens the popup, so the popup
                        // reflects what the server just returned.
                        initData(true);
                    }
                }).addValidator(new LoginValidator(this)).advance();

                break;
            case R.id.majorIntroLayout:
                resetTabColors();
                majorIntroTv.setTextColor(ContextCompat.getColor(this, R.color.tc_5ba8ff));
                majorIntroLine.setVisibility(View.VISIBLE);
                Bundle bundle = new Bundle();
                // An empty code is passed when no major was given; the same holds for the other
                // two tabs.
                bundle.putString("major_code", major == null ? "" : major.getCode());
                showFragment(MajorIntroFragment.class, bundle);
                break;
            case R.id.majorJobLayout:
                resetTabColors();
                majorJobTv.setTextColor(ContextCompat.getColor(this, R.color.tc_5ba8ff));
                majorJobLine.setVisibility(View.VISIBLE);
                Bundle bundle2 = new Bundle();
                bundle2.putString("major_code", major == null ? "" : major.getCode());
                showFragment(MajorJobFragment.class, bundle2);
                break;
            case R.id.majorSchLayout:
                resetTabColors();
                majorSchTv.setTextColor(ContextCompat.getColor(this, R.color.tc_5ba8ff));
                majorSchLine.setVisibility(View.VISIBLE);
                Bundle bundle3 = new Bundle();
                bundle3.putString("major_code", major == null ? "" : major.getCode());
                showFragment(MajorSchFragment.class, bundle3);
                break;
        }
    }

}
