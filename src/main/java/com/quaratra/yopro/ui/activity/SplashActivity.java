/*
 * Runs the launch screen: on first run it shows a consent dialog, and on later runs it fades in
 * the content while requesting version info from the server. Both paths end in checkPermissions or
 * changePage. checkPermissions either opens MainActivity or shows the update dialog, depending on
 * the stored response in data and newVersion. The update dialog's button leads through
 * testPermissionRequest and isStartServices to UpdateActivity, with a mobile-data confirmation
 * when not on Wi-Fi. The three dialog fields are shared by these steps, and each dismiss helper
 * nulls its field so later checks and onDestroy see it as gone.
 */
package com.quaratra.yopro.ui.activity;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.sharesdk.framework.ShareSDK;

import com.amap.api.services.core.ServiceSettings;
import com.quaratra.praise.common_util.GetInfoUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.common_util.VersionUtils;
import com.quaratra.praise.dialog.PromptDocDialog;
import com.quaratra.praise.dialog.UpdateDialog;
import com.quaratra.yopro.MainActivity;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.MyApplication;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.base.http.HttpBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.UpdateEntity;
import com.quaratra.yopro.utils.FileUtils;
import com.quaratra.yopro.utils.IntentUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class SplashActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback, EasyPermissions.PermissionCallbacks, CancelAdapt {
    private String TAG = "SplashActivity----------------";
    UpdateDialog updateDialog;
    AlertDialog alertDialog;
    @BindView(R.id.ll_splash)
    RelativeLayout llContent;
    @BindView(R.id.iv_splash_img)
    ImageView ivSplash;
    private static final int TYPE_1 = 1;
    private static final int TYPE_2 = 2;
    private static final int RC_CAMERA_AND_LOCATION = 123;
    private static final String IAMGE = "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fhbimg.b0.upaiyun.com%2F6e1ecb81789e9855311969e3acce75b383eb6dce11ec2-S8cfyj_fw658&refer=http%3A%2F%2Fhbimg.b0.upaiyun.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1627026165&t=d5d3f54dccfe62916e16f0af0c32c282";
    boolean isToRedirectToGuide = true;
    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    String PERMISSION_STORAGE_MSG = "请授予所需的权限，否则影响该功能的使用";
    /**
     * Fade length in milliseconds (1000 = one second); the end of this fade is one of the two
     * triggers for checkPermissions.
     */
    private static final int SPLASH_TIME = 1000;
    private String oldVersion;
    private String newVersion;
    /**
     * Last successful version payload, set only in doAsyncTaskUpdate on code 200 together with
     * newVersion; showUpdateDialog and IntentDownServices read it, and checkPermissions reads it
     * only after newVersion is non-empty.
     */
    UpdateEntity.UpdateData data;
    PromptDocDialog mPromptDocDialog;
    boolean isFirstProtocol = true;
    /**
     * Gates every checkPermissions call made from vetsionComparison.
     */
    private boolean isNeedCheck = true;

    @Override
    protected int getContentView() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
         // Saved before the task-root check, so it is stored even when this instance finishes
         // right away.
         mUtils.saveRefreshStore("true");
        // A launcher MAIN intent arriving while this is not the task root means the app's task
        // already exists; finishing here returns the user to it instead of running the splash
        // again.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        // Installed version string, compared against the server version in checkPermissions and
        // vetsionComparison.
        oldVersion = GetInfoUtils.getAPPVersion(SplashActivity.this);
        updateDialog = new UpdateDialog(SplashActivity.this);
    }

    /**
     * Reuses one consent dialog, shows it and then fills in its title and linked description;
     * accepting starts the version request, and quitting ends the app.
     */
    private void showProtocolDialog() {
        if (mPromptDocDialog == null) {
            mPromptDocDialog = new PromptDocDialog(SplashActivity.this);
        }

        if (!mPromptDocDialog.isShowing()) {
            mPromptDocDialog.show();
        }
        mPromptDocDialog.getTitle().setText("温馨提示");
        mPromptDocDialog.getDesc().setText(getClickableSpan());
        // Without LinkMovementMethod the ClickableSpans in the description would not receive taps.
        mPromptDocDialog.getDesc().setMovementMethod(LinkMovementMethod.getInstance());

        mPromptDocDialog.getForce().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Persisted so that on the next launch initData skips this dialog and goes
                // straight to the version request and the fade.
                mUtils.saveIsFirstProtocol(false);
                // ShareSDK and the map privacy flags are initialised only after the user accepts.
                ShareSDK.initSDK(MyApplication.getContext());
                ServiceSettings.updatePrivacyAgree(SplashActivity.this,true);
                ServiceSettings.updatePrivacyShow(SplashActivity.this,true,true);
                // UpLoadReq is not started on this path, so only the version callback decides
                // where to go next.
                doAsyncTaskUpdate();
                mPromptDocDialog.dismiss();
            }
        });

        mPromptDocDialog.getQuit().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAll();
                MyApplication.exit();
                mPromptDocDialog.dismiss();
            }
        });
    }

    /**
     * Finds the two bracketed titles in splash_prompt and gives each an underline, a tap that
     * opens the matching web page and the accent colour. The string resource must contain both
     * titles, because the span ranges are built from indexOf.
     */
    public SpannableString getClickableSpan () {
        String string = getString(R.string.splash_prompt);
        int s1Index = string.indexOf("《用户协议》");
        // The end index is exclusive: for a title found at index 10, its 6 characters give the
        // range 10 to 16.
        int s1E = s1Index + "《用户协议》".length();
        Log.i(TAG, "getClickableSpan: " + s1Index + "===== S2 ====" + s1E);
        SpannableString spanString = new SpannableString(string);
        //第一处下划线
        UnderlineSpan ss1 = new UnderlineSpan();
        spanString.setSpan(ss1, s1Index, s1E, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //第一处点击
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                IntentUtils.IntentToCommonWebView(SplashActivity.this,true,false,TYPE_1,true,URLBuilder.getUrl("/page/agreement.html"));
            }
        };
        spanString.setSpan(clickableSpan, s1Index, s1E, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //第一处颜色
        ForegroundColorSpan colorSpan= new ForegroundColorSpan(getResources().getColor(R.color.rgbFA597E));
        spanString.setSpan(colorSpan, s1Index, s1E, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int s2Index = string.indexOf("《隐私政策》");
        int s2E = s2Index + "《隐私政策》".length();
        //第2处下划线
        UnderlineSpan ss2 = new UnderlineSpan();
        spanString.setSpan(ss2, s2Index, s2E, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //第2处处点击
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                IntentUtils.IntentToCommonWebView(SplashActivity.this,true,false,TYPE_1,true,URLBuilder.getUrl("/page/usege.jsp"));
            }
        };
        spanString.setSpan(clickableSpan2, s2Index, s2E, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //第2处颜色
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.rgbFA597E));
        spanString.setSpan(colorSpan2, s2Index, s2E, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanString;
    }

    @Override
    protected void initData() {
        // On later launches the version request and the fade animation start together, and both
        // can end in checkPermissions or changePage; the one that comes second finds the screen
        // finishing and goes nowhere.
        isFirstProtocol = mUtils.getIsFirstShowProtocol();
        // On first launch only the consent dialog appears, and the version request waits for
        // acceptance.
        if (!isFirstProtocol) {
            doAsyncTaskUpdate();
            UpLoadReq();
        } else {
            showProtocolDialog();
        }
    }

    /**
     * Fades llContent from 30% to full opacity over SPLASH_TIME, and then hands over to
     * checkPermissions.
     */
    private void UpLoadReq() {
        AlphaAnimation alphaAnimation1 = new AlphaAnimation(0.3f, 1.0f);
        alphaAnimation1.setDuration(SPLASH_TIME);//设置动画持续时间
        llContent.startAnimation(alphaAnimation1);
        alphaAnimation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation arg0) {
                checkPermissions();
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationStart(Animation arg0) {

            }
        });
    }

    /**
     * Decides between the update dialog and the main screen. The isFinishing guard makes the later
     * of the two racing triggers do nothing.
     */
    private void checkPermissions() {
        if (isFinishing()) {
            return;
        }
        // If the fade ends before the response arrives, newVersion is still null and this goes
        // straight to changePage.
        if (!TextUtils.isEmpty(newVersion) && oldVersion != null && newVersion != null) {
            int i = VersionUtils.compareVersions(oldVersion, newVersion);
            // A result of 1 is treated as the server having a newer version; for example, with a
            // result of 1 and appLen "2048" the dialog opens, and with appLen "0" the main screen
            // opens instead.
            if (i == 1) {  //新版比旧版大 更新版本
                if(!data.getAppLen().equals("0")){
                    showUpdateDialog();
                }else{
                    changePage();
                }
            } else {   //新版不大于旧版
                changePage();
            }
        } else {
            changePage();
        }

    }

    /**
     * Opens MainActivity once and finishes this screen so Back does not return to it; the
     * transition override applies the slide animation to this switch.
     */
    private void changePage() {
        if (isFinishing()) {
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    /**
     * Fetches version info. On code 200 it stores data and newVersion and saves the version, then
     * continues in vetsionComparison; any other code, a null response or an error goes to the main
     * screen.
     */
    private void doAsyncTaskUpdate() {
        HttpUtils.getVersionInfo(new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String message, String response) {
                UpdateEntity entity = new Gson().fromJson(response, UpdateEntity.class);
                Log.i(TAG, "onSuccess: " + response);
                if (response != null) {
                    if (code == 200) {
                        data = entity.getData();
                        newVersion = data.getAppVersion();
                        mUtils.saveVersion(newVersion);
                        vetsionComparison();
                    } else {
                        changePage();
                        Log.i(TAG, "onResponse: " + entity.msg);
                    }
                } else {
                    changePage();
                    Log.i(TAG, "请求失败~~");
                }
            }

            @Override
            public void onError() {
                super.onError();
                changePage();
            }
        });
    }

    /**
     * When isNeedCheck is set, every branch ends in checkPermissions, except a newer version with
     * appForce "2" while DownAPKService is already running, which goes straight to the main
     * screen.
     */
    public void vetsionComparison() {
        if (!TextUtils.isEmpty(newVersion) && newVersion != null && oldVersion != null) {
            int i = VersionUtils.compareVersions(oldVersion, newVersion);
            if (i == 1) {  //新版比旧版大 更新版本
                if ("2".equals(data.getAppForce())) {   //下载服务已在运行时直接进入主页
                    if (isWorked()) {
                        changePage();
                    } else {
                        if (isNeedCheck) {
                            checkPermissions();
                        }
                    }
                } else {
                    if (isNeedCheck) {
                        checkPermissions();
                    }
                }
            } else {   //新版不大于旧版
                if (isNeedCheck) {
                    checkPermissions();
                }
            }
        } else {
            if (isNeedCheck) {
                checkPermissions();
            }
        }
    }

    /**
     * appForce "2" skips the dialog. "1" shows an optional dialog with a close button and cancel
     * handling, and "0" shows a mandatory dialog that cannot be dismissed. The version,
     * description and size are filled in before the mode-specific setup.
     */
    private void showUpdateDialog() {
        if (data.appForce != null && data.appForce.equals("2")) { //appForce 为 "2" 时不弹窗，直接进入主页
            changePage();
        } else {// 没有 或者不为2
            if (updateDialog == null) {
                updateDialog = new UpdateDialog(SplashActivity.this);
            }
            if (!updateDialog.isShowing()) {
                updateDialog.show();
            }
            LogUtils.i("updateDialog的值" + updateDialog);
            LogUtils.i("version的值" + data.getAppVersion());
            updateDialog.getVersion().setText("v" + data.getAppVersion());
            // The server text carries literal backslash-n pairs; replacing them gives real line
            // breaks in the dialog.
            updateDialog.getDesc().setText(data.getAppDesc().replace("\\n", "\n"));
            // appLen is a byte count sent as a decimal string; parseLong throws if it is not
            // numeric.
            updateDialog.getSize().setText(FileUtils.readableFileSize(Long.parseLong(data.getAppLen())));
            if ("1".equals(data.getAppForce())) { //非强制更新 "1"
                updateDialog.setIsCancelable(true);
                updateDialog.getClose().setVisibility(View.VISIBLE);
                updateDialog.getForce().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 按钮 先检查 有没有权限
                        Log.i(TAG, "onClick: " + mUtils.getReadAndWrite());
                        // The dialog is closed and nulled right after the permission flow starts,
                        // so a later showUpdateDialog builds a fresh one.
                        testPermissionRequest();
                        dismissDialog();
                    }
                });
                updateDialog.getClose().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismissDialog();
                        changePage();
                    }
                });
                updateDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        // Backing out opens the main screen, unless the mobile-data confirmation
                        // is on screen, in which case that alert decides.
                        if (alertDialog()) {
                            return;
                        }
                        changePage();
                    }
                });
                updateDialog.show();
            } else if ("0".equals(data.getAppForce())) {//强制更新

                // In forced mode there is no close button and Back or an outside tap does nothing,
                // so the update button is the only way out.
                updateDialog.getClose().setVisibility(View.GONE);
                updateDialog.setIsCancelable(false);
                updateDialog.setCanceledOnTouchOutside(false);
                updateDialog.setCancelable(false);
                updateDialog.getForce().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // onPermissionsDenied sets this flag, so after a refusal the button opens
                        // the main screen instead of asking again.
                        if (!mUtils.getReadAndWrite()) {
                            testPermissionRequest();
                        } else {
                            changePage();
                        }
                    }
                });
                updateDialog.show();
            }
        }
    }

    /**
     * On Wi-Fi the download screen opens directly. Otherwise the update dialog is closed and the
     * user must confirm using mobile data; Cancel or Back open the main screen.
     */
    private void isStartServices() {
        if (isWifi(SplashActivity.this)) {
            LogUtils.i("我进行后台下载了");
            IntentDownServices();
            dismissDialog();
        } else {
            dismissDialog();
            alertDialog = new AlertDialog.Builder(SplashActivity.this).setMessage("确认升级?\n未检测到wifi网络,将使用流量升级").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    IntentDownServices();
                    dismissAlert();
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dismissAlert();
                    changePage();
                }
            }).create();
            alertDialog.show();
            alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    changePage();
                    dismissAlert();
                }
            });
        }
    }

    /**
     * 动态请求读写权限
     */
    @AfterPermissionGranted(RC_CAMERA_AND_LOCATION)
    public void testPermissionRequest() {
        // With both storage permissions the download flow continues. Otherwise a request is made,
        // and a grant brings EasyPermissions back into this method through the annotation, which
        // then reaches isStartServices.
        if (EasyPermissions.hasPermissions(this, perms)) {
            isStartServices();
        } else {
            //没有权限，动态申请
            EasyPermissions.requestPermissions(this, PERMISSION_STORAGE_MSG, RC_CAMERA_AND_LOCATION, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and reruns the annotated method on a grant.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only logs; the flow continues through the annotated testPermissionRequest.
        Log.i(TAG, "onPermissionsGranted: 我同意了你的权限 =================== " + perms.toString());
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Shows guidance to open the settings, records the refusal for the forced-update button,
        // and opens the main screen after 1500 ms so the message can be read.
        MyApplication.instant.custom("您的权限已拒绝，请跳转到设置-应用管理-权限设置界面打开相关权限", Math.round(getResources().getDimension(R.dimen.y200)));
        mUtils.saveIsReadAndWrite(true);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                changePage();
            }
        }, 1500);
    }

    /**
     * Stores the download link, passes the URL, size and description to UpdateActivity, and
     * finishes this screen so it is not left behind it.
     */
    private void IntentDownServices() {
        Intent intent = new Intent(SplashActivity.this, UpdateActivity.class);
        mUtils.saveLink("https://www.app-host.example" + URLBuilder.getURLs(data.getAppLink()));
        intent.putExtra("url", URLBuilder.getUrl(data.getAppLink()));
        intent.putExtra("applen", data.getAppLen());
        intent.putExtra("content", data.getAppDesc());
        startActivity(intent);
        dismissAlert();
        finish();
    }

    private boolean alertDialog() {
        return (alertDialog != null) && (alertDialog.isShowing());
    }

    /**
     * Returns false when the connectivity service is missing. With no active network
     * getActiveNetworkInfo returns null, and the resulting exception is caught, shown as a toast
     * and reported as false.
     */
    public static boolean isWifi(Context mContext) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return false;
            }
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI;
        } catch (Exception e) {
            ToastUtils.showToast(mContext, "未检测到网络状态");
            return false;
        }
    }

    /**
     * Looks through up to 200 running services for DownAPKService, matched by its fully qualified
     * class name; an empty list returns false at once.
     */
    private boolean isWorked() {
        ActivityManager myManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        ArrayList<ActivityManager.RunningServiceInfo> runningService = (ArrayList<ActivityManager.RunningServiceInfo>) myManager.getRunningServices(200);
        if (runningService.size() <= 0) {
            return false;
        }
        for (int i = 0; i < runningService.size(); i++) {
            if (runningService.get(i).service.getClassName().toString().equals("com.quaratra.yopro.ui.service.DownAPKService")) {
                LogUtils.i("我return true了");
                return true;
            }
        }
        return false;
    }

    /**
     * Nulling after dismiss makes repeat calls harmless and lets showUpdateDialog know it must
     * build a new dialog.
     */
    private void dismissDialog() {
        if (updateDialog != null) {
            updateDialog.dismiss();
            updateDialog = null;
        }
    }

    private void dismissAlert() {
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    private void dismiss() {
        if (mPromptDocDialog != null) {
            mPromptDocDialog.dismiss();
            mPromptDocDialog = null;
        }
    }

    /**
     * Closes all three dialogs before the activity goes away, so no dialog window outlives it.
     */
    @Override
    protected void onDestroy() {
        dismissDialog();
        dismissAlert();
        dismiss();
        super.onDestroy();
    }
}
