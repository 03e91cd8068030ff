/*
 * Rx callback that casts each emitted value to a Throwable and passes it to the
 * SaveInterestsPresenter's onError.
 */
package no.dravanor.loyaltyapp.components.identity.presenters;

import rx.functions.Action1;

final class InterestsErrorAction implements Action1 {
  private final SaveInterestsPresenter callback;

  private InterestsErrorAction(SaveInterestsPresenter callback) {
    this.callback = callback;
  }

  public static Action1 create(SaveInterestsPresenter callback) {
    return new InterestsErrorAction(callback);
  }

  @Override
  public void call(Object object) {
    // A value that is not a Throwable makes this cast throw ClassCastException.
    this.callback.onError((Throwable) object);
  }
}
