/*
 * Dialog that lets the user pick a number of months and shows the matching total price.
 * Construction inflates the layout, binds a ViewHolder and wires two listeners. Changing the
 * amount widget updates monthCount and the shown price. The confirm button passes monthCount to
 * the registered OnMonthChosenListener and closes the dialog. show() fixes the window size once
 * the dialog is displayed.
 */
package com.prinetra.university.mine.superVip.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.baselibrary.utils.SizeUtils;
import com.prinetra.university.common_work.R;

public class VipChooseMonthDialog extends Dialog {
    static class ViewHolder {
        @BindView(R.id.amoutview)
        AmountView mAmoutview;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.tv_ok)
        TextView mTvOk;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    public abstract static class OnMonthChosenListener {
        public abstract void onMonthChosen(int months);
    }

    private Context context;
    private OnMonthChosenListener listener;

    /**
     * These defaults apply to the one- and two-argument constructors. pricePerMonth never changes
     * after construction, while monthCount follows the amount widget.
     */
    private int pricePerMonth = 10;
    private int monthCount = 1;


    public VipChooseMonthDialog(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public VipChooseMonthDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    /**
     * The fields are assigned before initView, so the first price and amount come from these
     * arguments rather than the defaults.
     */
    public VipChooseMonthDialog(Context context, int themeResId, int pricePerMonth, int monthCount) {
        super(context, themeResId);
        this.context = context;
        this.pricePerMonth = pricePerMonth;
        this.monthCount = monthCount;
        initView();
    }

    public void setOnMonthChosenListener(OnMonthChosenListener listener) {
        this.listener = listener;
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.popwindow_vip_choose_month, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        final ViewHolder holder = new ViewHolder(view);
        // The total is an int turned into text. For example, 15 per month over 3 months shows
        // "45", and the defaults show "10".
        holder.mTvPrice.setText(pricePerMonth * monthCount + "");
        holder.mAmoutview.setAmount(monthCount);
        holder.mAmoutview.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                monthCount = amount;
                holder.mTvPrice.setText(monthCount * pricePerMonth + "");
            }
        });
        holder.mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the click does nothing and the dialog stays open, so the
                // listener must be set before the user confirms.
                if (null != listener) {
                    listener.onMonthChosen(monthCount);
                    dismiss();
                }
            }
        });
    }


    /**
     * The sizes are applied after super.show(), replacing the window's width and height with 260
     * by 173 dp converted to pixels.
     */
    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = SizeUtils.dp2px(260);
        params.height = SizeUtils.dp2px(173);
        this.getWindow().setAttributes(params);
    }
}
