/*
 * Implements Dagger's MembersInjector for PersonalDetailsFragment. It holds one provider per
 * dependency and, on injectMembers, writes a value from each provider into the fragment's
 * package-private fields.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import javax.inject.Provider;

import dagger.MembersInjector;
import no.dravanor.loyaltyapp.components.identity.FormBuilder;
import no.dravanor.loyaltyapp.components.identity.FormNavigator;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser;

import app.resources.ThrowableMessageProvider;

public final class PersonalDetailsFragment_MembersInjector implements MembersInjector<PersonalDetailsFragment> {
	private final Provider<FormNavigator> formFactoryProvider;
	private final Provider<FormBuilder> formBuilderProvider;
	private final Provider<MsisdnParser> fieldHelperProvider;
	private final Provider<ThrowableMessageProvider> errorMessageMapperProvider;

	public PersonalDetailsFragment_MembersInjector(Provider<FormNavigator> formFactoryProvider,
												   Provider<FormBuilder> formBuilderProvider,
												   Provider<MsisdnParser> fieldHelperProvider,
												   Provider<ThrowableMessageProvider>
														   errorMessageMapperProvider) {
		this.formFactoryProvider = formFactoryProvider;
		this.formBuilderProvider = formBuilderProvider;
		this.fieldHelperProvider = fieldHelperProvider;
		this.errorMessageMapperProvider = errorMessageMapperProvider;
	}

	/**
	 * Static factory that only wraps the four providers in a new injector.
	 */
	public static MembersInjector<PersonalDetailsFragment> create(
			Provider<FormNavigator> formFactoryProvider, Provider<FormBuilder> formBuilderProvider,
			Provider<MsisdnParser> fieldHelperProvider,
			Provider<ThrowableMessageProvider> errorMessageMapperProvider) {
		return new PersonalDetailsFragment_MembersInjector(
				formFactoryProvider,
				formBuilderProvider,
				fieldHelperProvider,
				errorMessageMapperProvider);
	}

	@Override
	public void injectMembers(PersonalDetailsFragment instance) {
		// A null fragment is rejected with NullPointerException before any provider is queried.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			// Each field takes whatever its provider's get() returns. Whether that is a shared or
			// a new instance depends on how the provider is bound.
			instance.formFactory = formFactoryProvider.get();
			instance.formBuilder = formBuilderProvider.get();
			instance.fieldHelper = fieldHelperProvider.get();
			instance.errorMessageMapper = errorMessageMapperProvider.get();
		}
	}
}
