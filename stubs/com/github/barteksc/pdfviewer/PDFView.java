/*
 * Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer): shows a PDF document as a vertical
 * list of pages drawn by the system's PdfRenderer. fromStream(..) starts a Configurator; load() reads
 * the document, and the listeners registered through it (kept in the app's PdfViewListeners) hear of
 * the load, page changes, taps and page errors.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.github.barteksc.pdfviewer.listener.PdfViewListeners;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PDFView extends RelativeLayout {
    private static final String TAG = "PDFView";

    private final RecyclerView pages;
    private final LinearLayoutManager layoutManager;
    private final PdfViewListeners listeners = new PdfViewListeners();
    private PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;
    private DefaultScrollHandle scrollHandle;
    private FitPolicy fitPolicy = FitPolicy.WIDTH;
    private int spacingPx;
    private int currentPage = -1;

    public PDFView(Context context) {
        this(context, null);
    }

    /**
     * No pinch or double-tap zoom is set up here and only single taps are detected, unlike the
     * library, which zooms on double tap by default.
     */
    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context);
        pages.setLayoutManager(layoutManager);
        pages.setBackgroundColor(Color.LTGRAY);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pages.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                showCurrentPage();
            }
        });
        final GestureDetector taps = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return listeners.handleTap(e);
            }
        });
        pages.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                taps.onTouchEvent(e);
                return false;
            }
        });
    }

    /** Starts configuring the document to show, read from the stream. */
    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    /** Shows the page (counted from 0). */
    public void jumpTo(int page) {
        layoutManager.scrollToPositionWithOffset(page, 0);
    }

    /** The page shown at the top (counted from 0). */
    public int getCurrentPage() {
        return Math.max(currentPage, 0);
    }

    public class Configurator {
        private final InputStream stream;
        private int defaultPage;

        private Configurator(InputStream stream) {
            this.stream = stream;
        }

        public Configurator defaultPage(int page) {
            this.defaultPage = page;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            listeners.setPageChangeListener(listener);
            return this;
        }

        /** PdfRenderer has no switch for annotations: pages are drawn as for display either way. */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            listeners.setLoadCompleteListener(listener);
            return this;
        }

        public Configurator onTap(OnTapListener listener) {
            listeners.setTapListener(listener);
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle handle) {
            scrollHandle = handle;
            return this;
        }

        /** Space between pages, in dp. */
        public Configurator spacing(int spacingDp) {
            spacingPx = (int) (spacingDp * getResources().getDisplayMetrics().density);
            return this;
        }

        public Configurator onPageError(OnPageErrorListener listener) {
            listeners.setErrorListener(listener);
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy policy) {
            fitPolicy = policy;
            return this;
        }

        /** Reads the document and shows it from the default page. */
        public void load() {
            // Copies the stream, opens the document and calls onLoad synchronously on the calling
            // thread, whereas the library decodes in a background task and calls onLoad later.
            recycle();
            try {
                File file = File.createTempFile("pdf", ".pdf", getContext().getCacheDir());
                file.deleteOnExit();
                try (OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = stream.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    stream.close();
                }
                descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                renderer = new PdfRenderer(descriptor);
            } catch (IOException | RuntimeException e) {
                Log.e(TAG, "load pdf error", e);
                return;
            }
            if (scrollHandle != null && scrollHandle.getParent() == null) {
                float density = getResources().getDisplayMetrics().density;
                LayoutParams lp = new LayoutParams((int) (65 * density), (int) (40 * density));
                lp.addRule(ALIGN_PARENT_RIGHT);
                addView(scrollHandle, lp);
            }
            pages.setAdapter(new PageAdapter());
            currentPage = -1;
            jumpTo(defaultPage);
            listeners.notifyLoadComplete(renderer.getPageCount());
            post(new Runnable() {
                @Override
                public void run() {
                    showCurrentPage();
                }
            });
        }
    }

    private void showCurrentPage() {
        int page = layoutManager.findFirstVisibleItemPosition();
        if (renderer == null || page < 0) {
            return;
        }
        int count = renderer.getPageCount();
        int range = pages.computeVerticalScrollRange() - pages.computeVerticalScrollExtent();
        if (scrollHandle != null) {
            scrollHandle.setScroll(range <= 0 ? 0 : pages.computeVerticalScrollOffset() / (float) range);
        }
        if (page != currentPage) {
            currentPage = page;
            if (scrollHandle != null) {
                scrollHandle.setPageNum(page + 1);
            }
            listeners.notifyPageChanged(page, count);
        }
    }

    private void recycle() {
        try {
            if (renderer != null) {
                renderer.close();
            }
            if (descriptor != null) {
                descriptor.close();
            }
        } catch (IOException e) {
            Log.e(TAG, "close pdf error", e);
        }
        renderer = null;
        descriptor = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        pages.setAdapter(null);
        recycle();
        super.onDetachedFromWindow();
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER);
            image.setBackgroundColor(Color.WHITE);
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.bottomMargin = spacingPx;
            image.setLayoutParams(lp);
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Pages are drawn on the UI thread while binding, one whole bitmap per page at the fit
            // scale, whereas the library renders parts of pages on a background thread.
            ImageView image = (ImageView) holder.itemView;
            image.setImageBitmap(null);
            try (PdfRenderer.Page page = renderer.openPage(position)) {
                int width = Math.max(getWidth(), 1);
                int height = Math.max(getHeight(), 1);
                float scale;
                if (fitPolicy == FitPolicy.HEIGHT) {
                    scale = height / (float) page.getHeight();
                } else if (fitPolicy == FitPolicy.BOTH) {
                    scale = Math.min(width / (float) page.getWidth(), height / (float) page.getHeight());
                } else {
                    scale = width / (float) page.getWidth();
                }
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) (page.getWidth() * scale)),
                        Math.max(1, (int) (page.getHeight() * scale)), Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                image.setImageBitmap(bitmap);
            } catch (RuntimeException e) {
                if (!listeners.notifyError(position, e)) {
                    Log.e(TAG, "page " + position + " error", e);
                }
            }
        }

        @Override
        public int getItemCount() {
            return renderer == null ? 0 : renderer.getPageCount();
        }
    }
}
