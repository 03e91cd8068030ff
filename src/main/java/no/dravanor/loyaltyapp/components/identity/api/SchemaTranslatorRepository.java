/*
 * Fetches a club's schema translations and its terms and conditions in the device language. Each
 * method hands a deferred callable to withDataSourceAvailabilityCheck, and that callable reads api
 * and clubId from this object at call time.
 */
package no.dravanor.loyaltyapp.components.identity.api;

import no.dravanor.loyaltyapp.components.identity.api.rro.CommunityTermsTranslationsRRO;
import no.dravanor.loyaltyapp.components.networking2.AvailabilityDataSource;
import no.dravanor.loyaltyapp.components.networking2.ConnectivityChecker;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;

/**
 * Class implementing API call logic, with connectivity check.
 */
public class SchemaTranslatorRepository extends AvailabilityDataSource {
    /**
     * Package-private because the two callables read this field and clubId directly; making them
     * private breaks those classes.
     */
    final SchemaTranslatorApi api;
    final String clubId;

    public SchemaTranslatorRepository(ConnectivityChecker connectivityChecker, SchemaTranslatorApi api, final String clubId) {
        super(connectivityChecker);
        this.api = api;
        this.clubId = clubId;
    }

    public Observable<Response<ResponseBody>> getSchemaTranslations() {
        // The callable is a raw Func0, so the compiler does not check that the API result matches
        // the declared Observable type; the two must be kept in line by hand.
        return withDataSourceAvailabilityCheck(SchemaTranslationsCallable.create(this));
    }

    public Observable<Response<CommunityTermsTranslationsRRO>> getTermsAndConditions() {
        return withDataSourceAvailabilityCheck(TermsAndConditionsCallable.create(this));
    }
}
