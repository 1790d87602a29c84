/*
 * Lists topics in an AdapterView, each row showing only the topic's title. getView inflates
 * find_add_topic_item only when no recycled row is offered. It keeps a ViewHolder in the view's
 * tag so reused rows skip the view lookup, reapplies the secondary typeface, then writes the title
 * of the topic at that position. getCount and getItem read the caller's Vector on every call, so
 * they reflect whatever it holds at that moment.
 */
package com.prinetra.university.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.university.common_work.R;
import com.prinetra.university.find.bean.Topic;
import com.prinetra.university.util.CommonUtils;

import java.util.Vector;

public class AddTopicAdapter extends BaseAdapter {

    private Context context;
    private Vector<Topic> topics;

    public AddTopicAdapter(Context context, Vector<Topic> topics) {
        this.context = context;
        this.topics = topics;
    }

    @Override
    public int getCount() {
        return topics.size();
    }

    @Override
    public Object getItem(int i) {
        return topics.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so a topic's id changes when entries before it are
        // inserted or removed.
        return i;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        AddTopicAdapter.ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the root layout params in the XML are not
            // resolved against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.find_add_topic_item, null);
            holder = new AddTopicAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AddTopicAdapter.ViewHolder) convertView.getTag();
        }

        // Runs on every call, for recycled rows as well as new ones.
        CommonUtils.applyTypeface((ViewGroup) convertView, CommonUtils.getSecondaryTypeface(context));
        if (position > topics.size()) {
            return null;
        }
        Topic topic = topics.get(position);
        holder.topicTitleTv.setText(topic.getTitle());
        return convertView;
    }

    /**
     * Holds the row's title view, which ButterKnife.bind fills from R.id.topicTitleTv when a row
     * is first inflated.
     */
    static class ViewHolder {
        @BindView(R.id.topicTitleTv)
        TextView topicTitleTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
