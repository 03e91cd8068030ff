package no.dravanor.loyaltyapp.components.identity.memberCardQrCode;

/**
 * Parses a raw member id into a string.
 */
public interface MemberIdParser {
    /**
     * Turns a raw member id into the string form used for display.
     */
    String parse(String rawMemberId);
}
