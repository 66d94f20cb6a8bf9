// Stand-in for the ShareSDK share and sign-in service, written for this project from the app's
// calls. The service itself can't be had here: the SDK only records that it was started.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    private static Context context;

    public static void initSDK(Context context) {
        ShareSDK.context = context.getApplicationContext();
    }

    public static boolean isInitialized() {
        return context != null;
    }
}
