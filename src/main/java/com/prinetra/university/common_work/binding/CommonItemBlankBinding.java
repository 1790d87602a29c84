/*
 * Wraps the common_item_blank layout, which binds no data and keeps only its root FrameLayout. The
 * static inflate and bind methods build an instance, and the constructor maps the views and marks
 * everything dirty. executeBindings only clears the flags, because no view property depends on
 * data.
 */
package com.prinetra.university.common_work.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.prinetra.university.R;

public class CommonItemBlankBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable

    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Dirty bits tested by hasPendingBindings. The field starts with every bit set, and the
     * constructor's invalidateAll then narrows it to the single bit 1.
     */
    private long mDirtyFlags = -1L;

    @NonNull

    private final FrameLayout mboundView0;

    public CommonItemBlankBinding(@NonNull DataBindingComponent bindingComponent,

                                  @NonNull View root) {

        // The final 0 is the number of observable fields this binding watches, so onFieldChange
        // never has a field to report.
        super(bindingComponent, root, 0);

        // Collects the layout's views into a one-slot array, where slot 0 is the root.
        final Object[] bindings =

                mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);

        mboundView0 =

                (FrameLayout) bindings[0];

        // Clears the tag that the mapping matched on, so the view's tag is free again.
        this.mboundView0.setTag(null);

        setRootTag(root);

        // Marks the binding dirty and schedules the first pass of executeBindings.
        invalidateAll();
    }

    @Override

    public void invalidateAll() {

        // Uses the same lock that executeBindings holds while it reads and clears the flags.
        synchronized(this) {

            mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized(this) {

            // A set bit means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0L) {

                return true;
            }
        }

        return false;
    }

    @Override

    public boolean setVariable(int variableId,

                               @Nullable Object variable) {

        return true;
    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object,

                                    int fieldId) {

        return false;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;

        // Reading and zeroing in one locked step makes hasPendingBindings return false once this
        // pass starts. There are no views to update afterwards.
        synchronized(this) {

            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0L;
        }

    }
    @NonNull
    public static CommonItemBlankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    public static CommonItemBlankBinding inflate(@NonNull LayoutInflater inflater,

                                                 @Nullable ViewGroup root,

                                                 boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonItemBlankBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then runs the same tag check as bind.
        return bind(inflater.inflate(R.layout.common_item_blank, null, false), bindingComponent);
    }

    @NonNull

    public static CommonItemBlankBinding inflate(@NonNull LayoutInflater inflater,

                                                 @Nullable ViewGroup root,

                                                 boolean attachToRoot,

                                                 @Nullable DataBindingComponent bindingComponent) {

        // DataBindingUtil inflates the layout and creates the binding, and the cast expects that
        // binding to be this class.
        return (CommonItemBlankBinding)DataBindingUtil.inflate(

                inflater, R.layout.common_item_blank, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CommonItemBlankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonItemBlankBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag. A null tag, or a tag from another layout, throws
        // instead of mapping the wrong view tree.
        if (!"layout/common_item_blank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new CommonItemBlankBinding(bindingComponent, view );
    }
}
