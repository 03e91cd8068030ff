/*
 * Only two values exist, so code that switches on this enum has just these cases to handle.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro.member_schema;

/** The screen a schema form is built for: the profile or the registration. */
public enum ProfileParent {
    PROFILE,
    REGISTRATION
}
