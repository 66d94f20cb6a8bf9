package com.quaratra.yopro.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.quaratra.yopro.MainActivity;
import com.quaratra.yopro.base.MyApplication;
import com.quaratra.yopro.event.RefreshViewEvent;
import com.quaratra.yopro.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * The end of a registration or third-party sign-in: the user id is kept (UserUtils), the screens
 * that show the user are told (RefreshViewEvent(1), as after LoginActivity's login) and the main
 * screen comes back with the screens above it closed, as SettingActivity's log-out does.
 */
public final class SignIn {
    private SignIn() {
    }

    public static void signedIn(Activity from, String userId) {
        UserUtils utils = UserUtils.getInstance();
        // Clears any stored user before keeping the new one. A null or empty id leaves none saved.
        utils.logOut();
        if (!TextUtils.isEmpty(userId)) {
            utils.saveUid(userId);
        }
        EventBus.getDefault().post(new RefreshViewEvent(1));
        Intent intent = new Intent(from, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        from.startActivity(intent);
        // What CLEAR_TOP does in a task, done on the app's own list of screens too.
        for (Activity a : new ArrayList<>(MyApplication.atyStack)) {
            // from is skipped here and finished last, after MainActivity has been started from it.
            // MainActivity instances are kept.
            if (a != from && !(a instanceof MainActivity)) {
                a.finish();
            }
        }
        from.finish();
    }
}
