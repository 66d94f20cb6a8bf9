/*
 * Shows a fixed-title result screen with two ways out. The order button opens
 * MyConvertOrderActivity with page 2, and the other button opens MainActivity with page "0". Both
 * then finish this screen, so Back does not return to it. onDestroy dismisses mDialog if one is
 * set.
 */
package com.quaratra.yopro.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaratra.praise.widget.CustomProgressDialog;
import com.quaratra.yopro.MainActivity;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 补贴成功
 */
public class ConvertPayResultActivity extends BaseActivity {
    @BindView(R.id.pay_result_iv_state)
    ImageView ivState;
    @BindView(R.id.pay_result_tv_state)
    TextView tvState;
    @BindView(R.id.pay_result_btn_order)
    TextView btnOrder;
    @BindView(R.id.pay_result_btn_bespeak)
    TextView btnBespeak;

    CustomProgressDialog mDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_pay_convert_result;
    }

    @Override
    protected void initView() {
        setTitleText("补贴成功");
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.pay_result_btn_order, R.id.pay_result_btn_bespeak})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.pay_result_btn_order:
                intent = new Intent(this, MyConvertOrderActivity.class);
                // The extra page is an int here but a String in the MainActivity branch, so each
                // receiving screen must read it with the getter for its own type.
                intent.putExtra("page", 2);
                startActivity(intent);
                finish();
                break;
            case R.id.pay_result_btn_bespeak:
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("page", "0");
                startActivity(intent);
                finish();
                break;
            default:

                break;
        }
    }

    /**
     * Does nothing when no dialog is set. The field is cleared after dismissing, so a repeated
     * call is skipped.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialog();
    }
}
