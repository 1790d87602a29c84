/*
 * Holds a refresh layout and a RecyclerView, found by view id inside a LinearLayout root and a
 * FrameLayout, and exposes the two widgets for the hosting code to drive. No view is tied to an
 * expression: executeBindings only clears the dirty flags. setCourseListBean just stores the
 * HeaderViewModel so it can be read back through its getter.
 */
package com.prinetra.university.component_live.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinetra.university.component_live.R;

public class LiveCourseListBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Assigns the refresh layout and the RecyclerView to slots 2 and 3 by id; slots 0 and 1
        // are the root and the FrameLayout, located by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_view, 2);
        sViewsWithIds.put(R.id.rv, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    public final com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout refreshView;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    @Nullable
    private com.prinetra.university.common_work.filter.HeaderViewModel mCourseListBean;

    public LiveCourseListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots in all; the constructor clears tags only on the two views that were located
        // by tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.refreshView = (com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout) bindings[2];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only one bit is used here, 0x2, and invalidateAll replaces the flags with it;
            // hasPendingBindings then reports true until the next executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 40 is accepted and any other id returns false; a value that is not a
        // HeaderViewModel fails the cast with ClassCastException.
        if (40 == variableId) {
            setCourseListBean((com.prinetra.university.common_work.filter.HeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCourseListBean(@Nullable com.prinetra.university.common_work.filter.HeaderViewModel CourseListBean) {
        // Stores the model without setting a dirty bit or requesting a rebind, so changing it
        // touches no view.
        this.mCourseListBean = CourseListBean;
    }
    @Nullable
    public com.prinetra.university.common_work.filter.HeaderViewModel getCourseListBean() {
        return mCourseListBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole pass: with no bound expressions it only ends the pending
        // state that the constructor's invalidateAll began.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    @NonNull
    public static LiveCourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LiveCourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id is taken from the application's R, while the view ids in sViewsWithIds
        // come from the component's R.
        return (LiveCourseListBinding)android.databinding.DataBindingUtil.inflate(inflater, com.prinetra.university.R.layout.live_fragment_live_course_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LiveCourseListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LiveCourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.prinetra.university.R.layout.live_fragment_live_course_list, null, false), bindingComponent);
    }
    @NonNull
    public static LiveCourseListBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LiveCourseListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the view's tag matches this layout's marker, so a view
        // from any other layout, or one with no tag, is rejected.
        if (!"layout/live_fragment_live_course_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LiveCourseListBinding(bindingComponent, view);
    }
}
