/*
 * Adapts an RxJava success callback so that each emitted Retrofit response is passed to
 * PasswordResetInteractor.onResponse.
 */
package no.dravanor.loyaltyapp.components.identity.login.password;

import okhttp3.ResponseBody;
import retrofit2.Response;
import rx.functions.Action1;

final class ResponseAction implements Action1 {
  private final PasswordResetInteractor interactor;

  private ResponseAction(PasswordResetInteractor interactor) {
    this.interactor = interactor;
  }

  public static Action1 create(PasswordResetInteractor interactor) {
    return new ResponseAction(interactor);
  }

  @Override
  public void call(Object arg0) {
    // Unchecked cast; it relies on the repository observable emitting Response<ResponseBody>.
    interactor.onResponse((Response<ResponseBody>) arg0);
  }
}
