// Stand-in for the ShareSDK share and sign-in service, written for this project from the app's
// calls: a platform's signed-in account. Nobody signs in here, so every value stays empty.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {
    private final Map<String, String> values = new HashMap<>();

    /** The account's data as text; "{}" while nobody has signed in. */
    public String exportData() {
        return values.toString().replace('=', ':');
    }

    public String getUserId() {
        return values.get("userID");
    }

    public String getUserName() {
        return values.get("nickname");
    }

    public String getUserIcon() {
        return values.get("icon");
    }

    /** "m", "f" or null, as HttpUtils.doAsyncRegister reads it. */
    public String getUserGender() {
        return values.get("gender");
    }

    /** Forgets the account. */
    void removeAccount() {
        values.clear();
    }
}
