/*
 * Sends a delete-member request with the current access token and broadcasts the outcome as
 * ProfileRefreshRequest events on an EventBus. refresh resets the retry flag and subscribes, and
 * ProfileResponseAction and ProfileErrorAction route the result into handleResult or emitError. A
 * 460 response triggers one token refresh followed by a single resubscription. Success, error and
 * token expiry each post their own event.
 */
package no.dravanor.loyaltyapp.components.identity.profile.model;

import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.identity.request.ScheduledRequest;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

public class ProfileRefreshOperation extends ScheduledRequest<Response<Void>> implements ProfileRefreshRequest {

    private final RefreshTokenDelegate refreshTokenDelegate;
    private final IdentityRepository identityManager;
    private final AuthManager authenticator;
    private final EventBus eventBus;
    /**
     * Guards the retry: refresh clears it and the first 460 sets it, so each refresh call makes at
     * most one token refresh.
     */
    private boolean refreshed;

    public ProfileRefreshOperation(IdentityRepository identityManager,
                                   AuthManager authenticator,
                                   EventBus eventBus,
                                   RefreshTokenDelegate refreshTokenDelegate) {
        super(rx.schedulers.Schedulers.io(), rx.android.schedulers.AndroidSchedulers.mainThread());
        this.identityManager = identityManager;
        this.authenticator = authenticator;
        this.eventBus = eventBus;
        this.refreshTokenDelegate = refreshTokenDelegate;
    }

    @Override
    public void refresh() {
        refreshed = false;
        rx.Observable<Response<Void>> response = observe();
        executeRequest(response);
    }

    @Override
    protected rx.Observable<Response<Void>> createObservable() {
        return identityManager.deleteMember(authenticator.getAccessToken());
    }

    private void executeRequest(rx.Observable<Response<Void>> observable) {
        observable.subscribe(ProfileResponseAction.create(this),
                ProfileErrorAction.create(this));
    }

    /**
     * Both request failures and token-refresh errors end here as an ErrorEvent.
     */
    final void emitError(Throwable e) {
        eventBus.post(new ErrorEvent(e));
    }

    private void refreshToken() {
        refreshTokenDelegate.refreshToken(new RefreshTokenDelegate.RefreshTokenCallback() {
            @Override
            public void success() {
                // Resubscribes without clearing refreshed, so a second 460 falls into the error
                // branch.
                executeRequest(observe());
            }

            @Override
            public void error(Throwable e) {
                emitError(e);
            }

            @Override
            public void tokenExpired() {
                eventBus.post(new TokenExpiredEvent());
            }
        });
    }

    final void handleResult(Response<Void> response) {
        if (response.isSuccessful()) {
            eventBus.post(new SuccessEvent());
            return;
        }
        // Example: the first 460 sets refreshed and starts a refresh; if the retry also returns
        // 460, the flag is already set and an HttpException carrying that response is posted as an
        // ErrorEvent.
        if (response.code() == 460 && !refreshed) {
            refreshed = true;
            refreshToken();
        } else {
            emitError(new HttpException(response));
        }
    }

}
