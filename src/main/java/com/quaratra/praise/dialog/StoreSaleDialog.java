/*
 * A centered, full-width dialog with an input box, a range text, an OK text and a cancel text. The
 * layout is inflated in the constructor and wired in onCreate, which runs the first time the
 * dialog is shown. The cancel text clears the input and dismisses; the OK action is left to the
 * caller through getOK(). The back key closes it only while isCancelable is true, and touches
 * outside never do.
 */
package com.quaratra.praise.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaratra.praise.common_util.R;
import com.quaratra.praise.utils.EditInputFilter;

public class StoreSaleDialog extends Dialog {
    LinearLayout llBottom;
    private Context context = null;
    private boolean isCancelable = true;
    private View view;

    TextView ivClose;
    TextView tvMaxAndMin;
    EditText etName;
    TextView tvOK;
    public StoreSaleDialog(Context context) {
        super(context, R.style.UpdateDialog);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.store_sale_doc_dialog, null);
    }

    /**
     * This constructor inflates the same view with the given theme.
     */
    public StoreSaleDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.store_sale_doc_dialog, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view comes from the constructor and must exist before onCreate runs.
        setContentView(view);
        etName = (EditText) view.findViewById(R.id.et_nick_name);
        tvMaxAndMin = (TextView) view.findViewById(R.id.tv_sale_max_and_min_text);
        tvOK = (TextView) view.findViewById(R.id.tv_ok);
        ivClose = (TextView) view.findViewById(R.id.tv_concel);
        // This replaces any filters declared in the layout, leaving EditInputFilter as the only
        // filter on the input.
        InputFilter[] filters={new EditInputFilter()};
        etName.setFilters(filters);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is cleared before dismissing so the next show starts empty.
                etName.setText("");
                StoreSaleDialog.this.dismiss();
            }
        });
        setCanceledOnTouchOutside(false);
        setWindow();

    }

    /**
     * 外面调用这个方法
     */
    public TextView getOK() {
        // The getters return null until onCreate has run, that is, before the first show().
        return tvOK;
    }

    public TextView getTvMaxAndMin(){
        return tvMaxAndMin;
    }

    /**
     * 使Dialog宽度为屏幕宽度
     */
    private void setWindow() {
        // Runs after setContentView in onCreate, so width and gravity are set when the window is
        // created.
        final Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    /**
     * The flag affects only the back key; setCanceledOnTouchOutside(false) stays in force whatever
     * is passed here.
     */
    public void setIsCancelable(boolean isCancelable) {
        this.isCancelable = isCancelable;
    }
    /**
     * 外面获得输入框
     */
    public EditText getInputSale(){
        return etName;
    }
    /**
     * 可取消时才响应返回键
     */
    @Override
    public void onBackPressed() {
        if (isCancelable) {
            super.onBackPressed();
        }
    }
}
