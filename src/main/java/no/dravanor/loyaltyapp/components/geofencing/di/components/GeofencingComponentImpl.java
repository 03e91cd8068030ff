/*
 * Builds the app-wide geofencing object graph from a single GeofencingModule. Context and config
 * feed an HTTP client, an API and a data source, which together with storage, registrar, creator,
 * scheduler and GPS monitor feed the refresher. A second branch builds the notification helper,
 * notification store, eligibility checker and transition handler for incoming transitions.
 * initialize wires all providers once in dependency order, and objects are created lazily on first
 * get(). The two members injectors hand the refresher to BootCompletedReceiver and the transition
 * handler to GeofenceTransitionsJobIntentService.
 */
package no.dravanor.loyaltyapp.components.geofencing.di.components;

import android.content.Context;

import app.tracker.events.GeofenceTracker;

import okhttp3.OkHttpClient;

import no.dravanor.loyaltyapp.components.geofencing.GeofencingConfig;
import no.dravanor.loyaltyapp.components.geofencing.api.GeofencingApi;
import no.dravanor.loyaltyapp.components.geofencing.api.GeofencingDataSource;
import no.dravanor.loyaltyapp.components.geofencing.di.modules.ApiFactory;
import no.dravanor.loyaltyapp.components.geofencing.di.modules.ConfigFactory;
import no.dravanor.loyaltyapp.components.geofencing.di.modules.ConnectivityCheckerFactory;
import no.dravanor.loyaltyapp.components.geofencing.di.modules.ContextFactory;
import no.dravanor.loyaltyapp.components.geofencing.di.modules.CreatorFactory;
import no.dravanor.loyaltyapp.components.geofencing.di.modules.DataSourceFactory;
import no.dravanor.loyaltyapp.components.geofencing.di.modules.EligibilityCheckerFactory;
import no.dravanor.loyaltyapp.components.geofencing.di.modules.GeofencingModule;
import no.dravanor.loyaltyapp.components.geofencing.di.modules.GpsMonitorFactory;
import no.dravanor.loyaltyapp.components.geofencing.di.modules.HttpClientFactory;
import no.dravanor.loyaltyapp.components.geofencing.di.modules.NotificationHelperFactory;
import no.dravanor.loyaltyapp.components.geofencing.di.modules.NotificationStoreFactory;
import no.dravanor.loyaltyapp.components.geofencing.di.modules.OnboardingPersistenceFactory;
import no.dravanor.loyaltyapp.components.geofencing.di.modules.OnboardingRouterFactory;
import no.dravanor.loyaltyapp.components.geofencing.di.modules.RefresherFactory;
import no.dravanor.loyaltyapp.components.geofencing.di.modules.RegistrarFactory;
import no.dravanor.loyaltyapp.components.geofencing.di.modules.SchedulerFactory;
import no.dravanor.loyaltyapp.components.geofencing.di.modules.StorageFactory;
import no.dravanor.loyaltyapp.components.geofencing.di.modules.TrackerFactory;
import no.dravanor.loyaltyapp.components.geofencing.di.modules.TransitionHandlerFactory;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.BootCompletedReceiver;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.BootCompletedReceiverMembersInjector;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceCreator;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceEligibilityChecker;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceStorage;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceTransitionHandler;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceTransitionsJobIntentService;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceTransitionsJobIntentServiceMembersInjector;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofencingRefresher;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofencingRegistrar;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofencingScheduler;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GpsStateMonitor;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.NotificationHelper;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.notifications.NotificationStore;
import no.dravanor.loyaltyapp.components.geofencing.onboarding.OnboardingIntentRouter;
import no.dravanor.loyaltyapp.components.geofencing.onboarding.OnboardingPersistence;
import no.dravanor.loyaltyapp.components.geofencing.persistence.CheckIfEnabledPersistence;
import no.dravanor.loyaltyapp.components.geofencing.persistence.CheckIfEnabledPersistenceFactory;
import no.dravanor.loyaltyapp.components.networking2.ConnectivityChecker;

/**
 * Most bindings are wrapped by dagger.internal.DoubleCheck.provider and created once per component. The exceptions are the
 * tracker and CheckIfEnabledPersistence, which are unscoped and built anew on each get().
 */
