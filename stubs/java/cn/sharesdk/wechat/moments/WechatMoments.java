// Stand-in for the ShareSDK share and sign-in service, written for this project from the app's
// calls: the WechatMoments platform, by its NAME.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    public WechatMoments() {
        super(NAME);
    }
}
