package com.quaratra.praise.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.quaratra.yopro.R;

/**
 * Centred confirm dialog: a title, a text and the 取消 / 确定 buttons. The views exist from the
 * constructor on. 取消 closes the dialog unless the caller gives it a listener of its own; 确定 does
 * what the caller's listener says.
 */
public class CustomNormalContentDialog extends Dialog {
    private final TextView tvTitle;
    private final TextView tvContent;
    private final TextView tvCancel;
    private final TextView tvConfirm;

    public CustomNormalContentDialog(Context context) {
        super(context, R.style.Dialog);
        // This has to come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_normal_content, null);
        tvTitle = (TextView) view.findViewById(R.id.normal_content_title);
        tvContent = (TextView) view.findViewById(R.id.normal_content_text);
        tvCancel = (TextView) view.findViewById(R.id.normal_content_cancel);
        tvConfirm = (TextView) view.findViewById(R.id.normal_content_confirm);
        // This is the default action for 取消. A listener the caller sets on getTvCancel replaces
        // it.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            // The dialog is 80% of the screen width: on a 1080 px wide screen that is 864 px.
            int width = Math.round(context.getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvContent() {
        return tvContent;
    }

    public TextView getTvCancel() {
        return tvCancel;
    }

    public TextView getTvConfirm() {
        return tvConfirm;
    }
}
