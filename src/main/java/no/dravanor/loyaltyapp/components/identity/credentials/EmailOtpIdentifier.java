/*
 * Passes the email and the one-time password straight to ContactIdentifier, adding no state or
 * behaviour of its own.
 */
package no.dravanor.loyaltyapp.components.identity.credentials;

import no.dravanor.loyaltyapp.components.identity.request.ContactIdentifier;

/**
 * A magic link's login identity: the member's email with the one-time password the link carries.
 */
public class EmailOtpIdentifier extends ContactIdentifier {

    public EmailOtpIdentifier(String email, String otp) {
        super(email, otp);
    }
}
