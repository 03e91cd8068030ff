/*
 * Builds PhoneNumberFormatter instances for Dagger from four providers, one per constructor
 * argument. Holding providers instead of values defers each lookup until get() is called.
 */
package no.dravanor.loyaltyapp.components.shops;

import android.content.Context;

import java.util.Locale;

public final class PhoneNumberFormatterFactory implements dagger.internal.Factory<PhoneNumberFormatter> {
	private final javax.inject.Provider<Context> contextProvider;
	private final javax.inject.Provider<com.google.i18n.phonenumbers.PhoneNumberUtil> phoneUtilProvider;
	private final javax.inject.Provider<com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat> phoneNumberFormatProvider;
	private final javax.inject.Provider<Locale> localeProvider;

	public PhoneNumberFormatterFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<com.google.i18n.phonenumbers.PhoneNumberUtil> phoneUtilProvider, javax.inject.Provider<com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat> phoneNumberFormatProvider, javax.inject.Provider<Locale> localeProvider) {
		this.contextProvider = contextProvider;
		this.phoneUtilProvider = phoneUtilProvider;
		this.phoneNumberFormatProvider = phoneNumberFormatProvider;
		this.localeProvider = localeProvider;
	}

	/**
	 * Static entry point that returns the same factory the constructor would, typed as the Factory
	 * interface.
	 */
	public static dagger.internal.Factory<PhoneNumberFormatter> create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<com.google.i18n.phonenumbers.PhoneNumberUtil> phoneUtilProvider, javax.inject.Provider<com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat> phoneNumberFormatProvider, javax.inject.Provider<Locale> localeProvider) {
		return new PhoneNumberFormatterFactory(contextProvider, phoneUtilProvider, phoneNumberFormatProvider, localeProvider);
	}

	/**
	 * Each call queries all four providers again and returns a new formatter. Nothing is cached
	 * here, so any sharing of context, util, format or locale comes only from what the providers
	 * return.
	 */
	@Override
	public PhoneNumberFormatter get() {
		return new PhoneNumberFormatter(this.contextProvider.get(), this.phoneUtilProvider.get(), this.phoneNumberFormatProvider.get(), this.localeProvider.get());
	}
}
