/*
 * Binds the match_fragment_match_batch_chooser layout, which has no variables and one expression:
 * pcText shows the grade_pc_tip string resource, rendered through BindingAdapters.setHtmlText.
 * invalidateAll sets the single dirty bit, and executeBindings clears it and applies that text, so
 * the text is set again only after another invalidation. The spinner, divider and tip views are
 * found only by id and exposed as fields. The static inflate and bind factories create instances,
 * and bind checks the root view's layout tag.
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
import android.widget.TextView;

import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.ui.BindingAdapters;
import com.prinetra.university.view.DropDownSpinner;

public class MatchBatchChooserBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final DropDownSpinner spinner;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView pcText;
    @NonNull
    public final TextView tipText;
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout root;

    static {
        // Views with an id but no expression, mapped to binding slots 2, 3 and 4; slots 0 and 1
        // are the root and pcText, which carry layout tags.
        viewsWithIds.put(R.id.pcLine, 2);
        viewsWithIds.put(com.prinetra.university.R.id.pcDropSp, 3);
        viewsWithIds.put(com.prinetra.university.R.id.tipTv, 4);
    }

    public MatchBatchChooserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are no observed fields, so the local field count is 0 and onFieldChange has no
        // case to handle.
        super(bindingComponent, root, 0);
        // Five slots: root, pcText, divider, spinner and tipText.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.root = (LinearLayout)bindings[0];
        this.root.setTag(null);
        this.spinner = (DropDownSpinner)bindings[3];
        this.divider = (View)bindings[2];
        this.pcText = (TextView)bindings[1];
        // Only root and pcText have their binding tags cleared, as they are the tagged views.
        this.pcText.setTag(null);
        this.tipText = (TextView)bindings[4];
        this.setRootTag(root);
        // Sets bit 1, so the first executeBindings fills pcText.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag; it stands for the constant text on pcText.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Read and zeroed under the lock, so an invalidateAll during the work marks another
            // rebind.
            this.dirtyFlags = 0L;
        }

        if ((dirtyFlags & 1L) != 0L) {
            // The string is looked up through the view's own resources at bind time.
            BindingAdapters.setHtmlText(this.pcText, this.pcText.getResources().getString(com.prinetra.university.R.string.grade_pc_tip));
        }

    }

    @NonNull
    public static MatchBatchChooserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MatchBatchChooserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MatchBatchChooserBinding)DataBindingUtil.inflate(inflater, R.layout.match_fragment_match_batch_chooser, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MatchBatchChooserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MatchBatchChooserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.match_fragment_match_batch_chooser, null, false), bindingComponent);
    }

    @NonNull
    public static MatchBatchChooserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MatchBatchChooserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, throwing RuntimeException with
        // the actual tag in the message.
        if (!"layout/match_fragment_match_batch_chooser_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new MatchBatchChooserBinding(bindingComponent, view);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            default:
                // With no observed fields, every change notification is reported as unhandled.
                return false;
        }
    }
}