public final class GeofencingComponentImpl implements GeofencingComponent {
    private javax.inject.Provider<GeofencingConfig> configProvider;
    private javax.inject.Provider<Context> contextProvider;
    private javax.inject.Provider<GeofenceCreator> creatorProvider;
    private javax.inject.Provider<ConnectivityChecker> connectivityCheckerProvider;
    private javax.inject.Provider<GeofenceEligibilityChecker> eligibilityCheckerProvider;
    private dagger.MembersInjector<BootCompletedReceiver> receiverInjector;
    private javax.inject.Provider<CheckIfEnabledPersistence> checkIfEnabledPersistenceProvider;
    private javax.inject.Provider<GeofencingApi> apiProvider;
    private javax.inject.Provider<GeofencingDataSource> dataSourceProvider;
    private javax.inject.Provider<GpsStateMonitor> gpsMonitorProvider;
    private javax.inject.Provider<NotificationHelper> notificationHelperProvider;
    private javax.inject.Provider<NotificationStore> notificationStoreProvider;
    private dagger.MembersInjector<GeofenceTransitionsJobIntentService> jobServiceInjector;
    private javax.inject.Provider<OkHttpClient> httpClientProvider;
    private javax.inject.Provider<OnboardingPersistence> onboardingPersistenceProvider;
    private javax.inject.Provider<GeofencingRefresher> refresherProvider;
    private javax.inject.Provider<GeofenceTransitionHandler> transitionHandlerProvider;
    private javax.inject.Provider<OnboardingIntentRouter> routerProvider;
    private javax.inject.Provider<GeofenceTracker> trackerProvider;
    private javax.inject.Provider<GeofencingRegistrar> registrarProvider;
    private javax.inject.Provider<GeofencingScheduler> schedulerProvider;
    private javax.inject.Provider<GeofenceStorage> storageProvider;

    private GeofencingComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each create call captures the provider fields passed to it, so every provider is assigned
     * before the first line that uses it; moving a line above its dependencies would hand a
     * factory a null provider. For example, httpClientProvider needs configProvider, apiProvider
     * needs both, and dataSourceProvider needs apiProvider and connectivityCheckerProvider.
     */
    private void initialize(Builder builder) {
        // DoubleCheck.provider memoizes the first get() result with double-checked locking, so
        // every consumer shares one Context and, on the next line, one config.
        this.contextProvider = dagger.internal.DoubleCheck.provider(ContextFactory.create(builder.module));
        this.configProvider = dagger.internal.DoubleCheck.provider(ConfigFactory.create(builder.module));
        this.connectivityCheckerProvider = dagger.internal.DoubleCheck.provider(ConnectivityCheckerFactory.create(builder.module));
        // Resolving the client resolves the config through configProvider.
        this.httpClientProvider = dagger.internal.DoubleCheck.provider(HttpClientFactory.create(builder.module, this.configProvider));
        this.apiProvider = dagger.internal.DoubleCheck.provider(ApiFactory.create(builder.module, this.configProvider, this.httpClientProvider));
        // The data source combines the connectivity checker, API and config; building it pulls in
        // the HTTP client through apiProvider.
        this.dataSourceProvider = dagger.internal.DoubleCheck.provider(DataSourceFactory.create(builder.module, this.connectivityCheckerProvider, this.apiProvider, this.configProvider));
        // Storage shares the cached config and context. The scheduler, refresher, transition
        // handler and CheckIfEnabledPersistence all receive this one storage instance.
        this.storageProvider = dagger.internal.DoubleCheck.provider(StorageFactory.create(builder.module, this.configProvider, this.contextProvider));
        // Not wrapped, so the registrar and transition handler factories receive the unscoped
        // provider itself.
        this.trackerProvider = TrackerFactory.create(builder.module, this.configProvider);
        this.registrarProvider = dagger.internal.DoubleCheck.provider(RegistrarFactory.create(builder.module, this.contextProvider, this.trackerProvider));
        this.creatorProvider = dagger.internal.DoubleCheck.provider(CreatorFactory.create(builder.module));
        // The scheduler depends on storage, registrar and creator, so those three are assigned
        // just above it.
        this.schedulerProvider = dagger.internal.DoubleCheck.provider(SchedulerFactory.create(builder.module, this.storageProvider, this.registrarProvider, this.creatorProvider));
        this.gpsMonitorProvider = dagger.internal.DoubleCheck.provider(GpsMonitorFactory.create(builder.module, this.contextProvider));
        // The refresher is the largest consumer: storage, data source, scheduler, context and GPS
        // monitor, all of them cached singletons here.
        this.refresherProvider = dagger.internal.DoubleCheck.provider(RefresherFactory.create(builder.module, this.storageProvider, this.dataSourceProvider, this.schedulerProvider, this.contextProvider, this.gpsMonitorProvider));
        this.onboardingPersistenceProvider = dagger.internal.DoubleCheck.provider(OnboardingPersistenceFactory.create(builder.module, this.contextProvider));
        // The router reads the same OnboardingPersistence instance that the onboarding presenter
        // gets through getOnboardingPersistence.
        this.routerProvider = dagger.internal.DoubleCheck.provider(OnboardingRouterFactory.create(builder.module, this.contextProvider, this.onboardingPersistenceProvider));
        // Built without the module and without DoubleCheck. Each get() runs
        // CheckIfEnabledPersistenceFactory.get, which calls all four providers and constructs a
        // new object backed by the shared preferences file.
        this.checkIfEnabledPersistenceProvider = CheckIfEnabledPersistenceFactory.create(this.configProvider, this.contextProvider, this.storageProvider, this.onboardingPersistenceProvider);
        this.notificationHelperProvider = dagger.internal.DoubleCheck.provider(NotificationHelperFactory.create(builder.module, this.contextProvider));
        this.notificationStoreProvider = dagger.internal.DoubleCheck.provider(NotificationStoreFactory.create(builder.module, this.contextProvider));
        // The eligibility checker and the transition handler share the one cached
        // NotificationStore.
        this.eligibilityCheckerProvider = dagger.internal.DoubleCheck.provider(EligibilityCheckerFactory.create(builder.module, this.notificationStoreProvider));
        // Needs the notification, storage, eligibility, tracker and config providers, so it is
        // assigned after all of them.
        this.transitionHandlerProvider = dagger.internal.DoubleCheck.provider(TransitionHandlerFactory.create(builder.module, this.notificationHelperProvider, this.storageProvider, this.eligibilityCheckerProvider, this.notificationStoreProvider, this.trackerProvider, this.configProvider));
        // Members injectors come last because they wrap providers assigned above; the job service
        // gets the cached transition handler.
        this.jobServiceInjector = GeofenceTransitionsJobIntentServiceMembersInjector.create(this.transitionHandlerProvider);
        // Each injected BootCompletedReceiver receives the same cached refresher that
        // getOrchestrator returns.
        this.receiverInjector = BootCompletedReceiverMembersInjector.create(this.refresherProvider);
    }

