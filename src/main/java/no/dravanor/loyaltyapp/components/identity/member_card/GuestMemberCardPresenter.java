/*
 * Member card presenter for a user who may be signed out. With no session it shows the guest state
 * instead of the card, and with a session it defers to the default loading.
 */
package no.dravanor.loyaltyapp.components.identity.member_card;

import app.tracker.events.AccountTracker;
import no.dravanor.loyaltyapp.components.identity.AuthManager;

public class GuestMemberCardPresenter extends DefaultMemberCardPresenter {

  public GuestMemberCardPresenter(AuthManager account, AccountTracker tracker) {
    super(account, tracker);
  }

  @Override
  public void loadMemberCard() {
    if (getAccount().getSession() == null) {
      getView().showGuestState();
    } else {
      super.loadMemberCard();
    }
  }

  @Override
  public void reloadCard() {
    // Without a session this does nothing, so resuming the screen while signed out keeps the guest
    // state.
    if (getAccount().getSession() != null) {
      loadMemberCard();
    }
  }
}
