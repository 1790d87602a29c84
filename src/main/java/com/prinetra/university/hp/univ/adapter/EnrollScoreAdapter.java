/*
 * Fills a ListView with one row of admission scores per Score. Switches set before display decide
 * what the first column and the score columns show. enablePici and enableYear can only be turned
 * on, while setBz and setShowType can be set either way. getView reads all four on every call, so
 * a change governs the rows drawn after it. Rows are reused through a ViewHolder kept in the
 * view's tag, and the background alternates by position.
 */
package com.prinetra.university.hp.univ.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.common_work.R;
import com.prinetra.university.hp.univ.bean.Score;

import java.util.Vector;

public class EnrollScoreAdapter extends BaseAdapter {
    private Context context;
    private Vector<Score> scores;
    private boolean showType;
    private boolean showYear;
    /**
     * When true, the first column shows getBz and the type column may appear. The high, low and
     * average columns are hidden, and the difference column shows getTdscore instead of getXc.
     */
    private boolean showBz;
    /**
     * Takes precedence over showYear in choosing the first column's text.
     */
    private boolean showPici;

    public void setBz(boolean showBz) {
        this.showBz = showBz;
    }

    public void enablePici(){
        showPici = true;
    }

    public void enableYear(){
        showYear = true;
    }

    public void setShowType(boolean showType) {
        this.showType = showType;
    }

    public EnrollScoreAdapter(Context context, Vector<Score> scores) {
        this.context = context;
        this.scores = scores;
    }

    @Override
    public int getCount() {
        return scores.size();
    }

    @Override
    public Object getItem(int i) {
        return scores.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder enrollViewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.univ_enroll_score_item, null);
            enrollViewHolder = new ViewHolder(view);
            view.setTag(enrollViewHolder);
        } else {
            enrollViewHolder = (ViewHolder) view.getTag();
        }
        if (i > scores.size()) {
            return null;
        }
        //         背景颜色设置
        enrollViewHolder.contentLayout.setBackgroundResource(i % 2 == 0? R.drawable.shape_rectangle_solid_ffffff : R.drawable.shape_rectangle_solid_f5f5f5);
        Score score = scores.get(i);
        if (score != null) {
            // With showPici, the first column shows getBz when showBz is set and getPici3
            // otherwise. With only showYear it shows getYear. With neither, it is not written and
            // is hidden below.
            if (showPici) {
                if (showBz) {
                    enrollViewHolder.mYearTv.setText(score.getBz());
                } else {
                    enrollViewHolder.mYearTv.setText(score.getPici3());
                }
            } else if (showYear) {
                enrollViewHolder.mYearTv.setText(score.getYear());
            }
            // Each score shows "--" for "0" or any value EmptyUtils.isEmpty rejects, e.g. "0"
            // gives "--" and "620" stays "620". The null-safe "0".equals runs first.
            enrollViewHolder.mHighTv.setText(("0".equals(score.getGaofen()) || EmptyUtils.isEmpty(score.getGaofen()))? "--" :score.getGaofen());
            enrollViewHolder.mLowTv.setText(("0".equals(score.getDifen()) || EmptyUtils.isEmpty(score.getDifen()))? "--" :score.getDifen());
            enrollViewHolder.mAvgTv.setText(("0".equals(score.getPjfen()) || EmptyUtils.isEmpty(score.getPjfen()))? "--" :score.getPjfen());
            if (showBz) {
                enrollViewHolder.mDiffTv.setText(("0".equals(score.getTdscore()) || EmptyUtils.isEmpty(score.getTdscore()))? "--" :score.getTdscore());
            } else {
                enrollViewHolder.mDiffTv.setText(("0".equals(score.getXc()) || EmptyUtils.isEmpty(score.getXc()))? "--" :score.getXc());
            }
            enrollViewHolder.mRankTv.setText(("0".equals(score.getZdwc()) || EmptyUtils.isEmpty(score.getZdwc()))? "--" :score.getZdwc());
            enrollViewHolder.mTypeTv.setText(EmptyUtils.isEmpty(score.getType())? "--" : score.getType());
        }
        // Visibility is set on every call, outside the null check, because a reused row may carry
        // other settings. Example: showPici and showBz true with showType false gives a first
        // column showing getBz and hides the type, high, low and average columns. The difference
        // column then shows getTdscore.
        enrollViewHolder.mYearTv.setVisibility((showYear || showPici) ? View.VISIBLE : View.GONE);
        enrollViewHolder.mTypeTv.setVisibility(showBz && showType? View.VISIBLE : View.GONE);
        enrollViewHolder.mHighTv.setVisibility(showBz? View.GONE : View.VISIBLE);
        enrollViewHolder.mLowTv.setVisibility(showBz? View.GONE : View.VISIBLE);
        enrollViewHolder.mAvgTv.setVisibility(showBz? View.GONE : View.VISIBLE);

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.yearTv)
        TextView mYearTv;
        @BindView(R.id.typeTv)
        TextView mTypeTv;
        @BindView(R.id.highTv)
        TextView mHighTv;
        @BindView(R.id.lowTv)
        TextView mLowTv;
        @BindView(R.id.avgTv)
        TextView mAvgTv;
        @BindView(R.id.diffTv)
        TextView mDiffTv;
        @BindView(R.id.rankTv)
        TextView mRankTv;
        @BindView(R.id.contentLayout)
        View contentLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
