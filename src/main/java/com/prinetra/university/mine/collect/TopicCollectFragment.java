/*
 * Lists the user's collected topics: Gson parses a JSON array into Topic objects for a
 * CollectTopicAdapter in collect mode, with the empty-state icon and text set for topics. Any
 * activity result reaching this fragment reloads the list.
 */
package com.prinetra.university.mine.collect;

import android.content.Intent;
import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.university.common_work.R;
import com.prinetra.university.find.bean.Topic;
import com.prinetra.university.mine.adapter.CollectTopicAdapter;
import com.prinetra.university.util.DialogUtils;

import java.lang.reflect.Type;
import java.util.Vector;

/**
 * 功能：话题收藏
 *
 */
public class TopicCollectFragment extends MineCollectAbstractFragment {

    private static final String LOG_TAG = "MineCollectTopicFragment";

    @Override
    public BaseAdapter createAdapter(Vector items) {
        // Items must be Topic instances for the typed adapter.
        return createTopicAdapter(items);
    }

    public CollectTopicAdapter createTopicAdapter(Vector<Topic> items) {
        CollectTopicAdapter topicAdapter = new CollectTopicAdapter(getContext(), items);
        topicAdapter.setCollectMode(true);
        return topicAdapter;
    }

    @Override
    public void openItem(Vector items, int i) {

    }

    @Override
    public Vector<Topic> parseItems(String json) {
        Gson gson = new Gson();
        // TypeToken keeps Vector<Topic> past erasure; Gson returns null for empty input and throws
        // on malformed JSON.
        Type collectionType = new TypeToken<Vector<Topic>>() {
        }.getType();
        return gson.fromJson(json, collectionType);
    }

    @Override
    public int getEmptyIconRes() {
        return R.drawable.tip_collection_topic;
    }

    @Override
    public String getEmptyText() {
        return getString(R.string.tip_empty_6, getString(R.string.find_topic));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DialogUtils.logDebug(LOG_TAG, "resultCode:" + resultCode + ",requestCode:" + requestCode);
        // Reloads whatever the request or result code.
        reload();
    }

    @Override
    public String getCollectType() {
        // Code "4" is unique among the collect fragments.
        return "4";
    }

}
