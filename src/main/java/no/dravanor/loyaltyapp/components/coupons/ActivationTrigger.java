/*
 * Three fixed trigger constants. values() and ordinal() follow this declaration order, so
 * reordering them changes the ordinals.
 */
package no.dravanor.loyaltyapp.components.coupons;

public enum ActivationTrigger {
    IMMEDIATE,
    NFC_AND_QR_CODE,
    QR_CODE
}
