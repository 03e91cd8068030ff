/*
 * Wires the presenters and the drawer delegate for the geofencing screens from four inputs: a
 * GeofencingViewModule, a default NavigationModule, a default PresenterModule and a parent
 * GeofencingComponent. The builder must receive the view module and the parent before build().
 * initialize then creates the providers once, and each parent-backed provider forwards get() to
 * the matching parent getter at call time. getGeofencingPresenter and getOnboardingPresenter pull
 * from these providers, while inject(GeofencingActivity) hands the activity the drawer delegate
 * through its members injector.
 */
package no.dravanor.loyaltyapp.components.geofencing.di.components;

import app.tracker.events.GeofenceTracker;
import h.a.a.a.b.a.navigation.DrawerDelegate;

import no.dravanor.loyaltyapp.components.geofencing.GeofencingActivity;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingActivityMembersInjector;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingConfig;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingPresenter;
import no.dravanor.loyaltyapp.components.geofencing.di.modules.ActivityFactory;
import no.dravanor.loyaltyapp.components.geofencing.di.modules.DrawerDelegateFactory;
import no.dravanor.loyaltyapp.components.geofencing.di.modules.GeofencingPresenterFactory;
import no.dravanor.loyaltyapp.components.geofencing.di.modules.GeofencingViewModule;
import no.dravanor.loyaltyapp.components.geofencing.di.modules.NavigationModule;
import no.dravanor.loyaltyapp.components.geofencing.di.modules.OnboardingPresenterFactory;
import no.dravanor.loyaltyapp.components.geofencing.di.modules.PresenterModule;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceStorage;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofencingRefresher;
import no.dravanor.loyaltyapp.components.geofencing.onboarding.GeofencingOnboardingActivity;
import no.dravanor.loyaltyapp.components.geofencing.onboarding.OnboardingPersistence;
import no.dravanor.loyaltyapp.components.geofencing.onboarding.OnboardingPresenter;
import no.dravanor.loyaltyapp.components.geofencing.persistence.CheckIfEnabledPersistence;

public final class ActivityComponentImpl implements ActivityComponent {
    private javax.inject.Provider<androidx.appcompat.app.AppCompatActivity> activityProvider;
    private javax.inject.Provider<GeofencingConfig> configProvider;
    private javax.inject.Provider<DrawerDelegate> drawerDelegateProvider;
    private dagger.MembersInjector<GeofencingActivity> geofencingActivityInjector;
    private javax.inject.Provider<GeofenceStorage> storageProvider;
    private javax.inject.Provider<GeofencingRefresher> refresherProvider;
    private javax.inject.Provider<GeofenceTracker> trackerProvider;
    private javax.inject.Provider<CheckIfEnabledPersistence> checkIfEnabledPersistenceProvider;
    private javax.inject.Provider<GeofencingPresenter> presenterProvider;
    private javax.inject.Provider<OnboardingPersistence> onboardingPersistenceProvider;
    private javax.inject.Provider<OnboardingPresenter> onboardingPresenterProvider;

