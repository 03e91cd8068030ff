/*
 * Dagger members injector that sets HomeWebActivity.appServices from its provider, and create is
 * its factory. A null activity throws NullPointerException. The provider is queried again on each
 * injection, so its scope decides whether activities share one AppServices.
 */
package no.dravanor.loyaltyapp.app;

public final class HomeWebActivityInjector implements dagger.MembersInjector<HomeWebActivity> {
	private final javax.inject.Provider<AppServices> trackerProvider;

	public HomeWebActivityInjector(javax.inject.Provider<AppServices> trackerProvider) {
		super();
		this.trackerProvider = trackerProvider;
	}

	public static dagger.MembersInjector<HomeWebActivity> create(javax.inject.Provider<AppServices> tracker) {
		return new HomeWebActivityInjector(tracker);
	}

	@Override
	public void injectMembers(HomeWebActivity activity) {
		if (activity == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			activity.appServices = this.trackerProvider.get();
		}
	}
}
