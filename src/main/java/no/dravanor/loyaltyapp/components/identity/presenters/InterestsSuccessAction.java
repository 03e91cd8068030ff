/*
 * Rx callback that casts each emitted value to a Retrofit Response and hands it to the
 * SaveInterestsPresenter's onResponse.
 */
package no.dravanor.loyaltyapp.components.identity.presenters;

import retrofit2.Response;
import rx.functions.Action1;

final class InterestsSuccessAction implements Action1 {
  private final SaveInterestsPresenter callback;

  private InterestsSuccessAction(SaveInterestsPresenter callback) {
    this.callback = callback;
  }

  public static Action1 create(SaveInterestsPresenter callback) {
    return new InterestsSuccessAction(callback);
  }

  @Override
  public void call(Object object) {
    // Because the Response type is raw, the body type is not checked here.
    this.callback.onResponse((Response) object);
  }
}
