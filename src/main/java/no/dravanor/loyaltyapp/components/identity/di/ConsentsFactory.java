/*
 * Produces a ConsentsCheckScheduler by passing a FormConfig, an Android Context, an AuthManager
 * and a ConsentChecker into AppModule.provideConsentsCheckScheduler, each drawn from its Provider.
 * Every get() asks the module again and keeps nothing, and a null result is rejected with a
 * NullPointerException.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsCheckScheduler;
import no.dravanor.loyaltyapp.components.identity.profile.model.ConsentChecker;

public final class ConsentsFactory implements Factory<ConsentsCheckScheduler> {
  private final AppModule module;

  private final Provider<FormConfig> formConfigProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<ConsentChecker> consentCheckerProvider;

  public ConsentsFactory(
      AppModule module,
      Provider<FormConfig> formConfigProvider,
      Provider<Context> contextProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<ConsentChecker> consentCheckerProvider) {
    this.module = module;
    this.formConfigProvider = formConfigProvider;
    this.contextProvider = contextProvider;
    this.authManagerProvider = authManagerProvider;
    this.consentCheckerProvider = consentCheckerProvider;
  }

  public static Factory<ConsentsCheckScheduler> create(
      AppModule module,
      Provider<FormConfig> formConfigProvider,
      Provider<Context> contextProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<ConsentChecker> consentCheckerProvider) {
    return new ConsentsFactory(module, formConfigProvider, contextProvider, authManagerProvider, consentCheckerProvider);
  }

  @Override
  public ConsentsCheckScheduler get() {
    // The Context is whatever contextProvider yields when get() runs; this class does not choose
    // which kind of Context the scheduler receives.
    ConsentsCheckScheduler result =
        module.provideConsentsCheckScheduler(formConfigProvider.get(), contextProvider.get(), authManagerProvider.get(), consentCheckerProvider.get());
    // A null scheduler from the module fails here, at construction, rather than later where it is
    // used.
    return Preconditions.checkNotNull(
        result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
