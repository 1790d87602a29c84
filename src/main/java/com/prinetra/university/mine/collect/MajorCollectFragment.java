/*
 * Lists the user's collected majors: Gson parses a JSON array into MajorName objects shown by a
 * MajorAdapter, and tapping a row opens MajorDetailActivity for result, after which the list
 * reloads.
 */
package com.prinetra.university.mine.collect;

import android.content.Intent;
import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.university.common_work.R;
import com.prinetra.university.hp.major.MajorDetailActivity;
import com.prinetra.university.hp.major.bean.MajorName;
import com.prinetra.university.mine.adapter.MajorAdapter;
import com.prinetra.university.util.DialogUtils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.Vector;

/**
 * 功能：专业收藏
 *
 */
public class MajorCollectFragment extends MineCollectAbstractFragment {

    private static final String LOG_TAG = "MineCollectMajorFragment";

    @Override
    public BaseAdapter createAdapter(Vector items) {
        // Unchecked handoff: the Vector must hold MajorName objects, as parseItems returns.
        return createMajorAdapter(items);
    }

    public MajorAdapter createMajorAdapter(Vector<MajorName> items) {
        MajorAdapter majorAdapter = new MajorAdapter(getContext(), items);
        return majorAdapter;
    }

    @Override
    public void openItem(Vector items, int i) {
        Intent intent = new Intent(getContext(), MajorDetailActivity.class);
        // The whole element is sent as a Serializable extra, so the cast fails at runtime unless
        // the element implements Serializable.
        intent.putExtra("major", (Serializable) items.get(i));
        startActivityForResult(intent, 5001);
    }

    @Override
    public Vector<MajorName> parseItems(String json) {
        Gson gson = new Gson();
        // TypeToken keeps MajorName as the element type past erasure; fromJson yields null for
        // empty input.
        Type collectionType = new TypeToken<Vector<MajorName>>() {
        }.getType();
        return  gson.fromJson(json, collectionType);
    }

    @Override
    public int getEmptyIconRes() {
        return R.drawable.tip_collection_subject;
    }

    @Override
    public String getEmptyText() {
        return getString(R.string.tip_empty_6, getString(R.string.major));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DialogUtils.logDebug(LOG_TAG, "resultCode:" + resultCode + ",requestCode:" + requestCode);
        // Any result, a cancel included, triggers a reload because neither code is checked.
        reload();
    }

    @Override
    public String getCollectType() {
        // Code "2" tells this list apart from the sibling collect fragments.
        return "2";
    }
}
