/*
 * Downloads an update APK named by the intent extras and hands it to the system installer.
 * initView reads the extras and takes appName from the last path segment of url. initData reuses
 * an APK already in the app's external downLoad directory only if its size equals applen and its
 * signature matches the installed app; otherwise it downloads again. doUpdate must run after
 * initAppDir has set target and destDir. The downloaded file is checked by signature before
 * install; a failed download reveals retry and cancel buttons handled in onClick. onDestroy
 * cancels the tagged request.
 */
package com.quaratra.yopro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.yopro.MainActivity;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.utils.FileUtils;
import com.quaratra.yopro.utils.InstallUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import okhttp3.Call;

public class UpdateActivity extends BaseActivity {
    TextView tvDes;
    TextView tvProgress;
    ProgressBar pb;
    LinearLayout lTry;
    LinearLayout lCancel;

    private String des;
    private String url;
    private String updateType;
    private String appLen;
    private String appName;
    /**
     * Percentage from 0 to 100, rounded from the library's progress fraction.
     */
    private int downPercent;

    /**
     * target is the string path of destDir. The download callback writes into it, and initAppDir
     * sets both fields.
     */
    private String target;
    private File downloadfile; // 下载目标文件
    private File destDir;      // 下载目录
    private static final String TAG = "UpdateActivity";

    @Override
    protected int getContentView() {
        return R.layout.activity_update;
    }

    @Override
    protected void initView() {
        try {
            des = getIntent().getStringExtra("content");
            // Literal backslash-n pairs in the text become real line breaks; for example, the text
            // line1\nline2 is shown on two lines.
            tvDes.setText(des.replace("\\n","\n"));
            url = getIntent().getStringExtra("url");
            updateType = getIntent().getStringExtra("updateType");
            appLen = getIntent().getStringExtra("applen");
            // For a url ending in /pkg/app.apk, appName is app.apk. A url without a slash gives
            // lastIndexOf -1, so the whole url is used.
            appName = url.substring(url.lastIndexOf("/")+1);
            Log.i(TAG, "initView: " +
                    "\n  url: " + url +
                    " \n des : " + des +
                    " \n tvDes : " + tvDes.getText().toString() +
                    " \n updateType : " + updateType +
                    " \n appLen : " + appLen +
                    " \n appName : " + appName );
        }catch (Exception e){
            ToastUtils.showToast(this,"无法获取升级信息,请检查网络");
            startActivity(new Intent(this,MainActivity.class));
            finish();
        }
    }

