package com.quaratra.yopro.utils;

import com.quaratra.yopro.base.MyApplication;

/**
 * Strings of the app's resources where no context is at hand.
 */
public class WordUtil {

    /**
     * res must be a string resource id, or Resources throws NotFoundException.
     */
    public static String getString(int res) {
        return MyApplication.getContext().getResources().getString(res);
    }
}
