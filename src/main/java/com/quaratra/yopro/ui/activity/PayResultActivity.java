package com.quaratra.yopro.ui.activity;

import android.content.Intent;
import android.view.View;

import com.quaratra.yopro.MainActivity;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;

/**
 * 支付成功：shown once an order of goods is paid (ConfirmOrderActivity, MineOrderDetailActivity),
 * with a way to the orders and one back to the home tab. The paying screens have closed
 * themselves by then, so this screen only leads on.
 */
public class PayResultActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void initView() {
        setTitleText("支付成功");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        findViewById(R.id.pay_result_to_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PayResultActivity.this, MineOrderActivity.class);
                // An int here, while the home button below puts the String "0"; keep each type as
                // it is.
                intent.putExtra("page", 0);
                startActivity(intent);
                // Both buttons close this screen, so back from the next screen does not return to
                // the success page.
                finish();
            }
        });
        findViewById(R.id.pay_result_to_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PayResultActivity.this, MainActivity.class);
                intent.putExtra("page", "0");
                startActivity(intent);
                finish();
            }
        });
    }
}
