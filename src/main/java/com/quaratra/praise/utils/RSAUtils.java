package com.quaratra.praise.utils;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA for the "key" field of every request: the AES key encrypted with the backend's public key
 * (RSA/ECB/PKCS1Padding), in Base64 without line breaks. Only the backend holds the private key.
 */
public class RSAUtils {
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    private static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA4W9FxZptUa18QeDvaY7K3rM3oCToCmsm5cOWUO0yYuOud36GMf3hDEfo4Kemp7wGkWeDvdUtjACiBuzD2W4ae+UMGPkPGZ0K1AbH1J768XIkv5Sdx1rKN23xknCSudK9P0SUFhM6J05aKL9qLF7/jyUiXzKWHQyVQZXr6rpZCYbgZCbKBGxx2TquRYmC3ZSJjAWDT0hMoQBwCjIDesvqU6XDCmC3nSsrQTgBKZCPv9bO6I/nqskrEbpyj2S+0/cIHXOkvr2V+xtw41JSHDlVE4as7T7HxKE2WKC0EYzBAzn6dAoEPDSFlzRf77kiWjz3QpKKiZKn+EmDUKl0HmbPeQIDAQAB";

    public static String encryptByPublicKey(String data) throws Exception {
        // The key is a Base64 X.509 (SubjectPublicKeyInfo) encoding and is parsed again on every
        // call.
        PublicKey publicKey = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.DEFAULT)));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // PKCS#1 v1.5 padding limits data to the key length in bytes minus 11. Its random padding
        // makes each result differ even for the same data.
        return Base64.encodeToString(cipher.doFinal(data.getBytes(Charset.forName("UTF-8"))), Base64.NO_WRAP);
    }
}
