/*
 * Supplies the rows for a list of universities held in a Vector<Univ>. Each Univ becomes a
 * lettered row with its name, a lowest-score line, a probability line, a tj status text and a grid
 * of its majors. getView recycles row views by keeping a ViewHolder in the view's tag, so views
 * are looked up once per inflation and each call only resets text, spans and visibility. The score
 * line also reads scoreYear, which is set separately through setScoreYear.
 */
package com.prinetra.university.hp.form.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prinetra.university.R;
import com.prinetra.university.hp.form.bean.Major;
import com.prinetra.university.hp.univ.bean.Univ;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.view.AlwaysMarqueeTextView;
import com.prinetra.university.view.MyGridView;

import java.util.Vector;

public class VolunteerFormAdapter extends BaseAdapter {

    private Context context;
    /**
     * The caller's Vector is kept by reference, so getCount and getView see any later changes to
     * it on their next call.
     */
    private Vector<Univ> univs;
    private String scoreYear;

    public VolunteerFormAdapter(Context context, Vector<Univ> univs) {
        super();
        this.context = context;
        this.univs = univs;
    }

    /**
     * Every row formats scoreYear into its score text, so it should be set before the list draws
     * rows.
     */
    public void setScoreYear(String scoreYear) {
        this.scoreYear = scoreYear;
    }

    @Override
    public int getCount() {
        return univs.size();
    }

    @Override
    public Object getItem(int position) {
        return univs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply positions, so an id follows the slot and not the university when the
        // Vector is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.hp_volunteer_form_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The typeface is applied on every call, to recycled rows as well as newly inflated ones.
        CommonUtils.applyTypeface((ViewGroup) convertView, CommonUtils.getSecondaryTypeface(context));

        Univ univ = univs.get(position);

        // Rows 0 to 13 take one letter from the fixed string, so position 2 gives "C". From
        // position 14 on, indexTv is not set.
        if (position < 14) {
            holder.indexTv.setText("ABCDEFGHIJKLMN".substring(position, position + 1));
        }
        holder.univItemNameTv.setText(univ.getName());

        String difen = univ.getDifen();
        // An empty or "0" difen is shown as "--". The formatted result is then coloured from
        // offset 10 to its end, so it must be at least 10 characters long or setSpan throws.
        difen = context.getString(R.string.univ_low_score_new, scoreYear,
                TextUtils.isEmpty(difen) || "0".equals(difen) ? "--" : difen);
        SpannableString scoreSS = new SpannableString(difen);
        scoreSS.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_color)),
                10, difen.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.univItemScoreTv.setText(scoreSS);
        holder.univItemScoreTv.setVisibility(View.VISIBLE);

        String gl = univ.getGl();
        // Same pattern as the score line: an empty gl becomes "--", and the span colours the text
        // from offset 4 to its end.
        gl = context.getString(R.string.univ_probability,
                TextUtils.isEmpty(gl) ? "--" : gl);

        SpannableString glSS = new SpannableString(gl);
        glSS.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_color)),
                4, gl.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.univItemProTv.setText(glSS);

        holder.univTjTv.setText(univ.isTj() ? R.string.form_info_tj : R.string.form_info_no_tj);

        // A new MajorGridAdapter is set on every call because a recycled row may have shown
        // another university's majors. Rows with no majors hide the grid entirely.
        if (univ.getMajor() != null && !univ.getMajor().isEmpty()) {
            Vector<Major> majors = univ.getMajor();
            MajorGridAdapter adapter2 = new MajorGridAdapter(context, majors);
            holder.majorGridView.setAdapter(adapter2);
            holder.majorGridView.setVisibility(View.VISIBLE);
        } else {
            holder.majorGridView.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Holds a row's views once ButterKnife.bind has filled the annotated fields through the
     * companion binder.
     */
    static class ViewHolder {
        @Bind(R.id.indexTv)
        TextView indexTv;
        @Bind(R.id.univ_item_name_tv)
        AlwaysMarqueeTextView univItemNameTv;
        @Bind(R.id.univ_tj_tv)
        TextView univTjTv;
        @Bind(R.id.univ_item_score_tv)
        TextView univItemScoreTv;
        @Bind(R.id.univ_item_pro_tv)
        TextView univItemProTv;

        @Bind(R.id.majorGridView)
        MyGridView majorGridView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
