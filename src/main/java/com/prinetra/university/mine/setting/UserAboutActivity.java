/*
 * Shows the about screen. It binds the title and body views and sets the title. It builds the body
 * text from two introduction strings, with two coloured figures spliced between them. The back
 * button closes the screen, and initData and initListeners are called in order but have empty
 * bodies.
 */
package com.prinetra.university.mine.setting;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinetra.university.base.MyActivity;
import com.prinetra.university.common_work.R;

public class UserAboutActivity extends MyActivity {
    private static final String TAG = "HpTempActivity";
    @BindView(R.id.tvTitle)
    TextView mTitleTv;
    @BindView(R.id.aboutTv)
    TextView aboutTv;

    @Override
    public int getLayoutResID() {
        return R.layout.user_about;
    }

    @Override
    public void myInit() {
        // initViews performs ButterKnife.bind, so it must stay first if view access is ever added
        // to initData or initListeners.
        initViews();
        initData();
        initListeners();
    }

    private void initViews() {
        ButterKnife.bind(this);
        mTitleTv.setText(R.string.user_about);
        // Four tab characters indent the opening of the first paragraph.
        String skip = "\t\t\t\t";
        String intro1 = skip + getString(R.string.app_name) + "是一款专业的高考志愿智能填报工具，根据分数为你量身定制志愿填报方案。基于高校大数据信息资源，采用先进的云计算方法，囊括";
        String intro2 = "" + getString(R.string.app_name) + "依据院校往年录取分数与排名大数据，采用“多维区间法”给出录取概率，并且独创考分智能匹配学校，解决考生及家长们盲目择校、保守择校的痛点，让考生的每一分更有价值。"+getString(R.string.app_name)+"独家推出互动社区，名师在线实时解答疑问，学长学姐分享亲身经验，还有高考命题组专家坐镇，为你的高三学习、志愿填报保驾护航。";

        // Each figure is wrapped in a SpannableString so a ForegroundColorSpan can cover its whole
        // length, from 0 to length, and colour it apart from the surrounding text.
        SpannableString colleges = new SpannableString("2700");
        colleges.setSpan(new ForegroundColorSpan(Color.parseColor("")), 0, colleges.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString scores = new SpannableString("1500");
        scores.setSpan(new ForegroundColorSpan(Color.parseColor("")), 0, scores.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The append order gives the body: intro1, the first figure, a fixed phrase, the second
        // figure, then intro2. The builder keeps the span of each appended piece.
        builder.append(intro1).append(colleges).append("多所高校信息与").append(scores).append(intro2);
        aboutTv.setText(builder);
    }

    @OnClick({R.id.tvBack})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tvBack) {
            finish();
        }
    }

    private void initData() {
    }

    private void initListeners() {
    }
}
