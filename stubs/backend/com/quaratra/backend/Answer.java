// Stand-in for the shop's backend, written for this project: the answer envelope.
package com.quaratra.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * Every answer is {"code":"200","msg":"...","data":...}. The app reads code as a string and as a
 * number (Integer.parseInt), so a code is always digits. Failures use another code and a msg the
 * app shows in a toast.
 */
public final class Answer {
    public static final String OK = "200";

    private Answer() {
    }

    public static JsonObject ok(JsonElement data) {
        return make(OK, "成功", data);
    }

    public static JsonObject ok(String msg, JsonElement data) {
        return make(OK, msg, data);
    }

    /** Success with no data: "data":null. */
    public static JsonObject ok() {
        return make(OK, "成功", null);
    }

    /** A failure the app shows: code e.g. "300" (refused) or "500" (error). */
    public static JsonObject fail(String code, String msg) {
        return make(code, msg, null);
    }

    public static JsonObject make(String code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }
}
