/*
 * Shows the user's collected universities with both the collect and Xgk markers on, filling the
 * hooks of MineCollectAbstractFragment. Gson turns a JSON array into a Vector of Univ for a
 * UnivAdapter. A tapped row opens ChooseUnivDetailActivity for result, and any result that comes
 * back reloads the list.
 */
package com.prinetra.university.mine.collect;

import android.content.Intent;
import android.os.Bundle;
import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.university.common_work.R;
import com.prinetra.university.hp.univ.adapter.UnivAdapter;
import com.prinetra.university.hp.univ.bean.Univ;
import com.prinetra.university.ui.choose.activity.ChooseUnivDetailActivity;
import com.prinetra.university.util.DialogUtils;

import java.lang.reflect.Type;
import java.util.Vector;

/**
 * 功能：选大学院校收藏
 *
 */
public class ChooseUnivCollectFragment extends MineCollectAbstractFragment {

    private static final String LOG_TAG = "MineCollectXgkFragment";

    @Override
    public BaseAdapter createAdapter(Vector items) {
        // The raw Vector goes to the typed builder unchecked, so it must hold only Univ objects,
        // as parseItems produces.
        return createChooseUnivAdapter(items);
    }

    public UnivAdapter createChooseUnivAdapter(Vector<Univ> items) {
        UnivAdapter univAdapter = new UnivAdapter(getContext(), items);
        univAdapter.setShowCollect(true);
        univAdapter.setShowXgk(true);
        return univAdapter;
    }

    @Override
    public Vector<Univ> parseItems(String json) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic Vector<Univ> type past erasure so
        // Gson builds Univ elements; fromJson returns null for empty input and throws on malformed
        // JSON.
        Type collectionType = new TypeToken<Vector<Univ>>() {
        }.getType();
        return gson.fromJson(json, collectionType);
    }

    @Override
    public int getEmptyIconRes() {
        return R.drawable.tip_collection_school;
    }

    @Override
    public void openItem(Vector items,int position){
        // Throws if position is out of range or the element is not a Univ.
        Univ univ = (Univ) items.get(position);
        DialogUtils.logDebug(LOG_TAG, "Go to University cid:" + univ.getCid() + ",name:" + univ.getName());
        Intent intent = new Intent(getContext(), ChooseUnivDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("univ", univ);
        // kq and year travel twice: inside the serialized Univ and as separate string extras.
        bundle.putString("kq",univ.getKq());
        bundle.putString("year",univ.getYear());
        intent.putExtras(bundle);
        startActivityForResult(intent, 5001);
    }

    @Override
    public String getEmptyText() {
        return getString(R.string.tip_empty_6, "院校");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DialogUtils.logDebug(LOG_TAG, "resultCode:" + resultCode + ",requestCode:" + requestCode);
        // Reloads on every result, whatever the request or result code, a cancelled screen
        // included.
        reload();
    }

    @Override
    public String getCollectType() {
        // Fixed code for this list; the six collect fragments return 1, 2, 3, 4, 5 and 7.
        return "7";
    }

}