    @Override
    protected void initData() {
        // initAppDir must run first, because it sets target, destDir and downloadfile, which both
        // branches below use.
        if (initAppDir()){
            // 如果文件存在,用apk大小和签名对比,如果一致则开启安装
            if (Integer.parseInt(appLen) == getApkSize() && hasSameSignature(downloadfile)) {
                // After a 1000 ms delay the installer is started from the application context and
                // this screen closes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("我开始从本地升级了");
                        getApplicationContext().startActivity(InstallUtil.startInstallAct(UpdateActivity.this.getApplicationContext(), downloadfile));
                        finish();
                    }
                }, 1000);//这里是定时1000毫秒执行
            } else {
                // 如果不相等则删除apk 执行重新下载.
                FileUtils.deleteFile(downloadfile);
                downloadfile = new File(destDir, appName);
                doUpdate();
            }
        }else {
            doUpdate();
        }
    }

    /**
     * Any exception gives 0, so a missing or unreadable file fails the size comparison in initData
     * unless applen is 0.
     */
    public long getApkSize() {
        try {
            return FileUtils.getFileSize(downloadfile);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Compares the APK's signing certificates with the installed app's, element by element and in
     * order with Arrays.equals. An unparsable archive, an empty signature list or any exception
     * gives false.
     */
    private boolean hasSameSignature(File apk) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null) {
                return false;
            }
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private boolean initAppDir() {
        // App-specific external storage; mkdirs creates the directory on first use.
        target = this.getApplicationContext().getExternalFilesDir("downLoad").getPath();
        destDir = new File(target);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        downloadfile = new File(destDir, appName);
        // Only existence is checked here; initData decides whether the file can be reused.
        if (!downloadfile.exists()){
            return false;
        }
        return true;
    }

    private void doUpdate() {
        OkHttpUtils
                .get()
                .url(url)
                .tag(this)
                .build()
                //超时设置
                .connTimeOut(30 * 1000)
                .readTimeOut(30 * 1000)
                .writeTimeOut(30 * 1000)
                .execute(new FileCallBack(target, appName)//存储文件的目录,下载的文件名称.
                {
                    // 百分比
                    @Override
                    public void inProgress(float progress, long total) {
                        // For example, a progress of 0.456 rounds to 46.
                        downPercent = Math.round(progress * 100);
                        Log.i(TAG, "inProgress: "+downPercent);
                        // Only API 26 and above move the progress bar; older versions show only
                        // the percentage text.
                        if (Build.VERSION.SDK_INT>=26){
                            pb.setProgress(downPercent);
                            tvProgress.setText("正在下载:" + downPercent + "%");
                        }else {
                            tvProgress.setText("正在下载:" + downPercent + "%");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // A call cancelled from onDestroy keeps the buttons hidden. Any other
                        // failure shows retry and cancel so onClick can restart or leave.
                        if (call.isCanceled()){
                            LogUtils.i("我在Error中 Cancel ....."+e);
                            call.cancel();
                        }else {
                            LogUtils.i("我stopSelf了"+e);
                            lTry.setVisibility(View.VISIBLE);
                            lCancel.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onResponse(File response) {
                        LogUtils.i("response中 AppName的值>>>>>"+appName);
                        /**
                         * 把下载的文件重命名为 appName
                         * */

                        File apkFile = new File(destDir, appName);
                        // The file is moved to destDir/appName, the same path that downloadfile
                        // points to.
                        response.renameTo(apkFile);
                        // An APK signed differently from the installed app is deleted, and the
                        // user goes back to MainActivity without installing.
                        if (!hasSameSignature(apkFile)) {
                            FileUtils.deleteFile(apkFile);
                            ToastUtils.showToast(UpdateActivity.this, "安装包校验失败,请稍后再试");
                            startActivity(new Intent(UpdateActivity.this, MainActivity.class));
                            finish();
                            return;
                        }
                        // The result of chmod 644 on the APK path is not checked; an IOException
                        // is only printed.
                        String command = "chmod 644 " + apkFile;
                        Runtime runtime = Runtime.getRuntime();
                        try {
                            runtime.exec(command);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        // downloadfile was set to destDir/appName by initAppDir, so this is the
                        // file that was just verified.
                        Intent i = InstallUtil.startInstallAct(UpdateActivity.this.getApplicationContext(), downloadfile);
                        if (Build.VERSION.SDK_INT>=26){
                            tvProgress.setText("下载完成,请点击安装");
                        }else {
                            tvProgress.setText("下载完成,请点击安装");
                        }
                        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                        // The phone vibrates for one second, then the installer is launched and
                        // this screen closes.
                        vibrator.vibrate(1000);
                        startActivity(i);
                        finish();
                    }
                });
    }

    /**
     * Retry hides both buttons and starts a fresh download. Cancel goes back to MainActivity.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_update_try:
                lTry.setVisibility(View.GONE);
                lCancel.setVisibility(View.GONE);
                doUpdate();
                break;
            case R.id.ll_update_cancel:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

    private boolean isHasSdcard() {
        // 判断SD卡是否已挂载
        String status = Environment.getExternalStorageState();
        // True only when external storage reports MEDIA_MOUNTED.
        if (status.equals(Environment.MEDIA_MOUNTED))
            return true;
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽后退键和HOME键
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            // Returning true consumes the Back key, so the screen cannot be left that way during
            // an update.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //结束下载
        OkHttpUtils.getInstance().cancelTag(this);//通过网络请求进来的请求对象的TAG是哪个值,就传什么值.
    }
}
