package no.dravanor.loyaltyapp.components.geofencing.di.components;

import android.content.Context;

import app.tracker.events.GeofenceTracker;

import i.x;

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
 * Most bindings are wrapped by d.b.a_2.a and created once per component. The exceptions are the
 * tracker and CheckIfEnabledPersistence, which are unscoped and built anew on each get().
 */
public final class GeofencingComponentImpl implements GeofencingComponent {
    private f.a.a_2<GeofencingConfig> configProvider;
    private f.a.a_2<Context> contextProvider;
    private f.a.a_2<GeofenceCreator> creatorProvider;
    private f.a.a_2<ConnectivityChecker> connectivityCheckerProvider;
    private f.a.a_2<GeofenceEligibilityChecker> eligibilityCheckerProvider;
    private d.a_2<BootCompletedReceiver> receiverInjector;
    private f.a.a_2<CheckIfEnabledPersistence> checkIfEnabledPersistenceProvider;
    private f.a.a_2<GeofencingApi> apiProvider;
    private f.a.a_2<GeofencingDataSource> dataSourceProvider;
    private f.a.a_2<GpsStateMonitor> gpsMonitorProvider;
    private f.a.a_2<NotificationHelper> notificationHelperProvider;
    private f.a.a_2<NotificationStore> notificationStoreProvider;
    private d.a_2<GeofenceTransitionsJobIntentService> jobServiceInjector;
    private f.a.a_2<x> httpClientProvider;
    private f.a.a_2<OnboardingPersistence> onboardingPersistenceProvider;
    private f.a.a_2<GeofencingRefresher> refresherProvider;
    private f.a.a_2<GeofenceTransitionHandler> transitionHandlerProvider;
    private f.a.a_2<OnboardingIntentRouter> routerProvider;
    private f.a.a_2<GeofenceTracker> trackerProvider;
    private f.a.a_2<GeofencingRegistrar> registrarProvider;
    private f.a.a_2<GeofencingScheduler> schedulerProvider;
    private f.a.a_2<GeofenceStorage> storageProvider;

    private GeofencingComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider must be assigned before any factory that takes it as an
     * argument. For example, config must come before the HTTP client, API and data source, and
     * storage and the scheduler must come before the refresher.
     */
    private void initialize(Builder builder) {
        this.contextProvider = d.b.a_2.a(ContextFactory.create(builder.module));
        this.configProvider = d.b.a_2.a(ConfigFactory.create(builder.module));
        this.connectivityCheckerProvider = d.b.a_2.a(ConnectivityCheckerFactory.create(builder.module));
        this.httpClientProvider = d.b.a_2.a(HttpClientFactory.create(builder.module, this.configProvider));
        this.apiProvider = d.b.a_2.a(ApiFactory.create(builder.module, this.configProvider, this.httpClientProvider));
        this.dataSourceProvider = d.b.a_2.a(DataSourceFactory.create(builder.module, this.connectivityCheckerProvider, this.apiProvider, this.configProvider));
        this.storageProvider = d.b.a_2.a(StorageFactory.create(builder.module, this.configProvider, this.contextProvider));
        // This is not wrapped, so every consumer, including the registrar and the transition
        // handler, creates its own tracker on each resolution.
        this.trackerProvider = TrackerFactory.create(builder.module, this.configProvider);
        this.registrarProvider = d.b.a_2.a(RegistrarFactory.create(builder.module, this.contextProvider, this.trackerProvider));
        this.creatorProvider = d.b.a_2.a(CreatorFactory.create(builder.module));
        this.schedulerProvider = d.b.a_2.a(SchedulerFactory.create(builder.module, this.storageProvider, this.registrarProvider, this.creatorProvider));
        this.gpsMonitorProvider = d.b.a_2.a(GpsMonitorFactory.create(builder.module, this.contextProvider));
        this.refresherProvider = d.b.a_2.a(RefresherFactory.create(builder.module, this.storageProvider, this.dataSourceProvider, this.schedulerProvider, this.contextProvider, this.gpsMonitorProvider));
        this.onboardingPersistenceProvider = d.b.a_2.a(OnboardingPersistenceFactory.create(builder.module, this.contextProvider));
        this.routerProvider = d.b.a_2.a(OnboardingRouterFactory.create(builder.module, this.contextProvider, this.onboardingPersistenceProvider));
        // This is also not wrapped, so getCheckEnabledPersistence() returns a new instance on each
        // call. Both share the same preference file.
        this.checkIfEnabledPersistenceProvider = CheckIfEnabledPersistenceFactory.create(this.configProvider, this.contextProvider, this.storageProvider, this.onboardingPersistenceProvider);
        this.notificationHelperProvider = d.b.a_2.a(NotificationHelperFactory.create(builder.module, this.contextProvider));
        this.notificationStoreProvider = d.b.a_2.a(NotificationStoreFactory.create(builder.module, this.contextProvider));
        this.eligibilityCheckerProvider = d.b.a_2.a(EligibilityCheckerFactory.create(builder.module, this.notificationStoreProvider));
        this.transitionHandlerProvider = d.b.a_2.a(TransitionHandlerFactory.create(builder.module, this.notificationHelperProvider, this.storageProvider, this.eligibilityCheckerProvider, this.notificationStoreProvider, this.trackerProvider, this.configProvider));
        // The job service receives only the transition handler. The boot receiver receives only
        // the refresher.
        this.jobServiceInjector = GeofenceTransitionsJobIntentServiceMembersInjector.create(this.transitionHandlerProvider);
        this.receiverInjector = BootCompletedReceiverMembersInjector.create(this.refresherProvider);
    }

    @Override
    public GeofencingConfig getConfig() {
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
        return (OnboardingIntentRouter) this.routerProvider.get();
    }

    @Override
    public void inject(BootCompletedReceiver bootCompletedReceiver) {
        this.receiverInjector.injectMembers(bootCompletedReceiver);
    }

    @Override
    public CheckIfEnabledPersistence getCheckEnabledPersistence() {
        return (CheckIfEnabledPersistence) this.checkIfEnabledPersistenceProvider.get();
    }

    @Override
    public GeofencingRefresher getOrchestrator() {
        return (GeofencingRefresher) this.refresherProvider.get();
    }

    @Override
    public OnboardingPersistence getOnboardingPersistence() {
        return (OnboardingPersistence) this.onboardingPersistenceProvider.get();
    }

    @Override
    public void inject(GeofenceTransitionsJobIntentService geofenceTransitionsJobIntentService) {
        this.jobServiceInjector.injectMembers(geofenceTransitionsJobIntentService);
    }

    public static final class Builder {
        private GeofencingModule module;

        private Builder() {
        }

        public Builder setModule(GeofencingModule geofencingModule) {
            // d.b.d_2.a rejects null here, so a null module fails at set time rather than at
            // build().
            this.module = (GeofencingModule) d.b.d_2.a(geofencingModule);
            return this;
        }

        public GeofencingComponent build() {
            // The module is required, and it carries the Application that every context-based
            // binding uses.
            if (this.module != null) {
                return new GeofencingComponentImpl(this);
            }
            throw new IllegalStateException(GeofencingModule.class.getCanonicalName() + " must be set");
        }
    }
}
