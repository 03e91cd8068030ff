/*
 * Wires the app linking object graph by hand, in Dagger's generated style. A Builder takes an
 * ApplicationModule, and the component keeps one memoized provider of AppLinkingConfig;
 * createInjector then builds a per-activity injector around an AppLinkingModule. Each injector
 * wraps four module-backed factories in DoubleCheck, so each value is computed at most once per
 * injector, and all four read the same shared config provider. inject hands those providers to the
 * activity's members injector. The Builder must receive an ApplicationModule before build, or
 * build throws.
 */
package no.dravanor.loyaltyapp.components.app_linking.di.component;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.tracker.events.LinkTracker;
import no.dravanor.loyaltyapp.components.app_linking.AppLinkingActivity;
import no.dravanor.loyaltyapp.components.app_linking.AppLinkingActivityMembersInjector;
import no.dravanor.loyaltyapp.components.app_linking.AppLinkingConfig;
import no.dravanor.loyaltyapp.components.app_linking.api.IntentHandler;
import no.dravanor.loyaltyapp.components.app_linking.api.LinkActionResolver;
import no.dravanor.loyaltyapp.components.app_linking.di.modules.AppLinkingModule;
import no.dravanor.loyaltyapp.components.app_linking.di.modules.ApplicationModule;
import no.dravanor.loyaltyapp.components.app_linking.di.modules.DependenciesProvider;
import no.dravanor.loyaltyapp.components.app_linking.di.modules.IdentityProvider;
import no.dravanor.loyaltyapp.components.app_linking.di.modules.IntentHandlerProvider;
import no.dravanor.loyaltyapp.components.app_linking.di.modules.LinkActionResolverProvider;
import no.dravanor.loyaltyapp.components.app_linking.di.modules.UriHandlerProvider;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;

public final class DaggerAppLinkingComponent implements AppLinkingInjectorFactory {

    /**
     * Shared by every injector this component creates; DoubleCheck means the config is fetched
     * from the application at most once per component.
     */
    private Provider<AppLinkingConfig> dependenciesProvider;

    private DaggerAppLinkingComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // The config is not fetched here: DoubleCheck defers the first call to dependencies()
        // until some provider calls get().
        this.dependenciesProvider =
                DoubleCheck.provider(DependenciesProvider.create(builder.applicationModule));
    }

    @Override
    public AppLinkingInjector createInjector(AppLinkingModule module) {
        // Each call makes a fresh injector with its own memoized providers, so two activities get
        // separately cached values built from the same config.
        return new InjectorImpl(module);
    }

    public static final class Builder {
        private ApplicationModule applicationModule;

        private Builder() {
        }

        public Builder applicationModule(ApplicationModule applicationModule) {
            // checkNotNull rejects a null module here, so the null check in build fires only when
            // this setter was never called.
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        public AppLinkingInjectorFactory build() {
            if (applicationModule == null) {
                throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppLinkingComponent(this);
        }
    }

    private final class InjectorImpl implements AppLinkingInjector {

        private Provider<LinkActionResolver> handlerProvider;
        private Provider<LinkTracker> uriHandlerProvider;
        private Provider<IntentHandler> intentHandlerProvider;
        private Provider<SessionProvider> identityProvider;
        private MembersInjector<AppLinkingActivity> appLinkingActivityMembersInjector;
        private final AppLinkingModule module;


        private InjectorImpl(AppLinkingModule module) {
            // The module must be stored before initializeInjector runs, because every factory
            // created there captures it.
            this.module = Preconditions.checkNotNull(module);
            initializeInjector();
        }

        private void initializeInjector() {
            this.handlerProvider =
                    DoubleCheck.provider(LinkActionResolverProvider.create(module, dependenciesProvider));
            this.uriHandlerProvider =
                    DoubleCheck.provider(UriHandlerProvider.create(module, dependenciesProvider));
            this.intentHandlerProvider =
                    DoubleCheck.provider(IntentHandlerProvider.create(module, dependenciesProvider));
            this.identityProvider =
                    DoubleCheck.provider(IdentityProvider.create(module, dependenciesProvider));
            // Created last because it captures the four provider fields just assigned; moving it
            // earlier would hand it null providers.
            this.appLinkingActivityMembersInjector =
                    AppLinkingActivityMembersInjector.create(
                            handlerProvider, uriHandlerProvider, intentHandlerProvider, identityProvider);
        }

        @Override
        public void inject(AppLinkingActivity activity) {
            // Delegates to the members injector built in initializeInjector, which holds this
            // injector's four memoized providers.
            appLinkingActivityMembersInjector.injectMembers(activity);
        }
    }
}
