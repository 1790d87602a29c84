/*
 * Binds one Major's values into a row of ten text and check views, and forwards taps on the row to
 * a ClickCallback. Callers supply the presenter and the Major through setPresenter and setMajor,
 * or through setVariable. Each setter records a bit in dirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under a lock and updates only the views tied
 * to them. The static inflate and bind methods build the instance, and the constructor marks
 * everything dirty so the first pass fills every view.
 */
package com.prinetra.university.component_form.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.prinetra.university.R;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.hp.form.bean.Major;

public class FormItemMajorShBinding extends android.databinding.ViewDataBinding  {

        /**
         * Both lookup tables are null, so mapBindings receives no included layouts and no extra
         * views to locate by id.
         */
        @Nullable
        private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
        @Nullable
        private static final android.util.SparseIntArray sViewsWithIds = null;
        /**
         * Only the checkbox is public; the text views and the root container are private and
         * change only through executeBindings.
         */
        @NonNull
        public final android.widget.CheckBox cbSelected;
        @NonNull
        private final android.widget.FrameLayout layoutItem;
        @NonNull
        private final android.widget.TextView tvMajorCode;
        @NonNull
        private final android.widget.TextView tvMajorName;
        @NonNull
        private final android.widget.TextView tvYear;
        @NonNull
        private final android.widget.TextView tvScore;
        @NonNull
        private final android.widget.TextView tvLqZdwc;
        @NonNull
        private final android.widget.TextView tvYearSecond;
        @NonNull
        private final android.widget.TextView tvNum;
        @NonNull
        private final android.widget.TextView tvZsjhYear;
        @NonNull
        private final android.widget.TextView tvZsjhMoney;
        /**
         * These are the two bound inputs, and either may be null; executeBindings copies each into
         * a local before reading it.
         */
        @Nullable
        private ClickCallback presenter;
        @Nullable
        private Major major;

        // listeners
        private MajorItemClickListener clickListener;

        /**
         * Starting at -1L sets every bit, so hasPendingBindings reports true until the first bind.
         * Bit 0x1 marks the presenter, 0x2 the major, and 0x4 a full refresh.
         */
        private long dirtyFlags = -1L;
        /**
         * mapBindings returns an 11-slot array in layout order: slot 0 is the root FrameLayout,
         * slots 1 to 9 are text views and slot 10 is the checkbox. Each setTag(null) clears the
         * tag used to find that view. setRootTag then associates this binding with the root, and
         * invalidateAll schedules the first full bind.
         */
        public FormItemMajorShBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            super(bindingComponent, root, 0);
            final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
            this.cbSelected = (android.widget.CheckBox) bindings[10];
            this.cbSelected.setTag(null);
            this.layoutItem = (android.widget.FrameLayout) bindings[0];
            this.layoutItem.setTag(null);
            this.tvMajorCode = (android.widget.TextView) bindings[1];
            this.tvMajorCode.setTag(null);
            this.tvMajorName = (android.widget.TextView) bindings[2];
            this.tvMajorName.setTag(null);
            this.tvYear = (android.widget.TextView) bindings[3];
            this.tvYear.setTag(null);
            this.tvScore = (android.widget.TextView) bindings[4];
            this.tvScore.setTag(null);
            this.tvLqZdwc = (android.widget.TextView) bindings[5];
            this.tvLqZdwc.setTag(null);
            this.tvYearSecond = (android.widget.TextView) bindings[6];
            this.tvYearSecond.setTag(null);
            this.tvNum = (android.widget.TextView) bindings[7];
            this.tvNum.setTag(null);
            this.tvZsjhYear = (android.widget.TextView) bindings[8];
            this.tvZsjhYear.setTag(null);
            this.tvZsjhMoney = (android.widget.TextView) bindings[9];
            this.tvZsjhMoney.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        /**
         * The flags are assigned rather than ORed. 0x4 alone matches both masks in executeBindings
         * (0x5 and 0x6), so every view group is rewritten.
         */
        @Override
        public void invalidateAll() {
            synchronized (this) {
                    dirtyFlags = 0x4L;
            }
            requestRebind();
        }

