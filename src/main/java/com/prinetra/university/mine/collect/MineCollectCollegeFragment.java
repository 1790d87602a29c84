/*
 * Collect tab listing saved colleges of collect type "6". Each row is drawn by a UnivAdapter set
 * to show the collect marker as already collected. parseItems reads the info array with Gson into
 * Univ objects, and tapping a row opens UnivActivity with that Univ and an is_gzgz flag. Any
 * activity result, whatever its codes, reloads the list from the first page.
 */
package com.prinetra.university.mine.collect;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.university.common_work.R;
import com.prinetra.university.hp.univ.adapter.UnivAdapter;
import com.prinetra.university.hp.univ.bean.Univ;
import com.prinetra.university.hp.univ.detail.UnivActivity;
import com.prinetra.university.util.DialogUtils;

import java.util.Vector;

public class MineCollectCollegeFragment extends MineCollectAbstractFragment<Univ,UnivAdapter> {
    private static final String LOG_TAG = "MineCollectGzgzFragment";
    @Override
    public UnivAdapter createAdapter(Vector<Univ> items) {
        return createUnivAdapter(items);
    }

    public UnivAdapter createUnivAdapter(Vector<Univ> items) {
        UnivAdapter univAdapter = new UnivAdapter(getContext(), items);
        // Both flags are set because every row in this list is an item the user has already
        // collected.
        univAdapter.setShowCollect(true);
        univAdapter.setCollected(true);
        return univAdapter;
    }

    @Override
    public void openItem(Vector<Univ> items, int position) {
        Univ collection = items.get(position);
        DialogUtils.logDebug(LOG_TAG,"Go to University cid:"+collection.getCid()+",name:"+collection.getName());
        Intent intent = new Intent(getContext(), UnivActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("univ",collection);
        bundle.putBoolean("is_gzgz",true);
        intent.putExtras(bundle);
        // Started for a result so that onActivityResult below refreshes the list on return; that
        // method doesn't check request code 5001.
        startActivityForResult(intent, 5001);
    }

    @Override
    public Vector<Univ> parseItems(String info) {
        Gson gson = new Gson();
        // The TypeToken keeps the Vector<Univ> element type, so Gson builds Univ objects rather
        // than maps.
        return gson.fromJson(info,new TypeToken<Vector<Univ>>(){}.getType());
    }

    @Override
    public int getEmptyIconRes() {
        return R.drawable.tip_collection_school;
    }

    @Override
    public String getEmptyText() {
        // Fills the placeholder in tip_empty_6 with a fixed label for this tab.
        return getString(R.string.tip_empty_6, "院校");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DialogUtils.logDebug(LOG_TAG, "resultCode:" + resultCode + ",requestCode:" + requestCode);
        // Reloads whatever resultCode or requestCode is, so even a cancelled return fetches page 1
        // again.
        reload();
    }

    @Override
    public String getCollectType() {
        return "6";
    }
}
