/*
 * Exposes methods that JavaScript in an AgentWeb-hosted page can call, and turns each call into
 * native navigation, a map launch, a favourite request or a share flow. Each exposed method logs
 * its arguments and posts its work to the deliver handler, so activities are started and dialogs
 * are shown on the main thread rather than on the bridge thread. The three share entry points
 * store the URL, title, description and image in shared fields, then open one CustomShareDialog
 * and wire its grid so that a tapped item runs showShare with those fields. The share library
 * reports each outcome to a listener, which relays it through mHandler as a Finish, Failed or
 * Cancel message that ends in a toast.
 */
package com.quaratra.yopro.base.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.AdapterView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.dialog.CustomShareDialog;
import com.quaratra.yopro.MainActivity;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.http.HttpBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.ui.activity.SearchActivity;
import com.quaratra.yopro.ui.activity.myWithdraws2Activity;
import com.quaratra.yopro.utils.IntentUtils;
import com.quaratra.yopro.utils.UserUtils;
import com.just.agentweb.AgentWeb;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import onekeyshare.OnekeyShare;

public class AndroidInterface {
    /**
     * Every navigation starts from this activity, and several bridge methods call finish() on it
     * after starting the next screen, which closes the page that made the call.
     */
    private Activity context;
    private AgentWeb agent;
    /**
     * Created lazily by the share bridge methods and set back to null by dismissDialog2, so the
     * first share after a dismissal builds a new dialog.
     */
    CustomShareDialog shareDialog;
    /**
     * Bound to the main looper, so posting here moves work off the JavaScript bridge thread onto
     * the UI thread, where startActivity and dialog calls run.
     */
    private Handler deliver = new Handler(Looper.getMainLooper());
    private String title;
    private String url;
    private String initWebView;
    private String titlColor;
    private static final String TAG = "AndroidInterface";

    private String hospitalId;
    /**
     * These four fields hold whatever the latest share call passed in, and showShare reads them
     * only when a grid item is tapped; a second call before the tap overwrites the first.
     */
    private String mShareUrl;//分享链接
    private String mShareTitle;
    private String mShareContent;
    private String ImgUrl;
    /**
     * Message codes for share outcomes; they only need to differ from one another because
     * handleMessage switches on them.
     */
    final int Finish = 0x11;
    final int Cancel = 0x88;
    final int Failed = 0x99;
    /**
     * A Handler built with no Looper argument binds to the constructing thread's looper, so this
     * object must be constructed on a thread that has one for these toasts to show.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            //在handler中更新UI
            switch (msg.what) {
                case Finish:
                    LogUtils.i("我在handler这");
                    ToastUtils.showToast(context,"分享成功了");
                    break;
                case Failed:
                    // Failed messages carry the error text under "error"; a message whose data is
                    // empty shows no toast.
                    if (!msg.getData().isEmpty()) {
                        LogUtils.i("error" + msg.getData().getString("error"));
                        ToastUtils.showToast(context, "分享失败");
                    }
                    break;
                case Cancel:
                    ToastUtils.showToast(context,"取消分享");
                    break;
            }
        }
    };

    /**
     * Both arguments are kept as given, and the activity must stay usable while page calls can
     * arrive, because posted runnables use it later.
     */
    public AndroidInterface(AgentWeb agent, Activity context) {
        this.agent = agent;
        this.context = context;
    }

    /**
     * 跳转商品详情
     *
     * @param hospitalId
     */
    @JavascriptInterface
    public void jumpGoodDetail(String hospitalId){
        Log.e(TAG, " jumpGoodDetail==== farmId : " + hospitalId);
        // Posting lets the call return to JavaScript at once; the detail screen opens later on the
        // main thread.
        deliver.post(new Runnable() {
            @Override
            public void run() {
                IntentUtils.IntentToOtherGoodsDetial(context,hospitalId);
            }
        });
    }

    /**
     * 兑换商品详情
     *
     * @param hospitalId
     */
    @JavascriptInterface
    public void jumpExchangeGoods(String hospitalId){
        Log.e(TAG, " jumpExchangeGoods==== farmId : " + hospitalId);
        deliver.post(new Runnable() {
            @Override
            public void run() {
                IntentUtils.IntentToConvertGoodsDetial(context,hospitalId);
            }
        });
    }

