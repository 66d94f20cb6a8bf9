// Stand-in for the shop's backend, written for this project: one endpoint's handler.
package com.quaratra.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Answers one path. params is the flat object of the request's parameters: the decrypted "data"
 * JSON, plus any plain form fields and query parameters (all as strings); it is empty when the
 * request sent none. The handler reads and changes the shop and returns the whole answer, made
 * with {@link Answer}.
 */
@FunctionalInterface
public interface Endpoint {

    JsonObject answer(JsonObject params, Shop shop) throws Exception;

    /** The parameter as text, or null when it is missing, JSON null, empty or the text "null". */
    static String param(JsonObject params, String name) {
        JsonElement e = params.get(name);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        String s = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return s.isEmpty() || "null".equals(s) ? null : s;
    }

    /** The parameter as text, or def when param() gives null. */
    static String param(JsonObject params, String name, String def) {
        String s = param(params, name);
        return s == null ? def : s;
    }

    /** The parameter as a whole number, or def when it is missing or not a number. */
    static int intParam(JsonObject params, String name, int def) {
        String s = param(params, name);
        if (s == null) {
            return def;
        }
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
