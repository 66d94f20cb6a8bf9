// Stand-in for the ShareSDK share and sign-in service, written for this project from the app's
// calls: the SinaWeibo platform, by its NAME.
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";

    public SinaWeibo() {
        super(NAME);
    }
}
