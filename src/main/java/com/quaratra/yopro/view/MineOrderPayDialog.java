package com.quaratra.yopro.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.quaratra.yopro.R;

/**
 * Bottom sheet for paying an order again from the order list or detail: the amount due, one row
 * per pay mode (icon and name, one of them chosen) and a confirm button whose click the caller
 * sets, reading the chosen row with {@link #getCheckedPosition()}.
 */
public class MineOrderPayDialog extends Dialog {
    private final TextView tvAmount;
    private final LinearLayout llModes;
    private final TextView btnFinish;
    private int checkedPosition;

    public MineOrderPayDialog(Context context) {
        super(context, R.style.Goods_Size_Dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_mine_order_pay, null);
        tvAmount = view.findViewById(R.id.tv_order_pay_amount);
        llModes = view.findViewById(R.id.ll_order_pay_modes);
        btnFinish = view.findViewById(R.id.tv_order_pay_finish);
        setContentView(view);
        setCanceledOnTouchOutside(true);
    }

    /** Fills the pay modes (names with their icons, same order) and the amount due. */
    public void setCustomDialog(String[] payModes, Integer[] payIcons, String orderPayment) {
        // No amount shows an empty text, not "¥null".
        tvAmount.setText(orderPayment == null ? "" : "¥" + orderPayment);
        // Rows are rebuilt on each call, so calling again replaces the modes.
        llModes.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The row count comes from payModes; null gives no rows.
        for (int i = 0; payModes != null && i < payModes.length; i++) {
            View row = inflater.inflate(R.layout.item_mine_order_pay_mode, llModes, false);
            ((TextView) row.findViewById(R.id.tv_pay_mode_name)).setText(payModes[i]);
            ImageView icon = row.findViewById(R.id.iv_pay_mode_icon);
            // Icons are optional per row; a missing one leaves the layout's own image.
            if (payIcons != null && i < payIcons.length && payIcons[i] != null) {
                icon.setImageResource(payIcons[i]);
            }
            final int position = i;
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCheckPosition(position);
                }
            });
            llModes.addView(row);
        }
        // Keeps the earlier choice if it still fits the new rows, else the first row.
        setCheckPosition(checkedPosition);
    }

    /** Marks a row as chosen; a position out of range falls back to the first row. */
    public void setCheckPosition(int position) {
        int count = llModes.getChildCount();
        // Example: two rows and position 5 gives 0. With no rows the position is still 0.
        checkedPosition = position >= 0 && position < count ? position : 0;
        for (int i = 0; i < count; i++) {
            ((RadioButton) llModes.getChildAt(i).findViewById(R.id.rb_pay_mode_check)).setChecked(i == checkedPosition);
        }
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    /** The confirm button. */
    public TextView getBtnFinish() {
        return btnFinish;
    }

    @Override
    public void show() {
        super.show();
        // Bottom placement, full width and zero decor padding make the dialog a sheet across the
        // screen's bottom edge.
        getWindow().setWindowAnimations(R.style.dialog_anim_style);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(attributes);
    }
}
