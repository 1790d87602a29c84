/*
 * Holds typed references to the views of the live_fragment_live_video_play layout. This video
 * player screen combines player SDK widgets with plain loading, error and wifi-prompt views. It
 * declares no variables and no binding expressions, so the dirty-flag cycle still runs, but
 * executeBindings only clears the flags and never touches a view. The constructor maps the layout
 * once, and callers then drive playback, overlays and prompts through the public fields. The
 * static inflate and bind methods create the object and reject any view that is not this layout's
 * root.
 */
package com.prinetra.university.component_live.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class LiveVideoPlayBinding extends ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every view except the root is found by id. The value is its slot in the mapped array, from 1
     * for view_layout_polyv up to 26 for tv_wifi_notcontinue.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.prinetra.university.component_live.R.id.view_layout_polyv, 1);
        sViewsWithIds.put(com.prinetra.university.component_live.R.id.polyv_video_view, 2);
        sViewsWithIds.put(com.prinetra.university.component_live.R.id.polyv_cover_view, 3);
        sViewsWithIds.put(com.prinetra.university.component_live.R.id.logo, 4);
        sViewsWithIds.put(com.prinetra.university.component_live.R.id.fl_danmu, 5);
        sViewsWithIds.put(com.prinetra.university.component_live.R.id.srt, 6);
        sViewsWithIds.put(com.prinetra.university.component_live.R.id.polyv_player_light_view, 7);
        sViewsWithIds.put(com.prinetra.university.component_live.R.id.polyv_player_volume_view, 8);
        sViewsWithIds.put(com.prinetra.university.component_live.R.id.polyv_player_progress_view, 9);
        sViewsWithIds.put(com.prinetra.university.component_live.R.id.polyv_marquee_view, 10);
        sViewsWithIds.put(com.prinetra.university.component_live.R.id.polyv_player_media_controller, 11);
        sViewsWithIds.put(com.prinetra.university.component_live.R.id.loading_progress, 12);
        sViewsWithIds.put(com.prinetra.university.component_live.R.id.polyv_player_question_view, 13);
        sViewsWithIds.put(com.prinetra.university.component_live.R.id.polyv_player_audition_view, 14);
        sViewsWithIds.put(com.prinetra.university.component_live.R.id.polyv_auxiliary_video_view, 15);
        sViewsWithIds.put(com.prinetra.university.component_live.R.id.auxiliary_loading_progress, 16);
        sViewsWithIds.put(com.prinetra.university.component_live.R.id.polyv_player_auxiliary_view, 17);
        sViewsWithIds.put(com.prinetra.university.component_live.R.id.count_down, 18);
        sViewsWithIds.put(com.prinetra.university.component_live.R.id.polyv_player_first_start_view, 19);
        sViewsWithIds.put(com.prinetra.university.component_live.R.id.iv_vlms_cover, 20);
        sViewsWithIds.put(com.prinetra.university.component_live.R.id.video_error_layout, 21);
        sViewsWithIds.put(com.prinetra.university.component_live.R.id.video_error_content, 22);
        sViewsWithIds.put(com.prinetra.university.component_live.R.id.video_error_retry, 23);
        sViewsWithIds.put(com.prinetra.university.component_live.R.id.layout_wifi, 24);
        sViewsWithIds.put(com.prinetra.university.component_live.R.id.tv_wifi_continue, 25);
        sViewsWithIds.put(com.prinetra.university.component_live.R.id.tv_wifi_notcontinue, 26);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.ProgressBar auxiliaryLoadingProgress;
    /**
     * The view fields are final and public, so the same instances hold for the life of the
     * binding. Callers set listeners, text and visibility on them directly.
     */
    @android.support.annotation.NonNull
    public final android.widget.TextView countDown;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout flDanmu;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivVlmsCover;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout layoutWifi;
    @android.support.annotation.NonNull
    public final android.widget.ProgressBar loadingProgress;
    @android.support.annotation.NonNull
    public final android.widget.ImageView logo;
    /**
     * mboundView0 is the root FrameLayout in slot 0. It stays private, and the root is still
     * reachable through getRoot.
     */
    @android.support.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Each SDK view field must match the widget type declared in the layout, or its cast in the
     * constructor throws ClassCastException.
     */
    @android.support.annotation.NonNull
    public final com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView polyvAuxiliaryVideoView;
    @android.support.annotation.NonNull
    public final com.easefun.polyvsdk.player.PolyvPlayerAudioCoverView polyvCoverView;
    @android.support.annotation.NonNull
    public final com.easefun.polyvsdk.marquee.PolyvMarqueeView polyvMarqueeView;
    @android.support.annotation.NonNull
    public final com.easefun.polyvsdk.player.PolyvPlayerAuditionView polyvPlayerAuditionView;
    @android.support.annotation.NonNull
    public final com.easefun.polyvsdk.player.PolyvPlayerAuxiliaryView polyvPlayerAuxiliaryView;
    @android.support.annotation.NonNull
    public final com.easefun.polyvsdk.player.PolyvPlayerPreviewView polyvPlayerFirstStartView;
    @android.support.annotation.NonNull
    public final com.easefun.polyvsdk.player.PolyvPlayerLightView polyvPlayerLightView;
    @android.support.annotation.NonNull
    public final com.easefun.polyvsdk.player.PolyvPlayerMediaController polyvPlayerMediaController;
    @android.support.annotation.NonNull
    public final com.easefun.polyvsdk.player.PolyvPlayerProgressView polyvPlayerProgressView;
    @android.support.annotation.NonNull
    public final com.easefun.polyvsdk.player.PolyvPlayerAnswerView polyvPlayerQuestionView;
    @android.support.annotation.NonNull
    public final com.easefun.polyvsdk.player.PolyvPlayerVolumeView polyvPlayerVolumeView;
    @android.support.annotation.NonNull
    public final com.easefun.polyvsdk.video.PolyvVideoView polyvVideoView;
    @android.support.annotation.NonNull
    public final android.widget.TextView srt;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvWifiContinue;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvWifiNotcontinue;
    @android.support.annotation.NonNull
    public final android.widget.TextView videoErrorContent;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout videoErrorLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView videoErrorRetry;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout viewLayoutPolyv;
    // runtime flag
    private long mDirtyFlags = -1;

    /**
     * Fills every field once from the mapped array. No field is reassigned after this, so callers
     * may keep references to these views.
     */
    public LiveVideoPlayBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // 27 slots cover the root at 0 plus the 26 id-mapped views listed in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.auxiliaryLoadingProgress = (android.widget.ProgressBar) bindings[16];
        this.countDown = (android.widget.TextView) bindings[18];
        this.flDanmu = (android.widget.FrameLayout) bindings[5];
        this.ivVlmsCover = (android.widget.ImageView) bindings[20];
        this.layoutWifi = (android.widget.LinearLayout) bindings[24];
        this.loadingProgress = (android.widget.ProgressBar) bindings[12];
        this.logo = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root is the only view that had a binding tag to clear. The id-mapped views are not
        // touched.
        this.mboundView0.setTag(null);
        this.polyvAuxiliaryVideoView = (com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView) bindings[15];
        this.polyvCoverView = (com.easefun.polyvsdk.player.PolyvPlayerAudioCoverView) bindings[3];
        this.polyvMarqueeView = (com.easefun.polyvsdk.marquee.PolyvMarqueeView) bindings[10];
        this.polyvPlayerAuditionView = (com.easefun.polyvsdk.player.PolyvPlayerAuditionView) bindings[14];
        this.polyvPlayerAuxiliaryView = (com.easefun.polyvsdk.player.PolyvPlayerAuxiliaryView) bindings[17];
        this.polyvPlayerFirstStartView = (com.easefun.polyvsdk.player.PolyvPlayerPreviewView) bindings[19];
        this.polyvPlayerLightView = (com.easefun.polyvsdk.player.PolyvPlayerLightView) bindings[7];
        this.polyvPlayerMediaController = (com.easefun.polyvsdk.player.PolyvPlayerMediaController) bindings[11];
        this.polyvPlayerProgressView = (com.easefun.polyvsdk.player.PolyvPlayerProgressView) bindings[9];
        this.polyvPlayerQuestionView = (com.easefun.polyvsdk.player.PolyvPlayerAnswerView) bindings[13];
        this.polyvPlayerVolumeView = (com.easefun.polyvsdk.player.PolyvPlayerVolumeView) bindings[8];
        this.polyvVideoView = (com.easefun.polyvsdk.video.PolyvVideoView) bindings[2];
        this.srt = (android.widget.TextView) bindings[6];
        this.tvWifiContinue = (android.widget.TextView) bindings[25];
        this.tvWifiNotcontinue = (android.widget.TextView) bindings[26];
        this.videoErrorContent = (android.widget.TextView) bindings[22];
        this.videoErrorLayout = (android.widget.LinearLayout) bindings[21];
        this.videoErrorRetry = (android.widget.TextView) bindings[23];
        this.viewLayoutPolyv = (android.widget.RelativeLayout) bindings[1];
        // Links the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // Even with nothing to bind, this schedules one pass that clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used. It makes hasPendingBindings report true until the
                // next executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Before the first pass the flags are -1 or 0x1, so this returns true until
            // executeBindings has run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * There are no variables: any id is accepted, nothing is stored, and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the whole pass. Nothing here derives a view value from data.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static LiveVideoPlayBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        // Uses the default DataBindingComponent, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static LiveVideoPlayBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check applies here
        // too.
        return bind(inflater.inflate(com.prinetra.university.R.layout.live_fragment_live_video_play, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static LiveVideoPlayBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static LiveVideoPlayBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the given parent and returns the binding it associates
        // with this layout.
        return android.databinding.DataBindingUtil.inflate(inflater, com.prinetra.university.R.layout.live_fragment_live_video_play, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static LiveVideoPlayBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static LiveVideoPlayBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only this layout's root carries this tag. Any other view is rejected with a
        // RuntimeException before the constructor casts 27 slots.
        if (!"layout/live_fragment_live_video_play_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LiveVideoPlayBinding(bindingComponent, view);
    }
}
