/*
 * Binds a university detail screen. A Univ fills an image, a name, two HTML text views and a pair
 * of check boxes, while a HeaderViewModel drives an included title bar. Each setter stores its
 * value, sets a dirty bit and requests a rebind. executeBindings reads and clears the bits under
 * the lock and copies the Univ's values into locals. It writes them to the views only when the
 * Univ or the whole binding is dirty. The two recycler views and the info layout are exposed for
 * callers and receive no data here.
 */
package com.prinetra.university.component_form.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetra.university.common_work.binding.TitleBarBinding;
import com.prinetra.university.common_work.filter.HeaderViewModel;
import com.prinetra.university.common_work.ui.BindingAdapters;
import com.prinetra.university.component_form.R;
import com.prinetra.university.hp.univ.bean.Univ;
import com.prinetra.university.view.AlwaysMarqueeTextView;

public class FormActivityFormEditByMajorOfUnivBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBoxNonTj;
    @NonNull
    public final CheckBox checkBoxTj;
    @NonNull
    public final RecyclerView rvMajor;
    @NonNull
    public final RecyclerView rvSubject;
    @NonNull
    public final LinearLayout univInfoLayout;
    @NonNull
    public final ImageView univImage;
    @NonNull
    public final AlwaysMarqueeTextView univName;
    @Nullable
    private final TitleBarBinding titleBar;
    @NonNull
    private final LinearLayout layout;
    @NonNull
    private final TextView tvCode;
    @NonNull
    private final TextView tvLowScore;
    @Nullable
    private HeaderViewModel handler;
    @Nullable
    private Univ univ;
    // bit 1: handler, bit 2: univ, bit 4: invalidate all
    private long mDirtyFlags = -1L;
    /**
     * Filled by the static block at the end, which the language runs before any constructor can
     * read it.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Maps eleven slots: 0 root, 1 image, 2 name, 3 code text, 4 low score text, 5 and 6 the check
     * boxes, 7 title bar include, 8 info layout, and 9 and 10 the subject and major lists.
     */
    public FormActivityFormEditByMajorOfUnivBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds);
        this.checkBoxNonTj = (CheckBox) bindings[6];
        this.checkBoxNonTj.setTag(null);
        this.checkBoxTj = (CheckBox) bindings[5];
        this.checkBoxTj.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[7];
        // Links the title bar binding to this one as its container.
        setContainedBinding(this.titleBar);
        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.tvCode = (TextView) bindings[3];
        this.tvCode.setTag(null);
        this.tvLowScore = (TextView) bindings[4];
        this.tvLowScore.setTag(null);
        this.rvMajor = (RecyclerView) bindings[10];
        this.rvSubject = (RecyclerView) bindings[9];
        this.univInfoLayout = (LinearLayout) bindings[8];
        this.univImage = (ImageView) bindings[1];
        this.univImage.setTag(null);
        this.univName = (AlwaysMarqueeTextView) bindings[2];
        this.univName.setTag(null);
        setRootTag(view);
        // Schedules the first full pass, so the views show the null-Univ defaults before any
        // setter runs.
        invalidateAll();
    }

    @NonNull
    public static FormActivityFormEditByMajorOfUnivBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FormActivityFormEditByMajorOfUnivBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return (FormActivityFormEditByMajorOfUnivBinding) DataBindingUtil.inflate(inflater, com.prinetra.university.R.layout.form_activity_form_edit_by_major_of_univ, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static FormActivityFormEditByMajorOfUnivBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FormActivityFormEditByMajorOfUnivBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // verified.
        return bind(inflater.inflate(com.prinetra.university.R.layout.form_activity_form_edit_by_major_of_univ, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FormActivityFormEditByMajorOfUnivBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FormActivityFormEditByMajorOfUnivBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root not tagged for this layout, including an untagged view, makes bind throw.
        if (!"layout/form_activity_form_edit_by_major_of_univ_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FormActivityFormEditByMajorOfUnivBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 passes both mask 5 and mask 6, so every view and the title bar are refreshed
            // on the next pass.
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
        // Pending work in the included title bar also counts as pending for this binding.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 40 sets the handler and 43 sets the Univ; any other id returns false without touching
        // state. A mismatched type fails at the cast.
        if (40 == variableId) {
            setHandler((HeaderViewModel) variable);
        } else {
            if (43 != variableId) {
                return false;
            }
            setUniv((Univ) variable);
        }
        return true;
    }

    public void setHandler(@Nullable HeaderViewModel Handler) {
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

    public void setUniv(@Nullable Univ Univ) {
        // Stored before the bit is raised under the lock, so a pass that sees bit 2 reads this
        // Univ.
        this.univ = Univ;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Nullable
    public Univ getUniv() {
        return this.univ;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passes the owner on to the title bar so both bindings follow the same lifecycle.
        this.titleBar.setLifecycleOwner(owner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // These locals default to null, false and 0. They keep those values when the Univ is null,
        // and the defaults are what get bound.
        String univLowScore = null;
        String univNameText = null;
        String univCode = null;
        String univImgUrl = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HeaderViewModel handler = this.handler;
        Univ univ2 = this.univ;
        boolean univTj = false;
        boolean univNonTj = false;
        int univImgPlace = 0;
        long j = dirtyFlags & 5L;
        long j2 = dirtyFlags & 6L;
        // Worked case: after setUniv alone the flags are 2, so 2&6 is 2 and the views update,
        // while 2&5 is 0 and the title bar keeps its model.
        if (j2 != 0) {
            if (univ2 != null) {
                univImgUrl = univ2.getImgUrl();
                univImgPlace = univ2.getImgPlace();
                univTj = univ2.isTj();
                univCode = univ2.getCode();
                univLowScore = univ2.getLowScore();
                univNameText = univ2.getName();
            }
            // Derived outside the null check, so a null Univ leaves checkBoxTj unchecked and
            // checks checkBoxNonTj. On every pass that writes them, the two boxes end up opposite.
            univNonTj = !univTj;
        }
        // Repeats the j2 test, so the views are written only when the Univ or the whole binding is
        // dirty.
        if (j2 != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxNonTj, univNonTj);
            CompoundButtonBindingAdapter.setChecked(this.checkBoxTj, univTj);
            // The code and low score go through BindingAdapters.setHtmlText rather than plain
            // setText.
            BindingAdapters.setHtmlText(this.tvCode, univCode);
            BindingAdapters.setHtmlText(this.tvLowScore, univLowScore);
            // The image URL and the Univ's placeholder value are passed together to
            // loadPlaceholderImage; with no Univ they are null and 0.
            BindingAdapters.loadPlaceholderImage(this.univImage, univImgUrl, univImgPlace);
            TextViewBindingAdapter.setText(this.univName, univNameText);
        }
        if (j != 0) {
            // Only bit 1 or bit 4 hands the title bar a new view model; setUniv alone leaves it
            // unchanged.
            this.titleBar.setViewModel(handler);
        }
        // Runs the title bar's pending bindings after its view model has been set above.
        executeBindingsOn(this.titleBar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so editing the Univ in place does not refresh the views; call
        // setUniv again.
        return false;
    }

    static {
        // Eleven slots, as in the constructor; title_bar_bind is included under the root at slot
        // 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"title_bar_bind"}, new int[]{7}, new int[]{R.layout.title_bar_bind});
        sViewsWithIds = new SparseIntArray();
        // The info layout and the two lists are found by id into slots 8 to 10, and no expressions
        // write to them.
        sViewsWithIds.put(R.id.univInfoLayout, 8);
        sViewsWithIds.put(com.prinetra.university.R.id.rv_subject, 9);
        sViewsWithIds.put(R.id.rv_major, 10);
    }
}
