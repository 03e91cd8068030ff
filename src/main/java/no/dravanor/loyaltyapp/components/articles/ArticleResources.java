/*
 * Holds fixed integer resource identifiers named articles and navigation_drawer.
 */
package no.dravanor.loyaltyapp.components.articles;

public final class ArticleResources {
    public static final int articles = 2131492864;
    public static final int navigation_drawer = 2131492867;
}
