/*
 * Feeds a Vector of Topic objects to a list view, one row per topic showing its title, with row
 * views reused through a ViewHolder kept in each view's tag. Tapping a row opens
 * FindTopicDetailActivity with the topic's id under the extra key "id".
 */
package com.prinetra.university.find.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.university.common_work.R;
import com.prinetra.university.find.bean.Topic;
import com.prinetra.university.find.topic.FindTopicDetailActivity;

import java.util.Vector;

public class TopicSearchAdapter extends BaseAdapter {
    private static final String TAG = "TopicSearchAdapter";

    /**
     * Held by reference, not copied; getCount and getView read it on each call, so later changes
     * by the caller show up when the list redraws.
     */
    private Vector<Topic> topics;

    private Context context;

    public TopicSearchAdapter(Context context,Vector<Topic> topics){
        this.context=context;
        this.topics=topics;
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
        // The row id is just the position, so ids do not follow a topic when the Vector is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated and gets a holder in its tag; a recycled row reuses the holder
        // stored there, so every view passed back must have come from this adapter.
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.find_topic_search_item,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder= (ViewHolder) convertView.getTag();
        }
        if(position>topics.size()){
            return null;
        }
        final Topic topic = topics.get(position);


        holder.userNameTv.setText(topic.getTitle());

        // The listener is replaced on every call, so a recycled row opens the topic it currently
        // shows rather than the one it was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, FindTopicDetailActivity.class);
                intent.putExtra("id",topic.getId());
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.userNameTv)
        TextView userNameTv;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
