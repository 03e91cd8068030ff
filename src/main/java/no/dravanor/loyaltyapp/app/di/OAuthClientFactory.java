/*
 * Supplies the MsisdnParser from IdentityModule.provideMsisdnParser, which takes no inputs, and
 * refuses null.
 */
package no.dravanor.loyaltyapp.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser;

public final class OAuthClientFactory implements Factory<MsisdnParser> {
  private final IdentityModule module;

  public OAuthClientFactory(IdentityModule module) {
    this.module = module;
  }

  public static Factory<MsisdnParser> create(IdentityModule module) {
    return new OAuthClientFactory(module);
  }

  @Override
  public MsisdnParser get() {
    // Each get() calls the module again, and a null return throws NullPointerException.
    MsisdnParser provided = module.provideMsisdnParser();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
