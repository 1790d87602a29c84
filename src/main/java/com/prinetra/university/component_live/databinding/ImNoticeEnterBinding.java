/*
 * Shows a notice bean's header image and name in an enter-notice layout. setNotice stores the
 * bean, sets bit 0x1 under the object lock, notifies the property and requests a rebind.
 * executeBindings takes and clears the flags, reads enterName and header from the bean (null when
 * the bean is null), loads the header into the avatar and writes the name into enterText.
 * Instances come from inflate or bind, and bind checks the root tag.
 */
package com.prinetra.university.component_live.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.prinetra.university.component_live.R;

public class ImNoticeEnterBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * R.id.layout_main is found by id into slot 3; the constructor stores that view in the root
     * field without clearing its tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_main, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout root;
    @NonNull
    private final android.widget.FrameLayout avatarFrame;
    @NonNull
    private final android.widget.ImageView avatar;
    @NonNull
    private final android.widget.TextView enterText;
    // variables
    @Nullable
    private com.prinetra.university.component_live.bean.IMNoticeBean notice;

    /**
     * mapBindings fills 4 slots. Slot 0 is the frame holding the avatar, slots 1 and 2 are the
     * avatar and the text, and slot 3 is the id-mapped view. Only the tag-found views have their
     * tags cleared.
     */
    public ImNoticeEnterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.root = (android.widget.LinearLayout) bindings[3];
        this.avatarFrame = (android.widget.FrameLayout) bindings[0];
        this.avatarFrame.setTag(null);
        this.avatar = (android.widget.ImageView) bindings[1];
        this.avatar.setTag(null);
        this.enterText = (android.widget.TextView) bindings[2];
        this.enterText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * This constant need to be fill when other properties invalidated.
     */
    private long dirtyFlags = -1;
    /**
     * Sets the all-bit 0x2, which makes the next pass write both the avatar and the text.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (25 == variableId) {
            setNotice((com.prinetra.university.component_live.bean.IMNoticeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, so the avatar and the text are both refreshed on the next pass.
     */
    public void setNotice(@Nullable com.prinetra.university.component_live.bean.IMNoticeBean notice) {
        this.notice = notice;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Nullable
    public com.prinetra.university.component_live.bean.IMNoticeBean getNotice() {
        return notice;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a concurrent setNotice marks the next
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Initialize variables
        final com.prinetra.university.component_live.bean.IMNoticeBean notice = this.notice;
        // Initialize values
        String enterName = null;
        String header = null;
        // A null notice leaves enterName and header null; those nulls still reach the image loader
        // and setText below.
        if ((dirtyFlags & 0x3L) != 0) {
            // read notice.enterName
            enterName = (notice != null) ? notice.getEnterName() : null;
            // read notice.header
            header = (notice != null) ? notice.getHeader() : null;
        }
        // 0 is passed as the third argument to loadCircleImage2, where the chat bubble layout
        // passes the bean's headerDefault.
        if ((dirtyFlags & 0x3L) != 0) {
            if (true) {
                com.prinetra.university.common_work.ui.BindingAdapters.loadCircleImage2(this.avatar, header, 0);
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.enterText, enterName);
        }
    }
    @NonNull
    public static ImNoticeEnterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ImNoticeEnterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ImNoticeEnterBinding)android.databinding.DataBindingUtil.inflate(inflater, com.prinetra.university.R.layout.live_item_im_notice_enter, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ImNoticeEnterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ImNoticeEnterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.prinetra.university.R.layout.live_item_im_notice_enter, null, false), bindingComponent);
    }
    @NonNull
    public static ImNoticeEnterBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException unless the root tag equals this layout's tag string.
     */
    @NonNull
    public static ImNoticeEnterBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/live_item_im_notice_enter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ImNoticeEnterBinding(bindingComponent, view);
    }

    /**
     * Always false, because no observable fields are tracked.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
