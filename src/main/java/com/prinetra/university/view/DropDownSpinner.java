/*
 * A single-choice spinner row that shows the current value and, when tapped, lists the options in
 * a popup below it. The setData and setStringData overloads fill items and mark them pending. The
 * next onDraw inflates a fresh row, popup, list and adapter, then swaps the new row in for the old
 * one. Picking an entry closes the popup, makes the entry's text the displayed and stored value,
 * and passes the parent and position to the ItemSelectListener.
 */
package com.prinetra.university.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.university.adapter.SimpleTextGridAdapter;
import com.prinetra.university.callback.ItemSelectListener;
import com.prinetra.university.bean.IdAndName;
import com.prinetra.university.common_work.R;

import java.util.ArrayList;
import java.util.List;

public class DropDownSpinner extends LinearLayout {

    private boolean dataPending = false;
    private List<IdAndName> items = new ArrayList<>();

    /**
     * When true and no listener is set, a selection shows a Toast instead of calling a listener.
     */
    private boolean warnIfNoListener = true;
    private String valueText;
    private ItemSelectListener listener;

    private Context context;

    private PopupWindow popupWindow;
    private ListView listView;
    private LinearLayout rowLayout;

    public DropDownSpinner(Context context) {
        super(context);
        init(context);
    }

    public DropDownSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // The views are built in onDraw, which a LinearLayout skips without a background.
        setWillNotDraw(false);
    }

    /**
     * Each string serves as both the id and the name of its item.
     */
    public void setStringData(List<String> data) {
        items.clear();
        for (String s : data) {
            items.add(new IdAndName(s, s));
        }
        dataPending = true;
        invalidate();//重绘
    }

    public void setData(String [][] data) {
        items.clear();
        for (String [] s : data) {
            items.add(new IdAndName(s[0], s[1]));
        }
        dataPending = true;
        invalidate();//重绘
    }

    /**
     * Keeps the caller's list object itself rather than copying it, so the spinner and the caller
     * share it.
     */
    public void setData(List<IdAndName> data){
        items = data;
        dataPending = true;
        invalidate();
    }

    /**
     * Returns the value given to setValueText or, after a pick, the picked item's toString().
     */
    public String getmValueText() {
        return valueText;
    }

    /**
     * Only stored here; the row shows this value when onDraw next rebuilds after a setData call.
     */
    public void setValueText(String valueText) {
        this.valueText = valueText;
    }

    public void setOnSelectedListener(ItemSelectListener listener){
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Runs once per setData. The view has been laid out by now, so getWidth() is valid, and
        // both the row and the popup take that width.
        if (dataPending){
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dropdown_spinner, null, false);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(getWidth(), -1));
            final ViewHolder viewHolder = new ViewHolder(linearLayout);
            viewHolder.valueTv.setText(valueText);

            //如果只有一种值或不可用...就不下拉...不需要显示三角形了
            if (items.size() > 1) {
                // A click opens the popup only when there are two or more items and the view is
                // enabled; otherwise the trailing arrow is removed and the row stays static.
                // isEnabled() is read at rebuild time, so a later setEnabled has no effect until
                // the next setData.
                if (isEnabled()){
                    viewHolder.valueTv.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //切换三角形方向
                            Drawable top = ContextCompat.getDrawable(context, R.drawable.ic_up);
                            viewHolder.valueTv.setCompoundDrawablesWithIntrinsicBounds(null, null, top, null);

                            // The popupWindow field is assigned further down in this same pass,
                            // before any click can arrive, so a click opens the current popup.
                            popupWindow.showAsDropDown(viewHolder.valueLayout);
                        }
                    });
                } else {
                    viewHolder.valueTv.setCompoundDrawables(null, null, null, null);
                }
            } else {
                viewHolder.valueTv.setCompoundDrawables(null, null, null, null);
            }

            View view = LayoutInflater.from(context).inflate(R.layout.dropdown_spinner_popup, null);
            // The popup matches this view's width, and -2 gives WRAP_CONTENT height. Setting it
            // outside-touchable with the background drawable below lets a tap outside close it,
            // which fires the dismiss listener.
            popupWindow = new PopupWindow(view, getWidth(), -2, true);
            listView = (ListView) view.findViewById(R.id.listView);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable());

            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    Drawable top = ContextCompat.getDrawable(context, R.drawable.ic_down);
                    viewHolder.valueTv.setCompoundDrawablesWithIntrinsicBounds(null, null, top, null);
                }
            });

            final SimpleTextGridAdapter adapter = new SimpleTextGridAdapter(context, items, R.layout.simple_spinner_list_item);

            adapter.setSelectedText(valueText);

            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    popupWindow.dismiss();
                    // toString() of the item supplies the displayed text, the stored value and the
                    // adapter's selected text, so all three match after a pick.
                    IdAndName item = (IdAndName) parent.getItemAtPosition(position);

                    adapter.setSelectedText(item.toString());

                    DropDownSpinner.this.valueText = item.toString();

                    adapter.notifyDataSetChanged();

                    viewHolder.valueTv.setText(item.toString());

                    // The Toast appears only when no listener is set and warnIfNoListener is true.
                    if (listener == null && warnIfNoListener) {
                        Toast.makeText(context, "MenuSelectedListener is  null", Toast.LENGTH_LONG).show();
                    } else {
                        listener.onItemSelected(parent, position);
                    }
                }
            });

            // The row built by an earlier setData is removed first.
            if (rowLayout != null) removeView(rowLayout);
            // rowLayout remembers this row so the next rebuild can remove it; adding at index 0
            // keeps the row first among the children.
            rowLayout = linearLayout;
            addView(linearLayout, 0);

            dataPending = false;
        }
    }


    /**
     * ButterKnife.bind fills valueTv and valueLayout by id from the inflated row. A new holder is
     * made for each rebuild and captured by that rebuild's listeners.
     */
    static class ViewHolder {
        @BindView(R.id.valueTv)
        TextView valueTv;
        @BindView(R.id.valueLayout)
        LinearLayout valueLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