        /**
         * Reads the flags under the same lock the setters and executeBindings use, so a
         * half-updated value is never seen.
         */
        @Override
        public boolean hasPendingBindings() {
            synchronized (this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Id 2 routes to the presenter and id 20 to the major, and any other id returns false to
         * signal that it was not handled. A value of the wrong type throws ClassCastException at
         * the cast.
         */
        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
                if (2 == variableId) {
                        setPresenter((ClickCallback) variable);
                }
                else if (20 == variableId) {
                        setMajor((Major) variable);
                }
                else {
                    variableSet = false;
                }
            return variableSet;
        }

        /**
         * The field is written before the flag, so a rebind started by the flag sees the new
         * presenter. ORing keeps any pending major bit, and notifyPropertyChanged(2) informs
         * observers of that id.
         */
        public void setPresenter(@Nullable ClickCallback presenter) {
            this.presenter = presenter;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        @Nullable
        public ClickCallback getPresenter() {
            return presenter;
        }
        public void setMajor(@Nullable Major major) {
            this.major = major;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(20);
            super.requestRebind();
        }
        @Nullable
        public Major getMajor() {
            return major;
        }

        /**
         * The snapshot and the reset happen together under the lock. A setter that runs during
         * this pass therefore leaves its bit in the field for the next pass instead of losing it.
         */
        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            java.lang.String javaLangStringMajorAlt = null;
            boolean majorIsSelected = false;
            java.lang.String majorYear = null;
            java.lang.String majorNum = null;
            java.lang.String majorLqZdwc = null;
            java.lang.String majorScore = null;
            ClickCallback presenter = this.presenter;
            java.lang.String majorZsjh_major_year = null;
            Major major = this.major;
            com.prinetra.university.component_form.binding.FormItemMajorShBinding.MajorItemClickListener clickListenerJavaLangObjectNullPresenter = null;
            java.lang.String majorMajor_code = null;
            java.lang.String majorZsjh_major_money = null;

            // The mask 0x5 covers the presenter bit or a full refresh. For example, after only
            // setMajor the flags are 0x2, and 0x2 & 0x5 == 0, so the click handler is left
            // untouched.
            if ((dirtyFlags & 0x5L) != 0) {
                if (presenter != null) {
                    // read presenter
                    // read presenter::onClick
                    if(this.clickListener == null){
                        this.clickListener = new MajorItemClickListener();
                    }
                    clickListenerJavaLangObjectNullPresenter = this.clickListener.setPresenter(presenter);
                }
            }
            // The mask 0x6 covers the major bit or a full refresh. With a null major, every string
            // stays null and the selection flag stays false, so the texts are blanked and the box
            // is unchecked.
            if ((dirtyFlags & 0x6L) != 0) {

                if (major != null) {
                    // read major.zsjh_major_money
                    majorZsjh_major_money = major.getZsjh_major_money();
                    // read major.zsjh_major_year
                    majorZsjh_major_year = major.getZsjh_major_year();
                    // read major.lq_zdwc
                    majorLqZdwc = major.getLq_zdwc();
                    // read major.isSelected()
                    majorIsSelected = major.isSelected();
                    // read major.year
                    majorYear = major.getYear();
                    // read major.num
                    majorNum = major.getNum();
                    // read major.score
                    majorScore = major.getScore();
                    // read major.major
                    javaLangStringMajorAlt = major.getMajor();
                    // read major.major_code
                    majorMajor_code = major.getMajor_code();
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {

                android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbSelected, majorIsSelected);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMajorCode, majorMajor_code);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMajorName, javaLangStringMajorAlt);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvYear, majorYear);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvScore, majorScore);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLqZdwc, majorLqZdwc);
                // tvYear and tvYearSecond both show the same year value.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvYearSecond, majorYear);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, majorNum);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvZsjhYear, majorZsjh_major_year);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvZsjhMoney, majorZsjh_major_money);
            }
            if ((dirtyFlags & 0x5L) != 0) {

                this.layoutItem.setOnClickListener(clickListenerJavaLangObjectNullPresenter);
            }
        }
        /**
         * Uses the default binding component and delegates to the four-argument overload.
         */
        @NonNull
        public static FormItemMajorShBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
        }
        /**
         * DataBindingUtil inflates the layout under root and attaches it only if attachToRoot is
         * true.
         */
        @NonNull
        public static FormItemMajorShBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
            return android.databinding.DataBindingUtil.inflate(inflater, R.layout.form_item_major_sh, root, attachToRoot, bindingComponent);
        }
        @NonNull
        public static FormItemMajorShBinding inflate(@NonNull android.view.LayoutInflater inflater) {
            return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
        }
        /**
         * Inflates without a parent and then goes through bind, so the same tag check applies.
         */
        @NonNull
        public static FormItemMajorShBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
            return bind(inflater.inflate(R.layout.form_item_major_sh, null, false), bindingComponent);
        }
        @NonNull
        public static FormItemMajorShBinding bind(@NonNull android.view.View view) {
            return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
        }
        /**
         * The root must carry this exact layout tag. Any other view throws a RuntimeException
         * naming the tag it found, before any view lookup happens.
         */
        @NonNull
        public static FormItemMajorShBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
            if (!"layout/form_item_major_sh_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new FormItemMajorShBinding(bindingComponent, view);
        }

        /**
         * Always returns false, and the super constructor is given 0 observed fields. Changes made
         * inside a Major therefore show up only after setMajor is called again, even with the same
         * object.
         */
        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        /**
         * setPresenter returns null for a null presenter, so its result can go straight to
         * setOnClickListener and clear the handler.
         */
        public static class MajorItemClickListener implements android.view.View.OnClickListener{
            private ClickCallback presenter;
            public MajorItemClickListener setPresenter(ClickCallback presenter) {
                this.presenter = presenter;
                return presenter == null ? null : this;
            }

            /**
             * Passes the tapped view through unchanged, so the callback can tell which view was
             * clicked.
             */
            @Override
            public void onClick(android.view.View view) {
                this.presenter.onClick(view);
            }
        }
    }
