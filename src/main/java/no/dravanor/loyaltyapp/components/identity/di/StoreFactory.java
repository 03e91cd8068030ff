/*
 * Supplies a TranslationParser from translationParser on AppModule. The factory holds no instance,
 * so each get() asks the module again. A null result raises a NullPointerException with the
 * @Provides message.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.parsing.TranslationParser;

public final class StoreFactory implements Factory<TranslationParser> {
  private final AppModule module;

  public StoreFactory(AppModule module) {
    this.module = module;
  }

  public static Factory<TranslationParser> create(AppModule module) {
    return new StoreFactory(module);
  }

  @Override
  public TranslationParser get() {
    TranslationParser store = module.translationParser();
    Preconditions.checkNotNull(store, "Cannot return null from a non-@Nullable @Provides method");
    return store;
  }
}
