/*
 * A centered, full-width dialog with a title, a close icon and a vertical RecyclerView list.
 * setCustomDialog() builds and installs the layout and must be called before the getters or
 * show(). The caller supplies the list adapter and the close behaviour through getDialogRy() and
 * getBtnFinish(). Because every setContentView overload is empty, no other content can be set on
 * this dialog.
 */
package com.quaratra.praise.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.R;

public class CustomRefundDialog extends Dialog {
    ImageView btnFinish;
    RecyclerView recyclerView;
    private TextView tvTitle;

    private int count = 1;
    private Context context;
    private static final String TAG = " CustomSizeDialog ";


    public CustomRefundDialog(Context context) {
        super(context, R.style.Goods_Size_Dialog);
        this.context = context;
    }

    public void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_refund_layouts, null);
        btnFinish = (ImageView) mView.findViewById(R.id.judge_show_offer2close);
        recyclerView = (RecyclerView) mView.findViewById(R.id.recyclerView);
        tvTitle = (TextView) mView.findViewById(R.id.tv_dialog_title);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // The list needs this manager before it can lay out rows.
        recyclerView.setLayoutManager(manager);

        //回调，获得视图高度尺寸
        recyclerView.post(new Runnable() {
            // The runnable runs after layout, so the measured height is available. Above the
            // dis180 dimension, the height is fixed to y600 rounded to whole pixels; at or below
            // it, the list keeps its height.
            @Override
            public void run() {
                LogUtils.i("reycclerview的高" + recyclerView.getHeight());
                //再次修改高度使视图生效
                if (recyclerView.getHeight() > context.getResources().getDimension(R.dimen.dis180)) {
                    LogUtils.i("我进入大于180了" + recyclerView.getHeight() + "  =============  " + context.getResources().getDimension(R.dimen.dis180));
                    // The list's parent must be a RelativeLayout for this cast to succeed.
                    RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
                    layout.height = Math.round(context.getResources().getDimension(R.dimen.y600));
                    recyclerView.setLayoutParams(layout);
                }
            }
        });
        // super is called because this class's setContentView overrides are no-ops.
        super.setContentView(mView);
    }

    @Override
    public void setContentView(int layoutResID) {

    }

    @Override
    public void setContentView(View view) {

    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {

    }

    public ImageView getBtnFinish() {
        return btnFinish;
    }

    public TextView getTitle() {
        return tvTitle;
    }

    public RecyclerView getDialogRy() {
        return recyclerView;
    }

    @Override
    public void show() {
        super.show();
        getWindow().setWindowAnimations(R.style.dialog_anim_style);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Unlike the bottom sheets in this package, the window is centered. It is applied after
        // super.show() with the decor padding zeroed so the width fills the screen.
        attributes.gravity = Gravity.CENTER;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(attributes);
    }
}
