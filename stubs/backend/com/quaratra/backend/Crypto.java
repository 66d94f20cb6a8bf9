// Stand-in for the shop's backend, written for this project: the request crypto.
package com.quaratra.backend;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's side (com.quaratra.praise.utils.RSAUtils / AESUtils) sends
 * key = Base64(RSA/ECB/PKCS1Padding(publicKey, aesKey as UTF-8)) and
 * data = Base64(AES/ECB/PKCS5Padding(aesKey's first 16 UTF-8 bytes, zero-padded, JSON of the parameters)).
 * The stand-in holds the private key of the pair made for this project; the app's RSAUtils holds
 * the public key.
 */
public final class Crypto {
    /** PKCS#8, Base64 DER. */
    static final String PRIVATE_KEY =
            "MIIEvQIBADANBgkqhkiG9w0BAQEFAASCBKcwggSjAgEAAoIBAQDhb0XFmm1RrXxB4O9pjsreszegJOgKayblw5ZQ7TJi4653"
            + "foYx/eEMR+jgp6anvAaRZ4O91S2MAKIG7MPZbhp75QwY+Q8ZnQrUBsfUnvrxciS/lJ3HWso3bfGScJK50r0/RJQWEzonTloo"
            + "v2osXv+PJSJfMpYdDJVBlevqulkJhuBkJsoEbHHZOq5FiYLdlImMBYNPSEyhAHAKMgN6y+pTpcMKYLedKytBOAEpkI+/1s7o"
            + "j+eqySsRunKPZL7T9wgdc6S+vZX7G3DjUlIcOVUThqztPsfEoTZYoLQRjMEDOfp0CgQ8NIWXNF/vuSJaPPdCkoqJkqf4SYNQ"
            + "qXQeZs95AgMBAAECggEAIW4FTDjKxkZyOzi2eBJPPjgYYxyl9kmOgpr+8vBBvQ1jZV/zWX16/n25aHskCRKmbLCLhj6TGwRL"
            + "ArjgkCE2NzIvmZJxbUxu+yMoRfzvXJefIHPS8+mgPBkHLj6YW4sHOlcamK1wPbzuPMWp4nuR7THGB5TyUst3ZLrtOak5o+I/"
            + "oUzQeA/QDkj02d1Zrf4p7fW380ueV3afG/hz0H3o+hxDnPXXOkPOVoWpOD6hz+YutWV9XP03dXFd1M4Xfu/53l8lxjdlXp9q"
            + "yJh07Q0blcRgqYarcrr8ksJ+R4UBeA+6UI9Cb1nH3zE/kFow5zJV+DSOtAvIlsyxrmW9QxUzSwKBgQD4Z9QCGJCaSPLCVGn0"
            + "UhAZOWS1OOSoZDEzCrWpWbA1NRKalW7Nn0z6DnLOmFIYgWpdJWEXqwSSthHDypg8Yg/Vb8lUwZbnhzajsiGWbjpBQk0XYKE6"
            + "gDhWofH7ILW1Q4orQgcti+ptQaKDhQDHWHPq+C/2P7YH1NkuDaUNfL2FawKBgQDoU6j9WF19670E7nh8DrBkQU4AuojYZ52O"
            + "Z22ASVbHdzvot7VxL8wh4qBTgolC0srWG7zg7JAZDvhfKQEGz23tPwRvpEvz0pV9XSXknTqoiBa1ulylosDmM0avgptAPuJ+"
            + "Ypv2ROpuE5uCJ6/8PxAFVdfJyRC5uh4zYlo+YudTqwKBgE5iNPwUVEzbB/9aM7Ts0DelbKnisgSQ2RWKI5i0vG2NubkdvkEU"
            + "K24ccQ3P8tfYvn919BVL2b2RxjlKDI/BQc3P4G/mRn/4or000HRvg+Jj0X+29ilHnH95yqm7wJraHRdZVnqA1BB1zZpCteQx"
            + "fSJ//mJt6DrAZ2eo1pRS8FrRAoGBAKKQt7Teujy8Ub07qK8WEDN2xsAXxl220zasBKE5sDFOq2sB8UJMMcicLZeBxc4udaQw"
            + "MJAquAHwyba8mG1NhBv4doAwNL1d4yCfpz47DqqS32E2EFIOenAZ/SIef8gKuK27DmraejegHLaMUsZs0icJlD8sJDnxk+Rc"
            + "s8zno/qVAoGAV1/Hn9GtJy6UmKGDOMPaQZCdq3DViF/Mb4vOChiAz05usrFC50/AD/kwNlzFZMAtR8K7CWak/BdprSKcpx9W"
            + "5LPPrpK/yODdjMUST4piPMqmI9koiLpCE0Ys8l9oFryYH/BAaPmQHbKnyz0slAHOITDnxJiEKIpWhyHovdm8veY=";
    private Crypto() {
    }

    /** The AES key string carried by the "key" field. */
    public static String decryptKey(String keyB64) throws Exception {
        PrivateKey key = KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(base64(PRIVATE_KEY)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(base64(keyB64)), StandardCharsets.UTF_8);
    }

    /** The JSON text carried by the "data" field. */
    public static String decryptData(String aesKey, String dataB64) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, aesKey(aesKey));
        return new String(cipher.doFinal(base64(dataB64)), StandardCharsets.UTF_8);
    }

    /** As AESUtils: the key string's first 16 bytes, zero-padded when shorter. */
    private static SecretKeySpec aesKey(String key) {
        return new SecretKeySpec(java.util.Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16), "AES");
    }

    /** A form value whose '+' arrived unencoded has become ' '; line breaks are dropped. */
    private static byte[] base64(String text) {
        return Base64.getDecoder().decode(text.trim().replace(' ', '+').replace("\n", "").replace("\r", ""));
    }
}
