/*
 * Creates a TermsView through AppModule.provideTermsView, giving it a SchemaTranslatorRepository
 * and an EventBus from their providers on each get(). Despite the class name, the type it provides
 * is TermsView, not a repository.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslatorRepository;
import no.dravanor.loyaltyapp.components.identity.profile.model.TermsView;
import org.greenrobot.eventbus.EventBus;

public final class ProfileRepositoryFactory implements Factory<TermsView> {
  private final AppModule module;

  /**
   * Resolved before eventBusProvider on every get(); if it throws, the event bus is never
   * requested.
   */
  private final Provider<SchemaTranslatorRepository> schemaTranslatorRepositoryProvider;

  private final Provider<EventBus> eventBusProvider;

  public ProfileRepositoryFactory(
      AppModule module,
      Provider<SchemaTranslatorRepository> schemaTranslatorRepositoryProvider,
      Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.schemaTranslatorRepositoryProvider = schemaTranslatorRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static Factory<TermsView> create(
      AppModule module,
      Provider<SchemaTranslatorRepository> schemaTranslatorRepositoryProvider,
      Provider<EventBus> eventBusProvider) {
    return new ProfileRepositoryFactory(module, schemaTranslatorRepositoryProvider, eventBusProvider);
  }

  @Override
  public TermsView get() {
    TermsView result =
        module.provideTermsView(schemaTranslatorRepositoryProvider.get(), eventBusProvider.get());
    // A null from provideTermsView becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
