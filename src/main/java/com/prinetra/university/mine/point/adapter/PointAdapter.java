/*
 * Lists Point entries grouped by name, with each row showing a name header, a type, an amount, a
 * condition and a divider. getView reuses the holder from the view's tag and applies the primary
 * typeface to the whole row. It then compares the entry's name with its neighbours to decide
 * whether the header and the divider show. This grouping works only if entries with the same name
 * sit next to each other in the vector.
 */
package com.prinetra.university.mine.point.adapter;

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
import com.prinetra.university.mine.point.bean.Point;
import com.prinetra.university.util.CommonUtils;

import java.util.Vector;

public class PointAdapter extends BaseAdapter {
    private Context context;
    private Vector<Point> points;

    public PointAdapter(Context context, Vector<Point> points) {
        this.context = context;
        this.points = points;
    }

    @Override
    public int getCount() {
        return points.size();
    }

    @Override
    public Object getItem(int position) {
        return points.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mine_point_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // This runs on every getView, for new and recycled rows alike.
        CommonUtils.applyTypeface((ViewGroup) convertView, CommonUtils.getPrimaryTypeface(context));
        Point point = points.get(position);
        // The name header is shown only on the first item of a run with the same name
        if (position > 0) {
            Point pointTag = points.get(position - 1);
            holder.schTv.setVisibility(point.getName().equals(pointTag.getName()) ? View.GONE : View.VISIBLE);
        } else {
            holder.schTv.setVisibility(View.VISIBLE);
        }
        // The divider shows when the next entry has the same name and hides at the end of a group,
        // while the last two positions always show it. With five entries, positions 0 to 2 compare
        // with the entry after them, and positions 3 and 4 take the else branch.
        int count = getCount();
        if (position < count - 2) {
            Point pointTag = points.get(position + 1);
            holder.line.setVisibility(point.getName().equals(pointTag.getName()) ? View.VISIBLE : View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

        holder.schTv.setText(point.getName());
        holder.nameTv.setText(context.getString(R.string.mine_point_type, point.getType()));
        holder.amountTv.setText(context.getString(R.string.mine_point_score, point.getScore()));
        // A null or empty mark is shown as "--".
        String recondition = TextUtils.isEmpty(point.getMark()) ? "--" : point.getMark();
        SpannableString condition = new SpannableString(context.getString(R.string.mine_point_mark, recondition));
        // Indexes 0 to 2 of the formatted condition are coloured black whatever the mark is, so
        // the colour falls on the string resource's first three characters.
        condition.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.black)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.conditionTv.setText(condition);

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.schTv)
        TextView schTv;
        @Bind(R.id.nameTv)
        TextView nameTv;
        @Bind(R.id.amountTv)
        TextView amountTv;
        @Bind(R.id.conditionTv)
        TextView conditionTv;
        @Bind(R.id.line)
        View line;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
