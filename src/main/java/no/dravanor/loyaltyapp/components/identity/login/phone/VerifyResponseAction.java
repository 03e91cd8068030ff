/*
 * Wraps MemberCheckPresenter.handleVerifyResponse in RxJava's untyped Action1 so it can be handed
 * to a subscribe call; the presenter is captured once, at creation.
 */
package no.dravanor.loyaltyapp.components.identity.login.phone;

import retrofit2.Response;

/**
 * Subscriber callback for the registration password request; the response goes on to
 * handleVerifyResponse for mapping.
 */
final class VerifyResponseAction implements rx.functions.Action1 {

    public static rx.functions.Action1 create(MemberCheckPresenter presenter) {
        return new VerifyResponseAction(presenter);
    }

    private VerifyResponseAction(MemberCheckPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void call(
            Object value) {
        // The emitted value is cast to a Retrofit Response with no check, so the source must emit
        // Response objects.
        this.presenter.handleVerifyResponse(
                ((Response) value));
    }

    private final MemberCheckPresenter presenter;
}
