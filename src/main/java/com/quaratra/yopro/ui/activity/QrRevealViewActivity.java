/*
 * Shows the details of a completed purchase. initView reads the order id from the launching intent
 * and requests the order detail. A 200 response is parsed into data, which fills the text views
 * and starts a background thread that renders the order url as a QR code image. Clicks on the
 * bottom title or phone open a dial dialog for a digits-only shop phone, and the copy view puts
 * the order number on the clipboard. The dialog is created lazily, held in mDialog, and dropped on
 * dismissal or destroy.
 */
package com.quaratra.yopro.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.http.HttpBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.OrderDetailEntity;
import com.quaratra.yopro.utils.CodeUtils;
import com.quaratra.yopro.view.CommonTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QrRevealViewActivity extends BaseActivity {

    /**
     * Fields without modifiers are assigned directly by the companion binding class and stay null
     * until that binding has run.
     */
    ImageView ivQRCode;
    TextView tvTitle;
    CommonTextView tvOrderNum;
    TextView tvBottomTitle;
    TextView tvBottomTel;
    TextView tvContent1;
    TextView tvContent2;
    TextView tvContent3;
    TextView tvContent4;
    TextView tvContent5;
    private String orderId;
    /**
     * Holds the parsed response for later clicks; it is null until the request succeeds, so
     * onViewClicked checks it before reading the shop phone.
     */
    private BaseEntity<OrderDetailEntity> data;
    CustomNormalContentDialog mDialog;

    private static final String TAG = "QrRevealViewActivity";


    @Override
    protected int getContentView() {
        return R.layout.activity_qr_code_reveal_view;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setTitleText("购买成功");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        // A missing "orderId" extra leaves orderId null, and that value is passed unchanged to the
        // request.
        orderId = getIntent().getStringExtra("orderId");
        getMyOrderDetail();

    }

    private void getMyOrderDetail() {
        HttpUtils.getAsyncGetMyOrderDetail(orderId, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                // Only code 200 is parsed; any other code shows msg as a long toast and leaves
                // data and the views as they were.
                if (code == 200) {
                    Gson gson = new Gson();
                    // The anonymous TypeToken carries the full generic type so Gson builds the
                    // nested OrderDetailEntity instead of a plain map.
                    QrRevealViewActivity.this.data = gson.fromJson(data, new TypeToken<BaseEntity<OrderDetailEntity>>() {
                    }.getType());
                    doIntoViewData();
                } else {
                    ToastUtils.showLong(QrRevealViewActivity.this, msg);
                }
            }
        });
    }

    private void doIntoViewData() {
        if (data != null) {
            // Each value is written only when non-empty, so blank fields keep the layout's
            // existing text; the order number goes to both the header view and the second content
            // row.
            if (data.getData().productName != null && !data.getData().productName.equals("")) {
                tvTitle.setText(data.getData().productName);
            }
            if (data.getData().orderNum != null && !data.getData().orderNum.equals("")) {
                tvOrderNum.setText(data.getData().orderNum);
                tvContent2.setText(data.getData().orderNum);
            }
            if (data.getData().payTime != null && !data.getData().payTime.equals("")) {
                tvContent3.setText(data.getData().payTime);
            }
            if (data.getData().remark != null && !data.getData().remark.equals("")) {
                tvContent1.setText(data.getData().remark);
            }
            if (data.getData().orderShouldPay != null && !data.getData().orderShouldPay.equals("")) {
                tvContent5.setText(data.getData().orderShouldPay);
            }
            if (data.getData().orderPayType != null && !data.getData().orderPayType.equals("")) {
                // Payment type "0" shows the Alipay label and "1" the WeChat label; any other
                // value leaves tvContent4 unchanged.
                if (data.getData().orderPayType.equals("0")) {
                    tvContent4.setText("支付宝");
                } else if (data.getData().orderPayType.equals("1")) {
                    tvContent4.setText("微信");
                }
            }
            // With a null url no QR code is drawn and only a log line is written.
            if (data.getData().url != null) {
                createQRCode(data.getData().url);
            } else {
                Log.i(TAG, "initData: ");
            }

        }

    }


    private void createQRCode(String url) {
        // Encoding runs off the main thread with 600 passed to CodeUtils as the size; only
        // setImageBitmap is posted back through runOnUiThread, because views may be touched only
        // on the UI thread.
        new Thread(() -> {
                    BitmapFactory.decodeResource(QrRevealViewActivity.this.getResources(), R.mipmap.icon_logo);

                    Bitmap bitmap1 = CodeUtils.createQRCode(url, 600, null);

                    runOnUiThread(() -> {
                        ivQRCode.setImageBitmap(bitmap1);
                    });

                }
        ).start();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The title and phone views share one case. The dialog opens only when data has loaded
            // and the shop phone is non-empty and all digits, so a number such as "400-123" is
            // ignored without any message.
            case R.id.tv_bottom_title:
            case R.id.tv_bottom_tel:
                if (data != null && data.getData().shopPhone != null && !data.getData().shopPhone.equals("") && (isNumeric(data.getData().shopPhone))) {
                    showCallDialog(data.getData().shopPhone);
                }
                break;
            case R.id.tv_copy_order_num:
                // Copies the trimmed order number text; when the view is empty, nothing is copied
                // and no toast appears.
                if (tvOrderNum.getText().toString().trim() != null && !tvOrderNum.getText().toString().trim().equals("")) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(tvOrderNum.getText().toString().trim());
                    ToastUtils.show("已复制");
                }
                break;
        }
    }

    /**
     * 判断是否数字
     */
    public boolean isNumeric(String str) {
        // The pattern must match the whole string, so "4001234567" passes and "+86 400" fails. An
        // empty string also matches, which is why callers test for emptiness first.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    private void showCallDialog(final String contactTel) {

        if (TextUtils.isEmpty(contactTel)) {
            ToastUtils.showToast(this, "无法获取联系电话，请检查网络稍后再试");
            return;
        }
        // An existing dialog is reused. Both button listeners are reassigned on each call, so
        // confirm always dials the number from the latest call.
        if (mDialog == null) {
            mDialog = new CustomNormalContentDialog(this);
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }

        mDialog.getTvTitle().setText("客服热线");
        if (!TextUtils.isEmpty(contactTel)) {
            mDialog.getTvContent().setText("拨打" + contactTel + "热线，联系商家");
        }
        mDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                // ACTION_DIAL with a URI such as "tel:4001234567" opens the dialer with the number
                // filled in, leaving the user to place the call.
                intent.setData(Uri.parse("tel:" + contactTel));
                startActivity(intent);
                dismissDialog();
            }
        });
        mDialog.getTvCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any open dialog and drops its reference, so it is not left attached to the
        // destroyed activity.
        dismissDialog();
    }

    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            // Clearing mDialog makes the next showCallDialog build a fresh dialog.
            mDialog = null;
        }
    }
}
