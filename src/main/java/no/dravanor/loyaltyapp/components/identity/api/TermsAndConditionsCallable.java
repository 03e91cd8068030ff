/*
 * Defers the terms-and-conditions request for a club until the availability check invokes it,
 * using the repository's API and club id.
 */
package no.dravanor.loyaltyapp.components.identity.api;

import java.util.Locale;

import rx.functions.Func0;

final class TermsAndConditionsCallable implements Func0 {
    private final SchemaTranslatorRepository repository;

    private TermsAndConditionsCallable(final SchemaTranslatorRepository repository) {
        this.repository = repository;
    }

    public static Func0 create(final SchemaTranslatorRepository repository) {
        return new TermsAndConditionsCallable(repository);
    }

    @Override
    public Object call() {
        // The language comes from the default locale when call runs, for example "en", so it
        // follows locale changes made after creation.
        return repository.api.getTermsAndConditions(repository.clubId, Locale.getDefault().getLanguage());
    }
}
