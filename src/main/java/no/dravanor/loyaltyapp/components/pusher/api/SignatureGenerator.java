/*
 * Produces a signature string from two constructor values. The result depends only on them, so
 * every call to generate returns the same text for the same instance.
 */
package no.dravanor.loyaltyapp.components.pusher.api;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs the app id with the app's signing secret: HMAC-SHA256, written as lowercase hex. The
 * backend computes the same value from its copy of the secret.
 */
public final class SignatureGenerator {

    private final String appId;
    private final String signingSecret;

    public SignatureGenerator(String appId, String signingSecret) {
        this.appId = appId;
        this.signingSecret = signingSecret;
    }

    public String generate() {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            // The secret's UTF-8 bytes are the key, and the app id's UTF-8 bytes are the message.
            mac.init(new SecretKeySpec(signingSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] digest = mac.doFinal(appId.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 0xff maps a negative byte into 0..255, so -1 prints as ff. %02x
                // pads to two digits, so 10 prints as 0a, and the 32-byte digest gives 64
                // characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            // The checked exception is rewrapped as an unchecked one, so callers need no throws
            // clause.
            throw new IllegalStateException("HmacSHA256 is not available", e);
        }
    }
}
