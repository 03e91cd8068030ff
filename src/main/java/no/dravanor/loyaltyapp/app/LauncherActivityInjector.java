package no.dravanor.loyaltyapp.app;

import no.dravanor.loyaltyapp.components.identity.ResultCallback;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;

public final class LauncherActivityInjector implements d.a_2<LauncherActivity> {
	private final f.a.a_2<AppServices> trackerProvider;
	private final f.a.a_2<SessionProvider> sessionProvider;
	private final f.a.a_2<ResultCallback> userProvider;

	/**
	 * Parameter names differ from create's: sessionProvider receives navigationObserver and
	 * userProvider receives userManager, so the argument order must match.
	 */
	public LauncherActivityInjector(f.a.a_2<AppServices> trackerProvider, f.a.a_2<SessionProvider> sessionProvider, f.a.a_2<ResultCallback> userProvider) {
		super();
		this.trackerProvider = trackerProvider;
		this.sessionProvider = sessionProvider;
		this.userProvider = userProvider;
	}

	public static d.a_2<LauncherActivity> create(f.a.a_2<AppServices> tracker, f.a.a_2<SessionProvider> navigationObserver, f.a.a_2<ResultCallback> userManager) {
		return new LauncherActivityInjector(tracker, navigationObserver, userManager);
	}

	@Override
	public void injectMembers(LauncherActivity activity) {
		if (activity == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			// Each provider is queried once per injection, in field order. A null activity is
			// rejected before any provider is called.
			activity.appServices = this.trackerProvider.get();
			activity.sessionProvider = this.sessionProvider.get();
			activity.resultCallback = this.userProvider.get();
		}
	}
}
