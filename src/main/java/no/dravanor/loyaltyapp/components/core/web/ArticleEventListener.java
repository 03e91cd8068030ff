/*
 * Receives article events that LinkWebViewClient parses from page links.
 */
package no.dravanor.loyaltyapp.components.core.web;

public interface ArticleEventListener {
    void onArticleEvent(String eventType, int articleId, String articleSlug);
}
