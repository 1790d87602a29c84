/*
 * Shows one prize passed as the "exchange" extra: its point cost, HTML title and detail text, a
 * remote image and the remaining stock. It compares that cost with the balance in
 * Constants.userPoint and disables the exchange button when the user cannot afford it. When a cost
 * is present and the button is enabled, tapping it forwards the same prize to
 * PointExchangeActivity.
 */
package com.prinetra.university.mine.point.activity;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.bean.PointPrizeBean;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PointPrizeDetailActivity extends MyActivity {
    private static final String TAG = "PointPrizeDetailActivity";
    @BindView(R.id.tvTitle)
    TextView mTitleTv;
    @BindView(R.id.detailInfoTv)
    TextView detailInfoTv;
    @BindView(R.id.detailIv)
    ImageView detailIv;
    @BindView(R.id.exchangeTv)
    TextView exchangeTv;
    @BindView(R.id.detailPointTv)
    TextView detailPointTv;
    @BindView(R.id.countTv)
    TextView countTv;

    /**
     * Both stay 0 unless the prize and its cost are present, which leaves the button enabled; the
     * click handler then does nothing because it repeats the same check.
     */
    private int userPoints = 0;
    private int prizePoints = 0;
    private PointPrizeBean prize;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_point_price_detail;
    }

    @Override
    public void myInit() {
        setupViews();
        // setupViews has to bind the views before showPrize writes to them.
        showPrize();

    }

    private void showPrize() {
        if (this.getIntent().hasExtra("exchange")) {
            prize = (PointPrizeBean) this.getIntent().getSerializableExtra("exchange");
        }

        // A prize without a cost still shows "0" and skips reading the balance.
        if (prize != null && prize.getFen() != null) {
            detailPointTv.setText(prize.getFen());
            userPoints = DataUtils.str2Int(Constants.userPoint);
            prizePoints = DataUtils.str2Int(prize.getFen());
        } else {
            detailPointTv.setText("0");
        }

        // The comparison is strict: a balance of 80 against a cost of 100 disables the button,
        // while 100 against 100 leaves it enabled, and nothing re-enables it later.
        if (userPoints < prizePoints) {
            exchangeTv.setText(getString(R.string.mine_exchange_btn_not));
            exchangeTv.setEnabled(false);
            // The grey rounded background replaces the normal one to mark the disabled state.
            exchangeTv.setBackgroundResource(R.drawable.shape_rectangle_solid_cccccc_corner_4dp);
        }
        if (prize != null && prize.getTitle() != null) {
            // Title and detail are joined with a dash separator and parsed as HTML, so markup in
            // either field is rendered.
            detailInfoTv.setText(Html.fromHtml(prize.getTitle() + "——" + prize.getDetail()));
        } else {
            detailInfoTv.setText("");
        }
        if (prize != null && prize.getImg_detail() != null) {
            // img_detail is a path appended to Constants.IMAGE_URL_PREFIX.
            ImageLoader.getInstance().displayImage(Constants.IMAGE_URL_PREFIX + prize.getImg_detail(), detailIv, Constants.IMAGE_DISPLAY_OPTIONS);
        }
        // Stock is shown only when a prize was passed; otherwise the label keeps its layout text.
        if (prize != null) {
            countTv.setText("剩" + prize.getStock() + "件");
        }
    }


    private void setupViews() {
        ButterKnife.bind(this);
        mTitleTv.setText(R.string.mine_exchange_detail_title);
    }

    @OnClick({R.id.tvBack, R.id.exchangeTv})
    public void onClick(View view) {
        if (view.getId() == R.id.tvBack) {
            finish();
        } else if (view.getId() == R.id.exchangeTv) {
            // Repeats the null checks from showPrize, so a tap with no prize or no cost does
            // nothing.
            if (prize != null && prize.getFen() != null) {
                Intent intent = new Intent(this, PointExchangeActivity.class);
                // Forwards the prize under the "exchange" key that PointExchangeActivity.initData
                // reads.
                intent.putExtra("exchange", prize);
                startActivity(intent);
            }
        }
    }
}
