/*
 * Binds an item layout that shows a Major's college code and score through
 * BindingAdapters.setHtmlText, along with a RecyclerView that this class locates but never fills.
 * setMajor, or setVariable with id 20, stores the Major, sets bit 1 and requests a rebind.
 * executeBindings then reads both strings and pushes them to the two text views whenever bit 1 or
 * the full-invalidation bit 2 is set.
 */
package com.prinetra.university.common_work.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetra.university.common_work.R;
import com.prinetra.university.hp.form.bean.Major;

public class CommonItemMajorCodeBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable

    private static final android.util.SparseIntArray sViewsWithIds;

    static {

        // Views found by id rather than by binding tag. The rv_major id goes to slot 3 of the
        // bindings array.
        sViewsWithIds = new android.util.SparseIntArray();

        sViewsWithIds.put(R.id.rv_major, 3);
    }
    @Nullable
    private Major mMajor;
    /**
     * Bit 1 marks the major as changed and bit 2 a full invalidation. The constructor replaces the
     * all-ones start value with 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull

    private final LinearLayout mboundView0;
    @NonNull

    public final RecyclerView majorRecycler;
    @NonNull

    private final TextView mboundView1;

    @NonNull
    public final TextView scoreText;

    public CommonItemMajorCodeBinding(@NonNull DataBindingComponent bindingComponent,

                                      @NonNull View root) {

        super(bindingComponent, root, 0);

        // Four slots: 0 is the root, 1 the college code text, 2 the score text, and 3 the
        // RecyclerView taken from sViewsWithIds.
        final Object[] bindings =

                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        mboundView0 =

                (LinearLayout) bindings[0];

        this.mboundView0.setTag(null);

        mboundView1 =

                (TextView) bindings[1];

        this.mboundView1.setTag(null);

        // No setTag(null) follows, because this view was matched by id, and executeBindings never
        // touches it.
        majorRecycler =

                (RecyclerView) bindings[3];

        scoreText =

                (TextView) bindings[2];

        this.scoreText.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override

    public void invalidateAll() {

        synchronized(this) {

            // 2 & 3 is nonzero, so a full invalidation refreshes both texts.
            mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized(this) {

            if (mDirtyFlags != 0L) {

                return true;
            }
        }

        return false;
    }

    @Override


    public boolean setVariable(int variableId,

                               @Nullable Object variable) {

        boolean variableSet = true;
        // Only id 20 is accepted. Other ids return false and leave the major unchanged.
        if (20 == variableId) {

            setMajor((Major) variable);
        } else {

            variableSet = false;
        }
        return variableSet;
    }

    public void setMajor(@Nullable Major major) {

        this.mMajor = major;

        synchronized(this) {

            // OR keeps other pending bits, such as 2 from an invalidation that has not been
            // executed yet.
            mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(20);

        super.requestRebind();
    }
    @Nullable

    public Major getMajor() {

        return mMajor;
    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object,

                                    int fieldId) {

        return false;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized(this) {

            // Snapshot and reset under the same lock the setters use for their bits.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0L;
        }

        java.lang.String majorCollegeCodeShow = null;

        com.prinetra.university.hp.form.bean.Major major = mMajor;

        java.lang.String majorScoreShow = null;

        // Mask 3 covers the major bit and the full-invalidation bit. With a null major, both
        // strings stay null and setHtmlText receives null for each view.
        if ((dirtyFlags & 3L) != 0) {


            if (major != null) {

                // read major.college_code_show

                majorCollegeCodeShow = major.getCollege_code_show();

                // read major.score_show

                majorScoreShow = major.getScore_show();
            }
        }

        if ((dirtyFlags & 3) != 0) {


            // Both views always update together, because they share one mask.
            com.prinetra.university.common_work.ui.BindingAdapters.setHtmlText(this.mboundView1, majorCollegeCodeShow);


            com.prinetra.university.common_work.ui.BindingAdapters.setHtmlText(this.scoreText, majorScoreShow);
        }
    }
    @NonNull
    public static CommonItemMajorCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    public static CommonItemMajorCodeBinding inflate(@NonNull LayoutInflater inflater,

                                                     @Nullable ViewGroup root,

                                                     boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonItemMajorCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so bind checks the root tag before the constructor maps the
        // views.
        return bind(inflater.inflate(com.prinetra.university.R.layout.common_item_major_code, null, false), bindingComponent);
    }

    @NonNull

    public static CommonItemMajorCodeBinding inflate(@NonNull LayoutInflater inflater,

                                                     @Nullable ViewGroup root,

                                                     boolean attachToRoot,

                                                     @Nullable DataBindingComponent bindingComponent) {

        return (CommonItemMajorCodeBinding)DataBindingUtil.inflate(

                inflater, com.prinetra.university.R.layout.common_item_major_code, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CommonItemMajorCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonItemMajorCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must match this string exactly; any other tag, or none, throws.
        if (!"layout/common_item_major_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new CommonItemMajorCodeBinding(bindingComponent, view );
    }
}
