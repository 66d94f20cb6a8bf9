package com.quaratra.praise.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.quaratra.yopro.R;

/**
 * Centred form to give vouchers away: the amount (getNickName), the receiver's phone (getPhone)
 * and the confirm button (getForce) whose click the caller sets. The close button dismisses. The
 * views exist from the constructor on.
 */
public class DonateTicketDialog extends Dialog {
    private final EditText etAmount;
    private final EditText etPhone;
    private final TextView tvForce;

    public DonateTicketDialog(Context context) {
        super(context, R.style.UpdateDialog);
        // Must come before setContentView; a later feature request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_donate_ticket, null);
        etAmount = (EditText) view.findViewById(R.id.donate_ticket_amount);
        etPhone = (EditText) view.findViewById(R.id.donate_ticket_phone);
        tvForce = (TextView) view.findViewById(R.id.donate_ticket_force);
        view.findViewById(R.id.donate_ticket_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        // A touch outside leaves the half-filled form open; back still cancels it.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            // 85% of the screen width, rounded: 1080 px gives 918 px.
            window.setLayout(Math.round(context.getResources().getDisplayMetrics().widthPixels * 0.85f), ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
    }

    /** The amount input. */
    public EditText getNickName() {
        return etAmount;
    }

    /** The receiver's phone number input. */
    public EditText getPhone() {
        return etPhone;
    }

    /** The confirm button. */
    public TextView getForce() {
        return tvForce;
    }
}
