// Stand-in for the Alipay SDK (com.alipay.sdk.app.AuthTask), written for this project from the app's calls.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

/**
 * Alipay's authorisation call. There is no Alipay here: it answers as cancelled by the user
 * (resultStatus "6001"), the same map shape as {@link PayTask#payV2}.
 */
public class AuthTask {
    private final Activity activity;

    public AuthTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        return PayTask.cancelled("用户取消授权");
    }
}
