/*
 * Binds a detail screen: two text views are filled from a MajorListBean, and an included title bar
 * is driven by a HeaderViewModel. A frame layout is exposed for callers to use. Each setter stores
 * its variable, sets a dirty bit and requests a rebind. executeBindings later reads and clears the
 * bits under the lock, then pushes only the changed values into the views. The included title bar
 * binding is invalidated, checked for pending work, given the lifecycle owner and executed along
 * with this one. Every static inflate and bind entry point ends in the constructor, which maps
 * views by slot.
 */
package com.prinetra.university.component_form.binding;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetra.university.bean.MajorListBean;
import com.prinetra.university.common_work.binding.TitleBarBinding;
import com.prinetra.university.common_work.filter.HeaderViewModel;
import com.prinetra.university.component_form.R;

public class FormActivityFormDetailZjBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout layoutFragment;
    @Nullable
    private final TitleBarBinding titleBar;
    @NonNull
    private final LinearLayout layout;
    @NonNull
    private final TextView majorMarkShow;
    @NonNull
    private final TextView tbNumShow;
    @Nullable
    private HeaderViewModel handler;
    @Nullable
    private MajorListBean major;
    // bit 1: handler, bit 2: major, bit 4: invalidate all
    private long mDirtyFlags = -1L;

    /**
     * Looks up five slots in one pass: 0 is the root, 1 and 2 are the text views, 3 is the
     * included title bar and 4 is the frame found by id. Passing 0 to super registers no observed
     * fields, so editing a bean in place after handing it over changes nothing on screen; the
     * setter must be called again.
     */
    public FormActivityFormDetailZjBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.layoutFragment = (FrameLayout) bindings[4];
        this.titleBar = (TitleBarBinding) bindings[3];
        // Links the title bar binding to this one as its container.
        setContainedBinding(this.titleBar);
        this.layout = (LinearLayout) bindings[0];
        // Clears the tag used to locate this view, now that the field holds it.
        this.layout.setTag(null);
        this.majorMarkShow = (TextView) bindings[1];
        this.majorMarkShow.setTag(null);
        this.tbNumShow = (TextView) bindings[2];
        this.tbNumShow.setTag(null);
        setRootTag(view);
        // Schedules the first full bind, so the views are filled even if no setter is ever called.
        invalidateAll();
    }

    @NonNull
    public static FormActivityFormDetailZjBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FormActivityFormDetailZjBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which inflates the layout, optionally attaches it to the
        // parent and builds the binding.
        return (FormActivityFormDetailZjBinding) DataBindingUtil.inflate(inflater, com.prinetra.university.R.layout.form_activity_form_detail_zj, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static FormActivityFormDetailZjBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FormActivityFormDetailZjBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // still checked.
        return bind(inflater.inflate(com.prinetra.university.R.layout.form_activity_form_detail_zj, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FormActivityFormDetailZjBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FormActivityFormDetailZjBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view, including an untagged
        // one, makes bind throw.
        if (!("layout/form_activity_form_detail_zj_0".equals(view.getTag()))) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FormActivityFormDetailZjBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs because bit 4 alone passes both masks in executeBindings,
            // which makes the per-variable bits redundant.
            this.mDirtyFlags = 4L;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here too, because this binding runs it.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 40 routes to setHandler and 22 to setMajor; any other id is ignored and reported as
        // false. A value of the wrong type fails at the cast.
        if (40 == variableId) {
            setHandler((HeaderViewModel) variable);
        } else {
            if (22 != variableId) {
                return false;
            }
            setMajor((MajorListBean) variable);
        }
        return true;
    }

    public void setHandler(@Nullable HeaderViewModel Handler) {
        // The value is stored before the bit is raised under the lock, so a pass that sees the bit
        // also sees the new value.
        this.handler = Handler;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Nullable
    public HeaderViewModel getHandler() {
        return this.handler;
    }

    public void setMajor(@Nullable MajorListBean Major) {
        this.major = Major;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Nullable
    public MajorListBean getMajor() {
        return this.major;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.titleBar.setLifecycleOwner(owner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String majorMarkMajorListBeangetMajor_mark_show = null;
        HeaderViewModel handler = this.handler;
        MajorListBean major = this.major;
        String tbNumMajorListBeangetTb_num_show = null;
        // Worked case: after only setMajor the flags are 2, so 2&5 is 0 and the title bar is
        // skipped, while 2&6 is 2 and both texts update. After invalidateAll the flags are 4,
        // which passes both masks.
        long j = dirtyFlags & 5L;
        long j2 = dirtyFlags & 6L;
        // With a null major both strings stay null, yet both text views are still set, to null.
        if (!(j2 == 0 || major == null)) {
            tbNumMajorListBeangetTb_num_show = major.getTb_num_show();
            majorMarkMajorListBeangetMajor_mark_show = major.getMajor_mark_show();
        }
        if (j != 0) {
            // The title bar receives its view model before it is executed below, so the change
            // shows in this same pass.
            this.titleBar.setViewModel(handler);
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.majorMarkShow, majorMarkMajorListBeangetMajor_mark_show);
            TextViewBindingAdapter.setText(this.tbNumShow, tbNumMajorListBeangetTb_num_show);
        }
        // Runs the title bar's pending bindings on every pass, even when nothing here was dirty.
        executeBindingsOn(this.titleBar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    static {
        // Five slots, matching the count in the constructor; the root at slot 0 includes
        // title_bar_bind into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"title_bar_bind"}, new int[]{3}, new int[]{R.layout.title_bar_bind});
        sViewsWithIds = new SparseIntArray();
        // A view bound only by id, with no expression, gets its slot here.
        sViewsWithIds.put(com.prinetra.university.R.id.layout_fragment, 4);
    }
}
