/*
 * Lists majors read-only, one row per entry in the given Vector, showing the name and a formatted
 * count whose tail is colored. It has no actions or edit state. Rows come from
 * form_major_list_item and are reused through a ButterKnife holder kept in the view tag. The list
 * is read at bind time, so changes show after notifyDataSetChanged.
 */
package com.prinetra.university.hp.form.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.university.common_work.R;
import com.prinetra.university.hp.form.bean.Major;
import com.prinetra.university.util.CommonUtils;

import java.util.Vector;

public class MajorListAdapter extends BaseAdapter {

    private Context context;
    private Vector<Major> majors;

    public MajorListAdapter(Context context, Vector<Major> majors) {
        this.context = context;
        this.majors = majors;
    }

    @Override
    public int getCount() {
        return majors.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the Major itself, so a click handler can get the entry at the clicked position.
        return majors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // No parent is given, so layout params on the item root are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.form_major_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The secondary typeface is reapplied to the row's text on every bind, including recycled
        // rows.
        CommonUtils.applyTypeface(((ViewGroup) convertView), CommonUtils.getSecondaryTypeface(context));

        if (position > majors.size()) {
            return null;
        }

        Major major = majors.get(position);

        holder.majorNameTv.setText(major.getMajor());

        String numStr = major.getNum();

        // The count is formatted into the string resource and colored from index 4 to the end. The
        // result must be at least four characters long, or setSpan throws.
        SpannableString textSpanRecolored = new SpannableString(context.getString(R.string.form_major_num,numStr));
        textSpanRecolored.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(context, R.color.tc_5ba8ff)),
                4, textSpanRecolored.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.majorNumTv.setText(textSpanRecolored);
        return convertView;
    }


    /**
     * Fields are filled by ButterKnife.bind when the holder is created.
     */
    static class ViewHolder {
        @BindView(R.id.major_name_tv)
        TextView majorNameTv;
        @BindView(R.id.major_num_tv)
        TextView majorNumTv;

        ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
