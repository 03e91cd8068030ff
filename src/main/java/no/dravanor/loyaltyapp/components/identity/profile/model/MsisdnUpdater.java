/*
 * Sends a phone-number verification for the logged-in member and reports the result on an
 * UpdateCallback. updateMsisdn runs verifyMsisdn on the io scheduler and delivers the result on
 * the Android main thread. The anonymous actions pass through the static forwarders into
 * handleResponse or emitError. A 460 response starts a token refresh through RefreshTokenDelegate,
 * and a successful refresh calls updateMsisdn again with the same arguments.
 */
package no.dravanor.loyaltyapp.components.identity.profile.model;

import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Responsible for updating the MSISDN of the logged in member.
 */
public final class MsisdnUpdater {

    private final IdentityRepository identityManager;
    private final AuthManager authenticator;
    private final RefreshTokenDelegate refreshTokenDelegate;

    public MsisdnUpdater(IdentityRepository identityManager,
                         AuthManager authenticator,
                         RefreshTokenDelegate refreshTokenDelegate) {
        this.identityManager = identityManager;
        this.authenticator = authenticator;
        this.refreshTokenDelegate = refreshTokenDelegate;
    }

    private final void emitError(Throwable e, UpdateCallback callback) {
        callback.error(e);
    }

    /**
     * Nothing here counts attempts, so every 460 that follows a successful refresh starts another
     * refresh and retry.
     */
    private final void refreshToken(String msisdn, String token,
                                    UpdateCallback callback) {
        refreshTokenDelegate.refreshToken(new RefreshTokenDelegate.RefreshTokenCallback() {
            @Override
            public void success() {
                updateMsisdn(msisdn, token, callback);
            }

            @Override
            public void error(Throwable e) {
                forwardError(MsisdnUpdater.this, e, callback);
            }

            @Override
            public void tokenExpired() {
                callback.tokenExpired();
            }
        });
    }

    private final void handleResponse(Response<Void> response, String msisdn,
                                      String token, UpdateCallback callback) {
        if (response.isSuccessful()) {
            callback.success();
            return;
        }
        // Any other failed status, for example 500, is wrapped in an HttpException and passed to
        // callback.error.
        if (response.code() == 460) {
            refreshToken(msisdn, token, callback);
        } else {
            emitError(new HttpException(response), callback);
        }
    }

    public final void updateMsisdn(String msisdn, String token,
                                   final UpdateCallback callback) {
        // When no user is logged in, the method returns without sending a request and without
        // calling the callback.
        if (authenticator.isLoggedIn()) {
            // The access token is fetched from the AuthManager on each call, so the retry after a
            // refresh asks for it again instead of reusing the earlier value.
            identityManager.verifyMsisdn(authenticator.getAccessToken(), msisdn, token)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.functions.Action1<Response<Void>>() {
                        @Override
                        public final void call(Response<Void> success) {
                            MsisdnUpdater updater = MsisdnUpdater.this;
                            forwardResponse(updater, success, msisdn, token, callback);
                        }
                    }, new rx.functions.Action1<Throwable>() {
                        @Override
                        public final void call(Throwable e) {
                            MsisdnUpdater updater = MsisdnUpdater.this;
                            forwardError(updater, e, callback);
                        }
                    });
        }
    }

    /**
     * Static entry points that call the private handlers on the given instance; the anonymous
     * subscribers reach emitError and handleResponse through them.
     */
    public static final void forwardError(MsisdnUpdater receiver, Throwable e,
                                          UpdateCallback callback) {
        receiver.emitError(e, callback);
    }

    /**
     * The raw Response is passed on unchecked as a Response<Void>.
     */
    public static final void forwardResponse(MsisdnUpdater receiver, Response response, String msisdn,
                                             String token, UpdateCallback callback) {
        receiver.handleResponse(response, msisdn, token, callback);
    }

}
