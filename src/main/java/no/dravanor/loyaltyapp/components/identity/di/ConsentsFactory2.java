/*
 * Supplies a ConsentsOrderer by calling consentsOrderer on AppModule each time get() runs. The
 * factory caches nothing itself. If the module returns null, the call stops with a
 * NullPointerException carrying the @Provides message.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsOrderer;

public final class ConsentsFactory2 implements Factory<ConsentsOrderer> {
  private final AppModule module;

  public ConsentsFactory2(AppModule module) {
    this.module = module;
  }

  public static Factory<ConsentsOrderer> create(AppModule module) {
    return new ConsentsFactory2(module);
  }

  @Override
  public ConsentsOrderer get() {
    ConsentsOrderer consentsOrderer = module.consentsOrderer();
    Preconditions.checkNotNull(consentsOrderer, "Cannot return null from a non-@Nullable @Provides method");
    return consentsOrderer;
  }

}
