/*
 * Sets up process-wide services once at start-up and keeps a static registry of open activities.
 * onCreate stores the instance in mApplication first. It then computes the screen ratio, installs
 * font and toast helpers, registers with WeChat, configures the Fresco disk cache and builds the
 * shared OkHttp client. Activities need to call push when they open and pop when they close, so
 * that exit, getActivitySize and getActivity reflect the screens in use. Trim and low-memory
 * callbacks are passed on to Glide.
 */
package com.quaratra.yopro.base;

import android.app.Activity;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import cn.sharesdk.framework.ShareSDK;

import com.amap.api.services.core.ServiceSettings;
import com.bumptech.glide.Glide;
import com.quaratra.praise.common_util.ScreenUtil;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.common_util.WindowDisplayManager;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.http.NetWork;
import com.quaratra.yopro.utils.UserUtils;
import com.quaratra.yopro.widget.controller.TextField;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.log.LoggerInterceptor;

import java.util.Stack;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * 描述：全局应用
 */

public class MyApplication extends MultiDexApplication {
    private final static String TAG = "MyApplication ";


    public static MyApplication mApplication;
    public static float ratio;

    /**
     * Static, so it holds strong Activity references for the life of the process; an activity
     * stays here until pop or exit removes it, even after it has finished.
     */
    public static Stack<Activity> atyStack = new Stack<>();
    public static IWXAPI mWxApi;
    public static ToastUtils instant;
    public static boolean isRefesh = true;
    public static boolean orderDetial = true;

    public static boolean orderListRefresh = false; // 订单列表刷新
    public static boolean orderlistReceiver = false;

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned before any other setup so getContext, and the Fresco builders that read
        // mApplication, get a non-null instance.
        mApplication = this;

        ScreenUtil.init(this);

        //初始化参数
        initialize();
        //定义字体文件
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder().setFontAttrId(R.attr.fontPath)
                .addCustomStyle(TextField.class, R.attr.textFieldStyle).build());

        ToastUtils.instant();
        instant = ToastUtils.init(this);

        // ShareSDK initialization and both map privacy updates run only when
        // getIsFirstShowProtocol() returns false; the WeChat, Fresco and OkHttp setup below runs
        // on every launch.
        if (!UserUtils.getInstance().getIsFirstShowProtocol()) {
            ShareSDK.initSDK(this);
            //初始化隐私协议
            ServiceSettings.updatePrivacyAgree(this, true);
            ServiceSettings.updatePrivacyShow(this, true, true);
        }
        // 通过WXAPIFactory工厂，获取IWXAPI实例
        mWxApi = WXAPIFactory.createWXAPI(this, null);
        // 将该app注册到微信
        mWxApi.registerApp("YOUR_WECHAT_APP_ID");


        //自定义缓存目录 Fresco
        DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(mApplication)
                .setBaseDirectoryName("rsSystemPicCache")//文件夹名
                .setMaxCacheSize(209715200L)//最大缓存
                .setMaxCacheSizeOnLowDiskSpace(104857600L)//低磁盘空间缓存
                .setMaxCacheSizeOnVeryLowDiskSpace(52428800L)//磁盘空间极低的时的最大缓存
                .setMaxCacheSize(83886080L)  // 80M 缓存空间
                .build();

        //compress 压缩配置
        ImagePipelineConfig imagePipelineConfig = ImagePipelineConfig.newBuilder(mApplication)
                .setMainDiskCacheConfig(diskCacheConfig)
                .setResizeAndRotateEnabledForNetwork(false)
                .setDownsampleEnabled(true)
                .build();

        // The disk cache passed in is capped at 83886080 bytes (80 MB) because the second
        // setMaxCacheSize call replaces the earlier 209715200; the low and very-low disk space
        // limits stay at 100 MB and 50 MB.
        Fresco.initialize(mApplication, imagePipelineConfig);
        OkHttpClient.Builder builder = NetWork.redirect(new OkHttpClient.Builder())
                .addInterceptor(new LoggerInterceptor("TAG"))
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS);
        OkHttpClient okHttpClient = builder.build();

        // Handing the built client to OkHttpUtils makes its later requests use the logging
        // interceptor and the 10000 ms (10 s) connect and read timeouts set above.
        OkHttpUtils.getInstance(okHttpClient);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can load
        // by the time onCreate touches them.
        MultiDex.install(this);
    }

    //初始化参数
    private void initialize() {
        ratio = WindowDisplayManager.getRatio(this);
    }

    //一般返回应用Application对象
    public static synchronized MyApplication getContext() {
        return mApplication;
    }

    /**
     * 添加页面
     *
     * @param activity
     */
    public static void push(Activity activity) {
        atyStack.push(activity);
    }

    /**
     * 删除一个页面
     *
     * @param activity
     */
    public static void pop(Activity activity) {
        // Uses remove, not pop, so the given activity is taken out wherever it sits; an activity
        // not on the stack leaves it unchanged.
        atyStack.remove(activity);
    }

    /**
     * 结束程序(结束所有activity界面)
     */
    public static void exit() {
        emptyTheStackAndExit();
    }

    /**
     * 结束全部Activity
     */
    private static void emptyTheStackAndExit() {

        // Pops from the top, so the most recently pushed activity finishes first; an empty stack
        // returns at once.
        while (!atyStack.isEmpty()) {
            Activity a = atyStack.pop();
            a.finish();
        }
    }

    public static int getActivitySize() {
        if (atyStack != null) {
            return atyStack.size();
        } else {
            return 0;
        }

    }

    public static Activity getActivity(Class<?> cls) {
        if (atyStack == null) {
            return null;
        }

        for (Activity activity : atyStack) {
            // Compares exact classes, so a subclass instance does not match; the stack iterates
            // from its bottom, so the earliest pushed match is returned.
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }

        return null;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Glide.with(this).onTrimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.with(this).onLowMemory();
    }

}