    @Override
    public GeofencingConfig getConfig() {
        // The first call builds the config through ConfigFactory; later calls return the cached
        // one.
        return (GeofencingConfig) this.configProvider.get();
    }

    @Override
    public GeofenceTracker getAnalytics() {
        return (GeofenceTracker) this.trackerProvider.get();
    }

    @Override
    public GeofenceStorage getStorage() {
        return (GeofenceStorage) this.storageProvider.get();
    }

    @Override
    public OnboardingIntentRouter getRouter() {
        // The router is built on first use with the shared context and OnboardingPersistence.
        return (OnboardingIntentRouter) this.routerProvider.get();
    }

    @Override
    public void inject(BootCompletedReceiver bootCompletedReceiver) {
        this.receiverInjector.injectMembers(bootCompletedReceiver);
    }

    @Override
    public CheckIfEnabledPersistence getCheckEnabledPersistence() {
        // Returns a new CheckIfEnabledPersistence per call. State stays consistent across
        // instances because each one reads the same preferences file.
        return (CheckIfEnabledPersistence) this.checkIfEnabledPersistenceProvider.get();
    }

    @Override
    public GeofencingRefresher getOrchestrator() {
        // Builds the refresher on the first call, which in turn builds storage, data source,
        // scheduler and GPS monitor if none exist yet.
        return (GeofencingRefresher) this.refresherProvider.get();
    }

    @Override
    public OnboardingPersistence getOnboardingPersistence() {
        // Returns the cached OnboardingPersistence, the same instance injected into the router and
        // into CheckIfEnabledPersistence.
        return (OnboardingPersistence) this.onboardingPersistenceProvider.get();
    }

    @Override
    public void inject(GeofenceTransitionsJobIntentService geofenceTransitionsJobIntentService) {
        // Fills the service's members from the cached transition handler.
        this.jobServiceInjector.injectMembers(geofenceTransitionsJobIntentService);
    }

    /**
     * Holds the one required GeofencingModule until build().
     */
    public static final class Builder {
        private GeofencingModule module;

        private Builder() {
        }

        public Builder setModule(GeofencingModule geofencingModule) {
            // dagger.internal.Preconditions.checkNotNull rejects null here, so a null module fails at set time rather than at
            // build().
            this.module = (GeofencingModule) dagger.internal.Preconditions.checkNotNull(geofencingModule);
            return this;
        }

        /**
         * A builder whose setModule was never called fails here with an IllegalStateException
         * naming GeofencingModule.
         */
        public GeofencingComponent build() {
            if (this.module != null) {
                return new GeofencingComponentImpl(this);
            }
            throw new IllegalStateException(GeofencingModule.class.getCanonicalName() + " must be set");
        }
    }
}
