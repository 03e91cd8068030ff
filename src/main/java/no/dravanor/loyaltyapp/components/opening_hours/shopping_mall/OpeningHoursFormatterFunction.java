/*
 * Untyped Rx mapping function that casts its argument to MallOpeningHours and returns the
 * formatter's section list, so a stream of responses can be mapped into display sections.
 */
package no.dravanor.loyaltyapp.components.opening_hours.shopping_mall;

import no.dravanor.loyaltyapp.components.opening_hours.api.model.MallOpeningHours;

import rx.functions.Func1;

final class OpeningHoursFormatterFunction implements Func1 {
	private final OpeningHoursFormatter formatter;

	private OpeningHoursFormatterFunction(OpeningHoursFormatter formatter) {
		this.formatter = formatter;
	}

	public static Func1 create(OpeningHoursFormatter formatter) {
		return new OpeningHoursFormatterFunction(formatter);
	}

	@Override
	public Object call(Object argument) {
		// An argument that is not a MallOpeningHours throws ClassCastException.
		return formatter.buildSchedules((MallOpeningHours) argument);
	}
}
