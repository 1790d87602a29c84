/*
 * Downloads a PDF from the URL given in the fragment's arguments and shows it in a PDFView, with a
 * text label that counts pages. onCreateView starts an RxJava chain that opens the URL stream on
 * the IO scheduler and passes it to showPdf on the main thread. showPdf shows a loading dialog and
 * sets up the viewer, then hides the dialog when loading completes or a page fails. The current
 * page is saved in instance state and used again both as the default page and through jumpTo. The
 * subscription is disposed in onDestroyView, so a late download does not reach views that are
 * gone.
 */
package com.github.barteksc.pdfviewer.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.R;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Locale;

public class PdfFragment extends Fragment {

    private static final String PAGE_KEY = "pdfPage";

    private PDFView pdfView;
    private TextView pageShowView;
    private Dialog loadingDialog;
    private String url;

    /**
     * Puts the URL under the key "url", which onAttach reads back. The fragment needs this bundle
     * set, because getArguments() returns null otherwise and onAttach would throw.
     */
    public static Bundle createArguments(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        return bundle;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The URL is read in onAttach so it is ready before onCreateView starts the download.
        url = getArguments().getString("url");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_pdf, container, false);
        pdfView = (PDFView) layout.findViewById(R.id.pdfView);
        pageShowView = (TextView) layout.findViewById(R.id.tv_pageShow);
        // The page is 0, the first page, on a fresh start; otherwise it is the page that
        // onSaveInstanceState stored under PAGE_KEY.
        final int pageNumber = savedInstanceState != null ? savedInstanceState.getInt(PAGE_KEY) : 0;

        // 下载pdf文件
        loadDisposable = Observable.just(url)
                .map(new Function<String, InputStream>() {
                    @Override
                    public InputStream apply(String s) throws Exception {
                        // On an IOException the stream stays null. RxJava 2 does not allow map to
                        // return null, so the chain ends in the error consumer and shows the toast
                        // instead of calling showPdf.
                        InputStream stream = null;
                        try {
                            stream = new URL(s).openStream();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return stream;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<InputStream>() {
                    @Override
                    public void accept(InputStream stream) throws Exception {
                        // This runs on the main thread because of observeOn, which showPdf needs
                        // since it touches views and shows a dialog.
                        showPdf(stream, pageNumber);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any failure in the chain, including a failed URL open, ends here with a
                        // short toast.
                        Toast.makeText(getContext(), "pdf链接失效", Toast.LENGTH_SHORT).show();
                    }
                });
        // The dialog is created after the subscription starts, but the result is posted to the
        // main thread. That means accept cannot run before onCreateView returns, so loadingDialog
        // is always set by the time showPdf uses it.
        loadingDialog = new LoadingDialog(getContext());
        return layout;
    }

    /**
     * The subscription is kept so onDestroyView can cancel a download that is still running.
     */
    private Disposable loadDisposable;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops the result from being delivered, so showPdf never runs against views of
        // a view hierarchy that has been destroyed.
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
    }

    /**
     * 显示pdf文件
     *
     * @param stream 输入流
     * @param page   保留的页数
     */
    private void showPdf(InputStream stream, int page) {
        final DefaultScrollHandle scrollHandle = new DefaultScrollHandle(getContext());
        // The dialog is shown before loading starts. Only the onLoad and onPageError callbacks
        // hide it.
        loadingDialog.show();
        pdfView.fromStream(stream)
                .defaultPage(page)
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {
                        // The page from the viewer starts at zero, so the first page of a 12-page
                        // file shows as "1/12".
                        pageShowView.setText(String.format(Locale.CHINESE, "%d/%d", page + 1, pageCount));
                    }
                })
                .enableAnnotationRendering(true)
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {
                        // Sizes the scroll handle to 35 by 20 dp, converted to pixels by screen
                        // density. For example, a density of 2.0 gives 70 by 40 px. The cast
                        // expects the handle's layout params to be MarginLayoutParams by the time
                        // loading completes.
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) scrollHandle.getLayoutParams();
                        layoutParams.width = (int) (getResources().getDisplayMetrics().density * 35);
                        layoutParams.height = (int) (getResources().getDisplayMetrics().density * 20);
                        scrollHandle.setLayoutParams(layoutParams);
                        loadingDialog.hide();
                    }
                })
                .onTap(new OnTapListener() {
                    @Override
                    public boolean onTap(MotionEvent e) {
                        // Returns false, which reports every tap as not handled here.
                        return false;
                    }
                })
                .scrollHandle(scrollHandle)
                .spacing(10)
                .onPageError(new OnPageErrorListener() {

                    @Override
                    public void onPageError(int page, Throwable t) {
                        // Hides the dialog on a page error so it does not stay on screen when
                        // rendering fails.
                        loadingDialog.hide();
                    }
                })
                .pageFitPolicy(FitPolicy.BOTH).load();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current page so it can be passed back through savedInstanceState to
        // onCreateView and onViewStateRestored.
        outState.putInt(PAGE_KEY, pdfView.getCurrentPage());
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // Jumps to the saved page once the view state is restored. The same page is also given
            // as defaultPage when the download finishes.
            pdfView.jumpTo(savedInstanceState.getInt(PAGE_KEY));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only passes the change to the superclass, with no handling of its own here.
        super.onConfigurationChanged(newConfig);
    }

}
