package com.quaratra.praise.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import com.quaratra.yopro.R;

/**
 * The "加载中..." spinner shown over a screen while a request runs. It can't be cancelled by
 * touching outside; back still closes it.
 */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context) {
        super(context, R.style.Dialog);
        // requestWindowFeature has to come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The spinner is a 120 dp square: at density 2 that is 240 px on each side.
        int size = Math.round(120 * context.getResources().getDisplayMetrics().density);
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_custom_progress, null),
                new ViewGroup.LayoutParams(size, size));
        setCanceledOnTouchOutside(false);
    }
}
