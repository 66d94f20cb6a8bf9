package com.quaratra.yopro.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.quaratra.yopro.base.MyApplication;

/**
 * The signed-in user and the device's saved state, kept in SharedPreferences.
 */
public class UserUtils {
    private static final String PREFS = "user_info";
    private static final UserUtils instance = new UserUtils();

    private UserUtils() {
    }

    public static UserUtils getInstance() {
        return instance;
    }

    /**
     * The application's preferences (Android keeps one instance of them per name).
     */
    private SharedPreferences sp() {
        // Fetched on every call. Android returns the same instance for this name, so a value
        // written with apply() reads back at once.
        return MyApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private String get(String key) {
        // A missing key reads as an empty string, never null.
        return sp().getString(key, "");
    }

    private void save(String key, String value) {
        // apply() updates memory at once and writes the file in the background.
        sp().edit().putString(key, value).apply();
    }

    public boolean isLogin() {
        // Signed in means a uid is saved and it is not empty.
        return !get("uid").isEmpty();
    }

    public String getUid() {
        return get("uid");
    }

    public void saveUid(String uid) {
        save("uid", uid);
    }

    /**
     * Signs the user out: the saved user id goes, the device's other settings stay.
     */
    public void logOut() {
        // Only the uid goes; location, search history and the privacy answer stay.
        sp().edit().remove("uid").apply();
    }

    public String getLongitude() {
        return get("longitude");
    }

    public void saveLongitude(String longitude) {
        save("longitude", longitude);
    }

    public String getLatitude() {
        return get("latitude");
    }

    public void saveLatitude(String latitude) {
        save("latitude", latitude);
    }

    public String getLocAddress() {
        return get("locAddress");
    }

    public void saveLocAddress(String address) {
        save("locAddress", address);
    }

    /**
     * Search words joined as "word#,", newest last.
     */
    public String getSearchHistory() {
        return get("searchHistory");
    }

    public void saveSearchHistory(String history) {
        save("searchHistory", history);
    }

    /**
     * True until the user has answered the privacy prompt of the first start.
     */
    public boolean getIsFirstShowProtocol() {
        // Defaults to true, so a fresh install shows the prompt.
        return sp().getBoolean("isFirstShowProtocol", true);
    }

    public void saveIsFirstProtocol(boolean first) {
        sp().edit().putBoolean("isFirstShowProtocol", first).apply();
    }

    public boolean getReadAndWrite() {
        // False until something is saved.
        return sp().getBoolean("readAndWrite", false);
    }

    public void saveIsReadAndWrite(boolean granted) {
        sp().edit().putBoolean("readAndWrite", granted).apply();
    }

    public void saveVersion(String version) {
        save("version", version);
    }

    public void saveLink(String link) {
        save("link", link);
    }

    public void saveRefreshStore(String refresh) {
        save("refreshStore", refresh);
    }

    public void savePayOrderNum(String orderNum) {
        save("payOrderNum", orderNum);
    }

    public void setFlag(String flag) {
        save("flag", flag);
    }

    public void setAction(String action) {
        save("action", action);
    }
}
