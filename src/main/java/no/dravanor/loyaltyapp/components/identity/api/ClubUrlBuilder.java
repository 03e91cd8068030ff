/*
 * Builds a club endpoint URL from a base URL and a club id, always ending in a slash.
 */
package no.dravanor.loyaltyapp.components.identity.api;

public class ClubUrlBuilder {
    private final String baseUrl;
    private final String clubId;

    public ClubUrlBuilder(final String baseUrl, final String clubId) {
        this.baseUrl = baseUrl;
        this.clubId = clubId;
    }

    public String build() {
        return String.format("%s/loyalty_clubs/%s/", baseUrl, clubId).replaceAll("([^:])//", "$1/");
    }
}
