/*
 * Binds an item layout that shows a ReportBean's name, grade, content and time, and sends clicks
 * on the root LinearLayout to a ClickCallback. Callers set the presenter and the report through
 * the setters or setVariable. Each setter stores its value, ORs in its dirty bit and requests a
 * rebind. executeBindings later reads the accumulated bits and refreshes only the affected views.
 * Click handling goes through one FormClickListener that is created once and re-pointed at the
 * current presenter.
 */
package com.prinetra.university.common_work.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetra.university.common_work.R;
import com.prinetra.university.mine.bean.ReportBean;

public class CommonItemFormBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable

    private static final android.util.SparseIntArray sViewsWithIds = null;
    @Nullable
    private ClickCallback mItemPresenter;
    @Nullable
    private ReportBean mReport;
    /**
     * Reused listener, created the first time a non-null presenter is bound and kept across later
     * rebinds.
     */
    private FormClickListener mItemPresenterCommonWorkUiBindingAdaptersOnClickAndroidViewViewOnClickListener;
    /**
     * Bit 1 marks the presenter as changed, bit 2 the report, and bit 4 a full invalidation. The
     * field starts all set and the constructor resets it to 4.
     */
    private long mDirtyFlags = -1L;
    @NonNull

    public final TextView contentText;

    @NonNull

    public final TextView gradeText;

    @NonNull

    private final LinearLayout clickableLayout;

    @NonNull

    public final TextView nameText;

    @NonNull

    public final TextView timeText;

    public CommonItemFormBinding(@NonNull DataBindingComponent bindingComponent,

                                 @NonNull View root) {

        // The 0 means no observable fields are watched, so onFieldChange returns false.
        super(bindingComponent, root, 0);

        // Five slots: 0 is the root layout, and 1 to 4 are the name, grade, content and time text
        // views.
        final Object[] bindings =

                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);

        contentText =

                (TextView) bindings[3];

        this.contentText.setTag(null);

        gradeText =

                (TextView) bindings[2];

        this.gradeText.setTag(null);

        clickableLayout =

                (LinearLayout) bindings[0];

        this.clickableLayout.setTag(null);

        nameText =

                (TextView) bindings[1];

        this.nameText.setTag(null);

        timeText =

                (TextView) bindings[4];

        this.timeText.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override

    public void invalidateAll() {

        synchronized(this) {

            // Bit 4 falls inside both masks used in executeBindings (4 & 5 and 4 & 6 are nonzero),
            // so a full pass updates the texts and the click listener.
            mDirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized(this) {

            if (mDirtyFlags != 0L) {

                return true;
            }
        }

        return false;
    }

    @Override


    public boolean setVariable(int variableId,

                               @Nullable Object variable) {

        boolean variableSet = true;
        // Id 2 selects the presenter and id 31 the report. Any other id returns false, so the
        // caller knows the value was not taken. A value of the wrong type throws
        // ClassCastException at the cast.
        if (2 == variableId) {

            setItemPresenter((ClickCallback) variable);
        } else if (31 == variableId) {

            setReport((ReportBean) variable);
        } else {

            variableSet = false;
        }
        return variableSet;
    }

    public void setItemPresenter(@Nullable ClickCallback itemPresenter) {

        this.mItemPresenter = itemPresenter;

        synchronized(this) {

            // OR keeps bits from earlier setters. Setting the presenter and then the report before
            // a pass leaves 1 | 2 = 3, and both masks in executeBindings match.
            mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(2);

        super.requestRebind();
    }
    @Nullable

    public ClickCallback getItemPresenter() {

        return mItemPresenter;
    }

    public void setReport(@Nullable ReportBean report) {

        this.mReport = report;

        synchronized(this) {

            // Only bit 2 is added, so a report change alone rewrites the four texts but leaves the
            // click listener as it is.
            mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(31);

        super.requestRebind();
    }
    @Nullable

    public ReportBean getReport() {

        return mReport;
    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object,

                                    int fieldId) {

        return false;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized(this) {

            // Snapshot and clear under the lock, so a setter called during this pass sets new bits
            // in mDirtyFlags instead of having them wiped.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0L;
        }

        java.lang.String reportTimeShow = null;

        com.prinetra.university.mine.bean.ReportBean report = mReport;

        ClickCallback itemPresenter = mItemPresenter;

        java.lang.String reportName = null;

        java.lang.String reportGradeShow = null;

        java.lang.String reportContentShow = null;

        FormClickListener itemPresenterCommonWorkUiBindingAdaptersOnClickAndroidViewViewOnClickListener = null;

        // Mask 5 is presenter bit 1 plus full-invalidation bit 4.
        if ((dirtyFlags & 5L) != 0) {

            if ((dirtyFlags & 5) != 0) {


                // With a presenter, the shared listener is re-pointed at it. Without one, the
                // local stays null and the click listener is removed below.
                if (itemPresenter != null) {

                    // read itemPresenter::onClick

                    if (mItemPresenterCommonWorkUiBindingAdaptersOnClickAndroidViewViewOnClickListener == null) {

                        mItemPresenterCommonWorkUiBindingAdaptersOnClickAndroidViewViewOnClickListener = new FormClickListener();
                    }

                    // setPresenter returns the listener itself here, because the presenter is
                    // known to be non-null.
                    itemPresenterCommonWorkUiBindingAdaptersOnClickAndroidViewViewOnClickListener = mItemPresenterCommonWorkUiBindingAdaptersOnClickAndroidViewViewOnClickListener.setPresenter(itemPresenter );
                } else {

                    itemPresenterCommonWorkUiBindingAdaptersOnClickAndroidViewViewOnClickListener = null;
                }
            }
        }

        // Mask 6 is report bit 2 plus bit 4. A null report leaves all four strings null, and each
        // text view is then given null.
        if ((dirtyFlags & 6L) != 0) {


            if (report != null) {

                // read report.timeShow

                reportTimeShow = report.getTimeShow();

                // read report.name

                reportName = report.getName();

                // read report.gradeShow

                reportGradeShow = report.getGradeShow();

                // read report.contentShow

                reportContentShow = report.getContentShow();
            }
        }

        if ((dirtyFlags & 6) != 0) {


            TextViewBindingAdapter.setText(this.contentText, reportContentShow);


            TextViewBindingAdapter.setText(this.gradeText, reportGradeShow);


            TextViewBindingAdapter.setText(this.nameText, reportName);


            TextViewBindingAdapter.setText(this.timeText, reportTimeShow);
        }

        if ((dirtyFlags & 5) != 0) {


            // Passing null removes any earlier listener from the layout.
            this.clickableLayout.setOnClickListener(itemPresenterCommonWorkUiBindingAdaptersOnClickAndroidViewViewOnClickListener);
        }
    }
    @NonNull
    public static CommonItemFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    public static CommonItemFormBinding inflate(@NonNull LayoutInflater inflater,

                                                @Nullable ViewGroup root,

                                                boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonItemFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.common_item_form, null, false), bindingComponent);
    }

    @NonNull

    public static CommonItemFormBinding inflate(@NonNull LayoutInflater inflater,

                                                @Nullable ViewGroup root,

                                                boolean attachToRoot,

                                                @Nullable DataBindingComponent bindingComponent) {

        return (CommonItemFormBinding)DataBindingUtil.inflate(

                inflater, R.layout.common_item_form, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CommonItemFormBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonItemFormBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must match this string exactly; a null or foreign tag throws.
        if (!"layout/common_item_form_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new CommonItemFormBinding(bindingComponent, view );
    }


    /**
     * Adapts a ClickCallback to View.OnClickListener by passing the clicked view to its onClick.
     */
    public static class FormClickListener implements View.OnClickListener {

        private ClickCallback value;
        @Override

        public void onClick(android.view.View arg0) {

            // Expects setPresenter to have been called with a non-null callback before the
            // listener is attached.
            this.value.onClick(arg0);
        }

        /**
         * Stores the callback and returns this, or null when the callback is null, so the result
         * can go straight to setOnClickListener.
         */
        public FormClickListener setPresenter(ClickCallback value) {
            this.value = value;

            return value == null ? null : this;
        }
    }
}
