package no.dravanor.loyaltyapp.app;

public final class HomeWebActivityInjector implements d.a_2<HomeWebActivity> {
	private final f.a.a_2<AppServices> trackerProvider;

	public HomeWebActivityInjector(f.a.a_2<AppServices> trackerProvider) {
		super();
		this.trackerProvider = trackerProvider;
	}

	public static d.a_2<HomeWebActivity> create(f.a.a_2<AppServices> tracker) {
		return new HomeWebActivityInjector(tracker);
	}

	@Override
	public void injectMembers(HomeWebActivity activity) {
		if (activity == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			// Calls trackerProvider.get() once per injection. A null activity is rejected before
			// the provider is touched.
			activity.appServices = this.trackerProvider.get();
		}
	}
}
