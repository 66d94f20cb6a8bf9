// Stand-in for the ShareSDK share and sign-in service, written for this project from the app's
// calls: the Wechat platform, by its NAME.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME);
    }
}
