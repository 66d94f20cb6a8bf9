package com.quaratra.praise.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quaratra.praise.common_util.ScreenUtil;
import com.quaratra.yopro.R;

/**
 * First-start privacy prompt: a title, the agreement text and the 同意 / 不同意 buttons. The views
 * exist from the constructor on, so the caller may fill them and wire the buttons before or after
 * show. It cannot be cancelled with back or by touching outside; only the buttons close it.
 */
public class PromptDocDialog extends Dialog {
    private final View view;
    private final TextView tvTitle;
    private final TextView tvDesc;
    private final TextView tvForce;
    private final TextView tvQuit;

    public PromptDocDialog(Context context) {
        super(context, R.style.Dialog);
        // Views are made here rather than in onCreate, so the getters work before the first show.
        view = LayoutInflater.from(context).inflate(R.layout.prompt_doc_dialog, null);
        tvTitle = (TextView) view.findViewById(R.id.prompt_doc_title);
        tvDesc = (TextView) view.findViewById(R.id.prompt_doc_desc);
        tvForce = (TextView) view.findViewById(R.id.prompt_doc_force);
        tvQuit = (TextView) view.findViewById(R.id.prompt_doc_quit);
        // Back does nothing, so only the two buttons, as the caller wires them, can close it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs on the first show, so the content and window size are set then and not in
        // the constructor.
        setContentView(view);
        setWindow();
    }

    /**
     * Centred, 85% of the screen width.
     */
    private void setWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // The cast truncates: 1080 px gives 918 px.
        window.setLayout((int) (ScreenUtil.getScreenWidth(getContext()) * 0.85f),
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    public TextView getTitle() {
        return tvTitle;
    }

    /**
     * The agreement text; it scrolls when long and can hold clickable spans.
     */
    public TextView getDesc() {
        return tvDesc;
    }

    /**
     * The 同意 (agree) button.
     */
    public TextView getForce() {
        return tvForce;
    }

    /**
     * The 不同意 (disagree) button.
     */
    public TextView getQuit() {
        return tvQuit;
    }
}
