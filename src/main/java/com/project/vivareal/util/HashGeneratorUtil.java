package com.project.vivareal.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SignatureException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Request signatures: an HMAC-SHA1 of the data under the key, Base64 encoded.
 */
public class HashGeneratorUtil {

    private static final String HMAC_SHA1 = "HmacSHA1";

    public static String generateSignature(String key, String data) throws SignatureException {
        try {
            Mac mac = Mac.getInstance(HMAC_SHA1);
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), HMAC_SHA1));
            return Base64.encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new SignatureException("Failed to generate HMAC: " + e.getMessage());
        }
    }
}
