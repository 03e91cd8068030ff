/*
 * Immutable holder for the texts of one consent question; its fields are package-private with no
 * getters, so only code in this package can read them, and no value is checked for null.
 */
package no.dravanor.loyaltyapp.components.identity.profileform.consent;

/** The texts of one consent question: its key, description, yes and no answers, title and more-info text. */
public class ConsentDefinition {

    final String key;
    final String description;
    final String yesText;
    final String noText;
    final String title;
    final String moreInfo;

    public ConsentDefinition(String key, String description, String yesText, String noText, String title, String moreInfo) {
        this.key = key;
        this.description = description;
        this.yesText = yesText;
        this.noText = noText;
        this.title = title;
        this.moreInfo = moreInfo;
    }
}
