/*
 * Implements LauncherInjector by filling a LauncherActivity from an AppComponent. Builder requires
 * both an AppModule and an AppComponent before build. The constructor then runs initialize once,
 * which wraps three AppComponent getters in Factory providers and hands them to
 * LauncherActivityInjector. Each provider calls into the AppComponent on every get and rejects
 * null results, so each inject call reads fresh values rather than cached ones.
 */
package no.dravanor.loyaltyapp.app.di.component;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.app.AppServices;
import no.dravanor.loyaltyapp.app.LauncherActivity;
import no.dravanor.loyaltyapp.app.LauncherActivityInjector;
import no.dravanor.loyaltyapp.app.di.module.AppModule;
import no.dravanor.loyaltyapp.app.di.module.AppModuleFactory;
import no.dravanor.loyaltyapp.components.identity.ResultCallback;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;

public final class DaggerLauncherComponent implements LauncherInjector {
    /**
     * Each is set once in initialize and never reassigned; each is a non-caching Factory over the
     * AppComponent.
     */
    private Provider<AppServices> appSettingsProvider;
    private Provider<SessionProvider> navigationObserverProvider;
    private Provider<ResultCallback> sessionObserverProvider;
    private MembersInjector<LauncherActivity> launcherInjector;

    private DaggerLauncherComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        // Scoped module provider is created but not used by this component.
        DoubleCheck.provider(AppModuleFactory.create(builder.appModule));
        // Each Factory copies builder.appComponent into its own field when it is created, so later
        // get calls never go back to the builder.
        this.appSettingsProvider =
                new Factory<AppServices>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public AppServices get() {
                        // checkNotNull throws NullPointerException with this message if the
                        // AppComponent returns null, so a null result fails at injection time
                        // instead of leaving an empty field.
                        return Preconditions.checkNotNull(
                                appComponent.getAppSettings(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.navigationObserverProvider =
                new Factory<SessionProvider>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public SessionProvider get() {
                        return Preconditions.checkNotNull(
                                appComponent.getNavigationObserver(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.sessionObserverProvider =
                new Factory<ResultCallback>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public ResultCallback get() {
                        return Preconditions.checkNotNull(
                                appComponent.getSessionObserver(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Built last because it needs all three providers. It is created once and reused by every
        // inject call.
        this.launcherInjector =
                LauncherActivityInjector.create(
                        appSettingsProvider, navigationObserverProvider, sessionObserverProvider);
    }

    @Override
    public void inject(LauncherActivity target) {
        launcherInjector.injectMembers(target);
    }

    public static final class Builder {
        private AppModule appModule;
        private AppComponent appComponent;

        /**
         * Private, so instances come only from DaggerLauncherComponent.builder().
         */
        private Builder() {}

        public Builder appModule(AppModule appModule) {
            // Null arguments are rejected here at once, so the checks in build only catch setters
            // that were never called.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Throws IllegalStateException naming the missing type, checking appModule before
         * appComponent.
         */
        public LauncherInjector build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerLauncherComponent(this);
        }
    }
}
