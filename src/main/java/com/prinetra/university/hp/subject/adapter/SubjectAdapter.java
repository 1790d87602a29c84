/*
 * Shows Subject entries from a caller-supplied Vector as list rows and reuses inflated rows
 * through holders stored in their tags. Each row loads a rounded image and shows the title, the
 * nickname, and the getPl and getSc values. When showCollect is on, a row icon calls the uncollect
 * API. Its callback removes the subject from the shared Vector, refreshes the list, and asks a
 * hosting MineCollectActivity to reload its data.
 */
package com.prinetra.university.hp.subject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.baselibrary.utils.SizeUtils;
import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.university.callback.SimpleCallback;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.hp.subject.bean.Subject;
import com.prinetra.university.http.UniversityHttpApi;
import com.prinetra.university.mine.collect.MineCollectActivity;

import java.util.Vector;

public class SubjectAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, not copied, so the caller's Vector is the one that shrinks when an item
     * is uncollected.
     */
    private Vector<Subject> subjects;
    /**
     * Defaults to false. Set it before rows are drawn, because only rows bound afterwards pick up
     * the change.
     */
    private boolean showCollect;

    public SubjectAdapter(Context context, Vector<Subject> subjects) {
        this.context = context;
        this.subjects = subjects;
    }

    public void setShowCollect(boolean showCollect) {
        this.showCollect = showCollect;
    }

    @Override
    public int getCount() {
        // Reads the Vector's size on each call, so a removal followed by notifyDataSetChanged
        // shortens the list.
        return subjects.size();
    }

    @Override
    public Object getItem(int position) {
        return subjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift after a removal and cannot identify a subject.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder mHolder;
        // A holder is created only for a newly inflated row and saved as its tag. Recycled rows
        // get the same holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.hp_subject_list_item, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        if (position > subjects.size()) return null;
        final Subject subject = subjects.get(position);
        // getImg() is appended to the Constants.IMAGE_URL_PREFIX prefix to build the full image address.
        String url = Constants.IMAGE_URL_PREFIX + subject.getImg();
        // Passes the default_img drawable and a 4dp corner radius, converted to pixels for the
        // device's density.
        ImageLoaderUtil.getInstance().loadCornerImg(url, mHolder.subjectIv, R.drawable.default_img, SizeUtils.dp2px(4.0F));
        mHolder.subjectNameTv.setText(subject.getTitle());
        mHolder.subjectAuthorTv.setText(subject.getNickname());
        mHolder.subjectCommentTv.setText(subject.getPl());
        mHolder.subjectCollectTv.setText(subject.getSc());

        // Visibility and the click listener are set only in this branch. When showCollect is
        // false, the icon keeps its layout-defined state.
        if (showCollect) {
            mHolder.collectIv.setVisibility(View.VISIBLE);
            mHolder.collectIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the subject's id and the literal "1" to the uncollect call. The work
                    // after the call happens only in performAction.
                    UniversityHttpApi.commonUnCollect(context, subject.getId(), "1", new SimpleCallback() {
                        @Override
                        public void performAction() {
                            // Removes the captured Subject object, not an index, matching the
                            // first equal element. That keeps the removal correct even if
                            // positions changed since the row was bound.
                            subjects.remove(subject);
                            notifyDataSetChanged();
                            // The instanceof test is already false for null, so only a
                            // MineCollectActivity host reloads, with initData(true).
                            if (context != null && context instanceof MineCollectActivity)
                                ((MineCollectActivity) context).initData(true);
                        }
                    }, null);
                }
            });
        }


        return convertView;
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor and are null before that call.
     */
    static class ViewHolder {
        @BindView(R.id.subjectIv)
        ImageView subjectIv;
        @BindView(R.id.subjectNameTv)
        TextView subjectNameTv;
        @BindView(R.id.subjectAuthorTv)
        TextView subjectAuthorTv;
        @BindView(R.id.subjectCommentTv)
        TextView subjectCommentTv;
        @BindView(R.id.subjectCollectTv)
        TextView subjectCollectTv;
        @BindView(R.id.collectIv)
        ImageView collectIv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
