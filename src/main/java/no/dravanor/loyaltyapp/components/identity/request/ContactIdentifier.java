/*
 * Request part naming a login contact and its hashed secret. It holds either an email with a
 * password hash or a phone with a PIN hash, and the other contact field stays null.
 */
package no.dravanor.loyaltyapp.components.identity.request;

import no.dravanor.loyaltyapp.components.identity.LoginType;
import no.dravanor.loyaltyapp.components.identity.auth.MsisdnInput;

public class ContactIdentifier {

    public final String email;
    public final MsisdnInput phone;
    public final String value;

    public ContactIdentifier(String contact, String passwordHash) {
        this.email = contact;
        phone = null;
        this.value = passwordHash;
        LoginType loginType = LoginType.Email;
    }

    public ContactIdentifier(MsisdnInput phone, String pinHash) {
        this.email = null;
        this.phone = phone;
        this.value = pinHash;
        LoginType loginType = LoginType.Msisdn;
    }
}
