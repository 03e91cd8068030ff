/*
 * Implements Dagger's MembersInjector for RegistrationActivity by copying a
 * ProfileFragmentNavigator and an MsisdnParser from their providers into the activity's
 * profileController and msisdnParser fields.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import javax.inject.Provider;

import dagger.MembersInjector;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileFragmentNavigator;

public final class RegistrationActivity_MembersInjector implements MembersInjector<RegistrationActivity> {
	private final Provider<ProfileFragmentNavigator> profileControllerProvider;
	private final Provider<MsisdnParser> msisdnParserProvider;

	public RegistrationActivity_MembersInjector(Provider<ProfileFragmentNavigator> profileControllerProvider,
												Provider<MsisdnParser> msisdnParserProvider) {
		this.profileControllerProvider = profileControllerProvider;
		this.msisdnParserProvider = msisdnParserProvider;
	}

	public static MembersInjector<RegistrationActivity> create(
			Provider<ProfileFragmentNavigator> profileControllerProvider,
			Provider<MsisdnParser> msisdnParserProvider) {
		return new RegistrationActivity_MembersInjector(
				profileControllerProvider,
				msisdnParserProvider);
	}

	@Override
	public void injectMembers(RegistrationActivity instance) {
		// Rejects a null activity with NullPointerException before either provider is used.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			instance.profileController = profileControllerProvider.get();
			instance.msisdnParser = msisdnParserProvider.get();
		}
	}
}
