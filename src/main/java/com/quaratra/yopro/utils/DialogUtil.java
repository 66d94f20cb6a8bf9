package com.quaratra.yopro.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quaratra.yopro.R;

/**
 * Ready-made dialogs.
 */
public class DialogUtil {

    /**
     * A small "please wait" dialog: a spinner and the given text. Not cancelable by the user;
     * the caller shows and dismisses it around a request.
     */
    public static Dialog loadingDialog(Context context, String text) {
        Dialog dialog = new Dialog(context, R.style.Dialog);
        // With no parent, the layout root's own size attributes are dropped and the dialog sizes
        // the view.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        ((TextView) view.findViewById(R.id.tv_loading_text)).setText(text);
        dialog.setContentView(view);
        // The back key and outside taps do nothing, so every path of the request, errors too, must
        // dismiss it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
