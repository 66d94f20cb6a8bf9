package com.quaratra.praise.common_util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard.
 */
public class KeyBoardUtils {

    /** Hides the keyboard of the activity's focused view, if it is open. */
    public static void hintKb(Activity activity) {
        if (activity == null) return;
        View focus = activity.getCurrentFocus();
        // With nothing focused the decor view still supplies a window token.
        if (focus == null) focus = activity.getWindow().getDecorView();
        hide(activity, focus);
    }

    /** Hides the keyboard shown for a window (e.g. a dialog's input). */
    public static void hideSoftKeyBoard(Window window) {
        if (window == null) return;
        View focus = window.getCurrentFocus();
        if (focus == null) focus = window.getDecorView();
        hide(window.getContext(), focus);
    }

    private static void hide(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            // Harmless when the keyboard is already hidden.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
