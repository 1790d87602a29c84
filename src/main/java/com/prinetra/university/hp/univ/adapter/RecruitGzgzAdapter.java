/*
 * Lists recruit entries in a table whose header is the first row's title block. Each row shows
 * code, major, planned number, fee, an optional type and an xz value, with "--" where a value is
 * missing. Rows are reused through a ViewHolder in the view's tag, and backgrounds alternate by
 * position. The showType flag, set through setShowType, is read on each getView to show or hide
 * the type label and value together.
 */
package com.prinetra.university.hp.univ.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.common_work.R;
import com.prinetra.university.hp.univ.bean.Recruit;

import java.util.ArrayList;

public class RecruitGzgzAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<Recruit> recruits;
    /**
     * Starts false, so the type column stays hidden until setShowType(true) is called.
     */
    private boolean showType;

    /**
     * Only rows bound after this call use the new value, because showType is read inside getView.
     */
    public void setShowType(boolean showType) {
        this.showType = showType;
    }
    
    public RecruitGzgzAdapter(Context context, ArrayList<Recruit> recruits) {
        this.context = context;
        this.recruits = recruits;
    }

    @Override
    public int getCount() {
        return recruits.size();
    }

    @Override
    public Object getItem(int i) {
        return recruits.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is returned as the id.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.univ_recruit_gzgz_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        if (position > recruits.size()) {
            return null;
        }

        Recruit recruit = recruits.get(position);
        // Only the row at position 0 shows the title block. Recycled rows must have it set to GONE
        // again, or a reused first row would carry its header to another position.
        holder.mTitleLayout.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // Even rows get the _ffffff background and odd rows the _f5f5f5 one. Row 0, which also
        // carries the title, gets the first.
        holder.mContentLayout.setBackgroundResource(position % 2 == 0 ? R.drawable.shape_rectangle_solid_ffffff : R.drawable.shape_rectangle_solid_f5f5f5);
        holder.codeTv.setText(EmptyUtils.isEmpty(recruit.getMajor_code())? "--": recruit.getMajor_code());
        holder.nameTv.setText(recruit.getMajor());
        // A "0" or empty planned number shows as "--". The fee below follows the same rule.
        holder.numTv.setText(!"0".equals(recruit.getJhrs()) && !EmptyUtils.isEmpty(recruit.getJhrs())? recruit.getJhrs(): "--");
        holder.feeTv.setText(!"0".equals(recruit.getMajor_money()) && !EmptyUtils.isEmpty(recruit.getMajor_money())? recruit.getMajor_money(): "--");
        // An empty type shows as "--". A "0" type is shown as it is, unlike the number, fee and xz
        // fields.
        holder.typeTv.setText(EmptyUtils.isEmpty(recruit.getType())? "--": recruit.getType());
        // The value and its label share the one flag, so they are always both visible or both
        // gone.
        holder.typeTv.setVisibility(showType? View.VISIBLE: View.GONE);
        holder.typeLabel.setVisibility(showType? View.VISIBLE: View.GONE);
        // An xz of "0" or empty shows "--". For example "4" shows "4" and "0" shows "--".
        holder.xzTv.setText(!"0".equals(recruit.getXz()) && !EmptyUtils.isEmpty(recruit.getXz())? recruit.getXz(): "--");
        return view;
    }

    /**
     * Holds nine views, including the per-row title block used as the table header.
     */
    static class ViewHolder {
        @BindView(R.id.titleLayout)
        LinearLayout mTitleLayout;
        @BindView(R.id.contentLayout)
        LinearLayout mContentLayout;
        @BindView(R.id.codeTv)
        TextView codeTv;
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.tv_type)
        TextView typeLabel;
        @BindView(R.id.typeTv)
        TextView typeTv;
        @BindView(R.id.numTv)
        TextView numTv;
        @BindView(R.id.xzTv)
        TextView xzTv;
        @BindView(R.id.feeTv)
        TextView feeTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
