/*
 * Binds the study record screen: a root LinearLayout that holds an included title bar binding and
 * a FrameLayout looked up by id. The only input that reaches the views is a HeaderViewModel.
 * executeBindings hands it to the title bar as that binding's view model, then flushes the title
 * bar's own pending work in the same pass. Invalidation, pending checks and the lifecycle owner
 * are all passed on to the included title bar so the two bindings stay in step. The inflate and
 * bind methods create instances and check the root tag.
 */
package com.prinetra.university.component_live.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.prinetra.university.component_live.R;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.common_work.binding.TitleBarBinding;
import com.prinetra.university.common_work.filter.HeaderViewModel;

public class LiveActivityLiveStudyRecordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"title_bar_bind"}, new int[]{1}, new int[]{R.layout.title_bar_bind});
        sViewsWithIds = new SparseIntArray();
        // Maps the fragment_content view id to binding index 2 so mapBindings returns that view
        // even though it has no binding tag.
        sViewsWithIds.put(com.prinetra.university.R.id.fragment_content, 2);
    }

    /**
     * Bit 0x1 marks a lessonInfo change and 0x4 everything. The -1 start keeps all bits set until
     * invalidateAll assigns 0x4.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private HeaderViewModel lessonInfo;
    @Nullable
    private ClickCallback clickListener;
    @NonNull
    public final FrameLayout fragmentContainer;
    @Nullable
    private final TitleBarBinding titleBar;
    @NonNull
    private final LinearLayout rootLayout;

    public LiveActivityLiveStudyRecordBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        // fragmentContainer is reached through its id, not a binding tag, and executeBindings
        // never writes it, so its tag is left as it is.
        fragmentContainer = (FrameLayout) bindings[2];
        titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(titleBar);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        // Also invalidates the title bar so that its own views rebind, not only the view model
        // handed to it.
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while this binding holds any dirty bit or titleBar.hasPendingBindings() reports true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 40 is lessonInfo and 2 is clickListener; unknown ids return false.
        if (40 == variableId) {
            setLessonInfo((HeaderViewModel) variable);
        } else if (2 == variableId) {
            setClickListener((ClickCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLessonInfo(@Nullable HeaderViewModel lessonInfo) {
        this.lessonInfo = lessonInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        // Schedules executeBindings rather than updating the title bar directly.
        super.requestRebind();
    }

    @Nullable
    public HeaderViewModel getLessonInfo() {
        return lessonInfo;
    }

    public void setClickListener(@Nullable ClickCallback clickListener) {
        this.clickListener = clickListener;
    }

    @Nullable
    public ClickCallback getClickListener() {
        return clickListener;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar gets the same owner, so both bindings observe with the same lifecycle.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared under the lock, so a setter running during this pass sets a
        // new bit and asks for another rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HeaderViewModel lessonInfo = this.lessonInfo;

        // 0x5 is a lessonInfo change or a full invalidation. For example, the constructor's 0x4
        // passes this test, so the title bar receives the view model, which is null if none was
        // set yet.
        if ((dirtyFlags & 0x5L) != 0) {

            this.titleBar.setViewModel(lessonInfo);
        }
        // Runs on every pass, after the view model is handed over, so the title bar applies the
        // new model in this same pass.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static LiveActivityLiveStudyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveActivityLiveStudyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LiveActivityLiveStudyRecordBinding) android.databinding.DataBindingUtil.inflate(inflater, com.prinetra.university.R.layout.live_activity_live_study_record, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LiveActivityLiveStudyRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveActivityLiveStudyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.prinetra.university.R.layout.live_activity_live_study_record, null, false), bindingComponent);
    }

    @NonNull
    public static LiveActivityLiveStudyRecordBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveActivityLiveStudyRecordBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag, and any other view throws a
        // RuntimeException.
        if (!"layout/live_activity_live_study_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LiveActivityLiveStudyRecordBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields, so no change is ever reported.
        return false;
    }
}
