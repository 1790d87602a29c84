/*
 * Binds one enroll row layout to a CommonEnrollBean and an integer position. The bean's seven
 * string fields fill seven TextViews, and the position picks the row background and whether
 * visibilityLayout shows. Each setter stores its value, sets a bit in mDirtyFlags under the
 * instance lock and requests a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose inputs changed: bit 0x1 marks position, 0x2 the bean, and 0x4 is
 * the full-refresh bit from invalidateAll, which falls in both the position mask 0x5 and the bean
 * mask 0x6. Instances come from the static inflate and bind factories, and bind checks the root
 * view's layout tag first.
 */
package com.prinetra.university.componet_univ.binding;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetra.university.common_work.ui.BindingAdapters;
import com.prinetra.university.component_univ.bean.CommonEnrollBean;
import com.prinetra.university.componet_univ.R;

public class CommonEnrollBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout backgroundLayout;
    @NonNull
    public final LinearLayout visibilityLayout;
    @Nullable
    private Integer position;
    @NonNull
    private final LinearLayout labelLayout;
    @NonNull
    private final TextView collegeCodeView;
    @NonNull
    private final TextView maxScoreView;
    @NonNull
    private final TextView scoreView;
    @NonNull
    private final TextView zdwcView;
    @NonNull
    private final TextView avgScoreView;
    @NonNull
    private final TextView avgZdwcView;
    @NonNull
    private final TextView xcView;
    @NonNull
    public final TextView codeLabelView;
    @Nullable
    private CommonEnrollBean enrollBean;
    /**
     * Starts at -1 with every bit set, but the constructor's invalidateAll call replaces it with
     * 0x4. It is only read and written inside synchronized(this) blocks, so a setter's bit cannot
     * be lost between executeBindings' read and its reset.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tv_code_label, 10);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a variable id to its typed setter: 28 goes to setPosition and 10 to
        // setEnrollBean. Any other id is ignored and reported as unhandled by returning false. A
        // value of the wrong type for a matched id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (28 == variableId) {
            setPosition((Integer) variable);
        }
        else if (10 == variableId) {
            setEnrollBean((CommonEnrollBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    public CommonEnrollBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings returns an 11-slot array. Slots 0 to 9 hold the views with binding
        // expressions, and slot 10 holds the id-only label view registered in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.backgroundLayout = (LinearLayout) bindings[2];
        // Each bound view has its tag cleared after mapping; codeLabelView, which has no binding,
        // keeps its tag.
        this.backgroundLayout.setTag(null);
        this.visibilityLayout = (LinearLayout) bindings[1];
        this.visibilityLayout.setTag(null);
        this.labelLayout = (LinearLayout) bindings[0];
        this.labelLayout.setTag(null);
        this.collegeCodeView = (TextView) bindings[3];
        this.collegeCodeView.setTag(null);
        this.maxScoreView = (TextView) bindings[4];
        this.maxScoreView.setTag(null);
        this.scoreView = (TextView) bindings[5];
        this.scoreView.setTag(null);
        this.zdwcView = (TextView) bindings[6];
        this.zdwcView.setTag(null);
        this.avgScoreView = (TextView) bindings[7];
        this.avgScoreView.setTag(null);
        this.avgZdwcView = (TextView) bindings[8];
        this.avgZdwcView.setTag(null);
        this.xcView = (TextView) bindings[9];
        this.xcView.setTag(null);
        this.codeLabelView = (TextView) bindings[10];
        setRootTag(root);
        // Schedules the first full bind, so the views reflect the initial null bean and null
        // position before any setter is called.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x4 rather than OR-ing it, so any pending bits are replaced.
                // Because 0x4 falls in both the 0x5 and 0x6 masks, the next executeBindings still
                // refreshes every bound view.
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
    /**
     * Setting bit 0x1 limits the next pass to the background and visibility updates; the text
     * views are left alone. A null position is later unboxed as 0 and so is treated as the first
     * row.
     */
    public void setPosition(@Nullable Integer Position) {
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Nullable
    public Integer getPosition() {
        return this.position;
    }
    /**
     * Setting bit 0x2 limits the next pass to the seven text views. Null is accepted, and it
     * clears all seven texts on the next pass.
     */
    public void setEnrollBean(@Nullable CommonEnrollBean EnrollBean) {
        this.enrollBean = EnrollBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public CommonEnrollBean getEnrollBean() {
        return this.enrollBean;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step. A setter called while this pass
            // runs therefore adds its bit to the fresh mDirtyFlags and causes another pass,
            // instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read into locals once, so every update in this pass uses the same
        // position and bean.
        java.lang.Integer position = this.position;
        com.prinetra.university.component_univ.bean.CommonEnrollBean enrollBean = this.enrollBean;
        int backgroundLayoutDrawable = 0;
        int visibilityLayoutVisibility = 0;
        java.lang.String javaLangStringCollegeCode = null;
        java.lang.String enrollBeanScore = null;
        java.lang.String javaLangStringXc = null;
        java.lang.String javaLangStringMaxScore = null;
        java.lang.String enrollBeanZdwc = null;
        java.lang.String javaLangStringAvgZdwc = null;
        java.lang.String javaLangStringAvgScore = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // read position
                int positionValue = safeUnbox(position);
                // safeUnbox turns a null position into 0. Position 0 is first and even, so
                // visibilityLayout shows over the _ffffff background. Position 3 is neither, so
                // the layout is GONE over the _f5f5f5 background. Position 4 hides the layout but
                // keeps the _ffffff background.
                boolean positionIsFirst = positionValue == 0;
                boolean positionIsEven = positionValue % 2 == 0;

                if((dirtyFlags & 0x5L) != 0) {
                    if(positionIsFirst) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // only the first row shows the visibilityLayout
                visibilityLayoutVisibility = (positionIsFirst ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                if((dirtyFlags & 0x5L) != 0) {
                    if(positionIsEven) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // rows alternate between two backgrounds
                backgroundLayoutDrawable = (positionIsEven ? (com.prinetra.university.R.drawable.shape_rectangle_solid_ffffff) : (com.prinetra.university.R.drawable.shape_rectangle_solid_f5f5f5));
        }
        if (((dirtyFlags & 0x6L) != 0)) {

                // With a null bean all seven strings stay null, so the text views are cleared
                // rather than keeping a previous bean's values.
                if (enrollBean != null) {
                    // read enrollBean.college_code
                    javaLangStringCollegeCode = enrollBean.getCollege_code();
                    // read enrollBean.score
                    enrollBeanScore = enrollBean.getScore();
                    // read enrollBean.xc
                    javaLangStringXc = enrollBean.getXc();
                    // read enrollBean.max_score
                    javaLangStringMaxScore = enrollBean.getMax_score();
                    // read enrollBean.zdwc
                    enrollBeanZdwc = enrollBean.getZdwc();
                    // read enrollBean.avg_zdwc
                    javaLangStringAvgZdwc = enrollBean.getAvg_zdwc();
                    // read enrollBean.avg_score
                    javaLangStringAvgScore = enrollBean.getAvg_score();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // This block runs only when bit 0x1 or 0x4 is set, so setting only a new bean leaves
            // the background and visibility unchanged.
            BindingAdapters.setBackgroundRes(this.backgroundLayout, backgroundLayoutDrawable);
            this.visibilityLayout.setVisibility(visibilityLayoutVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // This block runs on bit 0x2 or 0x4. Each TextView receives its own bean field,
            // including separate views for score and avg_score and for zdwc and avg_zdwc.
            TextViewBindingAdapter.setText(this.collegeCodeView, javaLangStringCollegeCode);
            TextViewBindingAdapter.setText(this.maxScoreView, javaLangStringMaxScore);
            TextViewBindingAdapter.setText(this.scoreView, enrollBeanScore);
            TextViewBindingAdapter.setText(this.zdwcView, enrollBeanZdwc);
            TextViewBindingAdapter.setText(this.avgScoreView, javaLangStringAvgScore);
            TextViewBindingAdapter.setText(this.avgZdwcView, javaLangStringAvgZdwc);
            TextViewBindingAdapter.setText(this.xcView, javaLangStringXc);
        }
    }
    /**
     * Inflates univ_item_common_enroll with the default binding component; attachToRoot decides
     * whether the row is added to root.
     */
    @NonNull
    public static CommonEnrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommonEnrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CommonEnrollBinding)DataBindingUtil.inflate(inflater, com.prinetra.university.R.layout.univ_item_common_enroll, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CommonEnrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommonEnrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the view to bind, so the tag check applies here as
        // well.
        return bind(inflater.inflate(com.prinetra.university.R.layout.univ_item_common_enroll, null, false), bindingComponent);
    }
    @NonNull
    public static CommonEnrollBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommonEnrollBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged exactly layout/univ_item_common_enroll_0 is accepted. A view from any
        // other layout fails at once with a RuntimeException that shows the tag it found.
        if (!"layout/univ_item_common_enroll_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonEnrollBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        return false;
    }
}
