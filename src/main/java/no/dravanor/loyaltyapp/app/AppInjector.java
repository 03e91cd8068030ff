/*
 * Singleton that builds the Dagger graph for an App: it initializes AppResources, builds
 * DaggerApplicationComponent with a CoreModule holding the app and a new OkHttpClient, then stores
 * the result with App.setComponent, which throws on a second call.
 */
package no.dravanor.loyaltyapp.app;

import okhttp3.OkHttpClient;

import no.dravanor.loyaltyapp.app.di.component.AppComponent;
import no.dravanor.loyaltyapp.app.di.component.DaggerApplicationComponent;
import no.dravanor.loyaltyapp.app.di.CoreModule;

import shared.core.base.components.common.util.AppResources;

public final class AppInjector {
	public static final AppInjector INSTANCE = new AppInjector();

	private AppInjector() { }

	private final OkHttpClient createHelper() {
		return new OkHttpClient();
	}

	public final void install(App app) {
		AppResources.init(app);
		DaggerApplicationComponent.Builder builder = DaggerApplicationComponent.builder();
		builder.coreModule(new CoreModule(app, createHelper()));
		AppComponent component = builder.build();
		app.setComponent(component);
	}
}
