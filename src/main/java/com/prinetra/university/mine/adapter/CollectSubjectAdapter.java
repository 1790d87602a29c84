/*
 * Turns a caller-supplied Vector of Subject into list rows, each showing the image, title, author,
 * comment count and collect count. getView reuses recycled rows through a ViewHolder kept in the
 * row's tag. In collect mode, each row shows a button that un-collects its subject through
 * UniversityHttpApi. When that request succeeds, the subject is removed from the shared Vector and
 * the list is redrawn.
 */
package com.prinetra.university.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.university.callback.SimpleCallback;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.hp.subject.bean.Subject;
import com.prinetra.university.http.UniversityHttpApi;

import java.util.Vector;

public class CollectSubjectAdapter extends BaseAdapter {
    private Context context;
    /**
     * The constructor stores the caller's Vector itself, so removals made here also change the
     * caller's list, and outside changes show up on the next redraw.
     */
    private Vector<Subject> subjects;
    /**
     * Defaults to false. setCollectMode does not redraw, so rows pick up the new mode only as
     * getView runs for them.
     */
    private boolean collectMode;
    
    public CollectSubjectAdapter(Context context, Vector<Subject> subjects){
        this.context = context;
        this.subjects = subjects;
    }

    public void setCollectMode(boolean collectMode) {
        this.collectMode = collectMode;
    }

    @Override
    public int getCount() {
        return subjects.size();
    }

    @Override
    public Object getItem(int position) {
        return subjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so after a removal every later item's id shifts down by one.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null ;
        // A row is inflated only when none is recycled. Its holder is stored in the tag so that
        // later reuse skips the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.collect_subject_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        if (position > subjects.size()){
            return null;
        }
        final Subject subject = subjects.get(position);
        // The image URL is Constants.IMAGE_URL_PREFIX followed by the subject's image path. default_img is
        // passed as the placeholder.
        String imgUrl = Constants.IMAGE_URL_PREFIX+subject.getImg();
        ImageLoaderUtil.getInstance().loadImage(imgUrl, R.drawable.default_img, holder.subjectIv);

        holder.subjectNameTv.setText(subject.getTitle());
        // Each formatted string inserts one subject value into its resource template.
        holder.subjectAuthorTv.setText(context.getString(R.string.hp_subject_author, subject.getNickname()));
        holder.subjectCommentTv.setText(context.getString(R.string.hp_subject_comment, subject.getPl()));
        holder.subjectCollectTv.setText(context.getString(R.string.hp_subject_collect, subject.getSc()));

        // Both branches set visibility and the listener, because a recycled row may still carry
        // the previous row's button state.
        if (collectMode){
            holder.collectTv.setVisibility(View.VISIBLE);
            holder.collectTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The subject captured is the one shown when the row was bound. On success,
                    // remove drops the first element equal to it and notifyDataSetChanged redraws.
                    // A null is passed as the last argument.
                    UniversityHttpApi.commonUnCollect(context, subject.getId(), "1", new SimpleCallback() {
                        @Override
                        public void performAction() {
                            subjects.remove(subject);
                            CollectSubjectAdapter.this.notifyDataSetChanged();
                        }
                    }, null);
                }
            });
        } else {
            holder.collectTv.setVisibility(View.GONE);
            holder.collectTv.setOnClickListener(null);
        }
        return convertView;
    }

    /**
     * Its fields are filled in the constructor by ButterKnife.bind, using the ids in the
     * annotations.
     */
    static class ViewHolder {
        @BindView(2131494064)
        ImageView subjectIv;
        @BindView(2131494066)
        TextView subjectNameTv;
        @BindView(2131494060)
        TextView subjectAuthorTv;
        @BindView(2131494062)
        TextView subjectCommentTv;
        @BindView(2131494061)
        TextView subjectCollectTv;
        @BindView(2131493043)
        TextView collectTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
