/*
 * Lists a Vector of MajorName items shared with the caller, one row per major, showing its name
 * and study level. Each row's collect button calls UniversityHttpApi.unCollectMajor for that
 * major's code. When the call succeeds, the item is removed from the shared Vector and the list
 * redraws, so the row disappears.
 */
package com.prinetra.university.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.university.callback.SimpleCallback;
import com.prinetra.university.common_work.R;
import com.prinetra.university.http.UniversityHttpApi;
import com.prinetra.university.hp.major.bean.MajorName;
import com.prinetra.university.util.CommonUtils;

import java.util.Vector;

public class MajorAdapter extends BaseAdapter {

    private Context context;

    private Vector<MajorName> majors;

    public MajorAdapter(Context context, Vector<MajorName> majors) {
        this.context = context;
        this.majors = majors;
    }


    @Override
    public int getCount() {
        return majors.size();
    }

    @Override
    public Object getItem(int position) {
        return majors.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it is not stable after a removal.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder vh;
        // A new row stores its ViewHolder as the tag; a recycled row reads that tag back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.user_major_list_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        CommonUtils.applyTypeface(((ViewGroup) convertView), CommonUtils.getSecondaryTypeface(context));
        if (position > majors.size()) {
            return  null;
        }
        final MajorName majorName = majors.get(position);
        // The level value is turned into a display name; for name N and level name L the row shows
        // N（L）, with full-width parentheses.
        String level = CommonUtils.getStudyLevelName(majorName.getLevel());
        vh.majorNameTv.setText(majorName.getName() + "（" + level + "）");
        // The listener is replaced on each bind and captures the item bound at this moment.
        vh.collectTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The major is removed by its code; the last argument is passed as null.
                UniversityHttpApi.unCollectMajor(context, majorName.getCode(), new SimpleCallback() {
                    @Override
                    public void performAction() {
                        // The removal is by object, not by position, so it still hits the right
                        // item if earlier rows were removed after this row was bound.
                        majors.remove(majorName);
                        notifyDataSetChanged();
                    }
                }, null);
            }
        });

        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.majorNameTv)
        TextView majorNameTv;
        @BindView(R.id.collectTv)
        TextView collectTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
