/*
 * Supplies the "movies" collection name and the movies_categories_empty message to
 * ArticleCategoriesActivity's overridable hooks.
 */
package no.dravanor.loyaltyapp.app;

import no.dravanor.loyaltyapp.components.articles.categories.ArticleCategoriesActivity;
import no.dravanor.loyaltyapp.southbay.R;

public class MoviesActivity extends ArticleCategoriesActivity {

	@Override protected String getCollectionUrl() { return "movies"; }

	@Override protected String getEmptyMessage() {
		return getResources().getString(R.string.movies_categories_empty);
	}

}
