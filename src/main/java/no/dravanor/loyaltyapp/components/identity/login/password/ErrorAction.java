/*
 * Adapts the RxJava error callback of a reset request into a call to
 * PasswordResetInteractor.onError.
 */
package no.dravanor.loyaltyapp.components.identity.login.password;

import rx.functions.Action1;

final class ErrorAction implements Action1 {
  private final PasswordResetInteractor interactor;

  private ErrorAction(PasswordResetInteractor interactor) {
    this.interactor = interactor;
  }

  public static Action1 create(PasswordResetInteractor interactor) {
    return new ErrorAction(interactor);
  }

  @Override
  public void call(Object arg0) {
    // The cast assumes RxJava hands this action the failure's Throwable.
    interactor.onError((Throwable) arg0);
  }
}
