/*
 * Keeps the last LinearGradient it built and builds a new one only when the stops or endpoints
 * change, so repeated draws with the same inputs reuse one shader object.
 */
package no.dravanor.loyaltyapp.components.rewards.drawing;

import android.graphics.LinearGradient;

class GradientCache {
    private LinearGradient gradient;
    private GradientStops stops;
    private float startX;
    private float startY;
    private float endX;
    private float endY;

    LinearGradient getGradient(GradientStops stops, float startX, float startY, float endX, float endY) {
        // The null check runs first, so the unset stops field is never read on the first call;
        // stops are compared by value through GradientStops.equals, and endpoints by exact float
        // equality.
        if (
            gradient == null ||
            this.startX != startX ||
            this.startY != startY ||
            this.endX != endX ||
            this.endY != endY ||
            !this.stops.equals(stops)
        ) {
            this.startX = startX;
            this.startY = startY;
            this.endX = endX;
            this.endY = endY;

            this.stops = stops;

            this.gradient = stops.createLinearGradient(startX, startY, endX, endY);
        }

        return this.gradient;
    }
}
