// Stand-in for the ShareSDK share and sign-in service, written for this project from the app's
// calls: the outcome of a platform action (sign-in or share).
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable error);

    void onCancel(Platform platform, int action);
}
