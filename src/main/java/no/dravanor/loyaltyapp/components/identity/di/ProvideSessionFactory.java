package no.dravanor.loyaltyapp.components.identity.di;

import d.b.b_2;
import d.b.d_2;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser;

/**
 * Supplies an MsisdnParser that IdentityModule builds from FormConfig.
 */
public final class ProvideSessionFactory implements b_2<MsisdnParser> {
  private final IdentityModule module;

  private final f.a.a_2<FormConfig> identityConfig;

  public ProvideSessionFactory(IdentityModule module, f.a.a_2<FormConfig> identityConfig) {
    this.module = module;
    this.identityConfig = identityConfig;
  }

  @Override
  public MsisdnParser get() {
    // The FormConfig is resolved on every get(), so each parser is built from the provider's
    // current config.
    MsisdnParser parser = module.provideStore(identityConfig.get());
    d_2.b(parser, "Cannot return null from a non-@Nullable @Provides method");
    return parser;
  }

  public static b_2<MsisdnParser> create(IdentityModule module,
      f.a.a_2<FormConfig> identityConfig) {
    return new ProvideSessionFactory(module, identityConfig);
  }
}
