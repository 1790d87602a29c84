/*
 * Shows a caller-supplied Vector of Topic as list rows, each with an image, title, subtitle and a
 * formatted count. A tap on a row opens FindTopicDetailActivity for that topic. In collect mode, a
 * per-row button un-collects the topic through UniversityHttpApi and removes it from the shared
 * Vector when that succeeds. Rows are recycled through a ViewHolder kept in each row's tag.
 */
package com.prinetra.university.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.prinetra.university.find.bean.Topic;
import com.prinetra.university.find.topic.FindTopicDetailActivity;
import com.prinetra.university.http.UniversityHttpApi;
import com.prinetra.university.util.UserUtils;

import java.util.Vector;

public class CollectTopicAdapter extends BaseAdapter {
    private Context context;
    /**
     * The same Vector the caller passed in; removals here change the caller's list as well.
     */
    private Vector<Topic> topics;
    /**
     * Starts false. Changing it does not redraw, so each row follows the mode that was in effect
     * when getView last bound it.
     */
    private boolean collectMode;

    public CollectTopicAdapter(Context context, Vector<Topic> topics){
        this.context = context;
        this.topics = topics;
    }

    public void setCollectMode(boolean collectMode) {
        this.collectMode = collectMode;
    }

    @Override
    public int getCount() {
        return topics.size();
    }

    @Override
    public Object getItem(int position) {
        return topics.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so removing a topic renumbers every later item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        ViewHolder holder = null ;
        // A recycled row keeps its holder in the tag, so lookups happen once per inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.collect_topic_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        if (position > topics.size()){
            return null;
        }
        final Topic topic = topics.get(position);
        // A fresh listener is set on every bind so that a recycled row opens the topic it now
        // shows. The casts require the context to be an Activity.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When UserUtils.checkLogin returns true, the tap stops here and no activity
                // starts.
                if (UserUtils.checkLogin((Activity) context)){
                    return;
                }
                // The topic id is passed under the "id" key. Because of startActivityForResult,
                // the result returns to the context activity with request code 2006.
                Intent intent = new Intent(context, FindTopicDetailActivity.class);
                intent.putExtra("id", topic.getId());
                ((Activity) context).startActivityForResult(intent, 2006);
            }
        });

        // The image URL is Constants.IMAGE_URL_PREFIX followed by the topic's image path. default_img is passed
        // as the placeholder.
        String imgUrl = Constants.IMAGE_URL_PREFIX+topic.getImg();
        ImageLoaderUtil.getInstance().loadImage(imgUrl, R.drawable.default_img, holder.iv);

        holder.titleTv.setText(topic.getTitle());
        holder.subTitleTv.setText(topic.getSubtitle());
        // The topic's getDt value fills the find_topic_count template.
        holder.numTv.setText(context.getString(R.string.find_topic_count, topic.getDt()));

        // Visibility and listener are set in both branches so that a recycled row never keeps a
        // previous row's button.
        if (collectMode){
            holder.collectTv.setVisibility(View.VISIBLE);
            holder.collectTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener captures this row's topic. On success, remove drops the first
                    // element equal to it, and notifyDataSetChanged redraws the list without it.
                    UniversityHttpApi.commonUnCollect(context, topic.getId(), "3", new SimpleCallback() {
                        @Override
                        public void performAction() {
                            topics.remove(topic);
                            CollectTopicAdapter.this.notifyDataSetChanged();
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
     * ButterKnife.bind fills these fields in the constructor from the ids in the annotations.
     */
    static class ViewHolder {
        @BindView(2131493346)
        ImageView iv;
        @BindView(2131494126)
        TextView titleTv;
        @BindView(2131494059)
        TextView subTitleTv;
        @BindView(2131493713)
        TextView numTv;
        @BindView(2131493043)
        TextView collectTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
