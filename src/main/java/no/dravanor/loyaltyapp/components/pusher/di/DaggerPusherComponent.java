/*
 * Wires the push-notification object graph from a PusherModule and a PusherModule2 and exposes it
 * through the PushComponent methods. The Builder collects the modules, build() creates the
 * component, and the constructor runs initialize(), which chains factories so each provider
 * receives the providers it depends on. Most providers are wrapped in DoubleCheck, so each of
 * those types is created once on first use and then shared by every consumer. The session manager,
 * the activity injector and the service injector are what callers reach through the three
 * interface methods.
 */
package no.dravanor.loyaltyapp.components.pusher.di;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.app_linking.api.LinkActionResolver;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.networking2.ConnectivityChecker;
import no.dravanor.loyaltyapp.components.pusher.InstanceIdProvider;
import no.dravanor.loyaltyapp.components.pusher.MemberSession;
import no.dravanor.loyaltyapp.components.pusher.NotificationService;
import no.dravanor.loyaltyapp.components.pusher.NotificationServiceMembersInjector;
import no.dravanor.loyaltyapp.components.pusher.PushHandlingActivity;
import no.dravanor.loyaltyapp.components.pusher.PushHandlingActivityMembersInjector;
import no.dravanor.loyaltyapp.components.pusher.PushListener;
import no.dravanor.loyaltyapp.components.pusher.Pusher;
import no.dravanor.loyaltyapp.components.pusher.PusherSessionManager;
import no.dravanor.loyaltyapp.components.pusher.api.AuthInterceptor2;
import no.dravanor.loyaltyapp.components.pusher.api.AuthInterceptorFactory;
import no.dravanor.loyaltyapp.components.pusher.api.PusherApi;
import no.dravanor.loyaltyapp.components.pusher.api.PusherTokenService;
import no.dravanor.loyaltyapp.components.pusher.tracking.PushOpenTracker;
import no.dravanor.loyaltyapp.components.pusher.tracking.PushOpenTrackerFactory;
import no.dravanor.loyaltyapp.components.pusher.token.PushTokenUpdater;

import okhttp3.OkHttpClient;

public final class DaggerPusherComponent implements PushComponent {
    /**
     * Field names do not always match their types, so go by the Provider type argument:
     * appLinkingProvider yields a Pusher and injectServiceMembers yields a MemberSession.
     */
    private Provider<PusherSessionManager> routerProvider;
    private MembersInjector<PushHandlingActivity> activityInjector;
    private MembersInjector<NotificationService> serviceInjector;
    private Provider<PushOpenTracker> tokenProvider;
    private Provider<LinkActionResolver> deepLinkProvider;
    private Provider<Pusher> appLinkingProvider;
    private Provider<ConnectivityChecker> networkProvider;
    private Provider<RefreshTokenDelegate> identityProvider;
    private Provider<DmpTracker> trackerProvider;
    private Provider<OkHttpClient> httpProvider;
    private Provider<String> appIdProvider;
    private Provider<MemberSession> injectServiceMembers;
    private Provider<Context> contextProvider;
    private Provider<PushTokenUpdater> routerInputProvider;
    private Provider<PushListener> trackerApiProvider;
    private Provider<InstanceIdProvider> pusherProvider;
    private Provider<PusherApi> pusherApiProvider;
    private Provider<PusherTokenService> registrationProvider;
    private Provider<AuthInterceptor2> apiProvider;
    private Provider<Gson> gsonProvider;

