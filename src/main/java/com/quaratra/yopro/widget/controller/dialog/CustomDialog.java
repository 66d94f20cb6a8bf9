package com.quaratra.yopro.widget.controller.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quaratra.yopro.R;

/**
 * The points-transfer dialog of the balance and bill screens: the points available, the
 * receiver's phone, the SMS code with its send button, the amount, and cancel / confirm. The
 * screens set the clicks and read the fields.
 */
public class CustomDialog extends Dialog {
    private final TextView tvCurrentIntegral;
    private final EditText etPhone;
    private final EditText etCode;
    private final EditText etInputNum;
    private final TextView tvSendCode;
    private final TextView tvConfirm;
    private final View llCancel;

    public CustomDialog(Context context) {
        super(context, R.style.Dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_transfer, null);
        tvCurrentIntegral = view.findViewById(R.id.tv_transfer_current_integral);
        etPhone = view.findViewById(R.id.et_transfer_phone);
        etCode = view.findViewById(R.id.et_transfer_code);
        etInputNum = view.findViewById(R.id.et_transfer_num);
        tvSendCode = view.findViewById(R.id.tv_transfer_send_code);
        tvConfirm = view.findViewById(R.id.tv_transfer_confirm);
        // No click is set on any button here. Until a screen sets one, cancel does nothing.
        llCancel = view.findViewById(R.id.ll_transfer_cancel);
        setContentView(view);
        // Outside taps do not close the dialog, so a half-filled transfer is not lost. Back still
        // cancels it.
        setCanceledOnTouchOutside(false);
    }

    /** The line showing the points available. */
    public TextView getCurrentIntegral() {
        return tvCurrentIntegral;
    }

    /** The receiver's phone number. */
    public EditText getDesc() {
        return etPhone;
    }

    /** The SMS code. */
    public EditText getNickName() {
        return etCode;
    }

    /** The number of points to give. */
    public EditText getEtInputNum() {
        return etInputNum;
    }

    /** The "send code" button, which also shows the countdown. */
    public TextView getTitle() {
        return tvSendCode;
    }

    /** The confirm button. */
    public TextView getUpdate() {
        return tvConfirm;
    }

    /** The cancel button. */
    public View getllCancel() {
        return llCancel;
    }
}
