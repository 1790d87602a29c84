/*
 * Binds the attention detail layout: an included title bar, a head image, a tab strip, a view
 * pager and three TextViews for name, count and concern status. Four inputs drive it. A
 * HeaderViewModel is passed to the title bar, a ClickCallback is wired to the concern text, and a
 * LiveTeacherInfoBean fills the texts and picks the concern background. Change notices from the
 * title bar binding itself are the fourth. Setters and title bar changes mark bits in mDirtyFlags.
 * executeBindings snapshots those bits, updates only the views they cover, then runs the title
 * bar's own pending bindings. Invalidation, pending checks and the lifecycle owner are forwarded
 * to the nested title bar.
 */
package com.prinetra.university.component_live.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.prinetra.university.component_live.R;
import com.prinetra.university.component_live.bean.LiveTeacherInfoBean;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.common_work.binding.TitleBarBinding;
import com.prinetra.university.common_work.filter.HeaderViewModel;

public class LiveActivityLiveAttentionDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created on the first bind that has a non-null click handler, then reused on later binds.
     */
    private LiveActivityLiveAttentionDetailBinding.AttentionDetailClickListener clickListener;
    // 1 = titleBar, 2 = presenter, 4 = clickHandler, 8 = teacherInfo, 16 = rebind everything
    private long mDirtyFlags;
    /**
     * Nested binding for the included title bar layout. It keeps its own dirty state, so several
     * methods here forward calls to it.
     */
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final ImageView headImage;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final TextView concernText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ViewPager viewPager;
    @Nullable
    private ClickCallback clickHandler;
    @Nullable
    private LiveTeacherInfoBean teacherInfo;
    @Nullable
    private HeaderViewModel presenter;

    public LiveActivityLiveAttentionDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, id 0, which onFieldChange maps to the title
        // bar.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Eight slots. Slot 0 is the root, 1 to 3 are the tagged name, count and concern texts,
        // and 4 is the included title bar. Slots 5 to 7 hold views found by id through
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.titleBar = (TitleBarBinding)bindings[4];
        // Links the title bar to this binding as its containing binding.
        this.setContainedBinding(this.titleBar);
        // Views found by id keep their tags; only the tagged views in this constructor have their
        // tags cleared.
        this.headImage = (ImageView)bindings[5];
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.tabLayout = (SlidingTabLayout)bindings[6];
        this.concernText = (TextView)bindings[3];
        this.concernText.setTag((Object)null);
        this.countText = (TextView)bindings[2];
        this.countText.setTag((Object)null);
        this.nameText = (TextView)bindings[1];
        this.nameText.setTag((Object)null);
        this.viewPager = (ViewPager)bindings[7];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 16 is in every mask executeBindings tests (18, 20, 24), so it refreshes every
            // bound view.
            this.mDirtyFlags = 16L;
        }

        // The title bar holds its own flags, so it has to be invalidated separately or it would
        // keep its old content.
        this.titleBar.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the nested title bar counts as pending work here too.
        return this.titleBar.hasPendingBindings() || false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 40 goes to the presenter, id 2 to the click handler and id 10 to the teacher info.
        // Any other id returns false.
        if (40 == variableId) {
            this.setPresenter((HeaderViewModel)variable);
        } else if (2 == variableId) {
            this.setClickHandler((ClickCallback)variable);
        } else {
            if (10 != variableId) {
                variableSet = false;
                return variableSet;
            }

            this.setTeacherInfo((LiveTeacherInfoBean)variable);
        }

        return variableSet;
    }

    public void setPresenter(@Nullable HeaderViewModel Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Nullable
    public HeaderViewModel getPresenter() {
        return this.presenter;
    }

    public void setClickHandler(@Nullable ClickCallback ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public ClickCallback getClickHandler() {
        return this.clickHandler;
    }

    public void setTeacherInfo(@Nullable LiveTeacherInfoBean TeacherInfo) {
        this.teacherInfo = TeacherInfo;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public LiveTeacherInfoBean getTeacherInfo() {
        return this.teacherInfo;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the title bar observes with this binding's lifecycle.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included title bar, the only observed field.
        switch(localFieldId) {
            case 0:
                return this.onChangeTitleBar((TitleBarBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch(fieldId) {
            // Field id 0 from the title bar sets bit 1 and returns true, telling the base class
            // the change needs a rebind.
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock; setters that run during this pass set new bits
            // for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        HeaderViewModel presenter = this.presenter;
        ClickCallback clickHandler = this.clickHandler;
        LiveActivityLiveAttentionDetailBinding.AttentionDetailClickListener clickHandlerJavaLangObjectJavaLangObject = null;
        LiveTeacherInfoBean teacherInfo = this.teacherInfo;

        boolean concernGet = false;
        String concernStatusShowGet = null;
        String countShowGet = null;
        String teacher_nameGet = null;

        long temp;
        // Mask 20 is the click handler bit 4 plus the full-rebind bit 16. With a null handler the
        // local stays null and the concern text loses its click listener.
        temp = dirtyFlags & 20L;
        if (temp != 0L && clickHandler != null) {
            if (this.clickListener == null) {
                this.clickListener = new LiveActivityLiveAttentionDetailBinding.AttentionDetailClickListener();
            }

            clickHandlerJavaLangObjectJavaLangObject = this.clickListener.setModel(clickHandler);
        }

        Drawable cConcernTextInt = null;
        // Mask 24 is the teacher info bit 8 plus bit 16. Example: setTeacherInfo(null) leaves
        // flags at 8, and 8 & 24 = 8. So name, count and status are set to null text, and
        // concernGet stays false.
        temp = dirtyFlags & 24L;
        String concernStatusShow;
        String countShow;
        String teacher_name;
        if (temp != 0L) {
            // A null bean leaves every text null and concernGet false rather than throwing.
            if (teacherInfo != null) {
                teacher_nameGet = teacherInfo.getTeacher_name();
                concernGet = teacherInfo.isConcern();
                concernStatusShowGet = teacherInfo.getConcern_status_show();
                countShowGet = teacherInfo.getCountShow();
            }

            concernStatusShow = concernStatusShowGet;
            countShow = countShowGet;
            teacher_name = teacher_nameGet;
            if (temp != 0L) {
                if (concernGet) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            int concernTextDrawableGet;
            // The concern flag picks one of two background drawables. The second is used whenever
            // concern is false, including when the bean is null.
            if (concernGet) {
                concernTextDrawableGet = R.drawable.shape_rectangle_solid_d1d1d1_corner_15dp;
            } else {
                concernTextDrawableGet = R.drawable.shape_rectangle_solid_5ba8ff_corner_15dp;
            }

            // Loads the chosen resource through the concern text's context.
            cConcernTextInt = getDrawableFromResource(this.concernText, concernTextDrawableGet);
        } else {
            concernStatusShow = null;
            countShow = null;
            teacher_name = null;
        }

        // Mask 18 is the presenter bit 2 plus bit 16.
        if ((dirtyFlags & 18L) != 0L) {
            this.titleBar.setViewModel(presenter);
        }

        if ((dirtyFlags & 20L) != 0L) {
            this.concernText.setOnClickListener(clickHandlerJavaLangObjectJavaLangObject);
        }

        if ((dirtyFlags & 24L) != 0L) {
            ViewBindingAdapter.setBackground(this.concernText, cConcernTextInt);
            TextViewBindingAdapter.setText(this.concernText, concernStatusShow);
            TextViewBindingAdapter.setText(this.countText, countShow);
            TextViewBindingAdapter.setText(this.nameText, teacher_name);
        }

        // Runs last, so the title bar applies the view model set above within the same pass.
        executeBindingsOn(this.titleBar);
    }

    @NonNull
    public static LiveActivityLiveAttentionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveActivityLiveAttentionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LiveActivityLiveAttentionDetailBinding)DataBindingUtil.inflate(inflater, com.prinetra.university.R.layout.live_activity_live_attention_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LiveActivityLiveAttentionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveActivityLiveAttentionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        View view = inflater.inflate(com.prinetra.university.R.layout.live_activity_live_attention_detail, (ViewGroup)null, false);
        return bind(view, bindingComponent);
    }

    @NonNull
    public static LiveActivityLiveAttentionDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveActivityLiveAttentionDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for this layout before the constructor's casts run.
        if (!"layout/live_activity_live_attention_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LiveActivityLiveAttentionDetailBinding(bindingComponent, view);
        }
    }

    static {
        // Eight slots, matching mapBindings. Entry 0 says the root includes title_bar_bind, placed
        // at slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"title_bar_bind"}, new int[]{4}, new int[]{R.layout.title_bar_bind});
        sViewsWithIds = new SparseIntArray();
        // These three views have ids but no binding expressions, so they are located by id into
        // slots 5, 6 and 7.
        sViewsWithIds.put(R.id.iv_head, 5);
        sViewsWithIds.put(R.id.tabLayout, 6);
        sViewsWithIds.put(R.id.viewpager, 7);
    }

    /**
     * Kept in clickListener and retargeted on each handler change instead of being replaced.
     */
    public static class AttentionDetailClickListener implements View.OnClickListener {
        private ClickCallback model;

        public AttentionDetailClickListener() {
        }

        public LiveActivityLiveAttentionDetailBinding.AttentionDetailClickListener setModel(ClickCallback model) {
            this.model = model;
            // Returns null for a null handler, so setOnClickListener receives null and clicks are
            // removed.
            return model == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.model.onClick(arg0);
        }
    }
}
