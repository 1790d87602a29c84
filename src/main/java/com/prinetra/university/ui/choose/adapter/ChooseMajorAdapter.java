/*
 * Shows a list of MajorDetailBean rows in alternating white and light-grey bands, with category,
 * subject range and smaller-majors text, the last rendered from HTML. Rows are recycled through a
 * ViewHolder whose views are filled from annotations, and setMajors replaces the whole list and
 * redraws.
 */
package com.prinetra.university.ui.choose.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.university.bean.MajorDetailBean;
import com.prinetra.university.common_work.R;

import java.util.List;

public class ChooseMajorAdapter extends BaseAdapter {
    private Context context;
    private List<MajorDetailBean> majors;

    public void setMajors(List<MajorDetailBean> majors) {
        this.majors = majors;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The list must be non-null while the adapter is attached, since the count reads it
        // directly.
        return majors.size();
    }

    public ChooseMajorAdapter(Context context, List<MajorDetailBean> majors) {
        this.context = context;
        this.majors = majors;

    }

    @Override
    public Object getItem(int position) {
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
            // A fresh row is inflated only when none is passed in; recycled rows bring their
            // holder back in the tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_detail, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (position > majors.size()) {
            return null;
        }
        MajorDetailBean majorDetailBean = majors.get(position);
        // A null element leaves the recycled row showing whatever it held before.
        if (majorDetailBean != null) {
            holder.mLayoutContent.setBackgroundColor(ContextCompat.getColor
                    (context, position % 2 == 0 ? R.color.white : R.color.bg_f7f7f7));
            holder.mTvCategory.setText(majorDetailBean.getMajor());
            holder.mTvSubject.setText(majorDetailBean.getSubjectRange());
            // The smaller-majors value is parsed as HTML, so its markup shows as styled text.
            holder.mTvMajor.setText(Html.fromHtml(majorDetailBean.getSmallMajor()));


        }
        return convertView;
    }

    static class ViewHolder {


        @BindView(R.id.tv_category)
        TextView mTvCategory;
        @BindView(R.id.tv_subject)
        TextView mTvSubject;
        @BindView(R.id.tv_major)
        TextView mTvMajor;
        @BindView(R.id.layout_content)
        LinearLayout mLayoutContent;

        /**
         * Binding fills the four annotated fields from the row view.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
