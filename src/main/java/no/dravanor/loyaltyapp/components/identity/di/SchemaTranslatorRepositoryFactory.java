/*
 * Assembles the SchemaTranslatorRepository from a ConnectivityChecker, a SchemaTranslatorApi and
 * the FormConfig through AppModule.provideSchemaTranslatorRepository. Each get() pulls all three
 * from their providers in that order and calls the module again, keeping no instance here. A null
 * repository is turned into a NullPointerException.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslatorApi;
import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslatorRepository;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.networking2.ConnectivityChecker;

public final class SchemaTranslatorRepositoryFactory implements Factory<SchemaTranslatorRepository> {
  private final AppModule module;

  private final Provider<ConnectivityChecker> connectivityCheckerProvider;

  /**
   * SchemaTranslatorApi is the type that SchemaTranslatorFactory in this package produces; which
   * instance arrives here depends on how this Provider is wired.
   */
  private final Provider<SchemaTranslatorApi> schemaTranslatorApiProvider;

  private final Provider<FormConfig> formConfigProvider;

  public SchemaTranslatorRepositoryFactory(
      AppModule module,
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<SchemaTranslatorApi> schemaTranslatorApiProvider,
      Provider<FormConfig> formConfigProvider) {
    this.module = module;
    this.connectivityCheckerProvider = connectivityCheckerProvider;
    this.schemaTranslatorApiProvider = schemaTranslatorApiProvider;
    this.formConfigProvider = formConfigProvider;
  }

  public static Factory<SchemaTranslatorRepository> create(
      AppModule module,
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<SchemaTranslatorApi> schemaTranslatorApiProvider,
      Provider<FormConfig> formConfigProvider) {
    return new SchemaTranslatorRepositoryFactory(module, connectivityCheckerProvider, schemaTranslatorApiProvider, formConfigProvider);
  }

  @Override
  public SchemaTranslatorRepository get() {
    SchemaTranslatorRepository result =
        module.provideSchemaTranslatorRepository(connectivityCheckerProvider.get(), schemaTranslatorApiProvider.get(), formConfigProvider.get());
    // On a null return this message goes into the NullPointerException, naming the broken
    // @Provides contract.
    return Preconditions.checkNotNull(
        result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
