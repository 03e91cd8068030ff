/*
 * Supplies the "events" collection name and the events_categories_empty message to
 * ArticleCategoriesActivity's overridable hooks.
 */
package no.dravanor.loyaltyapp.app;

import no.dravanor.loyaltyapp.components.articles.categories.ArticleCategoriesActivity;
import no.dravanor.loyaltyapp.southbay.R;

public class EventsActivity extends ArticleCategoriesActivity {

	@Override protected String getCollectionUrl() { return "events"; }

	@Override protected String getEmptyMessage() {
		return getResources().getString(R.string.events_categories_empty);
	}

}
