/*
 * Builds the v3 club endpoint URL from a base URL and a club id, always ending in a slash.
 */
package no.dravanor.loyaltyapp.components.identity.api;

public class ClubV3UrlBuilder {
    private final String baseUrl;
    private final String clubId;

    public ClubV3UrlBuilder(final String baseUrl, final String clubId) {
        this.baseUrl = baseUrl;
        this.clubId = clubId;
    }

    public String build() {
        return String.format("%s/v3/loyalty_clubs/%s/", baseUrl, clubId).replaceAll("([^:])//", "$1/");
    }
}
