// Stand-in for the shop's backend, written for this project: reading a multipart/form-data body.
package com.quaratra.backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits a multipart/form-data body (the app's image uploads) into its parts: a plain part becomes
 * a field (name to text), a file part (one with a filename) becomes a parameter object
 * {fileName, contentType, size}. The file's bytes themselves are not kept.
 */
final class Multipart {
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE);
    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern FILENAME = Pattern.compile("\\bfilename=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    private Multipart() {
    }

    static boolean is(String contentType) {
        return contentType != null && contentType.toLowerCase(Locale.ROOT).startsWith("multipart/form-data");
    }

    /** Reads the parts of body into fields (plain parts) and files (file parts). */
    static void read(String contentType, byte[] body, Map<String, String> fields, Map<String, JsonObject> files) {
        Matcher b = BOUNDARY.matcher(contentType);
        if (!b.find()) {
            throw new IllegalArgumentException("multipart body without a boundary");
        }
        // ISO-8859-1 maps each byte to one char, so indexes in the text are indexes in the body.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + b.group(1);
        int at = text.indexOf(delimiter);
        while (at >= 0) {
            int start = at + delimiter.length();
            if (text.startsWith("--", start)) {
                break; // the closing delimiter
            }
            start = skipLineBreak(text, start);
            int next = text.indexOf("\r\n" + delimiter, start);
            if (next < 0) {
                throw new IllegalArgumentException("multipart part without an end");
            }
            int headersEnd = text.indexOf("\r\n\r\n", start);
            if (headersEnd < 0 || headersEnd > next) {
                throw new IllegalArgumentException("multipart part without headers");
            }
            String headers = text.substring(start, headersEnd);
            int contentStart = headersEnd + 4;
            String name = group(NAME, headers);
            String fileName = group(FILENAME, headers);
            if (name != null) {
                if (fileName == null) {
                    fields.put(name, new String(body, contentStart, next - contentStart, StandardCharsets.UTF_8));
                } else {
                    JsonObject file = new JsonObject();
                    file.addProperty("fileName", fileName);
                    file.addProperty("contentType", header(headers, "content-type"));
                    file.addProperty("size", next - contentStart);
                    files.put(name, file);
                }
            }
            at = next + 2;
        }
    }

    private static int skipLineBreak(String text, int i) {
        return text.startsWith("\r\n", i) ? i + 2 : i;
    }

    private static String group(Pattern p, String s) {
        Matcher m = p.matcher(s);
        return m.find() ? m.group(1) : null;
    }

    private static String header(String headers, String name) {
        for (String line : headers.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase(name)) {
                return line.substring(colon + 1).trim();
            }
        }
        return null;
    }
}
