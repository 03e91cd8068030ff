/*
 * Runs a magic-link login: pairs the one-time code from the link with the email from
 * EnqueuedMagicLinkStorage and starts the login through LoginContract. Login events from the
 * EventBus are then turned into view calls. The view registers the presenter on resume and
 * unregisters it on pause, so events arrive only in between. Retrying reuses the held code and
 * email.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.tracker.events.AccountTracker;
import app.ui.base.SubscriptionPresenter;
import no.dravanor.loyaltyapp.components.identity.credentials.EmailOtpIdentifier;
import no.dravanor.loyaltyapp.components.identity.login.phone.LoginContract;

public final class MagicLinkLoginPresenter extends SubscriptionPresenter<MagicLinkLoginView> {

    private final LoginContract loginInteractor;

    private final AccountTracker analytics;

    private final EnqueuedMagicLinkStorage enqueuedMagicLinkStorage;

    private final EventBus eventBus;

    private String email;

    private String otp;

    private final void performLogin() {
        // Both values are required. If either is missing, for example because no email was ever
        // saved, the view shows the invalid-link error and then goes to login; the view is fetched
        // again before the second call.
        if (this.otp != null && this.email != null) {
            MagicLinkLoginView view = this.getView();
            if (view != null) {
                view.showSending();
            }

            // Nothing is returned here; the outcome arrives later as LoginFailure or
            // LoginUserReady events.
            this.loginInteractor.startLogin(new EmailOtpIdentifier(this.email, this.otp), false);
        } else {
            MagicLinkLoginView view = this.getView();
            if (view != null) {
                view.showInvalidLinkError();
            }

            view = this.getView();
            if (view != null) {
                view.navigateToLogin();
            }
        }

    }

    public final void onOtpReceived(String otp) {
        this.otp = otp;
        // The email comes from storage, not from the link, and is null when nothing was saved.
        this.email = this.enqueuedMagicLinkStorage.getEnqueuedEmail();
        this.performLogin();
    }

    public final void registerEventBus() {
        this.eventBus.register(this);
    }

    public final void retryLogin() {
        this.performLogin();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(LoginContract.LoginSucceeded event) {
        if (this.hasView()) {
            this.analytics.onLoginFailed();
            MagicLinkLoginView view = this.getView();

            view.navigateToLogin();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(LoginContract.LoginFailure event) {
        if (this.hasView()) {
            MagicLinkLoginView view = this.getView();

            // Shows the error state, whose retry button calls retryLogin.
            view.showSendError(event.error);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(LoginContract.LoginUserReady event) {
        // Tracking happens even with no view attached; only the UI update depends on hasView.
        this.analytics.onLoginSuccessGuest(event.memberId);
        if (this.hasView()) {
            MagicLinkLoginView view = this.getView();

            view.showLoginSuccess();
        }
    }

    public final void onPause() {
        this.eventBus.unregister(this);
    }

    public MagicLinkLoginPresenter(LoginContract loginInteractor, AccountTracker analytics, EnqueuedMagicLinkStorage enqueuedMagicLinkStorage, EventBus eventBus) {
        super();
        this.loginInteractor = loginInteractor;
        this.analytics = analytics;
        this.enqueuedMagicLinkStorage = enqueuedMagicLinkStorage;
        this.eventBus = eventBus;
    }
}
