/*
 * Relays reset requests from the view to the use case and turns the use case's bus events back
 * into view calls. EventBus delivers each onEvent handler on the main thread. A handler does
 * nothing while no view is attached, so results that arrive between detachView and the next
 * attachView are dropped. attachView must run before any result can be received, because that is
 * where the presenter subscribes to the bus.
 */
package no.dravanor.loyaltyapp.components.identity.login.password;

import no.dravanor.loyaltyapp.components.identity.login.password.PasswordResetUseCase.ErrorEvent;
import no.dravanor.loyaltyapp.components.identity.login.password.PasswordResetUseCase.InvalidEmailEvent;
import no.dravanor.loyaltyapp.components.identity.login.password.PasswordResetUseCase.MemberNotExistEvent;
import no.dravanor.loyaltyapp.components.identity.login.password.PasswordResetUseCase.SuccessEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginPresenter implements LoginController {

    private final PasswordResetUseCase useCase;
    private final EventBus eventBus;
    /**
     * Null while detached; attachView sets it and detachView clears it.
     */
    private PasswordResetView view;

    public LoginPresenter(PasswordResetUseCase useCase, EventBus eventBus) {
        this.useCase = useCase;
        this.eventBus = eventBus;
    }

    private boolean hasView() {
        return view != null;
    }

    @Override
    public void sendPasswordReset(String email) {
        // Nothing comes back here; the outcome arrives later as one of the events handled below.
        useCase.requestPasswordReset(email);
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * Registers with the bus on attach unless already registered, and detachView never unregisters.
     */
    @Override
    public void attachView(PasswordResetView view) {
        this.view = view;
        if (!this.eventBus.isRegistered(this)) {
            this.eventBus.register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InvalidEmailEvent event) {
        if (hasView()) {
            view.showInvalidEmail();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MemberNotExistEvent event) {
        if (hasView()) {
            view.showMemberNotFound();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ErrorEvent event) {
        if (hasView()) {
            view.showError(event.throwable);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SuccessEvent event) {
        if (hasView()) {
            view.showResetSuccess();
        }
    }
}
