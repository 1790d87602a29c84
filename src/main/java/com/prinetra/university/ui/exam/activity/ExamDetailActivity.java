/*
 * Shows one exam document that arrives in the launching intent as examBean, which must be set in
 * initViews before any other method reads it. initViews asks the presenter for the document URL.
 * onUrlSuccess passes that URL to showFile, which shows a PDF fragment or a browser fragment
 * inside layout_file once storage permission is granted. A tap on that area flips isFullScreen
 * through setFullScreen, which hides or shows the title and bottom bars. The orientation button
 * switches between portrait and landscape, and the collect icon tracks examBean.getIs_sc() until
 * the collect callbacks update it.
 */
package com.prinetra.university.ui.exam.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.ui.PdfFragment;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.SizeUtils;
import com.prinetra.baselibrary.utils.ToastUtils;
import com.prinetra.baselibrary.widget.FrameLayoutHandle;
import com.prinetra.university.base.MyMvpActivity;
import com.prinetra.university.bean.ExamOldBean;
import com.prinetra.university.bean.ExamOldUrlBean;
import com.prinetra.university.common_work.R;
import com.prinetra.university.ui.exam.collect.ExamOldUrlView;
import com.prinetra.university.ui.exam.presenter.ExamOldPresenter;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.UserUtils;
import com.prinetra.x5webview.BrowserFragment;
import com.luck.picture.lib.permissions.RxPermissions;
import com.tornetec.besttimer.pluginwidget.utils.FragmentHelper;

public class ExamDetailActivity extends MyMvpActivity<ExamOldUrlView, ExamOldPresenter> implements ExamOldUrlView {

