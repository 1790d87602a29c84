package com.tornetec.besttimer.pluginwidget.view.pullrefresh;

import android.view.View;

/**
 * Header of a PullRefreshView: holds the refresh state and the text shown for each state, and
 * decides from the pull distance when a release starts a refresh.
 */
public abstract class PullHeaderHandle {

    public enum HEADERSTATE {
        NORMAL, READY, LOADING, SUCCESS, FAIL
    }

    private HEADERSTATE state = HEADERSTATE.NORMAL;

    protected String normalText = "下拉刷新";
    protected String readyText = "释放立即刷新";
    protected String loadingText = "正在刷新...";
    protected String successText = "刷新成功";
    protected String failText = "刷新失败";

    /** The view added to the PullRefreshView; it is sized to the whole view and sits above it. */
    public abstract View getHeaderView();

    /** How far the header must be pulled out to refresh, and where it rests while refreshing. */
    public abstract int getRefreshHeight();

    public abstract void setArrowResource(int resId);

    /** Extra line under the state text; null or empty hides it. */
    public abstract void setHeaderText(String text);

    /** Shows the given state. */
    protected abstract void showState(HEADERSTATE state);

    public HEADERSTATE getState() {
        return state;
    }

    public void setState(HEADERSTATE state) {
        this.state = state;
        showState(state);
    }

    /**
     * Called while the user drags. scrollY is negative while the header is out: pulled out to the
     * refresh height the header becomes READY, pushed back under it NORMAL again.
     */
    public void onPull(int scrollX, int scrollY) {
        if (state == HEADERSTATE.NORMAL && -scrollY >= getRefreshHeight()) {
            setState(HEADERSTATE.READY);
        } else if (state == HEADERSTATE.READY && -scrollY < getRefreshHeight()) {
            setState(HEADERSTATE.NORMAL);
        }
    }

    /** On release the header hides unless a refresh is about to start, running or showing its result. */
    public boolean shouldHide(int scrollX, int scrollY) {
        return state == HEADERSTATE.NORMAL;
    }

    public void setNormalText(String text) {
        normalText = text;
        showState(state);
    }

    public void setReadyText(String text) {
        readyText = text;
        showState(state);
    }

    public void setLoadingText(String text) {
        loadingText = text;
        showState(state);
    }

    public void setSuccessText(String text) {
        successText = text;
        showState(state);
    }

    public void setFailText(String text) {
        failText = text;
        showState(state);
    }
}
