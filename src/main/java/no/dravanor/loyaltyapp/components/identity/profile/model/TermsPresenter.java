/*
 * Loads the terms-and-conditions HTML from the SchemaTranslatorRepository and reports it through
 * an EventBus. loadTerms subscribes to observe(), whose request comes from createObservable. The
 * two Terms action classes route the reply to onTermsResponse or onTermsError. The presenter keeps
 * no state between loads, so each call starts a fresh request.
 */
package no.dravanor.loyaltyapp.components.identity.profile.model;

import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslatorRepository;
import no.dravanor.loyaltyapp.components.identity.api.rro.CommunityTermsTranslationsRRO;
import no.dravanor.loyaltyapp.components.identity.request.ScheduledRequest;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TermsPresenter extends ScheduledRequest<Response<CommunityTermsTranslationsRRO>> implements TermsView {

    private SchemaTranslatorRepository termsApi;
    private EventBus eventBus;

    public TermsPresenter(SchemaTranslatorRepository termsApi, EventBus eventBus) {
        super(Schedulers.io(), AndroidSchedulers.mainThread());
        this.termsApi = termsApi;
        this.eventBus = eventBus;
    }

    @Override
    protected Observable<Response<CommunityTermsTranslationsRRO>> createObservable() {
        return termsApi.getTermsAndConditions();
    }

    @Override
    public void loadTerms() {
        subscribeTo(observe());
    }

    private void subscribeTo(Observable<Response<CommunityTermsTranslationsRRO>> observable) {
        observable.subscribe(TermsSuccessAction.create(this), TermsErrorAction.create(this));
    }

    final void onTermsError(Throwable throwable) {
        eventBus.post(new TermsFailed(throwable));
    }

    final void onTermsResponse(Response<CommunityTermsTranslationsRRO> response) {
        // A 2xx reply still counts as a failure when the body, its terms object or termsHtml is
        // null; it is then wrapped in an HttpException, just like a non-2xx reply.
        if (response.isSuccessful() && hasTerms(response)) {
            eventBus.post(new TermsLoaded(response.body().terms.termsHtml));
        } else {
            onTermsError(new HttpException(response));
        }
    }

    private boolean hasTerms(Response<CommunityTermsTranslationsRRO> cTermsResponse) {
        // The checks run left to right, so body() is dereferenced only after it has been found
        // non-null.
        return cTermsResponse.body() != null && cTermsResponse.body().terms != null && cTermsResponse.body().terms.termsHtml != null;
    }
}