    /**
     * 跳转医生详情
     *
     * @param hospitalId
     */
    @JavascriptInterface
    public void jumpDoctorDetail(String hospitalId) {
        Log.e(TAG, " jumpDoctorDetail==== farmId : " + hospitalId);
        deliver.post(new Runnable() {
            @Override
            public void run() {
                IntentUtils.IntentToDoctorDetial(context,hospitalId);
                Log.i("Info", "main Thread:" + Thread.currentThread());
            }
        });
    }

    /**
     * 跳转医院详情
     *
     * @param farmId
     */
    @JavascriptInterface
    public void jumpHositalDetail(String farmId) {
        Log.e(TAG, " jumpHositalDetail==== farmId : " + farmId);
        deliver.post(new Runnable() {
            @Override
            public void run() {
                IntentUtils.IntentToHospDeatils(context,farmId);
            }
        });
    }

    /**
     * 收益--今天
     *
     * @param farmId
     */
    @JavascriptInterface
    public void toDay(String farmId) {
        // toDay, nowWeek, nowMonth and lastMonth all pass the id to the same IntentToInCome call,
        // so any difference between periods has to be carried inside the id string itself.
        Log.e(TAG, " toDay==== farmId : " + farmId);
        deliver.post(new Runnable() {
            @Override
            public void run() {
                IntentUtils.IntentToInCome(context, farmId);
            }
        });
    }

    /**
     * 本周
     *
     * @param farmId
     */
    @JavascriptInterface
    public void nowWeek(String farmId) {
        Log.e(TAG, " nowWeek==== farmId : " + farmId);
        deliver.post(new Runnable() {
            @Override
            public void run() {
                IntentUtils.IntentToInCome(context, farmId);
            }
        });
    }

    /**
     * 本月
     *
     * @param farmId
     */
    @JavascriptInterface
    public void nowMonth(String farmId) {
        Log.e(TAG, " nowMonth==== farmId : " + farmId);
        deliver.post(new Runnable() {
            @Override
            public void run() {
                IntentUtils.IntentToInCome(context, farmId);
            }
        });
    }

    /**
     * 上月
     *
     * @param farmId
     */
    @JavascriptInterface
    public void lastMonth(String farmId) {
        Log.e(TAG, " lastMonth === farmId : " + farmId);
        deliver.post(new Runnable() {
            @Override
            public void run() {
                IntentUtils.IntentToInCome(context, farmId);
            }
        });
    }

    /**
     * html 跳转原生 宝贝搜索
     *
     * @param farmId
     */
    @JavascriptInterface
    public void jumpSearch(String farmId) {
        Log.e(TAG, "jumpSearch ===  farmId : " + farmId);
        deliver.post(new Runnable() {
            @Override
            public void run() {
                // The search screen receives "classifyType" as "1" and the passed id as "shopId",
                // and the hosting activity is finished right after the screen is started.
                Intent intent = new Intent(context.getApplicationContext(), SearchActivity.class);
                intent.putExtra("classifyType", "1");
                intent.putExtra("shopId", farmId);
                context.startActivity(intent);
                context.finish();
            }
        });
    }

    /**
     * html 跳转原生 本地宝贝 跳转高德地图
     *
     * @param shopLongitude 经度
     * @param shopLatitude 纬度
     * @param addressDetail
     */
    @JavascriptInterface
    public void jumpAddress(String shopLongitude, String shopLatitude, final String addressDetail) {
        // The page passes longitude first and latitude second, while checkGaodeMap takes latitude
        // first; the order of the arguments in the call below keeps the two aligned.
        Log.e(TAG, " jumpAddress === farmId : " + shopLatitude + " shopLongitude : " + shopLongitude + " addressDetail: " + addressDetail);
        deliver.post(new Runnable() {
            @Override
            public void run() {
                // A non-numeric coordinate such as "abc" throws NumberFormatException, which is
                // logged, and no map or market page opens.
                try {
                    checkGaodeMap(Double.parseDouble(shopLatitude),Double.parseDouble(shopLongitude),addressDetail);
                } catch (NumberFormatException e) {
                    Log.e(TAG, "jumpAddress invalid coordinate: " + e);
                }

            }
        });
    }

