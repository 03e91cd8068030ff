/*
 * Dagger members injector that assigns the activity's four package-private fields from their
 * providers. Each injectMembers call asks every provider for a value, so whether instances are
 * shared depends on each provider's own scope.
 */
package no.dravanor.loyaltyapp.components.opening_hours.shopping_mall;

import app.modules.shared.core.openinghours.DayProvider;
import app.resources.ThrowableMessageProvider;
import h.a.a.a.b.a.navigation.DrawerDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpeningHoursActivityMembersInjector implements MembersInjector<OpeningHoursActivity> {
	//region Members
	private final Provider<DrawerDelegate> toolbarDelegateProvider;
	private final Provider<ThrowableMessageProvider> errorHandlerProvider;
	private final Provider<OpeningHoursAdapter> adapterProvider;
	private final Provider<DayProvider> dayProviderProvider;
	//endregion

	//region Constructors
	public OpeningHoursActivityMembersInjector(
			Provider<DrawerDelegate> toolbarDelegateProvider,
			Provider<ThrowableMessageProvider> errorHandlerProvider,
			Provider<OpeningHoursAdapter> adapterProvider,
			Provider<DayProvider> dayProviderProvider) {

		this.toolbarDelegateProvider = toolbarDelegateProvider;
		this.errorHandlerProvider = errorHandlerProvider;
		this.adapterProvider = adapterProvider;
		this.dayProviderProvider = dayProviderProvider;
	}
	//endregion

	//region Initialization
	public static MembersInjector<OpeningHoursActivity> create(Provider<DrawerDelegate> toolbarDelegateProvider, Provider<ThrowableMessageProvider> errorHandlerProvider, Provider<OpeningHoursAdapter> adapterProvider, Provider<DayProvider> dayProviderProvider) {
		// Passes the providers to the constructor in the same order and does no null checks of its
		// own.
		return new OpeningHoursActivityMembersInjector(toolbarDelegateProvider, errorHandlerProvider, adapterProvider, dayProviderProvider);
	}
	//endregion

	//region Dependency injection
	@Override
	public void injectMembers(OpeningHoursActivity instance) {
		// A null target is rejected before any provider is called.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			// The fields are written directly, so they must stay non-private and in this package.
			instance.toolbarDelegate = this.toolbarDelegateProvider.get();
			instance.errorHandler = this.errorHandlerProvider.get();
			instance.adapter = this.adapterProvider.get();
			instance.dayProvider = this.dayProviderProvider.get();
		}
	}
	//endregion
}
