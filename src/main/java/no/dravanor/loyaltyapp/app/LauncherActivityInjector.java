/*
 * Dagger members injector for LauncherActivity that fills appServices, sessionProvider and
 * resultCallback from three providers, each queried on every injection.
 */
package no.dravanor.loyaltyapp.app;

import no.dravanor.loyaltyapp.components.identity.ResultCallback;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;

public final class LauncherActivityInjector implements dagger.MembersInjector<LauncherActivity> {
	private final javax.inject.Provider<AppServices> trackerProvider;
	private final javax.inject.Provider<SessionProvider> sessionProvider;
	private final javax.inject.Provider<ResultCallback> userProvider;

	public LauncherActivityInjector(javax.inject.Provider<AppServices> trackerProvider, javax.inject.Provider<SessionProvider> sessionProvider, javax.inject.Provider<ResultCallback> userProvider) {
		super();
		this.trackerProvider = trackerProvider;
		this.sessionProvider = sessionProvider;
		this.userProvider = userProvider;
	}

	/**
	 * Parameters are positional: tracker, navigationObserver and userManager become the
	 * AppServices, SessionProvider and ResultCallback providers, in that order.
	 */
	public static dagger.MembersInjector<LauncherActivity> create(javax.inject.Provider<AppServices> tracker, javax.inject.Provider<SessionProvider> navigationObserver, javax.inject.Provider<ResultCallback> userManager) {
		return new LauncherActivityInjector(tracker, navigationObserver, userManager);
	}

	@Override
	public void injectMembers(LauncherActivity activity) {
		// A null activity throws before any provider is called, so no field is set.
		if (activity == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			// Fields are set in this order, so if a provider throws, the fields assigned before it
			// stay set.
			activity.appServices = this.trackerProvider.get();
			activity.sessionProvider = this.sessionProvider.get();
			activity.resultCallback = this.userProvider.get();
		}
	}
}
