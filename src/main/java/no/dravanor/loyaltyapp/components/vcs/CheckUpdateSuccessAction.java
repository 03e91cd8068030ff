/*
 * RxJava success callback that casts the emitted item to a Retrofit Response of VcsRRO and passes
 * its body to VcsPresenter.handleUpdateResponse.
 */
package no.dravanor.loyaltyapp.components.vcs;

import no.dravanor.loyaltyapp.components.vcs.api.rro.VcsRRO;

import retrofit2.Response;
import rx.functions.Action1;

final class CheckUpdateSuccessAction implements Action1 {

  private final VcsPresenter presenter;

  private CheckUpdateSuccessAction(VcsPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(VcsPresenter presenter) {
    return new CheckUpdateSuccessAction(presenter);
  }

  @Override
  public void call(Object response) {
    // Only the body goes on; an item of another type would fail this cast with a
    // ClassCastException.
    presenter.handleUpdateResponse(((Response<VcsRRO>) response).body());
  }
}
