/*
 * Dagger factory for the onboarding screen's presenter. It holds five providers: storage,
 * refresher, tracker, onboarding persistence and check-if-enabled persistence. get() resolves them
 * in that order and passes them to PresenterModule.provideOnboardingPresenter. It needs the same
 * four dependencies as GeofencingPresenterFactory plus OnboardingPersistence.
 */
package no.dravanor.loyaltyapp.components.geofencing.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.tracker.events.GeofenceTracker;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceStorage;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofencingRefresher;
import no.dravanor.loyaltyapp.components.geofencing.onboarding.OnboardingPersistence;
import no.dravanor.loyaltyapp.components.geofencing.onboarding.OnboardingPresenter;
import no.dravanor.loyaltyapp.components.geofencing.persistence.CheckIfEnabledPersistence;

/**
 * Builds a new onboarding presenter on each get().
 */
public final class OnboardingPresenterFactory implements Factory<OnboardingPresenter> {
  private final PresenterModule module;
  private final Provider<GeofenceStorage> storageProvider;
  private final Provider<GeofencingRefresher> refresherProvider;
  private final Provider<GeofenceTracker> trackerProvider;
  /**
   * This is the one dependency GeofencingPresenterFactory lacks. It stays in the fourth position
   * to match provideOnboardingPresenter's parameter order.
   */
  private final Provider<OnboardingPersistence> onboardingPersistenceProvider;
  private final Provider<CheckIfEnabledPersistence> checkIfEnabledPersistenceProvider;

  public OnboardingPresenterFactory(PresenterModule module, Provider<GeofenceStorage> storageProvider, Provider<GeofencingRefresher> refresherProvider, Provider<GeofenceTracker> trackerProvider, Provider<OnboardingPersistence> onboardingPersistenceProvider, Provider<CheckIfEnabledPersistence> checkIfEnabledPersistenceProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.refresherProvider = refresherProvider;
    this.trackerProvider = trackerProvider;
    this.onboardingPersistenceProvider = onboardingPersistenceProvider;
    this.checkIfEnabledPersistenceProvider = checkIfEnabledPersistenceProvider;
  }

  @Override
  public OnboardingPresenter get() {
    // Java evaluates the arguments left to right, so storage is resolved before the refresher, and
    // so on. If a provider throws, the presenter is not built and the later providers are not
    // called.
    return Preconditions.checkNotNull(module.provideOnboardingPresenter(storageProvider.get(), refresherProvider.get(), trackerProvider.get(), onboardingPersistenceProvider.get(), checkIfEnabledPersistenceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor, returned as Factory. The distinct Provider types let the
   * compiler catch swapped arguments.
   */
  public static Factory<OnboardingPresenter> create(PresenterModule module, Provider<GeofenceStorage> storageProvider, Provider<GeofencingRefresher> refresherProvider, Provider<GeofenceTracker> trackerProvider, Provider<OnboardingPersistence> onboardingPersistenceProvider, Provider<CheckIfEnabledPersistence> checkIfEnabledPersistenceProvider) {
    return new OnboardingPresenterFactory(module, storageProvider, refresherProvider, trackerProvider, onboardingPersistenceProvider, checkIfEnabledPersistenceProvider);
  }
}
