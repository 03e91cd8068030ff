/*
 * Supplies the "happenings" collection name and the happenings_categories_empty message to
 * ArticleCategoriesActivity's overridable hooks.
 */
package no.dravanor.loyaltyapp.app;

import no.dravanor.loyaltyapp.components.articles.categories.ArticleCategoriesActivity;
import no.dravanor.loyaltyapp.southbay.R;

public class HappeningsActivity extends ArticleCategoriesActivity {

	@Override protected String getCollectionUrl() { return "happenings"; }

	@Override protected String getEmptyMessage() {
		return getResources().getString(R.string.happenings_categories_empty);
	}

}
