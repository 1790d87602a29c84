/*
 * Binds a Univ, a selected flag and a ClickCallback into an editable list row, choosing text, a
 * text color and the visibility of several groups from those values. Each setter sets a dirty bit
 * (0x1 presenter, 0x2 selected, 0x4 univ, 0x8 full refresh) and requests a rebind. executeBindings
 * takes and clears those bits under a lock and derives visibilities from whether the cid and the
 * major list are empty, whether the entry is tj, and whether the row is selected. It then writes
 * only the groups whose bits were set. One cached UnivEditClickListener routes taps from eight
 * containers to the presenter.
 */
package com.prinetra.university.component_form.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.R;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.common_work.ui.BindingAdapters;
import com.prinetra.university.hp.form.bean.Major;
import com.prinetra.university.hp.univ.bean.Univ;

import java.util.Vector;

public class FormItemUnivEditShBinding extends android.databinding.ViewDataBinding  {

        @Nullable
        private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
        /**
         * indexTv and rv_subject are located by id into slots 19 and 20. These are the only two
         * views the constructor does not clear a tag on, and executeBindings never writes to them.
         */
        @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new android.util.SparseIntArray();
            sViewsWithIds.put(R.id.indexTv, 19);
            sViewsWithIds.put(R.id.rv_subject, 20);
        }
        /**
         * The public views are reachable by the binding's users; the private ones change only
         * here.
         */
        @NonNull
        public final android.widget.FrameLayout flInfo;
        @NonNull
        public final android.widget.FrameLayout flNoTjHint;
        @NonNull
        public final android.widget.LinearLayout llMajorA;
        @NonNull
        public final android.widget.LinearLayout llMajorB;
        @NonNull
        public final android.widget.LinearLayout llMajorC;
        @NonNull
        public final android.widget.LinearLayout llExtraA;
        @NonNull
        public final android.widget.LinearLayout llMajorD;
        @NonNull
        public final android.widget.LinearLayout llMajorE;
        @NonNull
        public final android.widget.TextView tvIndex;
        @NonNull
        private final android.widget.LinearLayout llTopRow;
        @NonNull
        private final android.widget.LinearLayout llTjRow;
        @NonNull
        private final android.widget.LinearLayout llMiddleRow;
        @NonNull
        private final android.widget.FrameLayout flCodeGroup;
        @NonNull
        private final android.widget.FrameLayout flLowScoreGroup;
        @NonNull
        private final android.widget.TextView tvCid;
        @NonNull
        private final android.widget.TextView tvLowScore;
        @NonNull
        private final android.widget.LinearLayout llBottom;
        @NonNull
        public final android.support.v7.widget.RecyclerView rvMajors;
        @NonNull
        public final android.support.v7.widget.RecyclerView rvSubjects;
        @NonNull
        public final com.prinetra.university.view.AlwaysMarqueeTextView tvName;
        @NonNull
        public final android.widget.TextView tvTjInfo;
        @Nullable
        private ClickCallback presenter;
        /**
         * This is a primitive and starts false, so until setSelected runs, the middle row and
         * bottom bar are shown and the extra row is hidden.
         */
        @Nullable
        private boolean selected;
        // listeners
        private UnivEditClickListener clickListener;
        @Nullable
        private Univ univ;

        /**
         * Every bit starts set, so hasPendingBindings is true before the constructor's
         * invalidateAll narrows the flags to 0x8.
         */
        private long dirtyFlags = -1L;
        /**
         * mapBindings fills 21 slots: slot 0 is the root LinearLayout, and slots 19 and 20 come
         * from the id table above. The views are cast by slot, so their order must match the
         * layout.
         */
        public FormItemUnivEditShBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            super(bindingComponent, root, 0);
            final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
            this.flInfo = (android.widget.FrameLayout) bindings[8];
            this.flInfo.setTag(null);
            this.flNoTjHint = (android.widget.FrameLayout) bindings[7];
            this.flNoTjHint.setTag(null);
            this.llMajorA = (android.widget.LinearLayout) bindings[18];
            this.llMajorA.setTag(null);
            this.llMajorB = (android.widget.LinearLayout) bindings[17];
            this.llMajorB.setTag(null);
            this.llMajorC = (android.widget.LinearLayout) bindings[15];
            this.llMajorC.setTag(null);
            this.llExtraA = (android.widget.LinearLayout) bindings[14];
            this.llExtraA.setTag(null);
            this.llMajorD = (android.widget.LinearLayout) bindings[2];
            this.llMajorD.setTag(null);
            this.llMajorE = (android.widget.LinearLayout) bindings[16];
            this.llMajorE.setTag(null);
            this.tvIndex = (android.widget.TextView) bindings[19];
            this.llTopRow = (android.widget.LinearLayout) bindings[0];
            this.llTopRow.setTag(null);
            this.llTjRow = (android.widget.LinearLayout) bindings[1];
            this.llTjRow.setTag(null);
            this.llMiddleRow = (android.widget.LinearLayout) bindings[11];
            this.llMiddleRow.setTag(null);
            this.flCodeGroup = (android.widget.FrameLayout) bindings[12];
            this.flCodeGroup.setTag(null);
            this.flLowScoreGroup = (android.widget.FrameLayout) bindings[13];
            this.flLowScoreGroup.setTag(null);
            this.tvCid = (android.widget.TextView) bindings[5];
            this.tvCid.setTag(null);
            this.tvLowScore = (android.widget.TextView) bindings[6];
            this.tvLowScore.setTag(null);
            this.llBottom = (android.widget.LinearLayout) bindings[9];
            this.llBottom.setTag(null);
            this.rvMajors = (android.support.v7.widget.RecyclerView) bindings[10];
            this.rvMajors.setTag(null);
            this.rvSubjects = (android.support.v7.widget.RecyclerView) bindings[20];
            this.tvName = (com.prinetra.university.view.AlwaysMarqueeTextView) bindings[3];
            this.tvName.setTag(null);
            this.tvTjInfo = (android.widget.TextView) bindings[4];
            this.tvTjInfo.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        /**
         * The flags are assigned rather than ORed. 0x8 is caught by all three masks in
         * executeBindings (0x9, 0xa, 0xc), so every group is rewritten.
         */
        @Override
        public void invalidateAll() {
            synchronized (this) {
                    dirtyFlags = 0x8L;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            // Checked under the same lock the setters use.
            synchronized (this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Ids 2, 13 and 43 route to the three setters, and other ids return false. Passing null
         * for id 13 throws NullPointerException when the Boolean is unboxed for setSelected.
         */
        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
                if (2 == variableId) {
                        setPresenter((ClickCallback) variable);
                }
                else if (13 == variableId) {
                        setSelected((Boolean) variable);
                }
                else if (43 == variableId) {
                        setUniv((Univ) variable);
                }
                else {
                    variableSet = false;
                }
            return variableSet;
        }

        /**
         * The field is written before the bit is ORed in, so the rebind sees the new value, and
         * bits already pending are kept.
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
        /**
         * Sets only 0x2, so the next pass updates only the visibility of the selection-dependent
         * rows and leaves the univ views alone.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(13);
            super.requestRebind();
        }
        public boolean isSelected() {
            return selected;
        }
        /**
         * Sets 0x4 even when the same object is passed again. This is the way to show changes made
         * inside a Univ, because onFieldChange never reports any.
         */
        public void setUniv(@Nullable Univ univ) {
            this.univ = univ;
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(43);
            super.requestRebind();
        }
        @Nullable
        public Univ getUniv() {
            return univ;
        }

        /**
         * Taking the flags and resetting them under the lock means bits set during this pass
         * survive for the next one.
         */
        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            ClickCallback presenter = this.presenter;
            boolean selected = this.selected;
            Univ univ = this.univ;
            java.lang.String univCode = null;
            java.lang.String univCid = null;
            Vector<Major> univMajor = null;
            boolean univTj = false;
            java.lang.String univLowScore = null;
            java.lang.String univName = null;
            java.lang.String javaLangStringFormatTjInfo = null;
            int tjInfo = 0;
            int llExtraAVisibility = 0;
            int llMiddleRowVisibility = 0;
            int flInfoVisibility = 0;
            int flNoTjHintVisibility = 0;
            int flCodeGroupVisibility = 0;
            int rvMajorsVisibility = 0;
            boolean empty = false;
            boolean utilsEmptyMajor = false;
            com.prinetra.university.component_form.binding.FormItemUnivEditShBinding.UnivEditClickListener clickListenerJavaLangObjectNullPresenter = null;

            // The mask 0x9 is the presenter bit or a full refresh. A cached listener is reused
            // across passes; with a null presenter the local stays null.
            if ((dirtyFlags & 0x9L) != 0) {
                if (presenter != null) {
                    // read presenter
                    // read presenter::onClick
                    if(this.clickListener == null){
                        this.clickListener = new UnivEditClickListener();
                    }
                    clickListenerJavaLangObjectNullPresenter = this.clickListener.setPresenter(presenter);
                }
            }
            // The mask 0xa is the selected bit or a full refresh. For example, after only
            // setSelected(true) the flags are 0x2: 0x2 & 0xa is nonzero, but 0x2 & 0xc == 0, so
            // the univ views are not touched.
            if ((dirtyFlags & 0xaL) != 0) {
                    if (selected) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x40000L;
                    }
                // while selected the middle row and bottom bar hide and the extra row shows
                llMiddleRowVisibility = selected ? android.view.View.GONE : android.view.View.VISIBLE;
                llExtraAVisibility = selected ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // The mask 0xc is the univ bit or a full refresh. With a null univ, every field stays
            // null and univTj stays false, so the not-tj text and color are chosen below.
            if ((dirtyFlags & 0xcL) != 0) {

                    if(univ != null) {
                        // read univ.cid
                        univCid = univ.getCid();
                        // read univ.major
                        univMajor = univ.getMajor();
                        // read univ.isTj
                        univTj = univ.isTj();
                        // read univ.code
                        univCode = univ.getCode();
                        // read univ.lowScore
                        univLowScore = univ.getLowScore();
                        // read univ.name
                        univName = univ.getName();
                    }
                if((dirtyFlags & 0xcL) != 0) {
                    if(univTj) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                // read EmptyUtils.isEmpty(univCid)
                empty = EmptyUtils.isEmpty(univCid);
                // read EmptyUtils.isEmpty(univMajor)
                utilsEmptyMajor = EmptyUtils.isEmpty(univMajor);
                // The color is resolved through the text view's context: one resource when tj,
                // another when not.
                if (univTj) {
                    tjInfo = getColorFromResource(tvTjInfo, R.color.tc_5ba8ff);
                } else {
                    tjInfo = getColorFromResource(tvTjInfo, com.prinetra.university.component_form.R.color.tc_ff4b4b);
                }
                // For example, univ.isTj() true selects R.string.form_info_tj, and false
                // (including a null univ) selects R.string.form_info_no_tj.
                if (univTj) {
                    javaLangStringFormatTjInfo = tvTjInfo.getResources().getString(R.string.form_info_tj);
                } else {
                    javaLangStringFormatTjInfo = tvTjInfo.getResources().getString(R.string.form_info_no_tj);
                }

                if((dirtyFlags & 0xcL) != 0) {
                    if(empty) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(utilsEmptyMajor) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                // flInfoVisibility drives flInfo, llTjRow and flLowScoreGroup together, while
                // flNoTjHint takes the opposite value, so exactly one of flInfo and flNoTjHint is
                // visible. For example, an empty cid hides all three and shows the hint.
                flInfoVisibility = empty ? android.view.View.GONE : android.view.View.VISIBLE;
                // These two are opposites: an empty major list shows the code group and hides the
                // majors list, and a non-empty list does the reverse.
                flCodeGroupVisibility = utilsEmptyMajor ? android.view.View.VISIBLE : android.view.View.GONE;
                rvMajorsVisibility = utilsEmptyMajor ? android.view.View.GONE : android.view.View.VISIBLE;
                flNoTjHintVisibility = empty ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // All eight containers share one listener, so a null presenter removes click handling
            // from all of them at once.
            if ((dirtyFlags & 0x9L) != 0) {

                this.flInfo.setOnClickListener(clickListenerJavaLangObjectNullPresenter);
                this.flNoTjHint.setOnClickListener(clickListenerJavaLangObjectNullPresenter);
                this.llMajorA.setOnClickListener(clickListenerJavaLangObjectNullPresenter);
                this.llMajorB.setOnClickListener(clickListenerJavaLangObjectNullPresenter);
                this.llMajorC.setOnClickListener(clickListenerJavaLangObjectNullPresenter);
                this.llMajorD.setOnClickListener(clickListenerJavaLangObjectNullPresenter);
                this.llMajorE.setOnClickListener(clickListenerJavaLangObjectNullPresenter);
                this.llBottom.setOnClickListener(clickListenerJavaLangObjectNullPresenter);
            }
            if ((dirtyFlags & 0xcL) != 0) {

                this.flInfo.setVisibility(flInfoVisibility);
                this.flNoTjHint.setVisibility(flNoTjHintVisibility);
                this.llTjRow.setVisibility(flInfoVisibility);
                this.flCodeGroup.setVisibility(flCodeGroupVisibility);
                this.flLowScoreGroup.setVisibility(flInfoVisibility);
                // tvCid receives the code value and tvLowScore the low score, both passed through
                // BindingAdapters.setHtmlText instead of plain setText.
                BindingAdapters.setHtmlText(this.tvCid, univCode);
                BindingAdapters.setHtmlText(this.tvLowScore, univLowScore);
                this.rvMajors.setVisibility(rvMajorsVisibility);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, univName);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTjInfo, javaLangStringFormatTjInfo);
                // The color and the text were chosen from the same univTj value, so they always
                // agree.
                this.tvTjInfo.setTextColor(tjInfo);
            }
            // llBottom shares the middle row's visibility, so both hide together while the row is
            // selected.
            if ((dirtyFlags & 0xaL) != 0) {

                this.llExtraA.setVisibility(llExtraAVisibility);
                this.llMiddleRow.setVisibility(llMiddleRowVisibility);
                this.llBottom.setVisibility(llMiddleRowVisibility);
            }
        }
        /**
         * Uses the default binding component and delegates to the four-argument overload.
         */
        @NonNull
        public static FormItemUnivEditShBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static FormItemUnivEditShBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
            // DataBindingUtil inflates the layout under root and attaches it only if attachToRoot
            // is true.
            return android.databinding.DataBindingUtil.inflate(inflater, R.layout.form_item_univ_edit_sh, root, attachToRoot, bindingComponent);
        }
        @NonNull
        public static FormItemUnivEditShBinding inflate(@NonNull android.view.LayoutInflater inflater) {
            return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static FormItemUnivEditShBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
            // Inflates without a parent and then goes through bind, so the tag check still
            // applies.
            return bind(inflater.inflate(R.layout.form_item_univ_edit_sh, null, false), bindingComponent);
        }
        @NonNull
        public static FormItemUnivEditShBinding bind(@NonNull android.view.View view) {
            return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
        }
        /**
         * The root's tag must equal this layout tag exactly. Otherwise a RuntimeException reports
         * the tag that was found.
         */
        @NonNull
        public static FormItemUnivEditShBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
            if (!"layout/form_item_univ_edit_sh_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new FormItemUnivEditShBinding(bindingComponent, view);
        }

        /**
         * Always returns false, and the super constructor is given 0 observed fields, so updates
         * happen only through the three setters.
         */
        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        /**
         * setPresenter returns itself for a non-null presenter and null otherwise, so the result
         * can be handed directly to setOnClickListener.
         */
        public static class UnivEditClickListener implements android.view.View.OnClickListener{
            private ClickCallback presenter;
            public UnivEditClickListener setPresenter(ClickCallback presenter) {
                this.presenter = presenter;
                return presenter == null ? null : this;
            }

            /**
             * The tapped view is passed through, so a single callback can tell apart the eight
             * containers that share this listener.
             */
            @Override
            public void onClick(android.view.View view) {
                this.presenter.onClick(view);
            }
        }
    }
