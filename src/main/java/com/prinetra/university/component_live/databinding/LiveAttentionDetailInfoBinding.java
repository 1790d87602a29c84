/*
 * Binds a LiveTeacherInfoBean to a scrolling detail view, loading its image URL into teacherImage
 * and its introduction into a text view. A setter or invalidateAll sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the instance lock and
 * writes the views only when bit 0x2 or 0x4 is set. Every static inflate and bind path ends in the
 * constructor, which marks the whole layout dirty.
 */
package com.prinetra.university.component_live.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinetra.university.R;
import com.prinetra.university.component_live.bean.LiveTeacherInfoBean;

public class LiveAttentionDetailInfoBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.ImageView teacherImage;
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView introduction;
    // variables
    @Nullable
    private com.prinetra.university.common_work.binding.ClickCallback mCommonClick;
    @Nullable
    private LiveTeacherInfoBean mTeacherInfo;

    public LiveAttentionDetailInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a three-slot array with the views found by their binding tags: slot 0 is the
        // ScrollView root, 1 the image view and 2 the introduction text, and each tag is cleared
        // right after lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.teacherImage = (android.widget.ImageView) bindings[1];
        this.teacherImage.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.introduction = (android.widget.TextView) bindings[2];
        this.introduction.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills the views even if no teacher
        // info is ever set; with no bean both views receive null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 means rebind everything; it replaces any pending bits rather than adding to
            // them, which is enough because 0x4 alone passes the 0x6 test in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the flags, since the field
            // starts at -1 and invalidateAll then sets 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 2 goes to setCommonClick and id 10 to setTeacherInfo; any other id returns false, and a
     * value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setCommonClick((com.prinetra.university.common_work.binding.ClickCallback) variable);
        }
        else if (10 == variableId) {
            setTeacherInfo((LiveTeacherInfoBean) variable);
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
    public void setTeacherInfo(@Nullable LiveTeacherInfoBean TeacherInfo) {
        this.mTeacherInfo = TeacherInfo;
        // Example: with the flags at 0 this leaves 0x2; executeBindings then sees 0x2 & 0x6 = 0x2,
        // which is nonzero, and rereads imgShow and introduction.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public LiveTeacherInfoBean getTeacherInfo() {
        return mTeacherInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String teacherInfoImgShow = null;
        java.lang.String teacherInfoIntroduction = null;

        // Copies and clears the flags in one locked step, so a setter running while the views are
        // written sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once into a local so both getters come from the same bean even if
        // setTeacherInfo runs meanwhile.
        com.prinetra.university.component_live.bean.LiveTeacherInfoBean teacherInfo = mTeacherInfo;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null bean leaves both strings null, so the image loader receives a null URL
                // and the text view is given null text.
                if (teacherInfo != null) {
                    // read teacherInfo.imgShow, teacherInfo.introduction
                    teacherInfoImgShow = teacherInfo.getImgShow();
                    teacherInfoIntroduction = teacherInfo.getIntroduction();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            com.prinetra.university.common_work.ui.BindingAdapters.loadPlaceholderImage(this.teacherImage, teacherInfoImgShow, 0);
            TextViewBindingAdapter.setText(this.introduction, teacherInfoIntroduction);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    @NonNull
    public static LiveAttentionDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LiveAttentionDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id is taken from com.prinetra.university.R, not from the component's own R.
        return (LiveAttentionDetailInfoBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.live_fragment_live_attention_detail_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LiveAttentionDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LiveAttentionDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params apply, and then validates the
        // root tag through bind.
        return bind(inflater.inflate(R.layout.live_fragment_live_attention_detail_info, null, false), bindingComponent);
    }
    @NonNull
    public static LiveAttentionDetailInfoBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LiveAttentionDetailInfoBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not exactly this layout's marker, a null tag included,
        // with a RuntimeException naming the tag it found.
        if (!"layout/live_fragment_live_attention_detail_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LiveAttentionDetailInfoBinding(bindingComponent, view);
    }
}
