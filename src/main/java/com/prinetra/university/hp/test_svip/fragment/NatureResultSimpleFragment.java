/*
 * Shows a compact result card with the host bean's result value, suffixed with "型", and the user's
 * avatar. The hosting activity is cast to NatureResultHost on attach, and initViews reads the bean
 * through it. initFragmentData asks SvipProfilePresenter to load the profile. The avatar is then
 * set through the NatureSimpleView callbacks showProfile or showDefaultProfile.
 */
package com.prinetra.university.hp.test_svip.fragment;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.university.base.LegacyMvpFragment;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.hp.test_svip.callback.NatureResultHost;
import com.prinetra.university.hp.test_svip.view.NatureSimpleView;
import com.prinetra.university.hp.test_svip.presenter.SvipProfilePresenter;
import com.prinetra.university.mine.bean.Profile;

public class NatureResultSimpleFragment extends LegacyMvpFragment implements NatureSimpleView {

    private static final String TAG = "NatureResultSimpleFragment";

    @BindView(R.id.iconIv)
    ImageView iconIv;
    @BindView(R.id.typeTv)
    TextView typeTv;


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

    public SvipProfilePresenter createPresenter() {
        return new SvipProfilePresenter();
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.fragment_nature_result_simple;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        // A result of "ABCD" shows as "ABCD型"; String.format renders a null result as "null型".
        typeTv.setText(String.format("%s型", host.getNatureResultBean().getResult()));
    }

    /**
     * The cast holds because initPresenter returns an SvipProfilePresenter into the base-class
     * presenter field.
     */
    @Override
    protected void initFragmentData() {
        ((SvipProfilePresenter) presenter).loadProfile(getContext());
    }

    @Override
    public void showProfile(Profile profile) {


        // profile is dereferenced without a check, so callers must pass a non-null profile.
        String img = profile.getHead();
        // Relative paths get the Constants.IMAGE_URL_PREFIX prefix, e.g. "/h.png" becomes Constants.IMAGE_URL_PREFIX +
        // "/h.png". The "http" test also matches "https", and null passes through to the loader.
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
