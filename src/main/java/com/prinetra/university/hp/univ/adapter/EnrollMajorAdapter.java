/*
 * Fills a ListView with one row per major score, showing the major name and four score values on
 * an alternating background. Tapping a row opens UnivMajorActivity for that major. Rows are reused
 * through the convertView tag, which holds the ViewHolder found at inflation. The started activity
 * receives the bundle given at construction, the code set by setWlType and the major name.
 */
package com.prinetra.university.hp.univ.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.prinetra.university.hp.univ.bean.MajorScore;
import com.prinetra.university.hp.univ.detail.UnivActivity;
import com.prinetra.university.hp.univ.detail.UnivMajorActivity;
import com.prinetra.university.view.AlwaysMarqueeTextView;

import java.util.Vector;

public class EnrollMajorAdapter extends BaseAdapter {
    private Context context;
    private Vector<MajorScore> majorScores;
    /**
     * Sent as the wl extra; stays "1" unless setWlType replaces it.
     */
    private String wlType = "1";
    private Bundle extras;

    /**
     * Keeps the caller's Vector itself, so later edits to it show after the list is refreshed. The
     * Vector must not be null, because getCount reads its size.
     */
    public EnrollMajorAdapter(Context context, Bundle extras, Vector<MajorScore> majorScores) {
        this.context = context;
        this.majorScores = majorScores;
        this.extras = extras;
    }

    public void setWlType(String wlType) {
        this.wlType = wlType;
    }

    @Override
    public int getCount() {
        return majorScores.size();
    }

    @Override
    public Object getItem(int i) {
        return majorScores.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder enrollViewHolder;

        // A new row is inflated only when the ListView has none to reuse; a reused row carries its
        // ViewHolder in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.univ_enroll_major_item, null);
            enrollViewHolder = new ViewHolder(convertView);
            convertView.setTag(enrollViewHolder);
        } else {
            enrollViewHolder = (ViewHolder) convertView.getTag();
        }

        final MajorScore majorScore = majorScores.get(i);
        //         背景颜色设置
        enrollViewHolder.mContentLayout.setBackgroundResource(i % 2 == 0 ? R.drawable.shape_rectangle_solid_ffffff : R.drawable.shape_rectangle_solid_f5f5f5);
        // The listener is set again on every call because it captures this row's majorScore;
        // otherwise a reused view would open the major it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UnivMajorActivity.class);
                // The bundle is copied in first, so the collected, major_name and wl values
                // written after it replace any keys of the same name. context must be a
                // UnivActivity, or the cast below fails on tap.
                if (extras != null) {
                    intent.putExtras(extras);
                }
                intent.putExtra("collected", ((UnivActivity) context).isCollected());

                intent.putExtra("major_name", majorScore.getMajor());
                intent.putExtra("wl", wlType);

                ((Activity) context).startActivityForResult(intent, 3002);
            }
        });
        enrollViewHolder.mMajorTv.setText(majorScore.getMajor());
        // A value of "0", or one EmptyUtils.isEmpty rejects, shows as "--": "0" gives "--" and
        // "598" stays "598". Testing "0".equals first also copes with a null value.
        enrollViewHolder.mHighTv.setText(("0".equals(majorScore.getGaofen()) || EmptyUtils.isEmpty(majorScore.getGaofen())) ? "--" : majorScore.getGaofen());
        enrollViewHolder.mLowTv.setText(("0".equals(majorScore.getDifen()) || EmptyUtils.isEmpty(majorScore.getDifen())) ? "--" : majorScore.getDifen());
        enrollViewHolder.mAvgTv.setText(("0".equals(majorScore.getPjfen()) || EmptyUtils.isEmpty(majorScore.getPjfen())) ? "--" : majorScore.getPjfen());
        enrollViewHolder.mRankTv.setText(("0".equals(majorScore.getZdwc()) || EmptyUtils.isEmpty(majorScore.getZdwc())) ? "--" : majorScore.getZdwc());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.majorTv)
        AlwaysMarqueeTextView mMajorTv;
        @BindView(R.id.highTv)
        TextView mHighTv;
        @BindView(R.id.lowTv)
        TextView mLowTv;
        @BindView(R.id.avgTv)
        TextView mAvgTv;
        @BindView(R.id.rankTv)
        TextView mRankTv;
        @BindView(R.id.contentLayout)
        LinearLayout mContentLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
