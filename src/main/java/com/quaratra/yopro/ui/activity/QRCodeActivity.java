/*
 * Scans QR codes with the camera or from a picked gallery image and acts on the decoded text. Each
 * decode arrives in onScanQRCodeSuccess, which stops detection and sends the text on by the first
 * key it contains: to login for registration codes, to member payment, to store settle-in, or to a
 * confirm-receipt request. That request sends its form data encrypted with a fresh random AES key,
 * and sends the key RSA-encrypted beside it. The flash toggle keeps its state in isFlashOn and the
 * button icon, and both are reset when the camera stops.
 */
package com.quaratra.yopro.ui.activity;

import android.content.Intent;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.quaratra.praise.common_util.ImageUtil;
import com.quaratra.praise.common_util.InactivityTimer;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.dialog.WithdrawDocDialog;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.yopro.MainActivity;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.entity.NormalEntity;
import com.quaratra.yopro.utils.IntentUtils;
import com.quaratra.yopro.utils.Utils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 *扫二维码
 *
 */
public class QRCodeActivity extends BaseActivity implements QRCodeView.Delegate{

    public String TAG="storeFrags";

    @BindView(R.id.mZXingView)
    ZXingView mZXingView;
    @BindView(R.id.btn_flash)
    ImageButton Ivflash;

    WithdrawDocDialog withdrawDocDialog;
    /**
     * Request code for the gallery pick; onActivityResult acts only on a reply that carries it.
     */
    public  static final int REQUEST_IMAGE=112;
    private InactivityTimer inactivityTimer;
    private static final float BEEP_VOLUME = 0.10f;
    @Override
    protected int getContentView() {
        return R.layout.activity_qrcode_;
    }

    @Override
    protected void initView() {
        hideTitle();
        mZXingView.setDelegate(this);

    }

    @Override
    protected void initData() {
        mZXingView.setDelegate(this);
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }

    @Override
    public void onStart() {
        super.onStart();
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }

