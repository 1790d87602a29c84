/*
 * Fills the avatar, name and school fields of a SimpleVipCaseHolder from its row view by id, and
 * unbind sets all three back to null. A missing or wrongly typed view makes binding throw at once,
 * and a second unbind throws IllegalStateException.
 */
package com.prinetra.university.mine.superVip.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class SimpleVipCaseAdapter$SimpleVipCaseHolder_ViewBinding implements Unbinder {
    private SimpleVipCaseAdapter.SimpleVipCaseHolder holder;

    @UiThread
    public SimpleVipCaseAdapter$SimpleVipCaseHolder_ViewBinding(SimpleVipCaseAdapter.SimpleVipCaseHolder holder, View source) {
        this.holder = holder;

        // Each lookup runs against source, the row view the holder constructor passes to
        // ButterKnife.bind.
        holder.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
        holder.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        holder.mTvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'mTvSchool'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SimpleVipCaseAdapter.SimpleVipCaseHolder holder = this.holder;
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.mIvHead = null;
        holder.mTvName = null;
        holder.mTvSchool = null;
    }
}
