/*
 * Sends a magic link for an address and reports the outcome on an event bus. sendMagicLink stores
 * the address, gets the request stream from the scheduled base request and subscribes two
 * callbacks. The success callback sorts the HTTP response into Sent, UserNotFound or Failure, and
 * the error callback wraps any thrown error in Failure. The email field is shared between building
 * the request and building the Sent event, so it must be set before the stream is obtained.
 */
package no.dravanor.loyaltyapp.components.identity.login.magiclink;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import rx.Observable;

import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.identity.request.ScheduledRequest;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;
import retrofit2.Response;

public final class MagicLinkPresenter extends ScheduledRequest<Response<ResponseBody>> implements MagicLinkContract {

    public MagicLinkPresenter(final IdentityRepository identityManager,
                              final EventBus eventBus) {
        // Hands the RxJava io scheduler and the Android main-thread scheduler to the base request.
        super(rx.schedulers.Schedulers.io(), rx.android.schedulers.AndroidSchedulers.mainThread());
        Intrinsics.checkParameterIsNotNull(identityManager, "identityManager");
        Intrinsics.checkParameterIsNotNull(eventBus, "eventBus");
        this.identityManager = identityManager;
        this.eventBus = eventBus;
    }

    private final void subscribeToSend(final Observable<Response<ResponseBody>> observable) {
        // The first callback receives every Response, including non-2xx ones that publishResult
        // sorts, and the second receives only errors thrown by the stream.
        observable.subscribe(new rx.functions.Action1<Response<ResponseBody>>() {
            @Override
            public final void call(Response<ResponseBody> response) {
                handleSendSuccess(MagicLinkPresenter.this, response);
            }
        }, new rx.functions.Action1<Throwable>() {
            @Override
            public final void call(Throwable error) {
                handleSendFailure(MagicLinkPresenter.this, error);
            }
        });
    }

    private final void publishResult(Response<ResponseBody> response) {
        EventBus bus;

        // Example: a 200 posts Sent with the stored address, a 404 posts UserNotFound, and a 500
        // is wrapped in an HttpException and posted as Failure.
        if (response.isSuccessful()) {
            bus = this.eventBus;
            // Uses the field's value at response time, which is the address from the most recent
            // sendMagicLink call.
            bus.post(new Sent(this.email));
        } else if (response.code() == 404) {
            bus = this.eventBus;
            bus.post(new UserNotFound());
        } else {
            publishFailure((Throwable) (new HttpException(response)));
        }
    }

    private final void publishFailure(final Throwable error) {
        EventBus bus = this.eventBus;
        bus.post(new Failure(error));
    }

    // Entry points used by the subscriber callbacks
    public static final void handleSendSuccess(MagicLinkPresenter presenter, Response response) {
        presenter.publishResult(response);
    }

    public static final void handleSendFailure(MagicLinkPresenter presenter, Throwable error) {
        presenter.publishFailure(error);
    }

    @Override
    protected Observable<Response<ResponseBody>> createObservable() {
        Observable<Response<ResponseBody>> observable = this.identityManager.sendMagicLink(this.email);
        Intrinsics.checkExpressionValueIsNotNull(observable, "identityManager.sendMagicLink(email)");
        return observable;
    }

    @Override
    public void sendMagicLink(String email) {
        Intrinsics.checkParameterIsNotNull(email, "email");
        // Stored first because createObservable reads this field to build the request and
        // publishResult reads it for Sent.
        this.email = email;
        Observable<Response<ResponseBody>> observable = this.observe();
        Intrinsics.checkExpressionValueIsNotNull(observable, "execute()");
        this.subscribeToSend(observable);
    }

    private final IdentityRepository identityManager;
    private final EventBus eventBus;
    private String email;
}
