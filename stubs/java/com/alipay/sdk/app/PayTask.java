// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), written for this project from the app's calls.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Alipay's payment call. There is no Alipay here: every payment comes back as cancelled by the
 * user (resultStatus "6001"), so the app's not-paid branch runs and the order stays unpaid.
 * The callers read the map through PayResult: resultStatus, result, memo.
 */
public class PayTask {
    /** The status Alipay reports when the user leaves the payment without paying. */
    public static final String STATUS_CANCELLED = "6001";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Pays an order string. The real call blocks until the user is done, so the callers run it on
     * a worker thread; this one answers at once, unpaid.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        return cancelled("用户中途取消");
    }

    static Map<String, String> cancelled(String memo) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_CANCELLED);
        result.put("result", "");
        result.put("memo", memo);
        return result;
    }
}
