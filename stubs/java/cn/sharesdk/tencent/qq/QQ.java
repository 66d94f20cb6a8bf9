// Stand-in for the ShareSDK share and sign-in service, written for this project from the app's
// calls: the QQ platform, by its NAME.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    public QQ() {
        super(NAME);
    }
}
