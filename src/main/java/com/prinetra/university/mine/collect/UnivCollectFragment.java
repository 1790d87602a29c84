/*
 * Lists the user's collected universities with only the collect marker on, parsed by Gson from a
 * JSON array of Univ. Opening a row takes one of two paths chosen by
 * CommonUtils.isAttendanceType3Or12: an asynchronous CC call to component_univ carrying the
 * university in a Bundle, or UnivActivity started for result. Only the second path comes back
 * through onActivityResult, which reloads the list.
 */
package com.prinetra.university.mine.collect;

import android.content.Intent;
import android.os.Bundle;
import android.widget.BaseAdapter;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponentCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.baselibrary.utils.ToastUtils;
import com.prinetra.university.common_work.R;
import com.prinetra.university.hp.univ.adapter.UnivAdapter;
import com.prinetra.university.hp.univ.bean.Univ;
import com.prinetra.university.hp.univ.detail.UnivActivity;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.DialogUtils;

import java.lang.reflect.Type;
import java.util.Vector;

/**
 * 功能：院校收藏
 *
 */
public class UnivCollectFragment extends MineCollectAbstractFragment {

    private static final String LOG_TAG = "MineCollectUnivFragment";
    @Override
    public BaseAdapter createAdapter(Vector items) {
        // Unchecked handoff: the Vector must hold Univ objects, as parseItems returns.
        return createUnivAdapter(items);
    }

    /**
     * Unlike the choose-university list, only the collect marker is switched on here.
     */
    public UnivAdapter createUnivAdapter(Vector<Univ> items) {
        UnivAdapter univAdapter = new UnivAdapter(getContext(), items);
        univAdapter.setShowCollect(true);
        return univAdapter;
    }

    @Override
    public void openItem(Vector items, int i) {
        // Throws if i is out of range or the element is not a Univ.
        Univ univ = (Univ) items.get(i);
        DialogUtils.logDebug(LOG_TAG, "Go to University cid:" + univ.getCid() + ",name:" + univ.getName());
        Bundle bundle = new Bundle();
        // One Bundle feeds both branches: as the CC data parameter or as the intent extras.
        bundle.putSerializable("univ", univ);
        // When true, the page opens through the component with no request code, so nothing in this
        // fragment reloads the list after that path.
        if (CommonUtils.isAttendanceType3Or12(mActivity)) {
            // Open the university page through the univ component
            CC.obtainBuilder("component_univ").setActionName("action_zj_univ_main").addParam("data", bundle).build().callAsyncCallbackOnMainThread(new IComponentCallback() {
                @Override
                public void onResult(CC cc, CCResult result) {
                    // When result.isSuccess() is false, the whole result text is shown as a short toast.
                    if (!result.isSuccess()) {
                        ToastUtils.showShortToast(result.toString());
                    }
                }
            });
        }else{
            // Uses the host activity as the context, where the other branch and sibling fragments
            // use getContext().
            Intent intent = new Intent(mActivity, UnivActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 5001);
        }
    }

    @Override
    public Vector<Univ> parseItems(String json) {
        Gson gson = new Gson();
        Type collectionType = new TypeToken<Vector<Univ>>() {
        }.getType();
        // TypeToken keeps Vector<Univ> past erasure; fromJson returns null for empty input and
        // throws on malformed JSON.
        return gson.fromJson(json, collectionType);
    }

    @Override
    public int getEmptyIconRes() {
        return R.drawable.tip_collection_school;
    }

    @Override
    public String getEmptyText() {
        return getString(R.string.tip_empty_6, getString(R.string.univ));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DialogUtils.logDebug(LOG_TAG, "resultCode:" + resultCode + ",requestCode:" + requestCode);
        // Reloads on any result, including a cancelled UnivActivity.
        reload();
    }

    @Override
    public String getCollectType() {
        // Code "1" is this list's own among the collect fragments.
        return "1";
    }

}
