/*
 * Passes the member id string through unchanged, so the QR code holds the id exactly as given.
 */
package no.dravanor.loyaltyapp.components.identity.memberCardQrCode;

public class DefaultMemberIdParser implements MemberIdParser {
    @Override
    public String parse(String id) {
        return id;
    }
}
