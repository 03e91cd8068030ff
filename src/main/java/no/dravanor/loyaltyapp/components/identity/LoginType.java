/*
 * Enum with two login kinds: Msisdn and Email.
 */
package no.dravanor.loyaltyapp.components.identity;

public enum  LoginType {
    Msisdn,
    Email

}
