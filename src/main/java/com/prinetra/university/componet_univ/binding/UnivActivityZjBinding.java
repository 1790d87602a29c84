/*
 * Binds a university detail screen. The root LinearLayout holds an included title bar, a tab
 * strip, a pager and views for one Univ's logo, name, type, level and three badge labels. Setters
 * store a variable, set a bit in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and writes only the affected values into the views. Each pass
 * also hands the view model to the included title bar and then runs that binding's own pending
 * work. Instances come from the inflate or bind factories, which require the root view to carry
 * this layout's tag.
 */
package com.prinetra.university.componet_univ.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.common_work.binding.TitleBarBinding;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.common_work.filter.HeaderViewModel;
import com.prinetra.university.common_work.ui.BindingAdapters;
import com.prinetra.university.componet_univ.R;
import com.prinetra.university.hp.univ.bean.Univ;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.view.AlwaysMarqueeTextView;

public class UnivActivityZjBinding extends ViewDataBinding {
    /**
     * Twelve binding slots, with slot 8 reserved for the title bar include that the static block
     * registers.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    /**
     * Maps views that have ids but no expressions of their own to their slots: 9 for the info
     * layout, 10 for the tabs and 11 for the pager.
     */
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Child binding taken from slot 8; invalidation, pending checks, the lifecycle owner and each
     * rebind pass are all forwarded to it.
     */
    @Nullable
    private final TitleBarBinding mboundView01;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final TextView tv211;
    @NonNull
    public final TextView tv985;
    @NonNull
    public final TextView tvLevel;
    @NonNull
    public final LinearLayout univInfoLayout;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final AlwaysMarqueeTextView tvName;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView tvSyl;
    @NonNull
    public final ViewPager viewPager;
    // variables
    @Nullable
    private ClickCallback mClickHandler;
    @Nullable
    private HeaderViewModel mViewModel;
    @Nullable
    private Univ mUniv;
    // bit flags of the bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public UnivActivityZjBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the inflated tree once and fills the twelve slots by binding tag,
        // include and id; every cast below depends on that slot layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mboundView01 = (TitleBarBinding) bindings[8];
        // Registers the include as a child binding so the base class tracks it alongside this one.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag drops the layout marker that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.tabLayout = (SlidingTabLayout) bindings[10];
        this.tv211 = (TextView) bindings[4];
        this.tv211.setTag(null);
        this.tv985 = (TextView) bindings[3];
        this.tv985.setTag(null);
        this.tvLevel = (TextView) bindings[7];
        this.tvLevel.setTag(null);
        this.univInfoLayout = (LinearLayout) bindings[9];
        this.logo = (ImageView) bindings[1];
        this.logo.setTag(null);
        this.tvName = (AlwaysMarqueeTextView) bindings[2];
        this.tvName.setTag(null);
        this.tvType = (TextView) bindings[6];
        this.tvType.setTag(null);
        this.tvSyl = (TextView) bindings[5];
        this.tvSyl.setTag(null);
        this.viewPager = (ViewPager) bindings[11];
        setRootTag(root);
        // Starts fully dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-refresh bit. It matches both the 0x9 Univ mask and the 0xa
            // view-model mask in executeBindings, so one bit rebinds everything. Plain assignment
            // replaces the per-variable bits, which 0x8 already covers.
            mDirtyFlags = 8;
        }
        // The title bar is invalidated too, so its views refresh in the same pass.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or the title bar still has unapplied bits.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 14, 40 and 2 select univ, viewModel and clickHandler; any other id returns false to
        // show the variable does not belong to this layout.
        if (14 == variableId) {
            setUniv((Univ) variable);
        } else if (40 == variableId) {
            setViewModel((HeaderViewModel) variable);
        } else if (2 == variableId) {
            setClickHandler((ClickCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUniv(@Nullable Univ Univ) {
        this.mUniv = Univ;
        // The bit is set under the same lock executeBindings uses to take and clear the flags, so
        // a change made during a pass survives for the next one.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Nullable
    public Univ getUniv() {
        return mUniv;
    }

    public void setViewModel(@Nullable HeaderViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Nullable
    public HeaderViewModel getViewModel() {
        return mViewModel;
    }

    public void setClickHandler(@Nullable ClickCallback clickHandler) {
        this.mClickHandler = clickHandler;
    }

    @Nullable
    public ClickCallback getClickHandler() {
        return mClickHandler;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the title bar's lifecycle-aware bindings follow the same owner.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags as one step; setters running during the pass set fresh bits
        // that the next pass will pick up.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String univGetImgmainUrlAppendForEmpty0 = null;
        java.lang.String univGetTypeId = null;
        boolean univIssyl = false;
        boolean univIs211 = false;
        com.prinetra.university.hp.univ.bean.Univ univ = mUniv;
        java.lang.String univGetName = null;
        boolean univIs985 = false;
        HeaderViewModel viewModel = mViewModel;
        java.lang.String univGetImgUnivGetImg0 = null;
        java.lang.String univGetLevel = null;
        java.lang.String univGetTypeIdTypeName = null;
        java.lang.String univGetLevelLevelName = null;
        int univIs211Visibility = 0;
        int univIs985Visibility = 0;
        int univIssylVisibility = 0;

        // univ changed
        if ((dirtyFlags & 0x9L) != 0) {

            // With a null Univ every local keeps its default: the strings stay null and the flags
            // stay false, so all three badges become GONE. Java string concatenation then turns
            // the logo URL into the prefix followed by "null".
            if (univ != null) {
                // read univ.typeId
                univGetTypeId = univ.getTypeId();
                // read univ.issyl
                univIssyl = univ.issyl();
                // read univ.is985
                univIs985 = univ.is985();
                // read univ.img
                univGetImgUnivGetImg0 = univ.getImg();
                // read univ.is211
                univIs211 = univ.is211();
                // read univ.level
                univGetLevel = univ.getLevel();
                // read univ.name
                univGetName = univ.getName();
            }
            // The branch bits from 0x10 to 0x200 go only into the local copy, so they never
            // outlive this pass.
            if ((dirtyFlags & 0x9L) != 0) {
                if (univIssyl) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (univIs985) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (univIs211) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // read CommonUtils.getUniversityTypeName(univ.typeId)
            univGetTypeIdTypeName = CommonUtils.getUniversityTypeName(univGetTypeId);
            // GONE rather than INVISIBLE, so a false flag also frees the badge's space in the row.
            univIssylVisibility = ((univIssyl) ? (View.VISIBLE) : (View.GONE));
            univIs985Visibility = ((univIs985) ? (View.VISIBLE) : (View.GONE));
            // read Constants.IMAGE_URL_PREFIX + univ.img
            univGetImgmainUrlAppendForEmpty0 = Constants.IMAGE_URL_PREFIX + univGetImgUnivGetImg0;
            univIs211Visibility = ((univIs211) ? (View.VISIBLE) : (View.GONE));
            // read CommonUtils.getStudyLevelName(univ.level)
            univGetLevelLevelName = CommonUtils.getStudyLevelName(univGetLevel);
        }
        // viewModel changed
        if ((dirtyFlags & 0xaL) != 0) {
            // Mask 0xa fires for a new view model (0x2) or a full refresh (0x8).
            this.mboundView01.setViewModel(viewModel);
        }
        // The Univ views are written only when 0x1 or 0x8 is set. For example, after setViewModel
        // alone the flags are 0x2, and 0x2 & 0x9 is 0, so these views keep their current content.
        if ((dirtyFlags & 0x9L) != 0) {
            this.tv211.setVisibility(univIs211Visibility);
            this.tv985.setVisibility(univIs985Visibility);
            TextViewBindingAdapter.setText(this.tvLevel, univGetLevelLevelName);
            // The logo loads through the project's binding adapter, which is given the placeholder
            // image.
            BindingAdapters.loadPlaceholderImage(this.logo, univGetImgmainUrlAppendForEmpty0, Constants.IMAGE_PLACEHOLDER);
            TextViewBindingAdapter.setText(this.tvName, univGetName);
            TextViewBindingAdapter.setText(this.tvType, univGetTypeIdTypeName);
            this.tvSyl.setVisibility(univIssylVisibility);
        }
        // Runs after the view model has been handed over, so the title bar renders the new value
        // in this same pass.
        executeBindingsOn(mboundView01);
    }

    @NonNull
    public static UnivActivityZjBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnivActivityZjBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil looks up the binding class for this layout id and creates it.
        return (UnivActivityZjBinding) DataBindingUtil.inflate(inflater, com.prinetra.university.R.layout.univ_activity_zj, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static UnivActivityZjBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnivActivityZjBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through the tag check in bind.
        return bind(inflater.inflate(com.prinetra.university.R.layout.univ_activity_zj, null, false), bindingComponent);
    }

    @NonNull
    public static UnivActivityZjBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnivActivityZjBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, throws here rather than being cast into
        // the wrong slots.
        if (!"layout/univ_activity_zj_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UnivActivityZjBinding(bindingComponent, view);
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.univInfoLayout, 9);
        sViewsWithIds.put(R.id.tab_layout, 10);
        sViewsWithIds.put(R.id.vp, 11);
        // Registers title_bar_bind under the root (index 0) and places its binding in slot 8.
        sIncludes.setIncludes(0, new java.lang.String[]{"title_bar_bind"}, new int[]{8}, new int[]{R.layout.title_bar_bind});
    }
}
