/*
 * Holds the views of the common_activity_search_for_univ_major layout: a root LinearLayout, a
 * FrameLayout container and a ViewStub for a title. It declares no variables and watches no
 * observables, so its only dirty state is the single bit that invalidateAll sets. Each binding
 * pass clears that state and, once the title stub has been inflated with a binding, runs the
 * stub's bindings at once so the nested layout is refreshed together with this one.
 */
package com.prinetra.university.common_work.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.prinetra.university.common_work.R;

public class SearchForUnivMajorBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These views are found by id rather than by binding tag; each number is the view's slot
        // in the array mapBindings returns, and slot 0 is left for the tagged root.
        sViewsWithIds.put(R.id.vs_title, 1);
        sViewsWithIds.put(com.prinetra.university.R.id.layout_fragment, 2);
    }
    // views
    @NonNull
    public final FrameLayout layoutFragment;
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    public final ViewStubProxy stubTitle;

    // 加载布局
    public SearchForUnivMajorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, the title stub at 1 and the fragment container at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.layoutFragment = (FrameLayout) bindings[2];
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        // The ViewStub is wrapped so the layout inflated from it can be reached through getBinding
        // later; setContainingBinding links that nested binding back to this one.
        this.stubTitle = new ViewStubProxy((ViewStub) bindings[1]);
        this.stubTitle.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses, and nothing but this method sets it.
                mDirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value before the
            // constructor's first invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * There are no variables here; every id is reported as accepted while nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // unhandled
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock so an invalidation during this pass
            // schedules a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if (this.stubTitle.getBinding() != null) {
            // Only runs after the stub has been inflated with a binding; before that there is no
            // nested layout to refresh.
            executeBindingsOn(this.stubTitle.getBinding());
        }
    }
    @NonNull
    public static SearchForUnivMajorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchForUnivMajorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, com.prinetra.university.R.layout.common_activity_search_for_univ_major, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SearchForUnivMajorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchForUnivMajorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds, so the tag check in bind still applies.
        return bind(inflater.inflate(com.prinetra.university.R.layout.common_activity_search_for_univ_major, null, false), bindingComponent);
    }
    @NonNull
    public static SearchForUnivMajorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchForUnivMajorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout lacks this tag and is refused.
        if (!"layout/common_activity_search_for_univ_major_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchForUnivMajorBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffl;
}
