/*
 * Declares the single entry point for injecting fields into a WebDetailsActivity.
 */
package no.dravanor.loyaltyapp.components.articles.di.component;

import no.dravanor.loyaltyapp.components.articles.article.WebDetailsActivity;

public interface WebDetailsComponent {
  void inject(WebDetailsActivity webDetailsActivity);
}
