/*
 * Binds the attention screen's layout: two root containers, an included title bar, a refresh
 * layout and a RecyclerView, and passes a HeaderViewModel on to the title bar. Setters and changes
 * in the title bar set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, sends the model to the title bar when needed, and then runs
 * the title bar's own pending bindings. The static block must fill the include and id tables
 * before any constructor calls mapBindings, because mapBindings uses them to place views into the
 * five slots the constructor casts.
 */
package com.prinetra.university.component_live.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.common_work.binding.TitleBarBinding;
import com.prinetra.university.common_work.filter.HeaderViewModel;
import com.prinetra.university.component_live.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;

@SuppressWarnings("unchecked")
public class LiveAttentionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a title bar change, bit 2 a new attention model and bit 8 a full invalidation.
     * Starting at -1 sets every bit, so the first executeBindings pass pushes everything.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    private final LinearLayout linearRoot;
    @NonNull
    private final FrameLayout frameRoot;
    @NonNull
    public final HTSmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvList;

    public LiveAttentionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // There are five slots. Slots 0 and 1 are tagged containers, slot 2 is the included title
        // bar, and slots 3 and 4 come from the id table in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        titleBar = (TitleBarBinding) bindings[2];
        // Registering the child sends its changes to onFieldChange under local field id 0. That is
        // the one observed field counted by the 1 passed to super.
        setContainedBinding(titleBar);
        linearRoot = (LinearLayout)bindings[0];
        // These containers were found through their binding tags, which are cleared once the views
        // are held in fields.
        linearRoot.setTag((Object)null);
        frameRoot = (FrameLayout)bindings[1];
        frameRoot.setTag((Object)null);
        refreshLayout = (HTSmartRefreshLayout)bindings[3];
        rvList = (RecyclerView)bindings[4];
        // Stores this binding on the root view, so DataBindingUtil can look it up from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so a full invalidate replaces any finer bits with 8.
            // Mask 10 in executeBindings still matches 8, so the model is sent again.
            mDirtyFlags = 8L;
        }

        // The title bar is invalidated as well, because executeBindingsOn only runs work that is
        // already pending in the child.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work inside the included title bar also counts as pending for this binding.
        if (titleBar.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 40 or 2 returns false, which tells the caller this layout does not use
        // that variable.
        if (40 == variableId) {
            setAttentionModel((HeaderViewModel) variable);
        } else if (2 == variableId) {
            setListener((ClickCallback) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setAttentionModel(@Nullable HeaderViewModel attentionModel) {
        mAttentionModel = attentionModel;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Nullable
    public HeaderViewModel getAttentionModel() {
        return mAttentionModel;
    }

    // the listener is not bound to any view here, so no rebind is requested
    public void setListener(@Nullable ClickCallback listener) {
        mListener = listener;
    }

    @Nullable
    public ClickCallback getListener() {
        return mListener;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title bar is given the same lifecycle owner, so any lifecycle-aware data it
        // observes follows this screen.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        case 0:
            return onChangeTitleBar((TitleBarBinding) object, fieldId);
        default:
            return false;
        }
    }

    private boolean onChangeTitleBar(TitleBarBinding titleBar, int fieldId) {
        // Only fieldId 0 sets bit 1. The true result tells the base class that the change needs a
        // rebind; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }

            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setter that runs during this
            // pass sets its bit afterwards and gets a later pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        HeaderViewModel attentionModel = mAttentionModel;
        // Mask 10 covers bits 2 and 8. After only setAttentionModel the flags are 2, and 2 & 10 =
        // 2, so the model is sent. After only a title bar change the flags are 1, and this step is
        // skipped.
        if ((dirtyFlags & 10L) != 0L) {
            titleBar.setViewModel(attentionModel);
        }

        // This runs on every pass, so a title bar change (bit 1) still rebinds the child even when
        // the model has not changed.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static LiveAttentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use DataBindingUtil's default component and delegate
        // to the overload that takes one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveAttentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LiveAttentionBinding) DataBindingUtil.inflate(inflater, com.prinetra.university.R.layout.live_activity_live_attention, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LiveAttentionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveAttentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated without a parent, and bind then checks its tag before wrapping it.
        return bind(inflater.inflate(com.prinetra.university.R.layout.live_activity_live_attention, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static LiveAttentionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveAttentionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's binding tag. Any other tag, or no tag at all,
        // throws.
        if (!"layout/live_activity_live_attention_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LiveAttentionBinding(bindingComponent, view);
        }
    }

    static {
        // There are five slots. The root at index 0 includes title_bar_bind into slot 2, and the
        // two id entries place the refresh layout at 3 and the list at 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"title_bar_bind"}, new int[]{2}, new int[]{R.layout.title_bar_bind});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.rv_list, 4);
    }

    @Nullable
    private HeaderViewModel mAttentionModel;
    @Nullable
    private ClickCallback mListener;
}