    @BindView(R.id.titleBar)
    View titleBar;
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.layout_file)
    FrameLayoutHandle layout_file;
    @BindView(R.id.vg_examBottom)
    ViewGroup vg_examBottom;
    @BindView(R.id.iv_exam_full_screen)
    ImageView iv_exam_full_screen;

    private ExamOldBean examBean;

    /**
     * Starts true, so the screen opens in full-screen mode with both bars hidden once initViews
     * applies it.
     */
    private boolean isFullScreen = true;

    /**
     * The context is cast to Activity, so it must be one; passing an application context throws
     * ClassCastException. The result comes back to the caller under request code 5003.
     */
    public static void goHere(Context context, ExamOldBean examOldBean) {
        Intent intent = new Intent(context, ExamDetailActivity.class);
        intent.putExtra("examOldBean", examOldBean);
        ((Activity) context).startActivityForResult(intent, 5003);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setBarStatus(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_detail;
    }

    @Override
    public ExamOldPresenter initPresenter() {
        return new ExamOldPresenter();
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleBar.setBackgroundResource(R.color.black);
        layout_file.setDispatchEvent(new FrameLayoutHandle.DispatchEvent() {
            // Hold the down position of the current gesture so the matching ACTION_UP can tell a
            // tap from a drag.
            private float downX;
            private float downY;

            @Override
            public void dispatchTouchEvent(MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        float upX = event.getX();
                        float upY = event.getY();
                        // A tap counts only if the finger moved less than 0.1 px on both axes:
                        // down at (100, 200) and up at (100.05, 200) toggles full screen, while up
                        // at (101, 200) does nothing, so scrolling the document never toggles it.
                        if (Math.abs(upX - downX) < 0.1 && Math.abs(upY - downY) < 0.1) {//点击
                            toggleFullScreen();
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                }
            }
        });
        // Reads the extra written by goHere; if the activity is started without it, examBean is
        // null and the calls below on it fail.
        examBean = (ExamOldBean) getIntent().getSerializableExtra("examOldBean");
        tvBack.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.sizeOfPixel(R.dimen.font_36));
        tvBack.setTextColor(ContextCompat.getColor(this, R.color.white));
        tvBack.setCompoundDrawablePadding(SizeUtils.sizeOfPixel(R.dimen.spacing_20));
        tvBack.setCompoundDrawablesWithIntrinsicBounds(R.drawable.close_icon_white, 0, 0, 0);
        // The collect icon is shown only to VIP users; its selected state comes from getIs_sc(),
        // where 1 means already collected.
        ivMenu.setVisibility(isVip() ? View.VISIBLE : View.GONE);
        ivMenu.setImageResource(R.drawable.selector_collect_icon);
        tvMore.setVisibility(View.GONE);
        ivMenu.setSelected(examBean.getIs_sc() == 1);
        // Applies the starting mode from the field, so the first tap switches to the
        // non-full-screen layout.
        setFullScreen(isFullScreen);
        // The view is reported only on a fresh start, not when the activity is recreated from
        // saved state, and only for VIP users; the URL load below runs on every creation.
        if (savedInstanceState == null) {
            if (isVip()) {
                presenter.reportView(this, DataUtils.str2Int(examBean.getKj_id()), DataUtils.str2Int(UserUtils.getUid(this)));
            }
        }
        presenter.loadOldUrl(this, DataUtils.str2Int(examBean.getKj_id()));

        // The flag defaults to true and is set to false before the dialog shows, so the tip
        // appears only on the first visit while the preference is kept.
        if (ConfigPrefs.getInstance(this).getBoolean("FIRST_EXAM",true)){
            ConfigPrefs.getInstance(this).putBoolean("FIRST_EXAM",false);
            DialogUtils.showClickTipDialog(this);
        }

    }

    /**
     * The permission result decides everything: if storage permission is denied, nothing is put
     * into layout_file and the area stays empty.
     */
    private void showFile( final String url ) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new io.reactivex.functions.Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The emitted value is the permission result, cast to Boolean.
                        handlePermission((Boolean) o);
                    }

                    public void handlePermission(Boolean aBoolean) throws Exception {
                        Bundle data;
                        if (aBoolean) {
                            // PDF files are shown natively, other documents through the online Office viewer
                            if (url != null && url.contains(".pdf")) {
                                data = PdfFragment.createArguments(url);
                                FragmentHelper.showFragment(getSupportFragmentManager(), R.id.layout_file, PdfFragment.class, data, PdfFragment.class.toString());
                            } else {
                                // The document URL is inserted as-is into the viewer's src query
                                // parameter.
                                data = BrowserFragment.createArguments(String.format("http://view.officeapps.live.com/op/view.aspx?src=%s", url));
                                FragmentHelper.showFragment(getSupportFragmentManager(), R.id.layout_file, BrowserFragment.class, data, BrowserFragment.class.toString());
                            }
                        }
                    }
                });
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tvBack, R.id.ivMenu,
            R.id.iv_exam_full_screen})
    public void onClickEvent(View view) {
        // tvBack and iv_exam_full_screen work from the requested orientation; ivMenu works from
        // its own selected state.
        int id = view.getId();
        if (id == R.id.tvBack) {
            // In portrait, back leaves the screen; in any other requested orientation, the first
            // press only returns to portrait.
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                onBackPressed();
            else
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (id == R.id.ivMenu) {
            // The icon's selected state decides between cancel and collect; it changes only when
            // the matching success callback arrives, not on the click itself.
            if (view.isSelected())
                presenter.cancelCollect(this, DataUtils.str2Int(examBean.getKj_id()), DataUtils.str2Int(UserUtils.getUid(this)));
            else
                presenter.collect(this, DataUtils.str2Int(examBean.getKj_id()), DataUtils.str2Int(UserUtils.getUid(this)));
        } else if (id == R.id.iv_exam_full_screen) {
            // Portrait switches to landscape; any other requested orientation switches back to
            // portrait.
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            else
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onConfigurationChanged( Configuration newConfig ) {
        super.onConfigurationChanged(newConfig);
        // Portrait shows only the close icon; landscape shows a back arrow followed by the exam
        // name.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            tvBack.setCompoundDrawablesWithIntrinsicBounds(R.drawable.close_icon_white, 0, 0, 0);
            tvBack.setText("");
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            tvBack.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_back, 0, 0, 0);
            tvBack.setText(examBean.getName());
        }
    }

    /**
     * Each branch sets one of FLAG_FULLSCREEN and FLAG_FORCE_NOT_FULLSCREEN and clears the other,
     * because setFlags(0, mask) clears the bits in mask; the title and bottom bars are hidden or
     * shown to match.
     */
    private void setFullScreen( boolean isFullScreen ) {
        if (isFullScreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setFlags(0,
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            titleBar.setVisibility(View.GONE);
            vg_examBottom.setVisibility(View.GONE);
        } else {
            getWindow().setFlags(0,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            titleBar.setVisibility(View.VISIBLE);
            vg_examBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Flips the stored mode first so the field always matches what setFullScreen last applied.
     */
    private void toggleFullScreen() {
        isFullScreen = !isFullScreen;
        setFullScreen(isFullScreen);
    }

    @Override
    public void onCollectSuccess() {
        ivMenu.setSelected(true);
    }

    @Override
    public void onCancelCollectSuccess() {
        ivMenu.setSelected(false);
    }

    @Override
    public void onUrlSuccess( ExamOldUrlBean urlBean ) {
        showFile(urlBean.getData());
    }

    /**
     * Without a usable URL there is nothing to show, so a toast appears and the screen closes.
     */
    @Override
    public void onUrlFailure() {
        ToastUtils.showShortToast("资源链接失效");
        onBackPressed();
    }
}
