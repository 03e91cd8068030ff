/*
 * Dagger factory that builds an OnboardingPersistence from the provided Context through
 * GeofencingModule. OnboardingRouterFactory and OnboardingPresenterFactory both take this type as
 * a dependency.
 */
package no.dravanor.loyaltyapp.components.geofencing.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.geofencing.onboarding.OnboardingPersistence;

/**
 * Builds the onboarding persistence.
 */
public final class OnboardingPersistenceFactory implements Factory<OnboardingPersistence> {
  private final GeofencingModule module;
  /**
   * Read only inside get(), never at construction.
   */
  private final Provider<Context> contextProvider;

  public OnboardingPersistenceFactory(GeofencingModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OnboardingPersistence get() {
    // Makes a new OnboardingPersistence per call, so the router and the presenter receive separate
    // objects unless their providers share one.
    return Preconditions.checkNotNull(module.provideOnboardingPersistence(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OnboardingPersistence> create(GeofencingModule module, Provider<Context> contextProvider) {
    return new OnboardingPersistenceFactory(module, contextProvider);
  }
}
