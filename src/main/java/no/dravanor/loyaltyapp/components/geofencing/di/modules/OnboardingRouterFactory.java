/*
 * Dagger factory that builds an OnboardingIntentRouter from a Context and an
 * OnboardingPersistence. Both are resolved from providers on every get() and handed to
 * GeofencingModule.provideOnboardingRouter.
 */
package no.dravanor.loyaltyapp.components.geofencing.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.geofencing.onboarding.OnboardingIntentRouter;
import no.dravanor.loyaltyapp.components.geofencing.onboarding.OnboardingPersistence;

/**
 * Builds the onboarding intent router.
 */
public final class OnboardingRouterFactory implements Factory<OnboardingIntentRouter> {
  private final GeofencingModule module;
  private final Provider<Context> contextProvider;
  /**
   * OnboardingPresenterFactory depends on the same type, so whether both see the same object
   * depends on how this provider is bound.
   */
  private final Provider<OnboardingPersistence> onboardingPersistenceProvider;

  public OnboardingRouterFactory(GeofencingModule module, Provider<Context> contextProvider, Provider<OnboardingPersistence> onboardingPersistenceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.onboardingPersistenceProvider = onboardingPersistenceProvider;
  }

  @Override
  public OnboardingIntentRouter get() {
    // The Context is resolved before the persistence because Java evaluates arguments left to
    // right. A null router throws NullPointerException with the message below.
    return Preconditions.checkNotNull(module.provideOnboardingRouter(contextProvider.get(), onboardingPersistenceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OnboardingIntentRouter> create(GeofencingModule module, Provider<Context> contextProvider, Provider<OnboardingPersistence> onboardingPersistenceProvider) {
    return new OnboardingRouterFactory(module, contextProvider, onboardingPersistenceProvider);
  }
}
