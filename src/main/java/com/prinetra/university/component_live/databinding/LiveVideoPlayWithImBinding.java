/*
 * Binds a screen built from an included title bar and an included lesson summary, plus two frame
 * containers for video and IM content that calling code can fill. It accepts two variables. A
 * HeaderViewModel is passed straight to the title bar as its view model. A LessonIMBean is turned
 * into a LessonIMGeneralBindBean through createBean and handed to the lesson summary as its view
 * bean. The setters set dirty bits and request a rebind. executeBindings pushes only the changed
 * values and then runs the pending bindings of both included bindings at once. invalidateAll,
 * hasPendingBindings and setLifecycleOwner are also passed down to both children.
 */
package com.prinetra.university.component_live.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.prinetra.university.common_work.binding.TitleBarBinding;
import com.prinetra.university.common_work.filter.HeaderViewModel;
import com.prinetra.university.component_live.R;
import com.prinetra.university.component_live.bean.LessonIMBean;
import com.prinetra.university.component_live.viewbean.LessonIMGeneralBindBean;

public class LiveVideoPlayWithImBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Covers only this binding's variables. The included bindings track their own pending changes.
     */
    private long mDirtyFlags;
    @NonNull
    public final FrameLayout fragmentIm;
    @NonNull
    public final FrameLayout fragmentVideo;
    @Nullable
    private HeaderViewModel handler;
    @Nullable
    private LessonIMBean lessonIM;
    @NonNull
    public final FrameLayout container;
    @Nullable
    private final TitleBarBinding titleBar;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final LiveDetailLessonGeneralBinding lessonGeneral;

    static {
        // There are six mapped slots. The root LinearLayout in slot 0 includes title_bar_bind as
        // slot 2, and container in slot 1 includes live_detail_lesson_general as slot 3. The two
        // fragment frames are found by id as slots 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"live_detail_lesson_general"}, new int[]{3}, new int[]{R.layout.live_detail_lesson_general});
        sIncludes.setIncludes(0, new String[]{"title_bar_bind"}, new int[]{2}, new int[]{R.layout.title_bar_bind});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.prinetra.university.R.id.fragment_video, 4);
        sViewsWithIds.put(com.prinetra.university.R.id.fragment_im, 5);
    }

    public LiveVideoPlayWithImBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 means no observable fields are watched, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.fragmentIm = (FrameLayout)bindings[5];
        this.fragmentVideo = (FrameLayout)bindings[4];
        this.container = (FrameLayout)bindings[1];
        this.container.setTag(null);
        this.titleBar = (TitleBarBinding)bindings[2];
        // Links the included binding to this one as its container.
        this.setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.lessonGeneral = (LiveDetailLessonGeneralBinding)bindings[3];
        this.setContainedBinding(this.lessonGeneral);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 is in both masks in executeBindings, so both children receive their values
            // again. The children are also invalidated so that their own views are rewritten.
            this.mDirtyFlags = 4L;
        }

        this.titleBar.invalidateAll();
        this.lessonGeneral.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Reports true while this binding or either included binding still has work pending.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        } else if (this.lessonGeneral.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 40 and 17 are the variable ids for handler and lessonIM. Any other id returns false.
        if (40 == variableId) {
            this.setHandler((HeaderViewModel)variable);
        } else if (17 == variableId) {
            this.setLessonIM((LessonIMBean)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setHandler(@Nullable HeaderViewModel HandlerVariable) {
        this.handler = HandlerVariable;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Nullable
    public HeaderViewModel getHandler() {
        return this.handler;
    }

    public void setLessonIM(@Nullable LessonIMBean LessonIMVariable) {
        this.lessonIM = LessonIMVariable;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Nullable
    public LessonIMBean getLessonIM() {
        return this.lessonIM;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so that the included bindings observe with the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
        this.lessonGeneral.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        HeaderViewModel handler;
        LessonIMBean lessonIM;
        synchronized(this) {
            // Takes a snapshot of the bits and clears them under the lock; the work below runs
            // without holding it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        handler = this.handler;
        lessonIM = this.lessonIM;
        // bit 1: handler changed, bit 2: lessonIM changed, bit 4: full rebind
        long temp1_dispatch = dirtyFlags & 5L;
        long temp2_dispatch = dirtyFlags & 6L;
        LessonIMGeneralBindBean lessonGeneralCreateBean = null;
        if(temp2_dispatch != 0) {
            // A new LessonIMGeneralBindBean is built on every lessonIM change or full rebind; none
            // is kept between passes.
            lessonGeneralCreateBean = LessonIMGeneralBindBean.createBean(lessonIM);

        }
        if (temp1_dispatch != 0) {
            this.titleBar.setViewModel(handler);

        }
        if (temp2_dispatch != 0) {
            this.lessonGeneral.setViewBean(lessonGeneralCreateBean);
        }

        // Runs on every pass, dirty or not, so the children's own pending changes are applied
        // within this pass.
        executeBindingsOn(this.titleBar);
        executeBindingsOn(this.lessonGeneral);

    }

    @NonNull
    public static LiveVideoPlayWithImBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveVideoPlayWithImBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id comes from the app's R class rather than this module's R.
        return (LiveVideoPlayWithImBinding)DataBindingUtil.inflate(inflater, com.prinetra.university.R.layout.live_activity_live_video_play_with_im, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LiveVideoPlayWithImBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveVideoPlayWithImBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.prinetra.university.R.layout.live_activity_live_video_play_with_im, null, false), bindingComponent);
    }

    @NonNull
    public static LiveVideoPlayWithImBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveVideoPlayWithImBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view tagged for this layout is accepted. Any other view raises a
        // RuntimeException that shows the tag found.
        if("layout/live_activity_live_video_play_with_im_0".equals(view.getTag())) {
            return new LiveVideoPlayWithImBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
    }
}
