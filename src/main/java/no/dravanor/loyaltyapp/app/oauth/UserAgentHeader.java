/*
 * Holds one header string, fixed at construction and returned unchanged by getValue.
 */
package no.dravanor.loyaltyapp.app.oauth;

/**
 * The User-Agent header value the app sends to the loyalty APIs.
 */
public final class UserAgentHeader {
    private final String value;

    public UserAgentHeader(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
