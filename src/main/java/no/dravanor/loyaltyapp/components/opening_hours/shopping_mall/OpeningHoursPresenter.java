/*
 * Drives the mall opening hours screen. load shows the loading state and fetches the hours from
 * the repository on an IO thread. It formats them into day schedules in the same background chain
 * and then delivers the result, or the error, to the view on the main looper. The subscription is
 * handed to addSubscription.
 */
package no.dravanor.loyaltyapp.components.opening_hours.shopping_mall;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import app.ui.base.SubscriptionPresenter;
import no.dravanor.loyaltyapp.components.opening_hours.api.OpeningHoursRepository;
import no.dravanor.loyaltyapp.components.opening_hours.api.model.MallOpeningHours;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Loads the mall's opening hours, formats them into day schedules off the main thread and shows
 * them; reset drops the cached hours so the next load asks the server again.
 */
public class OpeningHoursPresenter extends SubscriptionPresenter<FormElement> {
	private final OpeningHoursRepository repository;
	private final OpeningHoursFormatter formatter;

	public OpeningHoursPresenter(OpeningHoursRepository repository, OpeningHoursFormatter formatter) {
		this.repository = repository;
		this.formatter = formatter;
	}

	@SuppressWarnings("unchecked")
	public void load() {
		// The view may be detached at any step, so each step reads getView again and does nothing
		// when it is null.
		FormElement view = getView();
		if (view != null) {
			view.showLoading(false);
		}
		// The cast selects the RxJava Func1 form of the formatter function for map.
		addSubscription(repository.getOpeningHours()
				.map((Func1<MallOpeningHours, List<DaySchedule>>) OpeningHoursFormatterFunction.create(formatter))
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post))
				.subscribe(days -> {
					FormElement loaded = getView();
					if (loaded != null) {
						loaded.setData(days);
						loaded.showContent();
					}
				}, error -> {
					FormElement failed = getView();
					if (failed != null) {
						failed.showError(error, false);
					}
				}));
	}

	public void reset() {
		// Starts no load itself.
		repository.clearCache();
	}
}
