/*
 * Defers the schema-translations request for one club until the availability check invokes it,
 * reading the API and club id from the repository it was created with.
 */
package no.dravanor.loyaltyapp.components.identity.api;

import java.util.Locale;

import rx.functions.Func0;

/**
 * Deferred schema translations call, passed to withDataSourceAvailabilityCheck.
 */
final class SchemaTranslationsCallable implements Func0 {
    private final SchemaTranslatorRepository repository;

    private SchemaTranslationsCallable(final SchemaTranslatorRepository repository) {
        this.repository = repository;
    }

    public static Func0 create(final SchemaTranslatorRepository repository) {
        return new SchemaTranslationsCallable(repository);
    }

    @Override
    public Object call() {
        // The default locale's language code is read at invocation time, not at creation, so a
        // locale change in between is reflected in the request.
        return repository.api.getSchemaTranslations(repository.clubId, Locale.getDefault().getLanguage());
    }
}
