/*
 * Dagger members injector that assigns MallMapWebActivity.appServices from its provider, calling
 * get on every injection. create wraps the constructor, and a null activity throws
 * NullPointerException before the provider is touched.
 */
package no.dravanor.loyaltyapp.app;

public final class MallMapWebActivityInjector implements dagger.MembersInjector<MallMapWebActivity> {
	private final javax.inject.Provider<AppServices> trackerProvider;

	public MallMapWebActivityInjector(javax.inject.Provider<AppServices> trackerProvider) {
		super();
		this.trackerProvider = trackerProvider;
	}

	public static dagger.MembersInjector<MallMapWebActivity> create(javax.inject.Provider<AppServices> tracker) {
		return new MallMapWebActivityInjector(tracker);
	}

	@Override
	public void injectMembers(MallMapWebActivity activity) {
		if (activity == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			activity.appServices = this.trackerProvider.get();
		}
	}
}
