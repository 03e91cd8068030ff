package no.dravanor.loyaltyapp.components.shops;

import android.content.Context;

import java.util.Locale;

/**
 * Creates a new PhoneNumberFormatter on every get call, reading each dependency from its provider
 * at that time.
 */
public final class PhoneNumberFormatterFactory implements d.b.b_2<PhoneNumberFormatter> {
	private final f.a.a_2<Context> contextProvider;
	private final f.a.a_2<e.b.a.a.i_2> phoneUtilProvider;
	private final f.a.a_2<e.b.a.a.i_2.b_2> phoneNumberFormatProvider;
	private final f.a.a_2<Locale> localeProvider;

	public PhoneNumberFormatterFactory(f.a.a_2<Context> contextProvider, f.a.a_2<e.b.a.a.i_2> phoneUtilProvider, f.a.a_2<e.b.a.a.i_2.b_2> phoneNumberFormatProvider, f.a.a_2<Locale> localeProvider) {
		this.contextProvider = contextProvider;
		this.phoneUtilProvider = phoneUtilProvider;
		this.phoneNumberFormatProvider = phoneNumberFormatProvider;
		this.localeProvider = localeProvider;
	}

	/**
	 * Static entry point equivalent to the constructor, returning the factory as its provider
	 * interface.
	 */
	public static d.b.b_2<PhoneNumberFormatter> create(f.a.a_2<Context> contextProvider, f.a.a_2<e.b.a.a.i_2> phoneUtilProvider, f.a.a_2<e.b.a.a.i_2.b_2> phoneNumberFormatProvider, f.a.a_2<Locale> localeProvider) {
		return new PhoneNumberFormatterFactory(contextProvider, phoneUtilProvider, phoneNumberFormatProvider, localeProvider);
	}

	@Override
	public PhoneNumberFormatter get() {
		// Arguments follow the formatter's constructor order: context, phone utility, format, then
		// locale.
		return new PhoneNumberFormatter(this.contextProvider.get(), this.phoneUtilProvider.get(), this.phoneNumberFormatProvider.get(), this.localeProvider.get());
	}
}
