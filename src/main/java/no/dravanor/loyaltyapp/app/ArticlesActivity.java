/*
 * Supplies the "news" collection name and the article_categories_empty message to
 * ArticleCategoriesActivity's overridable hooks.
 */
package no.dravanor.loyaltyapp.app;

import no.dravanor.loyaltyapp.components.articles.categories.ArticleCategoriesActivity;
import no.dravanor.loyaltyapp.southbay.R;

public class ArticlesActivity extends ArticleCategoriesActivity {

	@Override protected String getCollectionUrl() { return "news"; }

	@Override protected String getEmptyMessage() {
		return getResources().getString(R.string.article_categories_empty);
	}

}
