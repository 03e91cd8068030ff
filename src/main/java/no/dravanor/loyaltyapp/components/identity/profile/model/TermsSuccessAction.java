/*
 * Rx success handler that forwards each terms response to TermsPresenter.onTermsResponse. That
 * method accepts it only when it is 2xx and carries non-null terms HTML; every other case ends as
 * TermsFailed.
 */
package no.dravanor.loyaltyapp.components.identity.profile.model;

import no.dravanor.loyaltyapp.components.identity.api.rro.CommunityTermsTranslationsRRO;

import retrofit2.Response;
import rx.functions.Action1;

final class TermsSuccessAction implements Action1<Response<CommunityTermsTranslationsRRO>> {

    private final TermsPresenter presenter;

    private TermsSuccessAction(TermsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Response<CommunityTermsTranslationsRRO>> create(TermsPresenter presenter) {
        return new TermsSuccessAction(presenter);
    }

    @Override
    public void call(Response<CommunityTermsTranslationsRRO> communityTermsTranslationsRROResponse) {
        presenter.onTermsResponse(communityTermsTranslationsRROResponse);
    }
}
