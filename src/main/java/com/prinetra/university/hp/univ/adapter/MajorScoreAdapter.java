/*
 * Fills a ListView with one row per MajorScore showing its year, getPici2 value and four score
 * figures, with no click handling and a uniform background. getView reuses rows through a
 * ViewHolder kept in the view's tag. It writes every field for each non-null entry, since a reused
 * row still holds the previous entry's text.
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
import com.prinetra.university.hp.univ.bean.MajorScore;

import java.util.Vector;

public class MajorScoreAdapter extends BaseAdapter {
    private Context context;
    private Vector<MajorScore> majorScores;

    /**
     * Keeps the caller's Vector rather than a copy. It must not be null, since getCount reads its
     * size.
     */
    public MajorScoreAdapter(Context context, Vector<MajorScore> majorScores) {
        this.context = context;
        this.majorScores = majorScores;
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        MajorScoreAdapter.ViewHolder majorScoreViewHolder;
        // Inflates and binds a new row only when the ListView offers none to reuse; otherwise it
        // takes the ViewHolder made with that row from its tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.univ_major_score_item, null);
            majorScoreViewHolder = new MajorScoreAdapter.ViewHolder(view);
            view.setTag(majorScoreViewHolder);
        } else {
            majorScoreViewHolder = (MajorScoreAdapter.ViewHolder) view.getTag();
        }
        if (i > majorScores.size()) {
            return null;
        }
        MajorScore majorScore = majorScores.get(i);
        if (majorScore != null) {
            majorScoreViewHolder.mYearTv.setText(majorScore.getYear());
            majorScoreViewHolder.mPcTv.setText(majorScore.getPici2());
            // A score of "0", or one EmptyUtils.isEmpty rejects, is shown as "--". "0".equals is
            // checked first, so a null value does not throw there. For example, a getDifen of "0"
            // shows "--", while "455" shows unchanged.
            majorScoreViewHolder.mHighTv.setText(("0".equals(majorScore.getGaofen()) || EmptyUtils.isEmpty(majorScore.getGaofen()))? "--" : majorScore.getGaofen());
            majorScoreViewHolder.mLowTv.setText(("0".equals(majorScore.getDifen()) || EmptyUtils.isEmpty(majorScore.getDifen()))? "--" : majorScore.getDifen());
            majorScoreViewHolder.mAvgTv.setText(("0".equals(majorScore.getPjfen()) || EmptyUtils.isEmpty(majorScore.getPjfen()))? "--" : majorScore.getPjfen());
            majorScoreViewHolder.mRankTv.setText(("0".equals(majorScore.getZdwc()) || EmptyUtils.isEmpty(majorScore.getZdwc()))? "--" : majorScore.getZdwc());
        }
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.yearTv)
        TextView mYearTv;
        @BindView(R.id.pcTv)
        TextView mPcTv;
        @BindView(R.id.highTv)
        TextView mHighTv;
        @BindView(R.id.lowTv)
        TextView mLowTv;
        @BindView(R.id.avgTv)
        TextView mAvgTv;
        @BindView(R.id.rankTv)
        TextView mRankTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
