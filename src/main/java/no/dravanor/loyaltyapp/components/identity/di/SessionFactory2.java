/*
 * Supplies a TextTransformer from the textTransformer method of AppModule. No instance is held, so
 * each get() calls the module again. A null from the module raises a NullPointerException.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.session.TextTransformer;

public final class SessionFactory2 implements Factory<TextTransformer> {
  private final AppModule module;

  public SessionFactory2(AppModule module) {
    this.module = module;
  }

  public static Factory<TextTransformer> create(AppModule module) {
    return new SessionFactory2(module);
  }

  @Override
  public TextTransformer get() {
    TextTransformer session = module.textTransformer();
    Preconditions.checkNotNull(session, "Cannot return null from a non-@Nullable @Provides method");
    return session;
  }

}
