/*
 * Connects each field of UnivAdapter's row holder to its view in an inflated row, and later clears
 * those links. The constructor runs when the holder binds itself to a row view. It looks up
 * fifteen views by id and casts each one to the field's type. unbind reverses this and can only be
 * called once.
 */
package com.prinetra.university.hp.univ.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.view.AlwaysMarqueeTextView;

public class UnivAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. unbind sets this to null, which is how a second unbind call is
     * detected.
     */
    private UnivAdapter.ViewHolder target;

    @UiThread
    public UnivAdapter$ViewHolder_ViewBinding(UnivAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if the id is absent or its view
        // has another class. The row layout therefore has to contain every one of these ids, each
        // with a matching widget type.
        target.img = Utils.findRequiredViewAsType(source, R.id.univ_item_ic, "field 'img'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.univ_item_name_tv, "field 'name'", AlwaysMarqueeTextView.class);
        target.is211 = Utils.findRequiredViewAsType(source, R.id.univ_item_211_tv, "field 'is211'", TextView.class);
        target.is985 = Utils.findRequiredViewAsType(source, R.id.univ_item_985_tv, "field 'is985'", TextView.class);
        target.issyl = Utils.findRequiredViewAsType(source, R.id.univ_item_syl_tv, "field 'issyl'", TextView.class);
        target.type = Utils.findRequiredViewAsType(source, R.id.univ_item_type_tv, "field 'type'", TextView.class);
        target.bz = Utils.findRequiredViewAsType(source, R.id.univ_item_bz_tv, "field 'bz'", TextView.class);
        target.prov = Utils.findRequiredViewAsType(source, R.id.univ_item_province_tv, "field 'prov'", TextView.class);
        target.score = Utils.findRequiredViewAsType(source, R.id.univ_item_score_tv, "field 'score'", TextView.class);
        target.prob = Utils.findRequiredViewAsType(source, R.id.univ_item_pro_tv, "field 'prob'", TextView.class);
        target.univProLayout = Utils.findRequiredViewAsType(source, R.id.univProLayout, "field 'univProLayout'", LinearLayout.class);
        target.collectTv = Utils.findRequiredViewAsType(source, R.id.collectTv, "field 'collectTv'", TextView.class);
        target.mUnivItemKqTv = Utils.findRequiredViewAsType(source, R.id.univ_item_kq_tv, "field 'mUnivItemKqTv'", TextView.class);
        target.mUnivItemYearTv = Utils.findRequiredViewAsType(source, R.id.univ_item_year_tv, "field 'mUnivItemYearTv'", TextView.class);
        target.mUnivXgkLayout = Utils.findRequiredViewAsType(source, R.id.univXgkLayout, "field 'mUnivXgkLayout'", LinearLayout.class);
    }

    /**
     * Releases the holder's view references so the row views are no longer reachable through it.
     */
    @Override
    @CallSuper
    public void unbind() {
        UnivAdapter.ViewHolder target = this.target;
        // A second call throws here rather than silently doing nothing, because the first call
        // already nulled the stored target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set by the constructor is nulled here, so adding a bound field means adding
        // a line in both places.
        target.img = null;
        target.name = null;
        target.is211 = null;
        target.is985 = null;
        target.issyl = null;
        target.type = null;
        target.bz = null;
        target.prov = null;
        target.score = null;
        target.prob = null;
        target.univProLayout = null;
        target.collectTv = null;
        target.mUnivItemKqTv = null;
        target.mUnivItemYearTv = null;
        target.mUnivXgkLayout = null;
    }
}
