// Stand-in for the ShareSDK share and sign-in service, written for this project from the app's
// calls: one sign-in/share platform. The platforms' apps and servers can't be reached here, so
// showUser (sign-in) answers the listener's onError with the reason; nobody is ever signed in.
package cn.sharesdk.framework;

import android.util.Log;

public class Platform {
    /** The action code of sign-in (user info), as the listener receives it. */
    public static final int ACTION_USER_INFOR = 8;
    /** The action code of sharing. */
    public static final int SHARE = 9;

    private static final String TAG = "ShareSDK";

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    /** false: sign in through the platform's app (SSO); true: through a web page. Both end alike here. */
    public void SSOSetting(boolean disableSSO) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformActionListener getPlatformActionListener() {
        return listener;
    }

    /** Whether an account is signed in: never here. */
    public boolean isAuthValid() {
        return false;
    }

    public void removeAccount(boolean removeCookie) {
        db.removeAccount();
    }

    /**
     * Signs in and fetches the account's profile (account null: the user's own). Sign-in can't be
     * done here: the listener's onError gets the reason, at once, on the calling thread.
     */
    public void showUser(String account) {
        String reason = name + " sign-in is not available: the ShareSDK stand-in has no "
                + name + " app or server to ask";
        Log.i(TAG, reason);
        if (listener != null) {
            // Here onError runs inside showUser, before it returns; ShareSDK itself answers later,
            // off the calling thread.
            listener.onError(this, ACTION_USER_INFOR, new IllegalStateException(reason));
        }
    }
}
