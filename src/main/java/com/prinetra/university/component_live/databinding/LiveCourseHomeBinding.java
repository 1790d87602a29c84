/*
 * Holds a banner, a recommendation container, a tab layout and a view pager as public fields for
 * the hosting code to set up directly, and shows or hides the LinearLayout in binding slot 1
 * according to one boolean. setHideCourses stores the flag, sets dirty bit 0x2 and requests a
 * rebind. executeBindings then turns the flag into GONE or VISIBLE and applies it. invalidateAll
 * uses bit 0x4, which passes the same 0x6 test.
 */
package com.prinetra.university.component_live.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinetra.university.component_live.R;

public class LiveCourseHomeBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps four view ids to binding slots 2 to 5, so mapBindings finds those widgets by id
        // rather than by a binding tag; the fragment_recommend id comes from the application's R
        // and the other three from the component's R.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(com.prinetra.university.R.id.fragment_recommend, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    public final cn.bingoogolapple.bgabanner.BGABanner banner;
    @NonNull
    public final android.widget.FrameLayout fragmentRecommend;
    @NonNull
    public final com.flyco.tablayout.SlidingTabLayout tabLayout;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
    // variables
    @Nullable
    private com.prinetra.university.common_work.binding.ClickCallback mCommonClick;
    /**
     * Defaults to false, so until setHideCourses is called the first rebind leaves the
     * LinearLayout visible.
     */
    @Nullable
    private boolean mHideCourses;

    public LiveCourseHomeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 is the root CoordinatorLayout, 1 the LinearLayout and 2 to 5 the id-mapped
        // widgets; only slots 0 and 1 have their tags cleared, as only they were found by tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.banner = (cn.bingoogolapple.bgabanner.BGABanner) bindings[2];
        this.fragmentRecommend = (android.widget.FrameLayout) bindings[3];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tabLayout = (com.flyco.tablayout.SlidingTabLayout) bindings[4];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 requests a full rebind; it lies inside the 0x6 mask, so the visibility is
            // recomputed even if setHideCourses was never called.
            mDirtyFlags = 0x4L;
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
        if (2 == variableId) {
            setCommonClick((com.prinetra.university.common_work.binding.ClickCallback) variable);
        }
        else if (11 == variableId) {
            // The cast unboxes a Boolean, so passing null for id 11 throws NullPointerException
            // before the setter runs.
            setHideCourses((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCommonClick(@Nullable com.prinetra.university.common_work.binding.ClickCallback CommonClick) {
        this.mCommonClick = CommonClick;
    }
    @Nullable
    public com.prinetra.university.common_work.binding.ClickCallback getCommonClick() {
        return mCommonClick;
    }
    public void setHideCourses(boolean HideCourses) {
        this.mHideCourses = HideCourses;
        synchronized(this) {
            // Example: setHideCourses(true) with nothing pending leaves 0x2; executeBindings sees
            // 0x2 & 0x6 as nonzero and sets the LinearLayout to GONE.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public boolean getHideCourses() {
        return mHideCourses;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int hideViewGONEViewVISIBLE = 0;

        synchronized(this) {
            // Takes and clears the flags under the lock so a change arriving during the update
            // schedules a new pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hideCourses = mHideCourses;

        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                if((hideCourses)) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read (hideCourses) ? View.GONE : View.VISIBLE
            hideViewGONEViewVISIBLE = ((hideCourses) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setVisibility(hideViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    @NonNull
    public static LiveCourseHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LiveCourseHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates a layout from com.prinetra.university.R, even though the view ids come partly from
        // the component's R.
        return (LiveCourseHomeBinding)android.databinding.DataBindingUtil.inflate(inflater, com.prinetra.university.R.layout.live_fragment_live_course_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LiveCourseHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LiveCourseHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then validates the root tag through bind before constructing
        // the binding.
        return bind(inflater.inflate(com.prinetra.university.R.layout.live_fragment_live_course_home, null, false), bindingComponent);
    }
    @NonNull
    public static LiveCourseHomeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LiveCourseHomeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the view was not inflated from this layout, detected by its
        // root tag not matching this layout's marker string.
        if (!"layout/live_fragment_live_course_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LiveCourseHomeBinding(bindingComponent, view);
    }
}
