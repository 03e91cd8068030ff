/*
 * Presenter for the step that sends a magic link to a given email and waits for the result.
 * requestMagicLink puts the view in its loading state and hands the email to the interactor. The
 * outcome comes back as UserNotFound, Failure or Sent events on the EventBus, handled on the main
 * thread, and only while the presenter is registered between startListening and onPause. Failure
 * and not-found restore the content and show an error. Sent saves the email to
 * EnqueuedMagicLinkStorage and then posts a page change.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import app.ui.base.SubscriptionPresenter;

import kotlin.jvm.internal.Intrinsics;

import no.dravanor.loyaltyapp.components.identity.login.magiclink.MagicLinkContract;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class


MagicLinkSecondPresenter extends SubscriptionPresenter<MagicLinkSecondView> {
    private final EventBus eventBus;
    private final MagicLinkContract interactor;
    private final EnqueuedMagicLinkStorage magicLinkStorage;

    /**
     * Must be paired with onPause: greenrobot EventBus throws if the same subscriber is registered
     * twice, so two calls with no unregister in between fail.
     */
    public final void startListening() {
        MagicLinkSecondView view = (MagicLinkSecondView)this.getView();
        if (view != null) {
            view.showContent();
        }

        this.eventBus.register(this);
    }

    /**
     * Only starts the request; the view stays in its loading state until one of the onEvent
     * handlers runs.
     */
    public final void requestMagicLink(String email) {
        Intrinsics.checkParameterIsNotNull(email, "email");
        MagicLinkSecondView view = (MagicLinkSecondView)this.getView();
        if (view != null) {
            view.showLoading();
        }

        this.interactor.sendMagicLink(email);
    }

    /**
     * Not-found carries no error of its own, so a bare Throwable is passed and the view's message
     * provider decides what text to show.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onEvent(MagicLinkContract.UserNotFound event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        MagicLinkSecondView view = (MagicLinkSecondView)this.getView();
        if (view != null) {
            view.showContent();
        }

        MagicLinkSecondView errorView = (MagicLinkSecondView)this.getView();
        if (errorView != null) {
            errorView.showError((Throwable)(new Throwable()));
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onEvent(MagicLinkContract.Failure event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        MagicLinkSecondView view = (MagicLinkSecondView)this.getView();
        if (view != null) {
            view.showContent();
        }

        MagicLinkSecondView errorView = (MagicLinkSecondView)this.getView();
        if (errorView != null) {
            errorView.showError(event.getError());
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onEvent(MagicLinkContract.Sent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        MagicLinkSecondView view = (MagicLinkSecondView)this.getView();
        if (view != null) {
            view.showContent();
        }

        // A Sent event without an email throws NullPointerException here, before anything is saved
        // or posted.
        String email = event.getEmail();
        if (email == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        this.magicLinkStorage.saveEnqueuedEmail(email);
        this.eventBus.post(new PageChangedEvent(3));
    }

    public final void onPause() {
        this.eventBus.unregister(this);
    }

    public MagicLinkSecondPresenter(EventBus eventBus, MagicLinkContract interactor, EnqueuedMagicLinkStorage enqueuedMagicLinkStorage) {
        super();
        Intrinsics.checkParameterIsNotNull(eventBus, "eventBus");
        Intrinsics.checkParameterIsNotNull(interactor, "interactor");
        Intrinsics.checkParameterIsNotNull(enqueuedMagicLinkStorage, "enqueuedMagicLinkStorage");
        this.eventBus = eventBus;
        this.interactor = interactor;
        this.magicLinkStorage = enqueuedMagicLinkStorage;
    }
}
