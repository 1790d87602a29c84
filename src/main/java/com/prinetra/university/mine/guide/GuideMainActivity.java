/*
 * Runs the guide menu screen, in which three rows each open GuideWebViewActivity with their own
 * title and image and a back button closes the screen. The two MyActivity overrides supply the
 * layout and the setup step. The setup step binds the views and sets the title. Taps on the four
 * bound views all go to one onClick, which dispatches on the view id.
 */
package com.prinetra.university.mine.guide;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinetra.university.base.MyActivity;
import com.prinetra.university.common_work.R;

public class GuideMainActivity extends MyActivity {
    private static final String TAG = "GuideMainActivity";

    @BindView(R.id.tvTitle)
    TextView mTitleTv;

    @Override
    public void myInit() {
        // All setup is in initView, so this hook only needs to call it.
        initView();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.mine_guide;
    }

    private void initView() {
        // Binding must come first: before it, mTitleTv and the click wiring are not set, and
        // setText would throw a NullPointerException.
        ButterKnife.bind(this);
        mTitleTv.setText(R.string.guide_title);
    }


    /**
     * Only views with these four ids are routed here by the binding, so the final else-if has no
     * default branch.
     */
    @OnClick({R.id.tvBack, R.id.stepRe, R.id.matchingRe, R.id.simulationRe,})
    public void onClick(View v) {
        Intent intent;
        int id = v.getId();
        // resource ids of this module are not compile-time constants, so no switch
        if (id == R.id.tvBack) {
            // Closing the activity is the whole action for the back button; no result is returned.
            GuideMainActivity.this.finish();
        } else if (id == R.id.stepRe) {
            // The three branches differ only in the title string and the image file name, which
            // ride along as the "title" and "img" extras.
            intent = new Intent(this, GuideWebViewActivity.class);
            intent.putExtra("title", getResources().getString(R.string.guide_step));
            intent.putExtra("img", "step.png");
            startActivity(intent);
        } else if (id == R.id.matchingRe) {
            intent = new Intent(this, GuideWebViewActivity.class);
            intent.putExtra("title", getResources().getString(R.string.guide_matching_university));
            intent.putExtra("img", "matching_university.png");
            startActivity(intent);
        } else if (id == R.id.simulationRe) {
            intent = new Intent(this, GuideWebViewActivity.class);
            intent.putExtra("title", getResources().getString(R.string.guide_simulation_test));
            intent.putExtra("img", "simulation_test.png");
            startActivity(intent);
        }
    }

}
