/*
 * Lists the user's collected subjects in a CollectSubjectAdapter set to collect mode, parsed by
 * Gson from a JSON array. A tapped row opens HpSubjectDetailActivity with only the subject id, and
 * whatever that screen returns makes the list reload.
 */
package com.prinetra.university.mine.collect;

import android.content.Intent;
import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.university.common_work.R;
import com.prinetra.university.hp.subject.HpSubjectDetailActivity;
import com.prinetra.university.hp.subject.bean.Subject;
import com.prinetra.university.mine.adapter.CollectSubjectAdapter;
import com.prinetra.university.util.DialogUtils;

import java.lang.reflect.Type;
import java.util.Vector;

/**
 * 功能：学科收藏
 *
 */
public class SubjectCollectFragment extends MineCollectAbstractFragment {

    private static final String LOG_TAG = "MineCollectSubjectFragment";

    @Override
    public BaseAdapter createAdapter(Vector items) {
        // The raw Vector must contain Subject objects, which parseItems yields for valid JSON.
        return createSubjectAdapter(items);
    }

    public CollectSubjectAdapter createSubjectAdapter(Vector<Subject> items) {
        CollectSubjectAdapter subjectAdapter = new CollectSubjectAdapter(getContext(), items);
        subjectAdapter.setCollectMode(true);
        return subjectAdapter;
    }

    @Override
    public void openItem(Vector items, int i) {
        // Throws if i is out of range or the element is not a Subject.
        Subject subject = (Subject) items.get(i);
        Intent intent = new Intent(getContext(), HpSubjectDetailActivity.class);
        // Only the id is sent; the Subject object itself is not put in the intent.
        intent.putExtra("id", subject.getId());
        startActivityForResult(intent, 5001);
    }

    @Override
    public Vector<Subject> parseItems(String json) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass captures Vector<Subject> so Gson creates Subject
        // elements, not maps; null comes back for empty input.
        Type collectionType = new TypeToken<Vector<Subject>>() {
        }.getType();
        return gson.fromJson(json, collectionType);
    }

    @Override
    public int getEmptyIconRes() {
        return R.drawable.tip_collection_special;
    }

    @Override
    public String getEmptyText() {
        return getString(R.string.tip_empty_6, getString(R.string.user_subject));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DialogUtils.logDebug(LOG_TAG, "resultCode:" + resultCode + ",requestCode:" + requestCode);
        // Reload runs for every request and result code.
        reload();
    }

    @Override
    public String getCollectType() {
        // Code "5" is this list's own; each sibling returns a different one.
        return "5";
    }
}
