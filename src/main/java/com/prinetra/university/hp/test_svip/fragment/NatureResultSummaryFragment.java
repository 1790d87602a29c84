/*
 * Shows the result summary: test time, result type with a "型" suffix, the type description and the
 * user's avatar. All text comes from the NatureResultBean of the hosting activity, which is taken
 * as a NatureResultHost on attach. When host.fromTest() is true, the date and type rows are
 * hidden. initFragmentData loads the profile through ProfilePresenter, and showProfile or
 * showDefaultProfile sets the avatar. Tapping tv_lookAll opens NatureAllTypeActivity, so the host
 * must also be a MyActivity.
 */
package com.prinetra.university.hp.test_svip.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.university.base.LegacyMvpFragment;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.hp.test_svip.activity.NatureAllTypeActivity;
import com.prinetra.university.hp.test_svip.callback.NatureResultHost;
import com.prinetra.university.hp.test_svip.view.NatureSummaryView;
import com.prinetra.university.hp.test_svip.presenter.ProfilePresenter;
import com.prinetra.university.mine.bean.Profile;
import com.prinetra.university.util.CommonUtils;

public class NatureResultSummaryFragment extends LegacyMvpFragment implements NatureSummaryView {

    private static final String TAG = "NatureResultSummaryFragment";

    @BindView(R.id.dateLayout)
    View dateLayout;
    @BindView(R.id.dateTv)
    TextView dateTv;
    @BindView(R.id.typeLayout)
    View typeLayout;
    @BindView(R.id.iconIv)
    ImageView iconIv;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_summary)
    TextView tv_summary;

    NatureResultHost host;


    @Override
    public BasePresent initPresenter() {
        return createPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity must implement NatureResultHost, or this cast throws
        // ClassCastException.
        host = (NatureResultHost) getActivity();

    }

    public ProfilePresenter createPresenter() {
        return new ProfilePresenter();
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.fragment_nature_result_summary;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The date row and the type row always share one visibility, both driven by fromTest.
        dateLayout.setVisibility(host.fromTest() ? View.GONE : View.VISIBLE);
        typeLayout.setVisibility(host.fromTest() ? View.GONE : View.VISIBLE);

        // The time string is turned into a long by DataUtils.str2Long, formatted as yyyy年MM月dd日
        // HH:mm:ss, and prefixed with "测试时间：". This text is set even when dateLayout is hidden.
        dateTv.setText(String.format("测试时间：%s",
                CommonUtils.formatDate("yyyy年MM月dd日 HH:mm:ss",
                        DataUtils.str2Long(host.getNatureResultBean().getTime()))));

        // A result of "ABCD" shows as "ABCD型"; a null result renders as "null型".
        tv_type.setText(String.format("%s型", host.getNatureResultBean().getResult()));

        // Shows the bean's type value as it is, with no formatting.
        tv_summary.setText(host.getNatureResultBean().getType());
    }

    @Override
    protected void initFragmentData() {
        ((ProfilePresenter) presenter).loadProfile(getContext());
    }

    /**
     * The generated binding registers only tv_lookAll, with debounced clicks, so the default
     * branch does nothing in practice.
     */
    @OnClick(R.id.tv_lookAll)
    public void onClickEvent(View view) {

        switch (view.getId()) {
            // Navigation goes through MyActivity.gotoActivity; the cast throws ClassCastException
            // if the host is not a MyActivity.
            case R.id.tv_lookAll:
                ((MyActivity) getActivity()).gotoActivity(NatureAllTypeActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * profile must be non-null. Relative head paths get Constants.IMAGE_URL_PREFIX prepended, and null reaches
     * the loader unchanged.
     */
    @Override
    public void showProfile(Profile profile) {


        String img = profile.getHead();
        // startsWith("http") treats both http and https URLs as absolute. Any other non-null
        // value, such as "/a.jpg", becomes Constants.IMAGE_URL_PREFIX followed by "/a.jpg".
        if (img != null && !img.startsWith("http")) {
            img = Constants.IMAGE_URL_PREFIX + img;
        }
        ImageLoaderUtil.getInstance().loadCentercropCircleImage(img, R.drawable.user_default_icon, iconIv);
    }

    @Override
    public void showDefaultProfile() {
        // Passes a null image URL with the same user_default_icon resource that showProfile uses.
        ImageLoaderUtil.getInstance().loadCentercropCircleImage(null, R.drawable.user_default_icon, iconIv);

    }
}
