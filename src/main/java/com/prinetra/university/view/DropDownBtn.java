/*
 * A custom LinearLayout that shows a labelled value row and, when tapped, opens a grid popup of
 * IdAndName choices beneath it. Setters only store values. The row, the grid adapter and all
 * listeners are built inside onDraw, and only when setData has flagged a change, so name, value
 * and column changes made after that draw appear only after another setData. Picking a cell
 * dismisses the popup, writes the choice into the value text and passes the position to the
 * listener. The row's click handler applies the selected colours and up arrow, and the dismiss
 * listener restores the normal ones.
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
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.university.adapter.SimpleTextGridAdapter;
import com.prinetra.university.callback.ItemSelectListener;
import com.prinetra.university.bean.IdAndName;
import com.prinetra.university.common_work.R;
import com.prinetra.university.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class DropDownBtn extends LinearLayout {
    private static final String TAG = "DropDownBtn";
    /**
     * Created once in init and reused by every rebuild.
     */
    private PopupViewHolder popupViewHolder;
    /**
     * Null until the first onDraw that sees dataChanged, and replaced by a new holder on every
     * rebuild.
     */
    private ViewHolder viewHolder;
    private PopupWindow popupWindow;
    private Context context;
    private int normalBgColor;
    private int selectedBgColor;
    private int valueColor;
    private int nameColor;
    private int selectedColor; // 文字字体颜色
    private String nameText;
    private String valueText;
    /**
     * The list overload of setData replaces this list. The array overload clears and refills
     * whichever list is current.
     */
    private List<IdAndName> dataList = new ArrayList<>();
    private int numColumns = 5;

    /**
     * 数据源变化标志
     */
    private boolean dataChanged = false;
    /**
     * debug 模式，true 时，提示没有设置回调接口
     */
    private boolean isDebug = true;
    /**
     * 菜单点击事件监听接口
     **/
    private ItemSelectListener selectedListener;
    /**
     * 下拉层是否已经关闭
     **/
    private boolean expandAllowed = true;

    public DropDownBtn(Context context) {
        super(context);
        init(context);
    }

    public DropDownBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // The button row is built in onDraw, which a LinearLayout skips without a background.
        setWillNotDraw(false);
        // The popup content is inflated only here. onDraw only rewires its adapter and listeners.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dropdown_btn_popup, null);
        popupViewHolder = new PopupViewHolder(contentView);
        // The final true makes the window focusable, but onDraw sets it back to non-focusable
        // before the first show.
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        normalBgColor = ContextCompat.getColor(context, R.color.white);
        selectedBgColor = ContextCompat.getColor(context, R.color.bg_e1e6fc);
        nameColor = ContextCompat.getColor(context, R.color.tc_333333);
        valueColor = ContextCompat.getColor(context, R.color.tc_999999);
        selectedColor = ContextCompat.getColor(context, R.color.tc_5ba8ff);
    }

    /**
     * 如果调用此方法传递数据则重新设置数据源
     */
    public void setData(String[][] menus) {
        dataList.clear();
        for (String[] strings : menus) {
            // Only the first two entries of each inner array are used, and a shorter array throws.
            dataList.add(new IdAndName(strings[0], strings[1]));
        }
        // The flag plus invalidate make the next onDraw rebuild both the row and the grid with the
        // new items.
        dataChanged = true;
        invalidate();
    }

    /**
     * 如果调用此方法传递数据则重新设置数据源
     */
    public void setData(List<IdAndName> menus) {
        // The caller's list is kept by reference, not copied.
        this.dataList = menus;
        dataChanged = true;
        invalidate();
    }

    public TextView getValueTv() {
        // Null until onDraw has built the row once, and a later rebuild swaps in a different
        // TextView.
        return viewHolder.valueTv;
    }

    /**
     * 设置网格菜单选列数量，默认为5列
     **/
    public void setNumColumns(int numColumns) {
        // Read only during an onDraw rebuild, so it takes effect after the next setData.
        this.numColumns = numColumns;
    }

    public void setNameText(String name) {
        this.nameText = name;
    }

    public void setValueText(String value) {
        this.valueText = value;
    }

    public void setIsDebug(boolean isDebug) {
        this.isDebug = isDebug;
    }

    /**
     * 设置菜单选择监听器
     **/
    public void setOnSelectedListener(ItemSelectListener menuSelectedListener) {
        this.selectedListener = menuSelectedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rebuild runs once per setData, and ordinary redraws skip it.
        if (dataChanged) {
            popupWindow.setFocusable(false);
            // 设置点击窗口外边窗口消失
            popupWindow.setOutsideTouchable(true);

            // 设置背景色，使的 OutsideTouchable生效；setFocusable影响返回键的调用；
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // With outside touch enabled, a tap on the button row while the popup is open
                    // arrives here as an outside touch. The flag then stops the click that follows
                    // from reopening the popup. The row's click handler sees false, resets it to
                    // true and does nothing, so tapping the open button closes it.
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        if (CommonUtils.isPointInView(viewHolder.btnLayout, (int) event.getRawX(), (int) event.getRawY())) {
                            // PopuWindow的外面点击I，，那么showDropDown会立即触发，这样达不到效果，这里进行过滤，如果在btn上点击，则不弹出窗口，实现关闭效果
                            expandAllowed = false;
                        }
                        popupWindow.dismiss();
                        return true;
                    }
                    return false;
                }
            });
            // 点击窗口外的阴影区域也关闭菜单
            popupViewHolder.shadowLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });

            // A new adapter is made on each rebuild and seeded with the current value text as its
            // selected text.
            final SimpleTextGridAdapter adapter = new SimpleTextGridAdapter(context, dataList);
            adapter.setSelectedText(valueText);
            popupViewHolder.gridView.setAdapter(adapter);
            popupViewHolder.gridView.setNumColumns(numColumns);
            popupViewHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The popup is dismissed first, so the dismiss listener resets the colours
                    // before the new text is written.
                    popupWindow.dismiss();
                    IdAndName itemData = (IdAndName) parent.getItemAtPosition(position);
                    // The row and the adapter both use the item's toString text, and the listener
                    // receives only the position, not the item.
                    viewHolder.valueTv.setText(itemData.toString());
                    adapter.setSelectedText(itemData.toString());
                    adapter.notifyDataSetChanged();

                    // 回调接口设置为空，提示开发者
                    if (selectedListener == null && isDebug) {
                        Toast.makeText(context, "MenuSelectedListener is  null", Toast.LENGTH_LONG).show();
                    } else if (selectedListener != null) {
                        selectedListener.onItemSelected(parent, position);
                    }
                }
            });
            // 设置下拉页面消失时文本框样式
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    viewHolder.btnLayout.setBackgroundColor(normalBgColor);
                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_down);
                    viewHolder.valueTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    viewHolder.valueTv.setTextColor(valueColor);
                    viewHolder.nameTv.setTextColor(nameColor);
                }
            });

            // Inflated with a null parent, so the XML layout params are dropped. Width is set
            // below from this view's current width. Index 0 puts the row before any existing
            // children. The row built by an earlier setData is removed first.
            if (viewHolder != null) this.removeView((View) viewHolder.btnLayout.getParent());
            final LinearLayout contentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dropdown_btn, null, false);
            viewHolder = new ViewHolder(contentView);
            viewHolder.nameTv.setText(nameText);
            viewHolder.valueTv.setText(valueText);
            // getWidth is read at draw time, after layout. A 1080 px wide control therefore gets a
            // 1080 px row, and that width stays fixed until the next rebuild.
            LayoutParams params = new LayoutParams(getWidth(), LayoutParams.MATCH_PARENT);
            contentView.setLayoutParams(params);
            this.addView(contentView, 0);
            contentView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (expandAllowed) {
                        viewHolder.valueTv.setTextColor(selectedColor);
                        viewHolder.nameTv.setTextColor(selectedColor);
                        viewHolder.btnLayout.setBackgroundColor(selectedBgColor);
                        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_up);
                        viewHolder.valueTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                        // On Android 7.0 the popup is placed by screen coordinates instead. For
                        // example, a row at screen y 300 with height 96 puts the popup's top at y
                        // 396, at x 0.
                        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N) {
                            // 兼容性写法
                            popupWindow.showAsDropDown(contentView);
                        } else { // 7.0系统
                            // 弹出DropdownView
                            int[] location = new int[2];
                            contentView.getLocationOnScreen(location);//获得按钮在当前屏幕的xy坐标
                            popupWindow.showAtLocation(contentView, Gravity.NO_GRAVITY, 0, location[1] + contentView.getHeight());
                        }
                    } else {
                        expandAllowed = true;
                    }
                }
            });
            // Clearing the flag keeps later redraws from rebuilding the row and adding it again.
            dataChanged = false;
        }
    }

    /**
     * Filled by ButterKnife from the inflated row view, with a new holder made on each rebuild.
     */
    static class ViewHolder {
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.valueTv)
        TextView valueTv;
        @BindView(R.id.btnLayout)
        LinearLayout btnLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Bound once to the popup content in init and kept for the control's lifetime.
     */
    static class PopupViewHolder {
        @BindView(R.id.gridView)
        GridView gridView;
        @BindView(R.id.shadowLayout)
        RelativeLayout shadowLayout;

        PopupViewHolder(View contentView) {
            ButterKnife.bind(this, contentView);
        }
    }
}
