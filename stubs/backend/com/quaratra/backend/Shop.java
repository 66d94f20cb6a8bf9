// Stand-in for the shop's backend, written for this project: the in-memory shop.
package com.quaratra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * The shop's data as one Gson tree, seeded from shop.json (beside this package's folder in
 * stubs/backend, so on the test class path as /shop.json). Lists live under the root by name
 * ("users", "goods", "stores", "orders", ...); records keep the app's field names and string
 * values. Handlers read and change the tree directly; the server calls them one at a time while
 * holding the shop's lock.
 */
public final class Shop {
    private final JsonObject root;

    /** A fresh shop from /shop.json on the class path. */
    public Shop() {
        this(loadResource("/shop.json"));
    }

    public Shop(JsonObject root) {
        this.root = root;
    }

    /** A fresh shop from a file, e.g. stubs/backend/shop.json. */
    public static Shop fromFile(Path file) throws IOException {
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new Shop(new JsonParser().parse(r).getAsJsonObject());
        }
    }

    private static JsonObject loadResource(String name) {
        InputStream in = Shop.class.getResourceAsStream(name);
        if (in == null) {
            throw new IllegalStateException(name + " is not on the class path (it is stubs/backend/shop.json)");
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + name, e);
        }
    }

    public JsonObject root() {
        return root;
    }

    /** The list under name; an empty one is made when it is missing. */
    public JsonArray list(String name) {
        JsonElement e = root.get(name);
        if (e == null || !e.isJsonArray()) {
            JsonArray a = new JsonArray();
            root.add(name, a);
            return a;
        }
        return e.getAsJsonArray();
    }

    /** The object under name (e.g. "home", "appVersion"); an empty one is made when missing. */
    public JsonObject object(String name) {
        JsonElement e = root.get(name);
        if (e == null || !e.isJsonObject()) {
            JsonObject o = new JsonObject();
            root.add(name, o);
            return o;
        }
        return e.getAsJsonObject();
    }

    /** The records of a list that pass the test, in list order. */
    public List<JsonObject> where(String list, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(list)) {
            if (e.isJsonObject() && test.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The first record of a list whose field equals value, or null. */
    public JsonObject find(String list, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement e : list(list)) {
            if (e.isJsonObject() && value.equals(str(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public JsonObject user(String userId) {
        return find("users", "userId", userId);
    }

    /** One past the largest numeric id in the list's idField, as text ("1" for an empty list). */
    public String nextId(String list, String idField) {
        long max = 0;
        for (JsonElement e : list(list)) {
            if (e.isJsonObject()) {
                try {
                    max = Math.max(max, Long.parseLong(str(e.getAsJsonObject(), idField)));
                } catch (NumberFormatException | NullPointerException ignored) {
                    // not a numeric id
                }
            }
        }
        return String.valueOf(max + 1);
    }

    /** Adds a record to a list and returns it. */
    public JsonObject add(String list, JsonObject record) {
        list(list).add(record);
        return record;
    }

    /** Removes the records of a list that pass the test; returns how many went. */
    public int remove(String list, Predicate<JsonObject> test) {
        JsonArray a = list(list);
        int n = 0;
        for (int i = a.size() - 1; i >= 0; i--) {
            JsonElement e = a.get(i);
            if (e.isJsonObject() && test.test(e.getAsJsonObject())) {
                a.remove(i);
                n++;
            }
        }
        return n;
    }

    // ---- helpers on records ----

    /** A field of a record as text, or null when missing or JSON null. */
    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A field of a record as a number, or def. */
    public static double num(JsonObject o, String field, double def) {
        String s = str(o, field);
        if (s == null || s.isEmpty()) {
            return def;
        }
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A new object with only the named fields of o that o has, deep-copied: the shape of one app entity. */
    public static JsonObject pick(JsonObject o, String... fields) {
        JsonObject out = new JsonObject();
        for (String f : fields) {
            JsonElement e = o.get(f);
            if (e != null) {
                out.add(f, e.deepCopy());
            }
        }
        return out;
    }

    /** pick() over a list. */
    public static JsonArray pickAll(List<JsonObject> list, String... fields) {
        JsonArray out = new JsonArray();
        for (JsonObject o : list) {
            out.add(pick(o, fields));
        }
        return out;
    }

    public static JsonArray toArray(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject o : list) {
            out.add(o);
        }
        return out;
    }

    /**
     * One page of a list for the request's pageNum (from 1) and pageSize (default 10). A page
     * past the end is empty; the app stops loading more on an empty page.
     */
    public static <T> List<T> page(List<T> items, JsonObject params) {
        int pageNum = Math.max(1, Endpoint.intParam(params, "pageNum", 1));
        int pageSize = Endpoint.intParam(params, "pageSize", 10);
        if (pageSize <= 0) {
            pageSize = 10;
        }
        long from = (long) (pageNum - 1) * pageSize;
        if (from >= items.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(items.subList((int) from, (int) Math.min(items.size(), from + pageSize)));
    }

    /** Orders records by a numeric field. */
    public static Comparator<JsonObject> byNumber(String field) {
        return Comparator.comparingDouble(o -> num(o, field, 0));
    }

    /** Orders records by a text field (e.g. "2024-05-01 10:00:00" times). */
    public static Comparator<JsonObject> byText(String field) {
        return Comparator.comparing(o -> {
            String s = str(o, field);
            return s == null ? "" : s;
        });
    }
}
