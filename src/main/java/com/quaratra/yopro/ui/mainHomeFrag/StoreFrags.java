/*
 * Runs a QR scanner in a ZXingView and acts as its delegate, receiving decoded text, camera errors
 * and brightness changes. The camera is opened in onStart and when the fragment is shown, and let
 * go in onStop and when it is hidden. Each release also turns the flash off and resets isFlashOn
 * and the flash icon so they stay in step. A code can also come from a gallery image picked with
 * REQUEST_IMAGE. A decoded code vibrates the phone and stops spotting, then logged-in users get a
 * notice dialog, while for logged-out users the query part of a code with a known marker goes to
 * the registration screen.
 */
package com.quaratra.yopro.ui.mainHomeFrag;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.quaratra.praise.common_util.ImageUtil;
import com.quaratra.praise.common_util.InactivityTimer;
import com.quaratra.praise.dialog.WithdrawDocDialog;
import com.quaratra.yopro.MainActivity;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseFragment;
import com.quaratra.yopro.ui.activity.RegisterActivity;

//扫码模块
public class StoreFrags extends BaseFragment implements QRCodeView.Delegate {

    ZXingView mZXingView;
    ImageButton Ivflash;

    private InactivityTimer inactivityTimer;
    public String TAG = "storeFrags";
    private static final float BEEP_VOLUME = 0.10f;
    /**
     * Mirrors whether the flashlight is on and decides what the flash button does next; it must be
     * reset wherever the flash is closed.
     */
    private boolean isFlashOn = false;
    /**
     * Request code that matches the gallery pick result in onActivityResult.
     */
    public static final int REQUEST_IMAGE = 112;
    WithdrawDocDialog withdrawDocDialog;


    @Override
    public void init() {
        super.init();
        // The delegate is set before any scan so results reach this fragment; onHiddenChanged sets
        // it again on each show.
        mZXingView.setDelegate(this);
    }

    @Override
    public void initData() {
        super.initData();
    }


    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mZXingView.setDelegate(this);
            mZXingView.startCamera();
            mZXingView.startSpotAndShowRect();
        } else {
            // On hide, onDestroy is called on the view instead of stopCamera, and showing the
            // fragment again starts the camera afresh.
            isFlashOn = false;
            mZXingView.closeFlashlight();
            mZXingView.onDestroy();
            Ivflash.setImageResource(R.mipmap.flash_off);
        }
        Log.i(TAG, "storeFrags ==== onHiddenChanged: " + hidden);
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_stores;
    }

    /**
     * The camera runs while the app is in front and the fragment visible: onStop lets it go (and
     * the flash, as hiding does), so a visible fragment opens it again here.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!isHidden()) {
            mZXingView.startCamera();
            mZXingView.startSpotAndShowRect();
        }
    }

    @Override
    public void onStop() {
        // State is reset before super.onStop so isFlashOn and the icon already match a closed
        // flash.
        isFlashOn = false;
        mZXingView.closeFlashlight();
        mZXingView.stopCamera();
        Ivflash.setImageResource(R.mipmap.flash_off);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mZXingView.onDestroy();
    }



    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_flash://切换闪光灯
                // The icon, the flag and the flashlight change together so the next tap does the
                // opposite.
                if (isFlashOn) {
                    Ivflash.setImageResource(R.mipmap.flash_off);
                    isFlashOn = false;
                    mZXingView.closeFlashlight();
                } else {
                    Ivflash.setImageResource(R.mipmap.flash_on);
                    isFlashOn = true;
                    mZXingView.openFlashlight();
                }
                break;
            case R.id.title_rl_next: //选择照片进行识别
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_IMAGE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scan box is shown again on any result, cancelled picks included; only a successful
        // pick is decoded.
        mZXingView.showScanRect();
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_IMAGE) {
            String picturePath = ImageUtil.getImageAbsolutePath(getContext(), data.getData());
            mZXingView.decodeQRCode(picturePath);
        }
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds.
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        //扫码成功的震动提示
        Log.i(TAG, "result:" + result);
        vibrate();
        if (mZXingView != null)
            mZXingView.stopSpot();

        // Scan registration needs a logged-out user; a scan while logged in shows the notice and
        // stops here.
        if(mUtils.isLogin()){
            showDialog("登录状态下不支持扫码注册！");
            return;
        }

        // Only a result with one of these markers is handled. The text before the first "?" is cut
        // off and the rest is passed on, e.g. "a?x=1" gives "x=1". If there is no "?", indexOf
        // returns -1 and the result is passed on whole.
        if (result.contains("managerIdQRCode")||result.contains("invitationUserIdQRCode")) {
            //取出 ? 之后的参数部分
            String res=result.substring(result.indexOf("?")+1);
            Intent intent=new Intent(getActivity(), RegisterActivity.class);
            intent.putExtra("resultString",res);
            startActivity(intent);
        }
    }

    private void showDialog(final String msg){
        // One dialog is created on first use and then reused, and it is only shown if not already
        // showing, so repeated scans update the same dialog.
        if(withdrawDocDialog==null)withdrawDocDialog=new WithdrawDocDialog(getContext());
        if(!withdrawDocDialog.isShowing())withdrawDocDialog.show();
        // Literal backslash-n sequences in the message become real line breaks.
        withdrawDocDialog.getDesc().setText(msg.replace("\\n","\n"));
        withdrawDocDialog.getForce().setText("我知道了");
        withdrawDocDialog.getTitle().setText("温馨提示");
        withdrawDocDialog.getForce().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                withdrawDocDialog.dismiss();
                // The button closes the dialog and opens MainActivity with the extra "page" set to
                // "4".
                Intent intent=new Intent(getContext(),MainActivity.class);
                intent.putExtra("page","4");
                getContext().startActivity(intent);
            }
        });
    }


    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        String tipText = mZXingView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            // When dark, the tip is appended only if it is absent, so it is never added twice.
            // When bright, the text is cut at the tip's first occurrence, so "Scan" + tip + "x"
            // becomes "Scan".
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e(TAG, "打开相机出错");
    }

}
