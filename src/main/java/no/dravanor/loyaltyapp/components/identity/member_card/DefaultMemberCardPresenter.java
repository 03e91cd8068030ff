/*
 * Fills the member card view from the signed-in account. loadMemberCard records an open event,
 * then, if a view is attached, pushes the name, the birthday and either the phone or the email
 * login into it. Detaching the view flushes the tracker.
 */
package no.dravanor.loyaltyapp.components.identity.member_card;

import app.ui.base.WeakViewPresenter;
import app.tracker.events.AccountTracker;
import no.dravanor.loyaltyapp.components.identity.AuthManager;

public class DefaultMemberCardPresenter extends WeakViewPresenter<MemberCardView> implements MemberCardPresenter {
  private final AuthManager account;
  private final AccountTracker tracker;

  public DefaultMemberCardPresenter(
      AuthManager account,
      AccountTracker tracker
  ) {
    this.account = account;
    this.tracker = tracker;
  }

  /**
   * Exposed so that subclasses can check the session before choosing what to show.
   */
  protected AuthManager getAccount() {
    return account;
  }

  @Override
  public void loadMemberCard() {
    // The event is recorded before the view check, so it counts even when no view is attached.
    tracker.onMemberCardOpen();

    if (hasView()) {
      getView().showContent();
      getView().setMemberName(account.getUserName());
      getView().setBirthday(account.getUserBirthday());

      // Any other account type leaves the login line as it was.
      switch (account.getAccountType()) {
        case MSISDN:
          getView().showPhone(account.getMsisdnSession());
          break;

        case EMAIL:
          getView().showEmailLogin(account.getEmail());
          break;
      }
    }
  }

  @Override
  public void onGuestButtonClicked() {
    getView().reloadCard();
  }

  @Override
  public void reloadCard() {
  }

  @Override
  public void detachView(boolean changingConfig) {
    super.detachView(changingConfig);
    tracker.flush();
  }
}
