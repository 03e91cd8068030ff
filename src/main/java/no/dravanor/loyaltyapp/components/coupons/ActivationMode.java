/*
 * Declares three coupon activation modes as plain constants with no fields or behavior.
 */
package no.dravanor.loyaltyapp.components.coupons;

public enum ActivationMode {
    TIMER,
    WEBVIEW,
    BROWSER
}
