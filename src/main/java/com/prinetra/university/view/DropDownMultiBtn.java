/*
 * A dropdown filter button that opens a grid of options in a popup and lets the user pick several
 * ids. setData turns id/name rows into items and marks them pending. The next onDraw inflates the
 * button, builds the adapter over the shared items and selectedIds lists and installs every popup
 * listener, so setName and setNumColumns take effect only at that rebuild. Tapping the button
 * shows the popup below it. Grid taps toggle ids, the confirm button hands selectedIds to
 * OnConfirmListener.onConfirm, and tapping the shadow area clears the selection and calls onReset.
 * Closing the popup by any route restores the button's idle colors and down arrow.
 */
package com.prinetra.university.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.university.adapter.SimpleTextGridAdapter;
import com.prinetra.university.bean.IdAndName;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class DropDownMultiBtn extends LinearLayout {
    private static final String TAG = "DropDownMultiBtn";

    private Context context;

    private int colorWhite;
    private int colorBgSelected;
    private int colorText;
    private int colorSelectedText;

    private PopupWindow popupWindow;

    private PopupViewHolder popupViewHolder;
    private ViewHolder viewHolder;

    private String name;
    private List<IdAndName> items = new ArrayList<>();
    private SimpleTextGridAdapter adapter;
    /**
     * Read only when onDraw rebuilds the popup; the default is 5 columns.
     */
    private int numColumns = 5;
    /**
     * The same list object goes to the adapter and to onConfirm and is never replaced, so a
     * selection survives a later setData rebuild.
     */
    private List<String> selectedIds = new ArrayList<>();//若多选，则为多个id

    private boolean dataPending = false;//setData后，在onDraw中初始化一次

    //点击按钮外部关闭弹窗时，若触点正好在按钮上，则跳过按钮接下来的一次点击，避免弹窗被重新弹出
    private boolean skipNextShow = true;

    //调试开关
    private boolean debug = true;

    public DropDownMultiBtn(Context context) {
        super(context);
        init(context);
    }

    public DropDownMultiBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // The button is built in onDraw, which a LinearLayout skips without a background.
        setWillNotDraw(false);
        View layout = LayoutInflater.from(context).inflate(R.layout.dropdown_multi_btn_popup, null);
        popupViewHolder = new PopupViewHolder(layout);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. The focusable flag passed here
        // is switched off in onDraw before the popup can be shown.
        popupWindow = new PopupWindow(layout, -1, -2, true);

        colorWhite = ContextCompat.getColor(context, R.color.white);
        colorBgSelected = ContextCompat.getColor(context, R.color.bg_e1e6fc);
        colorText = ContextCompat.getColor(context, R.color.tc_333333);
        colorSelectedText = ContextCompat.getColor(context, R.color.tc_5ba8ff);
    }

    /**
     * Each row must hold an id at [0] and a name at [1]; a shorter row throws
     * ArrayIndexOutOfBoundsException, and an empty array leaves no options. The views are rebuilt
     * only at the next draw.
     */
    public void setData(String[][] data) {
        items.clear();
        for (String[] s : data) {
            items.add(new IdAndName(s[0], s[1]));
        }
        dataPending = true;
        invalidate();//重绘
    }

    public void setNumColumns(int numColumns) {
        this.numColumns = numColumns;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIsDebug(boolean isDebug) {
        this.debug = isDebug;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Runs once per setData, because dataPending is cleared at the end of the block; ordinary
        // redraws rebuild nothing.
        if (dataPending) {
            //不获取焦点，外部触摸由下面的拦截器处理
            popupWindow.setFocusable(false);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            //外部触摸的处理
            popupWindow.setTouchInterceptor(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Because the popup is not focusable but is outside-touchable, a touch beyond
                    // it arrives here as ACTION_OUTSIDE. Example: while the popup is open the user
                    // taps the button itself. The touch falls inside btnLayout, so skipNextShow
                    // becomes false and the popup closes here. The click that the same tap then
                    // delivers to the button is swallowed instead of reopening the popup.
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        if (CommonUtils.isPointInView(viewHolder.btnLayout, (int) event.getRawX(), (int) event.getRawY())) {
                            skipNextShow = false;//触点在按钮上，跳过按钮接下来的一次点击
                        }
                        popupWindow.dismiss();
                        return true;
                    }
                    return false;
                }
            });

            popupViewHolder.shadowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the shared list and calling notifyDataSetChanged removes the grid
                    // highlight before onReset is told.
                    popupWindow.dismiss();
                    selectedIds.clear();
                    adapter.notifyDataSetChanged();
                    listener.onReset();
                }
            });

            popupViewHolder.confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    // Passes the live selectedIds list, not a copy, so later grid taps change what
                    // the listener holds.
                    listener.onConfirm(selectedIds);
                }
            });

            adapter = new SimpleTextGridAdapter(context, items, selectedIds);
            popupViewHolder.gridView.setAdapter(adapter);
            popupViewHolder.gridView.setNumColumns(numColumns);

            popupViewHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    IdAndName nowUnit = items.get(position);

                    // The tap toggles the id: a selected id is removed and an unselected one is
                    // added.
                    if (selectedIds.contains(nowUnit.getId())) {
                        selectedIds.remove(nowUnit.getId());
                    } else {
                        selectedIds.add(nowUnit.getId());
                    }

                    //首项为全选类选项时，与其他选项互斥
                    IdAndName firstUnit = items.get(0);
                    // When the first item's name equals ALL_OPTION_TABLE[0][1], that item excludes
                    // the others. Example with items [all, A, B] and selection [all]: tapping A
                    // gives [all, A], then all is dropped, leaving [A]. Tapping all afterwards
                    // toggles it in and then resets the list to [all]. Tapping all while it is
                    // already selected removes it and adds it back, so it stays selected.
                    if (Constants.ALL_OPTION_TABLE[0][1].equals(firstUnit.getName())) {
                        if (position != 0) {
                            if (selectedIds.contains(firstUnit.getId())) {
                                selectedIds.remove(firstUnit.getId());
                            }
                        } else {
                            selectedIds.clear();
                            selectedIds.add(firstUnit.getId());
                        }
                    }

                    adapter.notifyDataSetChanged();
                }
            });


            //popupWindow消失时的回调
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Runs for every close (outside touch, confirm or shadow tap) and undoes the
                    // highlight and up arrow that the button click set.
                    viewHolder.btnLayout.setBackgroundColor(colorWhite);
                    Drawable drawableDown = ContextCompat.getDrawable(context, R.drawable.ic_down);
                    viewHolder.nameTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableDown, null);
                    viewHolder.nameTv.setTextColor(colorText);
                }
            });

            // The button built by an earlier setData is removed first.
            if (viewHolder != null) removeView((View) viewHolder.btnLayout.getParent());
            final LinearLayout btnLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dropdown_multi_btn, null, false);
            viewHolder = new ViewHolder(btnLayout);
            viewHolder.nameTv.setText(name);
            // By the time onDraw runs the view has been laid out, so getWidth() gives the button
            // this view's full width; -1 makes it MATCH_PARENT high.
            btnLayout.setLayoutParams(new LinearLayout.LayoutParams(getWidth(), -1));
            // Index 0 places the button before any child that is already present.
            addView(btnLayout, 0);

            btnLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // skipNextShow is true except right after an outside touch that landed on the
                    // button; in that case this one click only resets it to true.
                    if (skipNextShow) {
                        viewHolder.btnLayout.setBackgroundColor(colorBgSelected);
                        viewHolder.nameTv.setTextColor(colorSelectedText);
                        Drawable drawableUp = ContextCompat.getDrawable(context, R.drawable.ic_up);
                        viewHolder.nameTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableUp, null);

                        // On API 24 (Android 7.0) the popup is placed by screen coordinates
                        // instead of as a dropdown. For a button at screen y 300 that is 120 px
                        // high, it opens at x 0, y 420, directly under the button.
                        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N) {
                            popupWindow.showAsDropDown(btnLayout);
                        } else {
                            int[] location = new int[2];
                            btnLayout.getLocationOnScreen(location);
                            popupWindow.showAtLocation(btnLayout, Gravity.NO_GRAVITY, 0, location[1] + btnLayout.getHeight());
                        }
                    } else {
                        skipNextShow = true;
                    }
                }
            });

            dataPending = false;
        }
    }

    /**
     * The confirm and shadow handlers call this listener directly, so it must be set before the
     * popup is used.
     */
    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    private OnConfirmListener listener;

    public interface OnConfirmListener {
        void onReset();

        void onConfirm(List<String> selectedIds);
    }

    /**
     * ButterKnife.bind fills these package-private fields by id from the popup layout, through
     * DropDownMultiBtn$PopupViewHolder_ViewBinding.
     */
    static class PopupViewHolder {
        @BindView(R.id.gridView)
        GridView gridView;
        @BindView(R.id.confirmBtn)
        TextView confirmBtn;
        @BindView(R.id.shadowLayout)
        RelativeLayout shadowLayout;

        PopupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Filled from the button layout inflated in onDraw. Each rebuild replaces it with a new
     * holder, so the listeners read the current one through the viewHolder field.
     */
    static class ViewHolder {
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.btnLayout)
        LinearLayout btnLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
