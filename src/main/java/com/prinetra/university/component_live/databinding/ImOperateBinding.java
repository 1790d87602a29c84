/*
 * Binds a two-view layout to a ClickCallback model and a title string: a clickable FrameLayout
 * root and a title TextView. Each setter stores its value, sets its bit in mDirtyFlags under the
 * object's lock and requests a rebind. executeBindings later takes and clears those bits and
 * pushes only the changed values into the views. Clicks on the container go through one reused
 * ImOperateClickListener that forwards to the current model. Instances come from the static
 * inflate and bind methods, which check the root view's layout tag before constructing.
 */
package com.prinetra.university.component_live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prinetra.university.R;
import com.prinetra.university.common_work.binding.ClickCallback;

public class ImOperateBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private ImOperateBinding.ImOperateClickListener clickListener;
    // 1 = model, 2 = title, 4 = rebind everything
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout container;
    @NonNull
    private final TextView titleText;
    @Nullable
    private ClickCallback model;
    @Nullable
    private String title;

    public ImOperateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means this binding observes no fields of its variables, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0);
        // Every bit is set here, but invalidateAll below replaces this with the single full-rebind
        // bit.
        this.mDirtyFlags = -1L;
        // Two slots: index 0 is the root container and index 1 the title text, each located by the
        // tag the layout put on it.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag((Object)null);
        this.titleText = (TextView)bindings[1];
        this.titleText.setTag((Object)null);
        this.setRootTag(root);
        // Marks everything dirty, so the first pass fills both views even if no setter is ever
        // called.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than OR-ing. Bit 4 is in both masks executeBindings tests (5 and 6),
            // so it alone forces every view to refresh.
            this.mDirtyFlags = 4L;
        }

        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false, so the caller can tell this layout does not declare that
        // variable.
        boolean variableSet = true;
        if (2 == variableId) {
            this.setModel((ClickCallback)variable);
        } else {
            if (39 != variableId) {
                variableSet = false;
                return variableSet;
            }

            this.setTitle((String)variable);
        }

        return variableSet;
    }

    public void setModel(@Nullable ClickCallback Model) {
        this.model = Model;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Property listeners are told about id 2 here, but the view itself only changes when
        // executeBindings runs.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public ClickCallback getModel() {
        return this.model;
    }

    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Nullable
    public String getTitle() {
        return this.title;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reads and clears the flags in one locked step. A setter that runs during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ImOperateBinding.ImOperateClickListener modelJavaLangObjectJavaLangObject = null;
        ClickCallback model = this.model;
        String title = this.title;

        long temp;
        // Mask 5 is the model bit 1 plus the full-rebind bit 4. Example: setModel(cb) leaves flags
        // at 1, and 1 & 5 = 1, so the listener is pointed at cb. With a null model the local stays
        // null and the container's click listener is cleared.
        temp = dirtyFlags & 5L;
        if (temp != 0L && model != null) {
            if (this.clickListener == null) {
                this.clickListener = new ImOperateBinding.ImOperateClickListener();
            }

            modelJavaLangObjectJavaLangObject = this.clickListener.setModel(model);
        }

        if ((dirtyFlags & 5L) != 0L) {
            this.container.setOnClickListener(modelJavaLangObjectJavaLangObject);
        }

        // Mask 6 is the title bit 2 plus bit 4. A title-only change (flags 2) gives 2 & 5 = 0, so
        // the listener block above is skipped.
        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }

    }

    @NonNull
    public static ImOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ImOperateBinding)DataBindingUtil.inflate(inflater, R.layout.live_layout_im_operate, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ImOperateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        View view = inflater.inflate(R.layout.live_layout_im_operate, (ViewGroup)null, false);
        return bind(view, bindingComponent);
    }

    @NonNull
    public static ImOperateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImOperateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view throws before the
        // constructor casts anything.
        if (!"layout/live_layout_im_operate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ImOperateBinding(bindingComponent, view);
        }
    }

    static {
        // With no includes and no id-only views, mapBindings fills just the two tagged slots.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * One instance per binding is kept in clickListener and retargeted on each model change rather
     * than replaced.
     */
    public static class ImOperateClickListener implements View.OnClickListener {
        private ClickCallback model;

        public ImOperateClickListener() {
        }

        public ImOperateBinding.ImOperateClickListener setModel(ClickCallback model) {
            this.model = model;
            // Returning null for a null model lets executeBindings pass null to
            // setOnClickListener, which removes the click handler.
            return model == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.model.onClick(arg0);
        }
    }
}
