/*
 * A bottom-anchored, full-width dialog with a title, cancel and OK texts, a close icon and a
 * vertical list. It is built by setCustomDialog(), which must run before the getters or show() are
 * used. The caller fills the RecyclerView returned by getDialogRy() and attaches click handling
 * through the other getters. All three setContentView overloads are empty, so callers cannot
 * replace the layout installed here.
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

public class CustomCouponDialog extends Dialog {
    ImageView btnFinish;
    RecyclerView recyclerView;
    private TextView tvTitle;
    private TextView tvConcel;
    private TextView tvOk;

    private int count = 1;
    private Context context;
    private static final String TAG = " CustomSizeDialog ";


    public CustomCouponDialog(Context context) {
        super(context, R.style.Goods_Size_Dialog);
        this.context = context;
    }

    public void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_refund_coupon_layout, null);
        btnFinish = (ImageView) mView.findViewById(R.id.judge_show_offer2close);
        recyclerView = (RecyclerView) mView.findViewById(R.id.recyclerView);
        tvTitle = (TextView) mView.findViewById(R.id.tv_dialog_title);
        tvConcel = (TextView) mView.findViewById(R.id.frag_cart_tv_concel);
        tvOk = (TextView) mView.findViewById(R.id.frag_cart_tv_ok);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // The layout manager must be set before the list can lay out any rows; vertical
        // orientation stacks them.
        recyclerView.setLayoutManager(manager);

        //回调，获得视图高度尺寸
        recyclerView.post(new Runnable() {
            // This runs after the first layout pass, once getHeight() is known. A list taller than
            // the dis180 dimension is pinned to the y1000 dimension, rounded to int pixels, e.g.
            // 1333.3 becomes 1333. A shorter list keeps its own height.
            @Override
            public void run() {
                LogUtils.i("reycclerview的高" + recyclerView.getHeight());
                //再次修改高度使视图生效
                if (recyclerView.getHeight() > context.getResources().getDimension(R.dimen.dis180)) {
                    LogUtils.i("我进入大于180了" + recyclerView.getHeight() + "  =============  " + context.getResources().getDimension(R.dimen.dis180));
                    // This cast assumes the list sits directly in a RelativeLayout in
                    // dialog_refund_coupon_layout.
                    RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
                    layout.height = Math.round(context.getResources().getDimension(R.dimen.y1000));
                    recyclerView.setLayoutParams(layout);
                }
            }
        });
        // Goes through super since the overridden setContentView methods here ignore their
        // arguments.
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

    /**
     * The getters return null if setCustomDialog() has not been called.
     */
    public ImageView getBtnFinish() {
        return btnFinish;
    }

    public TextView getTitle() {
        return tvTitle;
    }
    public TextView getTvConcel() {
        return tvConcel;
    }
    public TextView getTvOK() {
        return tvOk;
    }

    public RecyclerView getDialogRy() {
        return recyclerView;
    }

    @Override
    public void show() {
        super.show();
        // Gravity, width and padding are reapplied after super.show() on every show. The decor
        // padding is cleared so the full width is used.
        getWindow().setWindowAnimations(R.style.dialog_anim_style);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(attributes);
    }
}
