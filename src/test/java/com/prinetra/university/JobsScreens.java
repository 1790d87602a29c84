package com.prinetra.university;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.prinetra.university.AppTest.screenText;
import static com.prinetra.university.AppTest.settle;
import static com.prinetra.university.AppTest.waitFor;

/** Reading and tapping what the home, university and major screens show (helpers of their job tests). */
final class JobsScreens {

    private JobsScreens() {
    }

    /**
     * Starts from the state of a fresh install: the app's preference stores are static singletons that outlive
     * one test's application, so what an earlier test stored (uid, kq) is cleared first.
     */
    static void freshInstall() {
        com.prinetra.university.util.ConfigPrefs.getInstance(RuntimeEnvironment.getApplication()).clear();
        com.prinetra.baselibrary.utils.SPUtils.getInstance().clear();
        com.prinetra.baselibrary.utils.SPUtils.getInstance("keep").clear();
    }

    /** Waits, letting frames pass, until the view tree shows the text. */
    static boolean shows(View root, String text) {
        return waitFor(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return screenText(root).contains(text);
        }, 5000);
    }

    /** Measures and lays out a detached tree (a popup's content) on a 480 x 2000 px area. */
    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /** The texts of all rows of a list, as its adapter gives them (the screen may be too short to lay them out). */
    static String rows(AdapterView<?> list) {
        StringBuilder out = new StringBuilder();
        Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            out.append(screenText(adapter.getView(i, null, list)));
        }
        return out.toString();
    }

    /** The row views of a recycler list, made and bound by its adapter (the screen may be too short to lay them out). */
    static java.util.List<View> recyclerRows(android.support.v7.widget.RecyclerView list) {
        java.util.List<View> rows = new java.util.ArrayList<>();
        android.support.v7.widget.RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            android.support.v7.widget.RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            Object binding = holder.itemView.getTag(com.android.databinding.library.R.id.dataBinding);
            if (binding instanceof android.databinding.ViewDataBinding) {
                ((android.databinding.ViewDataBinding) binding).executePendingBindings();
            }
            rows.add(holder.itemView);
        }
        return rows;
    }

    /** The texts of all rows of a recycler list, with the rows of lists nested in them. */
    static String recyclerText(View list) {
        StringBuilder out = new StringBuilder();
        if (list instanceof android.support.v7.widget.RecyclerView) {
            for (View row : recyclerRows((android.support.v7.widget.RecyclerView) list)) {
                out.append(screenText(row));
                out.append(recyclerText(find(row, android.support.v7.widget.RecyclerView.class)));
            }
        }
        return out.toString();
    }

    /** A tap on the list's row at this position. */
    static void click(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position,
                list.getAdapter().getItemId(position));
        settle();
    }

    static PopupWindow latestPopup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (type.isInstance(child)) {
                    return type.cast(child);
                }
                T inner = find(child, type);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }
}
