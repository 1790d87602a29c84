/*
 * Shows a screen where the user picks one of two options and submits it. Tapping tvWen or tvLi
 * sets selectedTrack to "1" or "2" and swaps the blue and gray styles between the two views.
 * Tapping tvOpenVipNow posts the current value as the "wl" parameter to ApiUrls.SET_WL_URL inside
 * a BackgroundTask. The screen closes only when the server replies with code "200".
 */
package com.prinetra.university.mine.course;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinetra.university.MyActivity;
import com.prinetra.university.R;
import com.prinetra.university.config.ApiUrls;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.util.BackgroundTask;
import com.prinetra.university.util.DialogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  我的课程 --选择文理科
 */

public class MineCourseChooseWlActivity extends MyActivity {
    @Bind(R.id.tvBack)
    TextView mTvBack;
    @Bind(R.id.ivClose)
    ImageView mIvClose;
    @Bind(R.id.tvLeft)
    TextView mTvLeft;
    @Bind(R.id.tvTitle)
    TextView mTvTitle;
    @Bind(R.id.tvSubTitle)
    TextView mTvSubTitle;
    @Bind(R.id.tvRight)
    TextView mTvRight;
    @Bind(R.id.ivMenu)
    ImageView mIvMenu;
    @Bind(R.id.tvMore)
    TextView mTvMore;
    @Bind(R.id.titleBar)
    RelativeLayout mTitleBar;
    @Bind(R.id.tvWen)
    TextView mTvWen;
    @Bind(R.id.tvLi)
    TextView mTvLi;
    @Bind(R.id.tvOpenVipNow)
    TextView mTvOpenVipNow;
   /**
    * Only the two choice branches of onViewClicked change this, so a submit without any tap sends
    * "1".
    */
   private  String selectedTrack="1";  //选择的文理科  默认为文

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_course_choose_wl;
    }

    @Override
    public void initViews() {
        bindViews();
    }





    /**
     * 提交选择
     */
    private void submitChoice() {
        // onSuccess casts its argument to Boolean, matching what doInBackground returns from
        // requestSetting.
        new BackgroundTask(this) {

            @Override
            public void onSuccess(Object o) {
                onSettingResult((Boolean) o);
            }

            @Override
            public Object doInBackground() throws Exception {
                return requestSetting();
            }



            // An HTTP failure, or a reply without a code or message key, throws out of this method
            // instead of returning false.
            public Boolean requestSetting() throws Exception {
                Map<String, String> params = new HashMap<>();
                params.put("wl", selectedTrack);
                // The logged text is the URL followed by the map's toString, for example the URL
                // then {wl=2}.
                DialogUtils.logDebug("MineCourseChooseWlActivity", ApiUrls.SET_WL_URL + params.toString());
                String jsonStr = HttpClientProvider.getHttpClient(getContext()).post(ApiUrls.SET_WL_URL, params);
                DialogUtils.logDebug("MineCourseChooseWlActivity", jsonStr);

                // strip a leading byte order mark
                if (jsonStr != null && jsonStr.startsWith("\uFEFF")) {
                    jsonStr = jsonStr.substring(1);
                }

                // JSONObject would reject a leading U+FEFF character, so the strip above must run
                // first.
                JSONObject jsonObject = new JSONObject(jsonStr);

                String code = jsonObject.getString("code");
                String message = jsonObject.getString("message");

                // The server's message is shown on failure and success alike; on success
                // onSettingResult adds a second toast.
                DialogUtils.showToast(getContext(), message);

                // Codes are compared as strings: "200" yields true, and any other value, such as
                // "500", yields false.
                return "200".equals(code);
            }


            public void onSettingResult(Boolean result) {
                // On false the screen stays open, so the user can submit again.
                if (result) {
                    DialogUtils.showToast(MineCourseChooseWlActivity.this, "设置成功");
                    MineCourseChooseWlActivity.this.finish();
                }
            }
        }.execute();
    }

        /**
         * Binding must happen before onViewClicked restyles mTvWen and mTvLi, which are null until
         * then.
         */
        private void bindViews() {
            ButterKnife.bind(this);

        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        @OnClick({R.id.tvWen, R.id.tvLi, R.id.tvOpenVipNow,R.id.tvBack})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                // This branch and the next mirror each other, so after either tap exactly one of
                // the two views has the blue style.
                case R.id.tvWen:
                    selectedTrack="1";
                    mTvWen.setTextColor(getResources().getColor(R.color.hp_gaokao_chongci_detail_color_blue_tab_6b82f2));
                    mTvWen.setBackgroundResource(R.drawable.rectangle_corner_border_course_blue);

                    mTvLi.setTextColor(getResources().getColor(R.color.hp_mine_course_choose_wl_tc_737373));
                    mTvLi.setBackgroundResource(R.drawable.rectangle_corner_border_coursegray);
                    break;
                case R.id.tvLi:
                    selectedTrack="2";
                    mTvLi.setTextColor(getResources().getColor(R.color.hp_gaokao_chongci_detail_color_blue_tab_6b82f2));
                    mTvLi.setBackgroundResource(R.drawable.rectangle_corner_border_course_blue);
                    mTvWen.setTextColor(getResources().getColor(R.color.hp_mine_course_choose_wl_tc_737373));
                    mTvWen.setBackgroundResource(R.drawable.rectangle_corner_border_coursegray);
                    break;
                case R.id.tvOpenVipNow:
                    submitChoice();
                    break;

                // Back closes the screen without submitting, so the choice is not sent.
                case R.id.tvBack:
                    finish();
                    break;

            }
        }

}
