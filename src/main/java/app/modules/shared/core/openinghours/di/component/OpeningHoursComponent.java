/*
 * Contract the factory implements: inject fills the activity's fields, and the presenter is
 * fetched separately through presenter().
 */
package app.modules.shared.core.openinghours.di.component;

import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.OpeningHoursActivity;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.OpeningHoursPresenter;

/**
 * Injects an opening hours activity and gives it its presenter.
 */
public interface OpeningHoursComponent {
	void inject(OpeningHoursActivity activity);

	OpeningHoursPresenter presenter();
}