    private ActivityComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. Each create call receives the provider fields as they stand at that
     * moment, so a provider must be assigned before any line that passes it on, or the factory
     * would hold null.
     */
    private void initialize(Builder builder) {
        this.activityProvider = ActivityFactory.create(builder.viewModule);
        // Delegates to the parent on every get() rather than caching, so scoping is whatever the
        // parent's getConfig gives. A null from the parent raises a NullPointerException with the
        // quoted message.
        this.configProvider = new dagger.internal.Factory<GeofencingConfig>() {
            // Captured from the builder once, so changes made to the builder after build() do not
            // reach this provider.
            private final GeofencingComponent component = builder.component;

            @Override
            public GeofencingConfig get() {
                return (GeofencingConfig) dagger.internal.Preconditions.checkNotNull(this.component.getConfig(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The drawer delegate depends on both the host activity and the config, so it is created
        // only after both providers exist.
        this.drawerDelegateProvider = DrawerDelegateFactory.create(builder.navigationModule, this.activityProvider, this.configProvider);
        // Only the drawer delegate is injected into GeofencingActivity; the presenters are exposed
        // through the getters below instead.
        this.geofencingActivityInjector = GeofencingActivityMembersInjector.create(this.drawerDelegateProvider);
        this.storageProvider = new dagger.internal.Factory<GeofenceStorage>() {
            private final GeofencingComponent component = builder.component;

            @Override
            public GeofenceStorage get() {
                return (GeofenceStorage) dagger.internal.Preconditions.checkNotNull(this.component.getStorage(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Backed by getOrchestrator, which the parent declares as returning a GeofencingRefresher.
        this.refresherProvider = new dagger.internal.Factory<GeofencingRefresher>() {
            private final GeofencingComponent component = builder.component;

            @Override
            public GeofencingRefresher get() {
                return (GeofencingRefresher) dagger.internal.Preconditions.checkNotNull(this.component.getOrchestrator(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Backed by getAnalytics. With GeofencingComponentImpl as the parent, the tracker binding
        // there is unscoped.
        this.trackerProvider = new dagger.internal.Factory<GeofenceTracker>() {
            private final GeofencingComponent component = builder.component;

            @Override
            public GeofenceTracker get() {
                return (GeofenceTracker) dagger.internal.Preconditions.checkNotNull(this.component.getAnalytics(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Each get() calls getCheckEnabledPersistence, which with GeofencingComponentImpl as the
        // parent constructs a new CheckIfEnabledPersistence. All such instances read and write the
        // same preferences file.
        this.checkIfEnabledPersistenceProvider = new dagger.internal.Factory<CheckIfEnabledPersistence>() {
            private final GeofencingComponent component = builder.component;

            @Override
            public CheckIfEnabledPersistence get() {
                return (CheckIfEnabledPersistence) dagger.internal.Preconditions.checkNotNull(this.component.getCheckEnabledPersistence(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // All four dependencies must already be assigned above. The provider is not wrapped in
        // DoubleCheck, so whether repeated getGeofencingPresenter calls share an instance depends
        // on GeofencingPresenterFactory.
        this.presenterProvider = GeofencingPresenterFactory.create(builder.presenterModule, this.storageProvider, this.refresherProvider, this.trackerProvider, this.checkIfEnabledPersistenceProvider);
        this.onboardingPersistenceProvider = new dagger.internal.Factory<OnboardingPersistence>() {
            private final GeofencingComponent component = builder.component;

            @Override
            public OnboardingPersistence get() {
                return (OnboardingPersistence) dagger.internal.Preconditions.checkNotNull(this.component.getOnboardingPersistence(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Uses the same storage, refresher, tracker and check-enabled providers as the geofencing
        // presenter, plus onboarding persistence, in that argument order.
        this.onboardingPresenterProvider = OnboardingPresenterFactory.create(builder.presenterModule, this.storageProvider, this.refresherProvider, this.trackerProvider, this.onboardingPersistenceProvider, this.checkIfEnabledPersistenceProvider);
    }

    @Override
    public GeofencingPresenter getGeofencingPresenter() {
        return (GeofencingPresenter) this.presenterProvider.get();
    }

    @Override
    public OnboardingPresenter getOnboardingPresenter() {
        return (OnboardingPresenter) this.onboardingPresenterProvider.get();
    }

    // The onboarding activity has no members to inject.
    @Override
    public void inject(GeofencingOnboardingActivity geofencingOnboardingActivity) {
        // dagger.internal.MembersInjectors.noOp() supplies the no-op injector.
        dagger.internal.MembersInjectors.noOp().injectMembers(geofencingOnboardingActivity);
    }

    @Override
    public void inject(GeofencingActivity geofencingActivity) {
        // Fills the activity's injected members from the drawer delegate provider; call it before
        // the activity uses those members.
        this.geofencingActivityInjector.injectMembers(geofencingActivity);
    }

    /**
     * Collects the view module and the parent component. NavigationModule and PresenterModule have
     * no setters, so build always creates default instances of them.
     */
    public static final class Builder {
        private GeofencingViewModule viewModule;
        private NavigationModule navigationModule;
        private PresenterModule presenterModule;
        private GeofencingComponent component;

        private Builder() {
        }

        public Builder setModule(GeofencingViewModule geofencingViewModule) {
            // Null is rejected at set time by Preconditions.checkNotNull.
            this.viewModule = (GeofencingViewModule) dagger.internal.Preconditions.checkNotNull(geofencingViewModule);
            return this;
        }

        public Builder setComponent(GeofencingComponent geofencingComponent) {
            this.component = (GeofencingComponent) dagger.internal.Preconditions.checkNotNull(geofencingComponent);
            return this;
        }

        /**
         * Checks the view module first, then the parent component. For example, a builder given
         * only setComponent fails naming GeofencingViewModule, and one given only setModule fails
         * naming GeofencingComponent.
         */
        public ActivityComponent build() {
            if (this.viewModule != null) {
                if (this.navigationModule == null) {
                    this.navigationModule = new NavigationModule();
                }
                if (this.presenterModule == null) {
                    this.presenterModule = new PresenterModule();
                }
                if (this.component != null) {
                    return new ActivityComponentImpl(this);
                }
                throw new IllegalStateException(GeofencingComponent.class.getCanonicalName() + " must be set");
            }
            throw new IllegalStateException(GeofencingViewModule.class.getCanonicalName() + " must be set");
        }
    }
}
