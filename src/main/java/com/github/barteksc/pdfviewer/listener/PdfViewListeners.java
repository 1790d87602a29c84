package com.github.barteksc.pdfviewer.listener;

import android.view.MotionEvent;

import com.github.barteksc.pdfviewer.a.b;
import com.github.barteksc.pdfviewer.listener.c;
import com.github.barteksc.pdfviewer.listener.d;
import com.github.barteksc.pdfviewer.listener.h;
import com.github.barteksc.pdfviewer.c.a_2;

/**
 * Holds optional callbacks for the PDF view. Every notify or dispatch method does nothing when its
 * listener is unset, so callers never need their own null checks. Passing null to a setter clears
 * that listener.
 */
public class PdfViewListeners {
    /**
     * 文件加载完成回调接口
     */
    private d loadCompleteListener;

    public void setLoadCompleteListener(d loadCompleteListener) {
        this.loadCompleteListener = loadCompleteListener;
    }

    public void notifyLoadComplete(int pageCount) {
        if (loadCompleteListener != null) {
            loadCompleteListener.a(pageCount);
        }
    }

    private c renderListener;

    public void setRenderListener(c renderListener) {
        this.renderListener = renderListener;
    }

    /**
     * May return null when no listener was set, so callers must check before using it.
     */
    public c getRenderListener() {
        return renderListener;
    }

    private OnPageErrorListener errorListener;

    public void setErrorListener(OnPageErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    /**
     * Returns true only when a listener received the error. False tells the caller nobody handled
     * it, so it can fall back to its own handling.
     */
    public boolean notifyError(int pageNumber, Throwable t){
        if (errorListener != null) {
            errorListener.onPageError(pageNumber, t);
            return true;
        }
        return false;
    }

    private h pageErrorListener;

    public void setPageErrorListener(h pageErrorListener) {
        this.pageErrorListener = pageErrorListener;
    }

    public void notifyPageError(int page) {
        if (pageErrorListener != null) {
            pageErrorListener.a(page);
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

    private com.github.barteksc.pdfviewer.b.b drawListener;

    public void setDrawListener(com.github.barteksc.pdfviewer.b.b drawListener) {
        this.drawListener = drawListener;
    }

    /**
     * Null until setDrawListener is called; callers must check.
     */
    public com.github.barteksc.pdfviewer.b.b getDrawListener() {
        return drawListener;
    }

    private com.github.barteksc.pdfviewer.b.b drawAllListener;

    public void setDrawAllListener(com.github.barteksc.pdfviewer.b.b drawAllListener) {
        this.drawAllListener = drawAllListener;
    }

    public com.github.barteksc.pdfviewer.b.b getDrawAllListener() {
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
     * With no listener the tap reports as not consumed (false). Otherwise the listener's own
     * result is returned.
     */
    public boolean handleTap(MotionEvent e) {
        if (tapListener != null) {
            return tapListener.onTap(e);
        }
        return false;
    }

    private b renderingHandler;

    public void setRenderingHandler(b renderingHandler) {
        this.renderingHandler = renderingHandler;
    }

    /**
     * The event is dropped when no handler is set.
     */
    public void dispatchRendering(a_2 event){
        if (renderingHandler != null) {
            renderingHandler.a(event);
        }
    }
}
