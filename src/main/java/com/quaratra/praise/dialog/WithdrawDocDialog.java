package com.quaratra.praise.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaratra.yopro.R;

/**
 * Centred notice or one-field form: a title, a text (it scrolls when long), an input that stays
 * hidden until the caller shows it (getNickName, e.g. for a new nickname) and one button whose
 * click the caller sets. The close button in the corner dismisses; the caller may hide it. The
 * views exist from the constructor on.
 */
public class WithdrawDocDialog extends Dialog {
    private final TextView tvTitle;
    private final TextView tvDesc;
    private final TextView tvForce;
    private final ImageView ivClose;
    private final EditText etNickName;

    public WithdrawDocDialog(Context context) {
        super(context, R.style.UpdateDialog);
        // Must come before setContentView; a later feature request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_withdraw_doc, null);
        tvTitle = (TextView) view.findViewById(R.id.withdraw_doc_title);
        tvDesc = (TextView) view.findViewById(R.id.withdraw_doc_desc);
        tvForce = (TextView) view.findViewById(R.id.withdraw_doc_force);
        ivClose = (ImageView) view.findViewById(R.id.withdraw_doc_close);
        etNickName = (EditText) view.findViewById(R.id.withdraw_doc_input);
        // Lets the text scroll by dragging when it is longer than the view can show.
        tvDesc.setMovementMethod(ScrollingMovementMethod.getInstance());
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        // A touch outside leaves it open; back still cancels it.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            // 80% of the screen width, rounded: 1080 px gives 864 px.
            window.setLayout(Math.round(context.getResources().getDisplayMetrics().widthPixels * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
    }

    public TextView getTitle() {
        return tvTitle;
    }

    public TextView getDesc() {
        return tvDesc;
    }

    /** The button; the caller sets its word and what a click does. */
    public TextView getForce() {
        return tvForce;
    }

    public ImageView getIvClose() {
        return ivClose;
    }

    /** The input, hidden (GONE) until the caller makes it visible. */
    public EditText getNickName() {
        return etNickName;
    }
}
