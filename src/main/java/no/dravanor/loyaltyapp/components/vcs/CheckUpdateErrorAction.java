/*
 * RxJava error callback that ignores the error it receives and tells VcsPresenter the update check
 * failed, so an attached view is shown no update.
 */
package no.dravanor.loyaltyapp.components.vcs;

import rx.functions.Action1;

final class CheckUpdateErrorAction implements Action1 {

  private final VcsPresenter presenter;

  private CheckUpdateErrorAction(VcsPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(VcsPresenter presenter) {
    return new CheckUpdateErrorAction(presenter);
  }

  @Override
  public void call(Object response) {
    presenter.onUpdateCheckFailed();
  }

}
