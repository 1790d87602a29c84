/*
 * Shows a video's teaching text, a separator line, the teacher's picture and the teacher's name.
 * showVideoDetail stores the bean and fills whichever views are already bound. onResume fills them
 * again from the stored bean, so data that arrives before onCreateView binds the views still
 * appears once the fragment resumes.
 */
package com.prinetra.university.video;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.university.base.LegacyFragment;
import com.prinetra.university.bean.myVideo.VideoDetailListBean;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.R2;

public class IntroFragment extends LegacyFragment {
    /**
     * Last bean passed to showVideoDetail. It stays null until the first call, and onResume skips
     * all work while it is null.
     */
    private VideoDetailListBean videoDetail;

    @BindView(R2.id.tv_video_intro)
    TextView tv_video_intro;
    @BindView(R2.id.v_seperate)
    View v_seperate;
    @BindView(R2.id.iv_teacher)
    ImageView mIvTeacher;
    @BindView(R2.id.tv_teacher_name)
    TextView mTvTeacherName;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_video_intro, container, false);
        // Fills the four @BindView fields from this layout. Until this runs they are null, which
        // is why showVideoDetail checks each field.
        ButterKnife.bind(this,view);
        return view;
    }

    public void showVideoDetail(VideoDetailListBean videoDetail) {
        this.videoDetail = videoDetail;

        // Each view is checked on its own because the host may call this before onCreateView has
        // run. In that case only the stored bean is kept, and onResume applies it later.
        if (tv_video_intro != null) {
            tv_video_intro.setText(videoDetail.getTeach_content());
        }
        if (v_seperate != null) {
            // TextUtils.isEmpty is true for both null and "", so the separator shows only when
            // there is teaching text.
            v_seperate.setVisibility(TextUtils.isEmpty(videoDetail.getTeach_content()) ? View.GONE : View.VISIBLE);
        }
        if (mIvTeacher != null) {
            // An empty image URL hides the picture. Otherwise the image loader fetches the URL and
            // shows the bg_f5f5f5 colour resource in the meantime.
            if(TextUtils.isEmpty(videoDetail.getTeach_image())){
                mIvTeacher.setVisibility(View.GONE);
            }else {
                mIvTeacher.setVisibility(View.VISIBLE);
                ImageLoaderUtil.getInstance().loadImage(videoDetail.getTeach_image(), R.color.bg_f5f5f5, mIvTeacher);
            }
        }
        if (mTvTeacherName != null) {
            // The name is put after a fixed label through String.format.
            mTvTeacherName.setText(String.format("授课老师:%s",videoDetail.getTeach_name()));
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (videoDetail == null) {
            return;
        }
        // Re-applies the text, the separator and the picture the same way showVideoDetail does.
        // The teacher name is not set again here.
        if (tv_video_intro != null) {
            tv_video_intro.setText(videoDetail.getTeach_content());
        }
        if (v_seperate != null) {
            v_seperate.setVisibility(TextUtils.isEmpty(videoDetail.getTeach_content()) ? View.GONE : View.VISIBLE);
        }
        if (mIvTeacher != null) {
            if(TextUtils.isEmpty(videoDetail.getTeach_image())){
                mIvTeacher.setVisibility(View.GONE);
            }else {
                mIvTeacher.setVisibility(View.VISIBLE);
                ImageLoaderUtil.getInstance().loadImage(videoDetail.getTeach_image(), R.color.bg_f5f5f5, mIvTeacher);
            }
        }
    }
}