    @Override
    public void onStop() {
        mZXingView.stopCamera();
        // Resets the flag and icon together so the next toggle after onStart turns the light on,
        // not off.
        isFlashOn=false;
        Ivflash.setImageResource(R.mipmap.flash_off);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        mZXingView.onDestroy();
        isFlashOn=false;
        mZXingView.closeFlashlight();
        Ivflash.setImageResource(R.mipmap.flash_off);
        super.onDestroy();
    }
    /**
     * Only record of the flash state; each tap flips it and swaps the icon to match.
     */
    private boolean isFlashOn=false;
    @OnClick({R.id.title_ll_back,R.id.title_rl_next,R.id.btn_flash})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.btn_flash:
                if(isFlashOn){
                    Ivflash.setImageResource(R.mipmap.flash_off);
                    isFlashOn=false;
                    mZXingView.closeFlashlight();
                }else{
                    Ivflash.setImageResource(R.mipmap.flash_on);
                    isFlashOn=true;
                    mZXingView.openFlashlight();
                }
                break;
            case R.id.title_rl_next:
                Intent intent=new Intent();
                intent.setAction(Intent.ACTION_PICK);
                intent.setType("image/*");
                // Any image type can be picked; the chosen file is decoded in onActivityResult.
                startActivityForResult(intent, REQUEST_IMAGE);
                break;
            case R.id.title_ll_back:
                finish();
                QRCodeActivity.this.overridePendingTransition(0,R.anim.bottom_out); // 出栈动画
                break;
        }
    }
    @Override
    public void finish() {
        super.finish();
        QRCodeActivity.this.overridePendingTransition(0,R.anim.bottom_out); // 出栈动画
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Shows the scan box again on every result, including a cancelled pick, before any
        // decoding.
        mZXingView.showScanRect();
        if (resultCode == RESULT_OK && requestCode == REQUEST_IMAGE) {
            String photo = ImageUtil.getImageAbsolutePath(this, data.getData());
            // The decoded text comes back through the Delegate callbacks, the same way a camera
            // scan does.
            mZXingView.decodeQRCode(photo);
        }
    }
    /**
     * 震动手机
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }
    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.i(TAG, "onScanQRCodeSuccess:"+result);
        vibrate();
        if (mZXingView != null) {
            // Stops detection so one code is handled per scan; a result that matches none of the
            // keys below does nothing more, and detection stays stopped.
            mZXingView.stopSpot();
        }

        if(result!=null){
            // The content checks below form an else-if chain, so only the first matching key is
            // handled and the result is cut once.
            if(result.contains("invitationUserIdQRCode")){ // 直接跳转到登录页面，注册功能
                // Registration codes are refused while a user is logged in; the dialog's button
                // leads back to MainActivity.
                if(mUtils.isLogin()){
                    showDialog("登录状态下不支持扫码注册！");
                    return;
                }
                // Keeps only the part after the first "?". For example "a/b?x=1&y=2" becomes
                // "x=1&y=2". A result without "?" is kept whole, because indexOf returns -1.
                result= result.substring(result.indexOf("?")+1);
                     Intent intent =new Intent(this, LoginActivity.class);
                intent.putExtra("resultString", result);
                startActivity(intent);
                onBackPressed();
                finish();
            }
            else if(result.contains("shopStaffIdQRCode")){
                if(mUtils.isLogin()){
                    showDialog("登录状态下不支持扫码注册！");
                    return;
                }
                result= result.substring(result.indexOf("?")+1);
                Intent intent =new Intent(this, LoginActivity.class);
                intent.putExtra("resultString", result);
                startActivity(intent);
                onBackPressed();
                finish();
            }
            else if(result.contains("shopId")){ //跳转会员支付
                if(mUtils.isLogin()){
                    result= result.substring(result.indexOf("?")+1);
                    Log.i(TAG, "onScanQRCodeSuccess: "+result);
                    Intent intent =new Intent(this, VipPayActivity.class);
                    intent.putExtra("resultString", result);
                    startActivity(intent);
                    finish();
                }else{
                        IntentUtils.IntentToLogin(this);
                        finish();
                }
            }
            else if(result.contains("&id")){
                if(mUtils.isLogin()){
                    result= result.substring(result.indexOf("?")+1);
                    Log.i(TAG, "onScanQRCodeSuccess: "+result);
                    Intent intent =new Intent(this, StoreSettleInActivity.class);
                    intent.putExtra("resultString", result);
                    startActivity(intent);
                    finish();
                }else{
                    IntentUtils.IntentToLogin(this);
                    finish();
                }
            }
            else if(result.contains("orderId")){
                if(mUtils.isLogin()){
                    result= result.substring(result.indexOf("?")+1);
                    Log.i(TAG, "onScanQRCodeSuccess: "+result);
                    // Sends the text after the first "=" as the order id. For example,
                    // "x?orderId=42" becomes "orderId=42", and the id is "42".
                    doConfirmGetGoods(result.split("=")[1]);
                }else{
                    IntentUtils.IntentToLogin(this);
                    finish();
                }
            }
        }
    }
    /**
     * 确认收货
     */
    private void doConfirmGetGoods(String orderId){
        // Form fields sent to the server: the scanned order id and the current user's id.
        final Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("userId", mUtils.getUid());
        LogUtils.i("传输的值" + URLBuilder.format(map));
        // A new key is made for each request. The "data" field carries the encrypted form under
        // that key, and "key" carries the key RSA-encrypted with the public key.
        final String aesKey = randomAesKey();
        try {
            OkHttpUtils
                    .post()
                    .url("https://www.shop.example/app/home/confirmReceipt")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            // The body is trimmed before Gson parses it, so surrounding whitespace
                            // does not reach the parser.
                            String json=response.body().string().trim();
                            LogUtils.i("json的值"+json);
                            return new Gson().fromJson(json, NormalEntity.class);
                        }

                        @Override
                        public void onResponse(NormalEntity response) {
                            // On a failed reply this screen closes. A null parsed response closes
                            // it without showing a message.
                            if (response != null && response.getCode().equals("200")) {
                                ToastUtils.showToast(QRCodeActivity.this, "确认收货成功");
                                    showCommonDialog(response.getMsg());
                            } else {
                                if (response != null)
                                    ToastUtils.showToast(QRCodeActivity.this, response.getMsg());
                                finish();
                            }
                        }
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // A cancelled call is dropped quietly; any other failure shows a toast
                            // and leaves the screen open.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(QRCodeActivity.this, "网络故障,请稍后再试");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a 16-character key from a 62-character letter-and-digit alphabet with SecureRandom.
     * In ASCII that is 16 bytes, about 95 bits of randomness (16 × log2 62).
     */
    private static String randomAesKey() {
        final String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    private void showCommonDialog(String msg) {

        // One dialog is created lazily and shared with showDialog; each call rewrites its texts
        // and its button listener.
        if (withdrawDocDialog == null)
            withdrawDocDialog = new WithdrawDocDialog(this);
        if (!withdrawDocDialog.isShowing())
            withdrawDocDialog.show();
        // Turns each literal backslash-n pair in the server message into a real line break.
        withdrawDocDialog.getDesc().setText(msg.replace("\\n", "\n"));
        withdrawDocDialog.getForce().setText("我知道了");
        withdrawDocDialog.getTitle().setText("温馨提示");
        withdrawDocDialog.getForce().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdrawDocDialog.dismiss();
                // Confirming goes to MainActivity with no extras and then backs out of this
                // screen.
                Intent intent=new Intent(QRCodeActivity.this, MainActivity.class);
                startActivity(intent);
                onBackPressed();
            }
        });
    }
    /**
     * 小提示信息
     */
    private void showDialog(String msg) {

        if (withdrawDocDialog == null)
            withdrawDocDialog = new WithdrawDocDialog(this);
        if (!withdrawDocDialog.isShowing())
            withdrawDocDialog.show();
        withdrawDocDialog.getDesc().setText(msg.replace("\\n", "\n"));
        withdrawDocDialog.getForce().setText("我知道了");
        withdrawDocDialog.getTitle().setText("温馨提示");
        withdrawDocDialog.getForce().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdrawDocDialog.dismiss();
                Intent intent=new Intent(QRCodeActivity.this, MainActivity.class);
                // Unlike showCommonDialog, opens MainActivity with the "page" extra set to "4".
                intent.putExtra("page","4");
                startActivity(intent);
                onBackPressed();
            }
        });
    }
    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // Adds the low-light hint to the scan box tip once while it is dark, and removes it when
        // light returns.
        String tipText = mZXingView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                // Cuts the tip at the hint's first occurrence, so "A" + hint goes back to "A"; any
                // text after the hint is dropped as well.
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }
    @Override
    public void onScanQRCodeOpenCameraError() {
        // A camera open failure is only logged; the screen stays open without a preview.
        Log.e(TAG, "打开相机出错");
    }
}
