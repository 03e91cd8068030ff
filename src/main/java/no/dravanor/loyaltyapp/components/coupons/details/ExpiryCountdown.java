/*
 * Measures time left to an expiry instant against a span given in seconds.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

import java.util.Date;

public class ExpiryCountdown {
    private final long expiryMillis;
    private final double durationMillis;

    public ExpiryCountdown(Date expiryTime, int durationSeconds) {
        this.expiryMillis = expiryTime.getTime();
        this.durationMillis = durationSeconds * 1000;
    }

    public long remainingMillis() {
        return Math.max(0, expiryMillis - System.currentTimeMillis());
    }

    public double elapsedFraction() {
        // For example, 30 s left of a 60 s span gives 1 - 30000/60000 = 0.5; after expiry it is 1;
        // more time left than the span clamps to 0.
        return Math.max(0, 1 - (remainingMillis() / durationMillis));
    }
}
