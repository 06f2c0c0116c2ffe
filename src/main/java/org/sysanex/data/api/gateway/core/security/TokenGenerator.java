/*
 * Derives the token as a lowercase hex HMAC-SHA256 of client id, nonce and timestamp, keyed with
 * the gateway secret. Issuing and verifying both call it, so their inputs must match exactly.
 */
package org.sysanex.data.api.gateway.core.security;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class TokenGenerator {
    private static final String HMAC_ALGORITHM = "HmacSHA256";

    public static String generate(String privateKey, String clientId, String nonce, long timestamp) {
        // NUL separators keep the fields apart: client "ab" with nonce "c" signs differently from
        // "a" with "bc".
        String plainText = clientId + "\0" + nonce + "\0" + timestamp;
        try {
            // A new Mac is made on each call because Mac instances hold state and are not
            // thread-safe.
            Mac mac = Mac.getInstance(HMAC_ALGORITHM);
            mac.init(new SecretKeySpec(privateKey.getBytes(StandardCharsets.UTF_8), HMAC_ALGORITHM));
            return toHex(mac.doFinal(plainText.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Writes two hex digits per byte, so 32 HMAC bytes give 64 characters; masking with 0xF drops
     * sign extension, so byte 0xA5 gives "a5".
     */
    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16));
            sb.append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }

}
