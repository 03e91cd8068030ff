/*
 * Activity-scoped factories: each method builds a new object bound to the activity held here, and
 * the mode from provideMode reaches the formatter only through providePresenter's parameter.
 */
package app.modules.shared.core.openinghours.di.module;

import androidx.appcompat.app.AppCompatActivity;

import app.modules.shared.core.openinghours.DayProvider;
import h.a.a.a.b.a.navigation.DrawerDelegate;
import no.dravanor.loyaltyapp.components.opening_hours.api.OpeningHoursRepository;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.OpeningHoursAdapter;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.OpeningHoursFormatter;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.OpeningHoursPresenter;
import no.dravanor.loyaltyapp.components.shops.ShopsConfig;

/**
 * Bindings of one opening hours activity: its drawer, list adapter and presenter. The screen shows
 * the weekly schedule of each shop with other hours ({@link DayProvider.Mode#SCHEDULE}).
 */
public class ActivityModule {
	private final AppCompatActivity activity;

	public ActivityModule(AppCompatActivity activity) {
		this.activity = activity;
	}

	public DrawerDelegate provideDrawerDelegate(ShopsConfig config) {
		// The drawer comes from the factory the shops config supplies, created for this activity.
		return config.getMainNavigationActivityDelegateFactory().createDelegate(activity);
	}

	public OpeningHoursAdapter provideAdapter() {
		return new OpeningHoursAdapter(activity);
	}

	public DayProvider provideDayProvider() {
		return new DayProvider();
	}

	public DayProvider.Mode provideMode() {
		// Fixed to SCHEDULE; TODAY is never chosen here.
		return DayProvider.Mode.SCHEDULE;
	}

	public OpeningHoursPresenter providePresenter(OpeningHoursRepository repository, DayProvider.Mode mode) {
		// The formatter takes the activity as context together with the mode; the presenter sees
		// only the repository and that formatter.
		return new OpeningHoursPresenter(repository, new OpeningHoursFormatter(activity, mode));
	}
}
