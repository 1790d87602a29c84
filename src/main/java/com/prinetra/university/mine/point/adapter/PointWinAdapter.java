/*
 * Shows Point entries in a RecyclerView as rows with a win-status button. Consecutive entries with
 * the same name are grouped under one header, the same way PointDescAdapter does it. Create and
 * bind calls go through createHolder and bindHolder, and each holder reads the adapter's list to
 * compare with the previous entry. Each Point supplies the row texts, an optional HTML description
 * formatted with its attend count, the button's click listener and whether the button shows as
 * finished.
 */
package com.prinetra.university.mine.point.adapter;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.common_work.R;
import com.prinetra.university.mine.point.bean.Point;
import com.prinetra.university.util.CommonUtils;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PointWinAdapter extends BaseRecyclerAdapter {
    private List<Point> points = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((PointDescHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public PointWinAdapter(List<Point> points) {
        this.points = points;
    }

    public PointDescHolder createHolder(ViewGroup parent, int viewType) {
        return new PointDescHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_point_win, parent, false));
    }

    public void bindHolder(PointDescHolder holder, int position) {
        holder.bindData(points.get(position), position);

    }

    @Override
    public int getItemCount() {
        return points.size();
    }

    class PointDescHolder extends BaseViewHolder<Point> {
        @BindView(R.id.schTv)
        TextView schTv;
        @BindView(R.id.view_space)
        View view_space;
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.amountTv)
        TextView amountTv;
        @BindView(R.id.conditionTv)
        TextView conditionTv;
        @BindView(R.id.tv_pointData)
        TextView tv_pointData;
        @BindView(R.id.btn_winStatus)
        Button btn_winStatus;
        @BindView(R.id.tv_additionalDesc)
        TextView tv_additionalDesc;
        /**
         * The button label from the layout, captured before any bind. An unfinished row uses it to
         * restore the label after a recycled finished row replaced it with R.string.finished.
         */
        private final CharSequence defaultWinText;

        public PointDescHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            defaultWinText = btn_winStatus.getText();
            CommonUtils.applyTypeface((ViewGroup) v, CommonUtils.getSecondaryTypeface(v.getContext()));
        }

        @SuppressWarnings("deprecation")
        @Override
        public void bindData(Point data, int position) {
            super.bindData(data, position);
            // For names X, Y, Y, the header shows at positions 0 and 1 and is hidden at position
            // 2, where the spacer appears instead.
            if (position > 0) {
                Point prevPoint = points.get(position - 1);
                schTv.setVisibility(data.getName().equals(prevPoint.getName()) ? View.GONE : View.VISIBLE);
            } else {
                schTv.setVisibility(View.VISIBLE);
            }
            view_space.setVisibility(schTv.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            schTv.setText("- " + data.getName() + " -");
            nameTv.setText(data.getType());
            // Unlike PointDescAdapter, type and mark are shown as they are; only the score goes
            // through a string resource.
            amountTv.setText(itemView.getContext().getString(R.string.mine_point_add_score, data.getScore()));
            conditionTv.setText(data.getMark());
            if (EmptyUtils.isEmpty(data.getPointData())) {
                tv_pointData.setVisibility(View.GONE);
            } else {
                tv_pointData.setVisibility(View.VISIBLE);
            }
            // The text is set on every bind, even when the view is hidden.
            tv_pointData.setText(data.getPointData());
            if (EmptyUtils.isEmpty(data.getAdditionalDesc())) {
                tv_additionalDesc.setVisibility(View.GONE);
            } else {
                tv_additionalDesc.setVisibility(View.VISIBLE);
                Spanned content;
                // API 24 and above call the flagged fromHtml with legacy mode. Older versions only
                // have the one-argument form, and the annotation on bindData keeps that call from
                // warning.
                if (Build.VERSION.SDK_INT >= 24) {
                    // The description is a format pattern: a placeholder in it, such as %s,
                    // receives the attend count before the HTML is parsed.
                    content = Html.fromHtml(String.format(data.getAdditionalDesc(), data.getAttendCount()),
                            Html.FROM_HTML_MODE_LEGACY);
                } else {
                    content = Html.fromHtml(String.format(data.getAdditionalDesc(), data.getAttendCount()));
                }
                tv_additionalDesc.setText(content);
            }
            // The listener is cleared when the Point has none, so a recycled button cannot fire
            // the previous row's listener.
            if (EmptyUtils.isNotEmpty(data.getWinOnClickListener())) {
                btn_winStatus.setOnClickListener(data.getWinOnClickListener());
            } else {
                btn_winStatus.setOnClickListener(null);
            }
            // Finished rows get the finished label and a disabled button. Other rows get the
            // layout label back and are enabled again.
            if (data.isFinished()) {
                btn_winStatus
                        .setText(R.string.finished);
                btn_winStatus.setEnabled(false);
            } else {
                btn_winStatus.setText(defaultWinText);
                btn_winStatus.setEnabled(true);
            }
        }
    }
}
