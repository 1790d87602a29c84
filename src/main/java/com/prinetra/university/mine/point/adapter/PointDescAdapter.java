/*
 * Shows a list of Point entries in a RecyclerView and groups consecutive entries that share a name
 * under one header. The RecyclerView's create and bind calls forward to createHolder and
 * bindHolder. Binding hands the Point at that position to the holder, which reads the adapter's
 * list again to compare it with the previous entry. The constructor keeps the list reference it is
 * given, so getItemCount follows that list's current size.
 */
package com.prinetra.university.mine.point.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class PointDescAdapter extends BaseRecyclerAdapter {
    private List<Point> points = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder this adapter creates comes from createHolder.
        bindHolder((PointDescHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public PointDescAdapter(List<Point> points) {
        this.points = points;
    }

    public PointDescHolder createHolder(ViewGroup parent, int viewType) {
        return new PointDescHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_point_desc, parent, false));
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

        public PointDescHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // Applies the secondary typeface to the whole inflated row once per holder, not on
            // every bind.
            CommonUtils.applyTypeface((ViewGroup) v, CommonUtils.getSecondaryTypeface(v.getContext()));
        }

        @Override
        public void bindData(Point data, int position) {
            super.bindData(data, position);
            // For names A, A, B, the header rule works like this: position 0 shows "- A -",
            // position 1 hides its header because the name matches position 0, and position 2
            // shows "- B -". Both branches set visibility, because a recycled row may still carry
            // an earlier state.
            if (position > 0) {
                Point prevPoint = points.get(position - 1);
                schTv.setVisibility(data.getName().equals(prevPoint.getName()) ? View.GONE : View.VISIBLE);
            } else {
                schTv.setVisibility(View.VISIBLE);
            }
            // The spacer takes the place of a hidden header, so exactly one of the two is shown.
            view_space.setVisibility(schTv.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            schTv.setText("- " + data.getName() + " -");
            nameTv.setText(itemView.getContext().getString(R.string.mine_point_type, data.getType()));
            amountTv.setText(itemView.getContext().getString(R.string.mine_point_score, data.getScore()));
            String mark = itemView.getContext().getString(R.string.mine_point_mark, EmptyUtils.isEmpty(data.getMark()) ? "--" : data.getMark());
            SpannableString ss = new SpannableString(mark);
            // Colours only the first three characters of the formatted mark text. An empty mark is
            // first replaced by "--".
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(itemView.getContext(), R.color.tc_333333)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            conditionTv.setText(ss);
        }
    }
}
