/*
 * Lists the user's collected updates through an UpdateAdapter in collect mode with its follow
 * control hidden, fed by a JSON array that Gson parses into Update objects. Every activity result
 * reloads the list.
 */
package com.prinetra.university.mine.collect;

import android.content.Intent;
import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.university.common_work.R;
import com.prinetra.university.find.adapter.UpdateAdapter;
import com.prinetra.university.find.bean.Update;
import com.prinetra.university.util.DialogUtils;

import java.lang.reflect.Type;
import java.util.Vector;

public class UpdateCollectFragment extends MineCollectAbstractFragment {

    private static final String LOG_TAG = "MineCollectUpdateFragment";

    @Override
    public BaseAdapter createAdapter(Vector items) {
        // The raw Vector must hold Update objects for the typed adapter.
        return createUpdateAdapter(items);
    }

    public UpdateAdapter createUpdateAdapter(Vector<Update> items) {
        UpdateAdapter adapter = new UpdateAdapter(getContext(), items);
        adapter.setCollectMode(true);
        adapter.setFollowVisible(false);
        return adapter;
    }

    @Override
    public void openItem(Vector items, int i) {
    }

    @Override
    public Vector<Update> parseItems(String json) {
        Gson gson = new Gson();
        // TypeToken captures Vector<Update> so Gson builds Update elements; empty input gives
        // null.
        Type collectionType = new TypeToken<Vector<Update>>() {
        }.getType();
        return gson.fromJson(json, collectionType);
    }

    @Override
    public int getEmptyIconRes() {
        return R.drawable.tip_collection_dynamic;
    }

    @Override
    public String getEmptyText() {
        return getString(R.string.tip_empty_6, getString(R.string.find_update));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DialogUtils.logDebug(LOG_TAG, "resultCode:" + resultCode + ",requestCode:" + requestCode);
        // Neither code is checked, so any result reloads.
        reload();
    }

    @Override
    public String getCollectType() {
        // Code "3" is unique among the collect fragments.
        return "3";
    }
}
