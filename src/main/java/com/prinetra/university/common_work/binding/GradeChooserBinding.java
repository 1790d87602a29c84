/*
 * Binds the grade chooser layout, exposing its views as fields and routing clicks on gradeLayout
 * to a ClickCallback held in the grade variable. setGrade or setVariable with id 2 stores the
 * callback, sets dirty bit 0x1 and schedules a rebind. executeBindings then wraps the callback in
 * a reused ClickHandler and installs that handler on gradeLayout. The dirty flags, guarded by the
 * instance lock, are shared between the setters, invalidateAll, hasPendingBindings and
 * executeBindings. A full invalidate uses bit 0x2, and the mask 0x3 makes either bit refresh the
 * listener.
 */
package com.prinetra.university.common_work.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinetra.university.common_work.R;

public class GradeChooserBinding extends ViewDataBinding {

    /**
     * Slots 2 to 7 come from view ids; slot 0, the root, and slot 1, gradeLayout, are absent, so
     * mapBindings finds those two by their tags, which the constructor then clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final TextView labelTv;
    @NonNull
    public final View line;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout gradeLayout;
    @NonNull
    public final TextView userGradeProTv;
    @NonNull
    public final TextView userGradeScoreTv;
    @NonNull
    public final TextView userGradeWlTv;
    @NonNull
    public final LinearLayout wenliLayout;

    @Nullable
    private ClickCallback grade;

    /**
     * Created on the first rebind that has a non-null grade and reused afterwards, so later
     * rebinds only swap its target.
     */
    private ClickHandler clickHandler;

    /**
     * Bit 0x1 marks a grade change and bit 0x2 a full invalidate; starting with all bits set keeps
     * the binding pending from construction.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.labelTv, 2);
        sViewsWithIds.put(com.prinetra.university.R.id.userGradeProTv, 3);
        sViewsWithIds.put(com.prinetra.university.R.id.line, 4);
        sViewsWithIds.put(com.prinetra.university.R.id.wenliLayout, 5);
        sViewsWithIds.put(com.prinetra.university.R.id.userGradeWlTv, 6);
        sViewsWithIds.put(com.prinetra.university.R.id.userGradeScoreTv, 7);
    }

    public GradeChooserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 8 must exceed the highest slot, 7; each cast below assumes its slot holds
        // the view type the layout declares.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.labelTv = (TextView) bindings[2];
        this.line = (View) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.gradeLayout = (RelativeLayout) bindings[1];
        this.gradeLayout.setTag(null);
        this.userGradeProTv = (TextView) bindings[3];
        this.userGradeScoreTv = (TextView) bindings[7];
        this.userGradeWlTv = (TextView) bindings[6];
        this.wenliLayout = (LinearLayout) bindings[5];
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings applies the current grade, still null until
        // setGrade runs, to gradeLayout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, because bit 0x2 alone already passes the 0x3
            // mask and refreshes everything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // variable id 2 is the layout's click callback
        if (2 == variableId) {
            // A value that is not a ClickCallback throws ClassCastException here rather than
            // making the method return false.
            setGrade((ClickCallback) variable);
        } else {
            // Any other id returns false and leaves the binding's state unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    public void setGrade(@Nullable ClickCallback Grade) {
        // Stores the callback and then sets bit 0x1, so the next executeBindings picks up the new
        // value.
        this.grade = Grade;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners under id 2, the same id that setVariable accepts for this
        // callback.
        notifyPropertyChanged(2);
        // Only schedules executeBindings; the click listener changes when the rebind runs, not
        // during this call.
        super.requestRebind();
    }

    @Nullable
    public ClickCallback getGrade() {
        return grade;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Copied to a local once, after the flags are taken, so the whole pass works with a single
        // value.
        ClickCallback grade = this.grade;
        ClickHandler gradeClickHandler = null;

        // For example, after setGrade(cb) the flags are 0x1; 0x1 & 0x3 is non-zero and cb is
        // non-null, so the shared handler is pointed at cb. With a null grade this block is
        // skipped and gradeClickHandler stays null.
        if (((dirtyFlags & 0x3L) != 0) && (grade != null)) {
                if (clickHandler == null) {
                    clickHandler = new ClickHandler();
                }
                gradeClickHandler = clickHandler.setListener(grade);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Runs for either bit even when grade is null, so clearing the callback also replaces
            // gradeLayout's listener with null.
            this.gradeLayout.setOnClickListener(gradeClickHandler);
        }
    }

    @NonNull
    public static GradeChooserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GradeChooserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds its binding; the cast holds only while
        // this layout maps to this class.
        return (GradeChooserBinding) DataBindingUtil.inflate(inflater, com.prinetra.university.R.layout.common_fragment_grade_chooser, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GradeChooserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GradeChooserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's XML layout params are not applied, then validates
        // the result through bind.
        return bind(inflater.inflate(com.prinetra.university.R.layout.common_fragment_grade_chooser, null, false), bindingComponent);
    }

    @NonNull
    public static GradeChooserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GradeChooserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root that still carries this layout's tag is accepted; the constructor clears
        // that tag, so binding the same view twice throws.
        if (!"layout/common_fragment_grade_chooser_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GradeChooserBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): grade
        flag 1 (0x2L): null
    flag mapping end*/
    public static class ClickHandler implements View.OnClickListener {
        /**
         * Target of forwarded clicks; setListener replaces it on each rebind that has a callback.
         */
        private ClickCallback listener;

        public ClickHandler setListener(ClickCallback value) {
            this.listener = value;
            // Returning null for a null value lets the caller pass the result straight to
            // setOnClickListener, which clears the listener instead of installing a handler with
            // no target.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the clicked view, gradeLayout in this binding, to the stored callback.
            this.listener.onClick(view);
        }
    }
}
