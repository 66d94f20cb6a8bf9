package com.quaratra.praise.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quaratra.praise.common_util.ScreenUtil;
import com.quaratra.yopro.R;

/**
 * Version update prompt: new version, package size, release notes, an 立即更新 button and a ×
 * close button. The views exist from the constructor on, so the caller may fill them and wire the
 * buttons before or after show. Touching outside does not close it; back closes it only while
 * setIsCancelable(true) (the default), which also needs the dialog to be cancelable.
 */
public class UpdateDialog extends Dialog {
    private final View view;
    private final TextView tvVersion;
    private final TextView tvDesc;
    private final TextView tvSize;
    private final TextView tvForce;
    private final TextView tvClose;
    /**
     * Starts true. This flag is only checked in onBackPressed and is separate from
     * Dialog.setCancelable.
     */
    private boolean isCancelable = true;

    public UpdateDialog(Context context) {
        super(context, R.style.UpdateDialog);
        // Views are made here rather than in onCreate, so the getters work before the first show.
        view = LayoutInflater.from(context).inflate(R.layout.update_doc_dialog, null);
        tvVersion = (TextView) view.findViewById(R.id.update_dialog_version);
        tvDesc = (TextView) view.findViewById(R.id.update_dialog_desc);
        tvSize = (TextView) view.findViewById(R.id.update_dialog_size);
        tvForce = (TextView) view.findViewById(R.id.update_dialog_force);
        tvClose = (TextView) view.findViewById(R.id.update_dialog_close);
        // Long release notes scroll inside their capped height.
        tvDesc.setMovementMethod(ScrollingMovementMethod.getInstance());
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs on the first show, so the content and window size are set then.
        setContentView(view);
        setWindow();
    }

    /**
     * Centred, 80% of the screen width.
     */
    private void setWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // The cast truncates: 1080 px gives 864 px.
        window.setLayout((int) (ScreenUtil.getScreenWidth(getContext()) * 0.8f),
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    /**
     * The new version's name, e.g. "v1.2.0".
     */
    public TextView getVersion() {
        return tvVersion;
    }

    /**
     * The release notes; they scroll when long.
     */
    public TextView getDesc() {
        return tvDesc;
    }

    /**
     * The package size, e.g. "12.5 MB".
     */
    public TextView getSize() {
        return tvSize;
    }

    /**
     * The 立即更新 (update now) button.
     */
    public TextView getForce() {
        return tvForce;
    }

    /**
     * The × close button; hide it for a forced update.
     */
    public TextView getClose() {
        return tvClose;
    }

    /**
     * Whether back closes the dialog (then as a cancel).
     */
    public void setIsCancelable(boolean isCancelable) {
        this.isCancelable = isCancelable;
    }

    @Override
    public void onBackPressed() {
        // Both gates apply: this flag must be true, and super only cancels when the dialog itself
        // is cancelable.
        if (isCancelable) {
            super.onBackPressed();
        }
    }
}
