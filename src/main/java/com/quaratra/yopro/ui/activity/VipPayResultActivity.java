/*
 * Shows the paid order passed from VipPayActivity as the Parcelable extra "vipPayBean". initView
 * reads the bean and initData copies its amount, number, time and pay type into four text views,
 * so initView has to run first. Opening this screen without the extra fails when initView logs the
 * order number. The home button opens MainActivity with page "0" and closes this screen.
 */
package com.quaratra.yopro.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.quaratra.yopro.MainActivity;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.entity.QRPayBean;

public class VipPayResultActivity extends BaseActivity {
    private static final String TAG = "vipPayResultActivity";
    TextView tvPic;
    TextView tvOrderNum;
    TextView tvOrderTime;
    TextView tvOrderPayType;
    private QRPayBean qrPayBean;

    @Override
    protected void initView() {
        setTitleText("支付成功");

        qrPayBean = getIntent().getParcelableExtra("vipPayBean");
        Log.i(TAG, "initView: " + qrPayBean.orderPayNum);
        setTabLineGone();
    }

    @Override
    protected void initData() {

        tvPic.setText(qrPayBean.orderPayPic);
        tvOrderNum.setText(qrPayBean.orderPayNum);
        tvOrderTime.setText(qrPayBean.orderpayTime);
        // "0" is the value VipPayActivity stores when the Alipay box is ticked; every other value,
        // including "1", shows the WeChat label.
        tvOrderPayType.setText(qrPayBean.orderPayType.equals("0") ? "支付宝支付" : "微信支付");

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_vip_pay_result;
    }


    @OnClick(R.id.tv_to_home)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_to_home:
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("page","0");
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
