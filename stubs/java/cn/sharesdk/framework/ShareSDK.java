// Stand-in for the ShareSDK share and sign-in service, written for this project from the app's
// calls. The service itself can't be had here: the SDK only records that it was started, and its
// platforms answer that sign-in and sharing can't be done here.
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {
    private static Context context;

    public static void initSDK(Context context) {
        ShareSDK.context = context.getApplicationContext();
    }

    public static boolean isInitialized() {
        return context != null;
    }

    /**
     * The platform of that name (Wechat.NAME, WechatMoments.NAME, QQ.NAME, SinaWeibo.NAME); a new
     * one each call, as the callers set their own listener on it.
     */
    public static Platform getPlatform(String name) {
        if (Wechat.NAME.equals(name)) {
            return new Wechat();
        } else if (WechatMoments.NAME.equals(name)) {
            return new WechatMoments();
        } else if (QQ.NAME.equals(name)) {
            return new QQ();
        } else if (SinaWeibo.NAME.equals(name)) {
            return new SinaWeibo();
        }
        return new Platform(name);
    }
}