    //判断是否安装高德地图，已安装则打开，否则跳去应用市场
    private void checkGaodeMap(double shopLatitude,double lon,String addressDetail) {
        if (isInstallApk(context, "com.autonavi.minimap")) {//打开高德地图
            //poiname：地址名，lat：纬度，lon：经度，dev：是否偏移(0:不需要国测加密)
            try {
                // Uri.encode keeps spaces and non-ASCII characters in the name from breaking the
                // query string, and Intent.getIntent throws URISyntaxException when the string
                // cannot be parsed as an intent URI.
                Intent intent = Intent.getIntent("androidamap://viewMap?sourceApplication=appname&poiname=" + Uri.encode(addressDetail) + "&lat=" + shopLatitude + "&lon=" + lon + "&dev=0");
                context.startActivity(intent);

            } catch (URISyntaxException e) {
                Log.e("intent", e.getMessage());
            }

        } else {//跳去下载
            ToastUtils.showToast(context, "您尚未安装高德地图");

            Uri uri = Uri
                    .parse("market://details?id=com.autonavi.minimap");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Catching here means a device with no handler for market: links only logs the failure
            // instead of crashing.
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.e("intent", e.getMessage());
            }
        }
    }

    /**
     * 自定义方法
     *
     * @param context     上下文
     * @param packageName 包名
     * @return true 表示已安装 false表示未安装
     */
    public static boolean isInstallApk(Context context, String packageName) {

        // It scans the full installed-package list fetched with flags 0 and compares names
        // exactly, returning false when the list is empty or has no match; the cost grows with the
        // number of installed packages.
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> list = packageManager.getInstalledPackages(0);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 轮播图跳转原生Url
     *
     * @param url 链接
     * @param id 商品Id
     */
    @JavascriptInterface
    public void jumpBanner(final String url, final String id) {
        Log.e(TAG, " jumpBanner === url : " + url + " id : " + id);
        deliver.post(new Runnable() {
            @Override
            public void run() {
                // The id takes priority over the url, so when both are given only the goods detail
                // opens. The literal text "undefined" is treated like null, and when neither value
                // is usable nothing happens.
                if (id != null&&!id.equals("undefined")) {
                    IntentUtils.IntentToGoodsDetial(context, id,null);
                } else if (url != null&&!url.equals("undefined")) {
                    // finish() only schedules the activity to close, so the web view screen on the
                    // next line is still started from it.
                    context.finish();
                    IntentUtils.IntentToCommonWebView(context,true,false,R.color.CE8_3C_3C2,true,url);
                }

            }
        });
    }

    /**
     * 多赚一单 详情
     *
     * @param farmId
     */
    @JavascriptInterface
    public void moreOneOrder(String farmId) {
        Log.e(TAG, " jumpToAllowance === farmId : " + farmId);
        deliver.post(new Runnable() {
            @Override
            public void run() {
                IntentUtils.IntentToGoodsDetial(context, farmId,null);
            }
        });
    }



    /**
     * 多赚一单 订单
     *
     * @param farmId
     */
    @JavascriptInterface
    public void jumpMoreOneOrder(String farmId) {
        Log.e(TAG, " jumpToAllowance === farmId : " + farmId);
        deliver.post(new Runnable() {
            @Override
            public void run() {
                IntentUtils.IntentToGoodsOrder(context, farmId,"0");
            }
        });
    }

    /**
     * 多赚一单 收藏
     *
     * @param farmId
     */
    @JavascriptInterface
    public void jumpCollection(String farmId) {
        Log.e(TAG, " jumpCollection === farmId : " + farmId);
        deliver.post(new Runnable() {
            @Override
            public void run() {
                // The favourite request is also available to native callers through the public
                // doAsyncCollect.
                doAsyncCollect(farmId);
            }
        });
    }

    //收藏
    public void doAsyncCollect(String id) {
        // It sends only the id. Codes 200 and 300 pass silently, and any other code shows the
        // server's errorMsg.
        HttpUtils.doAsyncCollet(id,null,null, null, new HttpBeanCallback() {
            @Override
            public void onSuccess(int errorCode, String errorMsg, String obj) {
                if (errorCode != 200 && errorCode != 300) {
                    ToastUtils.showToast(context, errorMsg);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                LogUtils.i("网络请求失败 " + e);
                // A cancelled call ends silently, and any other network failure shows the generic
                // toast.
                if (call.isCanceled()) {
                    call.cancel();
                } else {
                    ToastUtils.showToast(context, "网络故障,请稍后再试 ");
                }
            }
        });
    }

    /**
     * 多赚一单 分享
     *
     * @param url
     * @param desc
     * @param img
     * @param title
     */
    @JavascriptInterface
    public void moreOneOrder1(String url, String desc,String img,String title) {
        Log.e("Info", "jumpToShare ===  farmId :url====  " + url + " desc : " + desc+" img: "+img+" title : "+title);
        deliver.post(new Runnable() {
            @Override
            public void run() {
                // The fields are overwritten even when the dialog is already showing, and the open
                // dialog's listener reads them at tap time, so the newer values are the ones that
                // get shared.
                ImgUrl=img;//分享图片
                mShareUrl=url;
                mShareTitle=title;
                mShareContent=desc;
                // One dialog is reused while it is open, and the listener is attached only when
                // the dialog is newly shown, so repeated calls do not stack dialogs.
                if (shareDialog == null) {
                    shareDialog = new CustomShareDialog(context);
                }
                if (!shareDialog.isShowing()) {
                    shareDialog.show();
                    setItemClickListener();
                }
            }
        });
    }
    /**
     *我的    邀请朋友
     *
     * @param farmId
     */
    @JavascriptInterface
    public void inviteFriends(String farmId) {
        Log.e(TAG, " jumpToAllowance === farmId : " + farmId);
        deliver.post(new Runnable() {
            @Override
            public void run() {
                // Opens the same goods-detail screen as moreOneOrder, but this call also finishes
                // the page that made it.
                IntentUtils.IntentToGoodsDetial(context, farmId,null);
                context.finish();
            }
        });
    }

    /**
     *我的    跳转首页
     *
     * @param farmId
     */
    @JavascriptInterface
    public void jumpToWindlilyHomePage(String farmId) {
        Log.e(TAG, "jumpToWindlilyHomePage ===  farmId : " + farmId);
        deliver.post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(context.getApplicationContext(), MainActivity.class);
                // MainActivity receives "page" as "0".
                intent.putExtra("page","0");
                context.startActivity(intent);
                context.finish();
            }
        });
    }
    /**
     *我的    提现
     *
     * @param farmId
     */
    @JavascriptInterface
    public void jumpToGetCash(String farmId) {
        Log.e(TAG, "jumpSearch ===  farmId : " + farmId);
        deliver.post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(context.getApplicationContext(), myWithdraws2Activity.class);
                intent.putExtra("type","0");
                // The activity is started from the application context, which has no activity task
                // of its own, so FLAG_ACTIVITY_NEW_TASK is needed for startActivity to succeed
                // from there.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.getApplicationContext().startActivity(intent);
                context.finish();
            }
        });
    }

    /**
     *我的    跳转登录
     *
     */
    @JavascriptInterface
    public void jumpAppLogin() {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                // Login opens only for a logged-out user, and for a logged-in user this call does
                // nothing.
                if(!UserUtils.getInstance().isLogin()){
                    IntentUtils.IntentToLogin((Context) context);
                }
            }
        });
    }
    /**
     *帮砍价 分享
     *
     * @param url
     * @param desc
     * @param img
     * @param title
     */
    @JavascriptInterface
    public void helpChop(String url, String desc,String img,String title) {
        Log.e("Info", "jumpToShare ===  farmId :url====  " + url + " desc : " + desc+" img: "+img+" title : "+title);
        deliver.post(new Runnable() {
            @Override
            public void run() {
                ImgUrl=img;//分享图片
                mShareUrl=url;
                mShareTitle=title;
                mShareContent=desc;
                if (shareDialog == null) {
                    shareDialog = new CustomShareDialog(context);
                }
                if (!shareDialog.isShowing()) {
                    shareDialog.show();
                    setItemClickListener();
                }
            }
        });
    }
    /**
     *多赚一单 分享
     *
     * @param url
     * @param desc
     * @param img
     * @param title
     */
    @JavascriptInterface
    public void jumpTohelpChop(String url, String desc,String img,String title) {
        Log.e("Info", "jumpToShare ===  farmId :url====  " + url + " desc : " + desc+" img: "+img+" title : "+title);
        deliver.post(new Runnable() {
            @Override
            public void run() {
                ImgUrl=img;//分享图片
                mShareUrl=url;
                mShareTitle=title;
                mShareContent=desc;
                if (shareDialog == null) {
                    shareDialog = new CustomShareDialog(context);
                }
                if (!shareDialog.isShowing()) {
                    shareDialog.show();
                    setItemClickListener();
                }
            }
        });
    }
    /**
     * Grid position 0 shares to Wechat.NAME and position 1 to WechatMoments.NAME. Any other
     * position shares nothing but still closes the dialog, because dismissDialog2 runs after the
     * switch.
     */
    private void setItemClickListener() {

        if (null != shareDialog) {
            shareDialog.setOnGridItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        case 0:
                            //微信好友
                            showShare(Wechat.NAME);
                            break;
                        case 1:
                            //微信朋友圈
                            showShare(WechatMoments.NAME);
                            break;
                    }
                    dismissDialog2();
                }
            });
        }
    }
    //显示分享
    private void showShare(String platform) {
        // Builds a single share request from the stored fields, sets the platform chosen in the
        // grid, and launches it. The result returns only through the callback below.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();



        LogUtils.i("我在data部位空里" + platform);

        //分享新浪微博时不设置分享地址
        if (platform.equals(SinaWeibo.NAME)) {
            oks.setText(context.getString(R.string.share_commission));
            //分享图片
            oks.setImageUrl(ImgUrl);
        } else {
            //分享的内容
            oks.setText(mShareContent);
            //分享连接的url
            oks.setUrl(mShareUrl);
            //分享标题
            oks.setTitle(mShareTitle);
            //分享标题的url
            oks.setTitleUrl(mShareTitle);
            //分享图片
            oks.setImageUrl(ImgUrl);
        }



        // The comment prompt and site fields are the same for every platform.
        oks.setComment("请输入您的评论");
        // site是分享此内容的网站名称
        oks.setSite(context.getString(R.string.app_name));
        oks.setSiteUrl("http://www.share-site.example");
        LogUtils.i("分享信息设置结束了");
        if (platform != null) {
            LogUtils.i("我在设置分享平台");
            oks.setPlatform(platform);
        }
        // 分享结果通过mHandler回到主线程提示
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Message message = mHandler.obtainMessage();
                message.what = Finish;
                mHandler.sendMessage(message);
                LogUtils.i("我完成分享了");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // The error is stored as the throwable's string form, which is never empty, so
                // every onError passes the handler's non-empty check and shows the failure toast.
                Bundle bundle = new Bundle();
                bundle.putString("error", throwable + "");
                Message message = mHandler.obtainMessage();
                message.what = Failed;
                message.setData(bundle);
                mHandler.sendMessage(message);
                LogUtils.i("我分享失败了" + throwable);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Message message = mHandler.obtainMessage();
                message.what = Cancel;
                mHandler.sendMessage(message);
                LogUtils.i("我分享退出了");
            }
        });
        // 启动分享GUI
        LogUtils.i("我要启动分享的UI了");

        // The share UI is launched against the activity, and the Finish, Failed or Cancel toast
        // appears later, once the listener fires.
        oks.show(context);

    }
    //关闭分享dialog
    private void dismissDialog2() {
        // The null check makes repeated calls harmless, and clearing the field makes the next
        // share call build a fresh dialog and listener.
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }
}
