/*
 * Requests a verification SMS for a phone number and reports the result to a ProfileListener.
 * sendVerificationCode sends the request on the io scheduler and delivers the reply on the Android
 * main thread. There dispatchResponse maps it: 2xx calls success, 460 refreshes the token and
 * calls sendVerificationCode again, and any other code becomes an HttpException passed to
 * listener.error. The class keeps no per-request state; the number and the listener travel as
 * arguments.
 */
package no.dravanor.loyaltyapp.components.identity.profile.model;

import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;

import retrofit2.HttpException;
import retrofit2.Response;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class PhoneNumberUpdater {
    private final IdentityRepository identityManager;
    private final AuthManager authenticator;
    private final RefreshTokenDelegate refreshTokenDelegate;

    public PhoneNumberUpdater(IdentityRepository identityManager, AuthManager authenticator, RefreshTokenDelegate refreshTokenDelegate) {
        this.identityManager = identityManager;
        this.authenticator = authenticator;
        this.refreshTokenDelegate = refreshTokenDelegate;
    }

    public final void sendVerificationCode(final String msisdn, final ProfileListener listener) {
        // When the user is not logged in nothing is sent and the listener is never called.
        if (authenticator.isLoggedIn()) {
            // The token is read on each call, so the resend after a refresh uses the new one.
            identityManager.sendVerificationSms(authenticator.getAccessToken(), msisdn)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Response<Void>>() {
                        @Override
                        public final void call(Response<Void> success) {
                            forwardResponse(PhoneNumberUpdater.this, success, msisdn, listener);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public final void call(Throwable error) {
                            forwardError(PhoneNumberUpdater.this, error, listener);
                        }
                    });
        }
    }

    private void refreshTokenAndRetry(final String msisdn, final ProfileListener listener) {
        refreshTokenDelegate.refreshToken(new RefreshTokenDelegate.RefreshTokenCallback() {
            @Override
            public void success() {
                // The resend goes back through the login check and the same 460 handling; no flag
                // limits how many refreshes can follow one another.
                sendVerificationCode(msisdn, listener);
            }

            @Override
            public void error(Throwable e) {
                forwardError(PhoneNumberUpdater.this, e, listener);
            }

            @Override
            public void tokenExpired() { listener.tokenExpired(); }
        });
    }

    private void dispatchResponse(Response<Void> response, String msisdn, ProfileListener listener) {
        if (response.isSuccessful()) {
            listener.success();
        } else if (response.code() == 460) {
            // 460: the access token has to be refreshed before the request is sent again
            refreshTokenAndRetry(msisdn, listener);
        } else {
            // Any non-2xx reply other than 460, for example 400 or 500, becomes an HttpException
            // that wraps the response.
            reportError(new HttpException(response), listener);
        }
    }

    private void reportError(Throwable error, ProfileListener listener) {
        listener.error(error);
    }

    /**
     * Static entry points used by the anonymous Action1 instances; each only calls the private
     * method on the given instance.
     */
    public static final void forwardError(PhoneNumberUpdater updater, Throwable error, ProfileListener listener) {
        updater.reportError(error, listener);
    }

    public static final void forwardResponse(PhoneNumberUpdater updater, Response<Void> success, String msisdn, ProfileListener listener) {
        updater.dispatchResponse(success, msisdn, listener);
    }
}
