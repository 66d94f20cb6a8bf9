package com.quaratra.praise.utils;

import android.util.Base64;

import java.nio.charset.Charset;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES for the "data" field of every request: AES/ECB/PKCS5Padding, the result in Base64 without
 * line breaks. The key is the key string's first 16 bytes, zero-padded when it is shorter, so that
 * every screen's key string makes a 128-bit key.
 */
public class AESUtils {
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String encryptData(String key, String data) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // Arrays.copyOf cuts the key bytes at 16 or pads them with zero bytes. A 10-byte key gets
        // 6 zeros, and bytes past the 16th are ignored. The receiving side must derive the key the
        // same way.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key.getBytes(UTF_8), 16), "AES"));
        // NO_WRAP keeps the Base64 on one line, so it fits in a request field as is.
        return Base64.encodeToString(cipher.doFinal(data.getBytes(UTF_8)), Base64.NO_WRAP);
    }
}
