package no.dravanor.loyaltyapp.app;

public final class MallMapWebActivityInjector implements d.a_2<MallMapWebActivity> {
	private final f.a.a_2<AppServices> trackerProvider;

	public MallMapWebActivityInjector(f.a.a_2<AppServices> trackerProvider) {
		super();
		this.trackerProvider = trackerProvider;
	}

	public static d.a_2<MallMapWebActivity> create(f.a.a_2<AppServices> tracker) {
		return new MallMapWebActivityInjector(tracker);
	}

	@Override
	public void injectMembers(MallMapWebActivity activity) {
		if (activity == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			// Calls trackerProvider.get() once per injection. A null activity throws
			// NullPointerException before any field is written.
			activity.appServices = this.trackerProvider.get();
		}
	}
}
