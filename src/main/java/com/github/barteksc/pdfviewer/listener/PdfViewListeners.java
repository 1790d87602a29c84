/*
 * Keeps at most one listener of each kind for a PDF view and passes events on to whichever ones
 * are set. Each setter replaces the listener held before it, and each notify, handle or dispatch
 * method checks for null first, so an event with no listener is dropped without error. The error,
 * draw and draw-all listeners are only exposed through getters, so code that reads them must do
 * its own null check.
 */
package com.github.barteksc.pdfviewer.listener;

import android.view.MotionEvent;

import com.github.barteksc.pdfviewer.link.LinkHandler;
import com.github.barteksc.pdfviewer.model.LinkTapEvent;

public class PdfViewListeners {
    /**
     * 文件加载完成回调接口
     */
    private OnLoadCompleteListener loadCompleteListener;

    public void setLoadCompleteListener(OnLoadCompleteListener loadCompleteListener) {
        this.loadCompleteListener = loadCompleteListener;
    }

    public void notifyLoadComplete(int pageCount) {
        if (loadCompleteListener != null) {
            loadCompleteListener.loadComplete(pageCount);
        }
    }

    /**
     * Holds an OnErrorListener that is reached only through its getter and never called from this
     * class.
     */
    private OnErrorListener renderListener;

    public void setRenderListener(OnErrorListener renderListener) {
        this.renderListener = renderListener;
    }

    public OnErrorListener getRenderListener() {
        return renderListener;
    }

    private OnPageErrorListener errorListener;

    public void setErrorListener(OnPageErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    /**
     * Returns true only when a listener was set and received the error, so the caller can tell
     * whether anyone took it and handle it itself on false.
     */
    public boolean notifyError(int pageNumber, Throwable t){
        if (errorListener != null) {
            errorListener.onPageError(pageNumber, t);
            return true;
        }
        return false;
    }

    private OnRenderListener pageErrorListener;

    public void setPageErrorListener(OnRenderListener pageErrorListener) {
        this.pageErrorListener = pageErrorListener;
    }

    /**
     * Passes the page number to the held OnRenderListener's onInitiallyRendered callback, or does
     * nothing when none is set.
     */
    public void notifyPageError(int page) {
        if (pageErrorListener != null) {
            pageErrorListener.onInitiallyRendered(page);
        }
    }

    /**
     * 页面滑动监听
     */
    private OnPageChangeListener pageChangeListener;

    public void setPageChangeListener(OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    public void notifyPageChanged(int page, int pageCount){
        if (pageChangeListener != null) {
            pageChangeListener.onPageChanged(page, pageCount);
        }
    }

    /**
     * 页面滚动回调接口
     */
    private OnPageScrollListener scrollListener;

    public void setScrollListener(OnPageScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void notifyPageScrolled(int page, float positionOffset) {
        if (scrollListener != null) {
            scrollListener.onPageScrolled(page, positionOffset);
        }
    }

    private OnDrawListener drawListener;

    public void setDrawListener(OnDrawListener drawListener) {
        this.drawListener = drawListener;
    }

    public OnDrawListener getDrawListener() {
        return drawListener;
    }

    /**
     * A second OnDrawListener slot that is kept apart from drawListener, so each can be set and
     * read separately.
     */
    private OnDrawListener drawAllListener;

    public void setDrawAllListener(OnDrawListener drawAllListener) {
        this.drawAllListener = drawAllListener;
    }

    public OnDrawListener getDrawAllListener() {
        return drawAllListener;
    }

    /**
     * 点击事件监听
     */
    private OnTapListener tapListener;

    public void setTapListener(OnTapListener tapListener) {
        this.tapListener = tapListener;
    }

    /**
     * Returns the listener's own result, and false when no listener is set.
     */
    public boolean handleTap(MotionEvent e) {
        if (tapListener != null) {
            return tapListener.onTap(e);
        }
        return false;
    }

    private LinkHandler renderingHandler;

    public void setRenderingHandler(LinkHandler renderingHandler) {
        this.renderingHandler = renderingHandler;
    }

    /**
     * Sends a link tap event to the held LinkHandler, and drops the event when no handler is set.
     */
    public void dispatchRendering(LinkTapEvent event){
        if (renderingHandler != null) {
            renderingHandler.handleLinkEvent(event);
        }
    }
}