    private DaggerPusherComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each factory stores the Provider references it is given when created, so
     * a provider must be assigned before a later line passes it on; moving a line above its
     * dependency would hand that factory a null.
     */
    private void initialize(final Builder builder) {
        // DoubleCheck memoizes the Pusher, so every factory below that takes appLinkingProvider
        // shares one instance.
        this.appLinkingProvider = DoubleCheck.provider(PusherConfigFactory.create(builder.module));
        this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.module));
        this.injectServiceMembers = DoubleCheck.provider(StorageFactory.create(builder.pusherModule, contextProvider));
        this.trackerProvider = DoubleCheck.provider(TrackerFactory.create(builder.module, appLinkingProvider));
        this.trackerApiProvider = DoubleCheck.provider(TrackerApiFactory.create(builder.pusherModule, trackerProvider));
        this.pusherProvider = DoubleCheck.provider(PusherFactory.create(builder.pusherModule));
        this.networkProvider = DoubleCheck.provider(NetworkClientFactory.create(builder.module, contextProvider));
        this.httpProvider = DoubleCheck.provider(HttpClientFactory.create(builder.module, appLinkingProvider));
        this.appIdProvider = DoubleCheck.provider(SignatureFactory.create(builder.module, appLinkingProvider));
        this.gsonProvider = DoubleCheck.provider(GsonFactory.create(builder.module));
        // Unlike most providers here, this one is not wrapped in DoubleCheck, so it gets no
        // shared-instance caching from this component.
        this.apiProvider = AuthInterceptorFactory.create(appLinkingProvider);
        this.pusherApiProvider = DoubleCheck.provider(PusherApiFactory.create(builder.module, httpProvider, appIdProvider, gsonProvider, apiProvider));
        this.registrationProvider = DoubleCheck.provider(PusherServiceFactory.create(builder.module, networkProvider, pusherApiProvider));
        this.identityProvider = DoubleCheck.provider(IdentityStoreFactory.create(builder.module, appLinkingProvider));
        this.routerInputProvider = DoubleCheck.provider(PushRegistrarFactory.create(builder.module, registrationProvider, identityProvider));
        // The session manager is assembled from the MemberSession, the PushListener, the
        // InstanceIdProvider and the PushTokenUpdater; it is memoized, so getPushHelper and
        // injectService see the same object.
        this.routerProvider = DoubleCheck.provider(RouterFactory.create(builder.pusherModule, injectServiceMembers, trackerApiProvider, pusherProvider, routerInputProvider));
        DoubleCheck.provider(SessionStoreFactory.create(builder.module, appLinkingProvider));
        this.deepLinkProvider = DoubleCheck.provider(AppLinkingFactory.create(builder.pusherModule, appLinkingProvider));
        // Also left without DoubleCheck, so PushOpenTracker gets no caching here, though the
        // PushListener and MemberSession it receives are the shared ones.
        this.tokenProvider = PushOpenTrackerFactory.create(trackerApiProvider, injectServiceMembers);
        // The activity receives the LinkActionResolver, PushOpenTracker and Pusher providers.
        this.activityInjector = PushHandlingActivityMembersInjector.create(deepLinkProvider, tokenProvider, appLinkingProvider);
        this.serviceInjector = NotificationServiceMembersInjector.create(injectServiceMembers, routerProvider);
    }

    @Override
    public void inject(PushHandlingActivity activity) {
        activityInjector.injectMembers(activity);
    }

    @Override
    public PusherSessionManager getPushHelper() {
        return routerProvider.get();
    }

    @Override
    public void injectService(NotificationService service) {
        serviceInjector.injectMembers(service);
    }

    /**
     * PusherModule must be supplied; PusherModule2 falls back to a new default instance in build()
     * when unset.
     */
    public static final class Builder {
        private PusherModule module;
        private PusherModule2 pusherModule;

        private Builder() {
        }

        public Builder setPusherDependencies(PusherModule module) {
            // A null argument throws NullPointerException here instead of being stored.
            this.module = checkNotNull(module);
            return this;
        }

        public PushComponent build() {
            // Calling build() without setPusherDependencies fails fast with IllegalStateException
            // naming the module class.
            if (module == null) {
                throw new IllegalStateException(no.dravanor.loyaltyapp.components.pusher.di.PusherModule.class.getCanonicalName() + " must be set");
            }
            if (pusherModule == null) {
                this.pusherModule = new PusherModule2();
            }
            // Each build() call creates a separate component with its own set of memoized
            // instances.
            return new DaggerPusherComponent(this);
        }
    }
}
