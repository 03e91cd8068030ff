/*
 * Supplies an MsisdnParser by passing the FormConfig from its provider to
 * IdentityModule.provideDataSource on every get() and rejecting a null result.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser;

public final class ProvideSessionFactory implements Factory<MsisdnParser> {
  private final IdentityModule module;

  private final javax.inject.Provider<FormConfig> identityConfig;

  public ProvideSessionFactory(IdentityModule module, javax.inject.Provider<FormConfig> identityConfig) {
    this.module = module;
    this.identityConfig = identityConfig;
  }

  @Override
  public MsisdnParser get() {
    // The config is read at call time, so the parser is built from whatever FormConfig the binding
    // gives when it is requested.
    MsisdnParser parser = module.provideDataSource(identityConfig.get());
    Preconditions.checkNotNull(parser, "Cannot return null from a non-@Nullable @Provides method");
    return parser;
  }

  public static Factory<MsisdnParser> create(IdentityModule module,
      javax.inject.Provider<FormConfig> identityConfig) {
    return new ProvideSessionFactory(module, identityConfig);
  }
}
