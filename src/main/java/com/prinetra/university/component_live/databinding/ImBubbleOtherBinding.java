/*
 * Keeps a chat bubble layout in step with four variables: a user name, a click callback, a message
 * bean and a show-name flag. Each setter stores its value, sets one bit in dirtyFlags under the
 * object lock, notifies its property id and requests a rebind. executeBindings then takes and
 * clears those bits and updates only the views whose bits were set. The message type decides
 * whether the image or the text content is visible, the flag shows or hides the time text, and the
 * callback becomes the content image's click listener. Instances come from inflate or bind, which
 * both require the layout's root tag.
 */
package com.prinetra.university.component_live.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.prinetra.university.component_live.R;

public class ImBubbleOtherBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts are mapped, so mapBindings gets null here.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to a binding slot for views found by id rather than by binding tag;
     * R.id.layout_content goes to slot 6, which the constructor reads into layoutContent.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 6);
    }
    // views
    @NonNull
    public final android.widget.ImageView avatar;
    @NonNull
    public final android.widget.FrameLayout layoutContent;
    /**
     * Slot 0, the layout root; its click and visibility are never bound.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView timeText;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.ImageView contentImage;
    @NonNull
    public final android.widget.TextView contentText;
    // variables
    @Nullable
    private String userName;
    @Nullable
    private com.prinetra.university.common_work.binding.ClickCallback handler;
    /**
     * Starts false, so the first binding pass (all-bit 0x10 set) makes timeText GONE until
     * setShowName(true) is called.
     */
    @Nullable
    private boolean showName;
    @Nullable
    private com.prinetra.university.component_live.bean.IMMsgBean msg;
    // listeners
    private OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root and fills 7 slots; each view is cast from its slot and its tag
     * cleared after lookup. setRootTag attaches this binding to the root view, and invalidateAll
     * sets the all-bit so the first pass writes every bound view.
     */
    public ImBubbleOtherBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.avatar = (android.widget.ImageView) bindings[2];
        this.avatar.setTag(null);
        this.layoutContent = (android.widget.FrameLayout) bindings[6];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText = (android.widget.TextView) bindings[1];
        this.timeText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
        this.contentImage = (android.widget.ImageView) bindings[5];
        this.contentImage.setTag(null);
        this.contentText = (android.widget.TextView) bindings[4];
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * This constant need to be fill when other properties invalidated.
     */
    private long dirtyFlags = -1;
    /**
     * Replaces the flags with 0x10 rather than OR-ing it in; every mask in executeBindings (0x11,
     * 0x12, 0x14, 0x18) contains 0x10, so the next pass rebinds all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings clears the flags, and again after any
        // setter runs.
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
        if (34 == variableId) {
            setUserName((String) variable);
        }
        else if (3 == variableId) {
            setHandler((com.prinetra.university.common_work.binding.ClickCallback) variable);
        }
        else if (10 == variableId) {
            setMsg((com.prinetra.university.component_live.bean.IMMsgBean) variable);
        }
        else if (35 == variableId) {
            setShowName((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x1, which executeBindings reads only for nameText.
     */
    public void setUserName(@Nullable String userName) {
        this.userName = userName;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Nullable
    public String getUserName() {
        return userName;
    }
    /**
     * Marks bit 0x2, which controls whether the content image's click listener is rebuilt.
     */
    public void setHandler(@Nullable com.prinetra.university.common_work.binding.ClickCallback handler) {
        this.handler = handler;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public com.prinetra.university.common_work.binding.ClickCallback getHandler() {
        return handler;
    }
    /**
     * Marks bit 0x4, which drives the avatar, time text and both content views.
     */
    public void setMsg(@Nullable com.prinetra.university.component_live.bean.IMMsgBean msg) {
        this.msg = msg;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public com.prinetra.university.component_live.bean.IMMsgBean getMsg() {
        return msg;
    }
    /**
     * Marks bit 0x8, which drives only timeText visibility.
     */
    public void setShowName(boolean showName) {
        this.showName = showName;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public boolean isShowName() {
        return showName;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter that runs during this pass
        // sets bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Initialize variables
        final String userName = this.userName;
        final com.prinetra.university.common_work.binding.ClickCallback handler = this.handler;
        final com.prinetra.university.component_live.bean.IMMsgBean msg = this.msg;
        final boolean showName = this.showName;
        // Initialize values
        int contentImageVisibility = 0;
        int contentTextVisibility = 0;
        String contentForImg = null;
        String header = null;
        int timeTextVisibility = 0;
        int headerDefault = 0;
        int msgType = 0;
        String content = null;
        String timeShow = null;
        // Initialize listeners
        android.view.View.OnClickListener clickListener = null;
        // Runs only when the handler or all-bit is set and the handler is non-null; one
        // OnClickListenerImpl is reused and re-pointed through init. If the handler is null,
        // clickListener stays null, and the later setOnClickListener call removes any listener
        // that was already on contentImage.
        if ((dirtyFlags & 0x12L) != 0 && handler != null) {
            // setup listener when not null
            {
                if ((mHandlerOnClickAndroidViewViewOnClickListener == null)) {
                    mHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                mHandlerOnClickAndroidViewViewOnClickListener.init(handler);
                clickListener = mHandlerOnClickAndroidViewViewOnClickListener;
            }
        }
        // A null msg reads as type 0 with null strings and headerDefault 0, so the text view is
        // shown empty. Type 1 shows contentImage and hides contentText, type 0 does the reverse,
        // and any other type, such as 2, hides both.
        if ((dirtyFlags & 0x14L) != 0) {
            // read msg.msgType
            msgType = (msg != null) ? msg.getMsgType() : 0;
            // read msg.content
            content = (msg != null) ? msg.getContent() : null;
            // read msg.header
            header = (msg != null) ? msg.getHeader() : null;
            // read msg.timeShow
            timeShow = (msg != null) ? msg.getTimeShow() : null;
            // read msg.headerDefault
            headerDefault = (msg != null) ? msg.getHeaderDefault() : 0;
            // read msg.contentForImg
            contentForImg = (msg != null) ? msg.getContentForImg() : null;

            // read msg.msgType == 1
            boolean isImageMsg = ((msgType) == (1));
            // read msg.msgType == 0
            boolean isTextMsg = ((msgType) == (0));
            if((dirtyFlags & 0x14L) != 0) {
                if(isImageMsg) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(isTextMsg) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // read msg.msgType == 1 ? View.VISIBLE : View.GONE
            contentImageVisibility = (isImageMsg) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            // read msg.msgType == 0 ? View.VISIBLE : View.GONE
            contentTextVisibility = (isTextMsg) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Example: after only setShowName(true), the flags are 0x8. 0x8 & 0x18 is non-zero, so
        // timeText becomes VISIBLE; 0x8 & 0x14 is zero, so the message views are not touched.
        if ((dirtyFlags & 0x18L) != 0) {
            if((dirtyFlags & 0x18L) != 0) {
                if(showName) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // read showName ? View.VISIBLE : View.GONE
            timeTextVisibility = (showName) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // The avatar is loaded from header with headerDefault as the third argument, and
        // contentImage visibility is set before its image is loaded with the arguments 0, 20 and
        // true.
        if ((dirtyFlags & 0x14L) != 0) {
            if (true) {
                com.prinetra.university.common_work.ui.BindingAdapters.loadCircleImage2(this.avatar, header, headerDefault);
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, timeShow);
            if (true) {
                this.contentImage.setVisibility(contentImageVisibility);
            }
            if (true) {
                com.prinetra.university.common_work.ui.BindingAdapters.loadCornerImage(this.contentImage, contentForImg, 0, 20, true);
            }
            if (true) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, content);
            }
            if (true) {
                this.contentText.setVisibility(contentTextVisibility);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            if (true) {
                this.timeText.setVisibility(timeTextVisibility);
            }
        }
        // Name text goes through setHtmlText, not plain setText, and is written only when the name
        // bit or the all-bit is set.
        if ((dirtyFlags & 0x11L) != 0) {
            if (true) {
                com.prinetra.university.common_work.ui.BindingAdapters.setHtmlText(this.nameText, userName);
            }
        }
        // Only contentImage gets the listener; the avatar and text views have none bound here.
        if ((dirtyFlags & 0x12L) != 0) {
            if (true) {
                this.contentImage.setOnClickListener(clickListener);
            }
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Set by init; onClick dereferences it without a check, so it must be non-null before a
         * click arrives.
         */
        private com.prinetra.university.common_work.binding.ClickCallback handler;
        /**
         * Returns this when the value is non-null and null otherwise; executeBindings ignores the
         * return value and calls init only with a non-null handler.
         */
        public OnClickListenerImpl init(com.prinetra.university.common_work.binding.ClickCallback value) {
            this.handler = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.handler.onClick(arg0);
        }
    }
    /**
     * Uses the default binding component and otherwise behaves like the four-argument form.
     */
    @NonNull
    public static ImBubbleOtherBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout resource and creates the binding; the cast assumes that
     * layout maps to this class.
     */
    @NonNull
    public static ImBubbleOtherBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ImBubbleOtherBinding)android.databinding.DataBindingUtil.inflate(inflater, com.prinetra.university.R.layout.live_item_im_bubble_other, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ImBubbleOtherBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view detached (null parent, not attached) and passes it to bind, so the root
     * tag check still applies.
     */
    @NonNull
    public static ImBubbleOtherBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.prinetra.university.R.layout.live_item_im_bubble_other, null, false), bindingComponent);
    }
    @NonNull
    public static ImBubbleOtherBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root's tag must equal the layout's tag string; any other view, including one with no
     * tag, throws a RuntimeException that shows the actual tag.
     */
    @NonNull
    public static ImBubbleOtherBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/live_item_im_bubble_other_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ImBubbleOtherBinding(bindingComponent, view);
    }

    /**
     * No observable fields are registered (the super constructor gets 0), so there is never a
     * change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
