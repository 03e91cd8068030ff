package no.dravanor.loyaltyapp.components.identity.login.magiclink;

import g.w.d.i_2;

import i.d0;

import l.d_2;

import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.identity.request.ScheduledRequest;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Sends a magic-link request for one email and reports the outcome as a Sent, UserNotFound or
 * Failure event instead of calling back.
 */
public final class MagicLinkPresenter extends ScheduledRequest<Response<d0>> implements MagicLinkContract {

    public MagicLinkPresenter(final IdentityRepository identityManager,
                              final EventBus eventBus) {
        super(l.s.a_2.c(), l.l.b.a_2.b());
        i_2.f(identityManager, "identityManager");
        i_2.f(eventBus, "eventBus");
        this.identityManager = identityManager;
        this.eventBus = eventBus;
    }

    /**
     * Success and failure callbacks both end in exactly one event; nothing is returned to the
     * caller.
     */
    private final void subscribeToSend(final d_2<Response<d0>> observable) {
        observable.N(new l.n.b_2<Response<d0>>() {
            @Override
            public final void call(Response<d0> response) {
                handleSendSuccess(MagicLinkPresenter.this, response);
            }
        }, new l.n.b_2<Throwable>() {
            @Override
            public final void call(Throwable error) {
                handleSendFailure(MagicLinkPresenter.this, error);
            }
        });
    }

    /**
     * A 2xx becomes Sent with the email this request was made for, 404 becomes UserNotFound, and
     * any other status is wrapped as an HttpException Failure.
     */
    private final void publishResult(Response<d0> response) {
        EventBus bus;

        if (response.isSuccessful()) {
            bus = this.eventBus;
            // Reads the email field at callback time, so a second sendMagicLink before this
            // returns can tag the event with the newer email.
            bus.i(new Sent(this.email));
        } else if (response.code() == 404) {
            bus = this.eventBus;
            bus.i(new UserNotFound());
        } else {
            publishFailure((Throwable) (new HttpException(response)));
        }
    }

    private final void publishFailure(final Throwable error) {
        EventBus bus = this.eventBus;
        bus.i(new Failure(error));
    }

    // Entry points used by the subscriber callbacks
    public static final void handleSendSuccess(MagicLinkPresenter presenter, Response response) {
        presenter.publishResult(response);
    }

    public static final void handleSendFailure(MagicLinkPresenter presenter, Throwable error) {
        presenter.publishFailure(error);
    }

    @Override
    protected d_2<Response<d0>> createObservable() {
        // Reads the email stored by sendMagicLink, so that field must be set before observe() is
        // called.
        d_2<Response<d0>> observable = this.identityManager.sendMagicLink(this.email);
        i_2.b(observable, "identityManager.sendMagicLink(email)");
        return observable;
    }

    @Override
    public void sendMagicLink(String email) {
        i_2.f(email, "email");
        // Must come before observe(), which builds the request from this field.
        this.email = email;
        d_2<Response<d0>> observable = this.observe();
        i_2.b(observable, "execute()");
        this.subscribeToSend(observable);
    }

    private final IdentityRepository identityManager;
    private final EventBus eventBus;
    private String email;
}
