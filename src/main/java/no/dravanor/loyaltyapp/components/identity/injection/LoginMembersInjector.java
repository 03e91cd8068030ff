/*
 * Declares what a component must offer to the login, magic-link and MSISDN-verification types. The
 * void methods take an activity or fragment that already exists and fill its members, and the
 * no-argument methods hand out presenters. Whether those getters return shared or fresh instances
 * is up to the implementing component.
 */
package no.dravanor.loyaltyapp.components.identity.injection;

import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.components.identity.login.LoginPresenter;
import no.dravanor.loyaltyapp.components.identity.login.password.PasswordResetDialogFragment;
import no.dravanor.loyaltyapp.components.identity.magicLink.FirstMagicLinkFragment;
import no.dravanor.loyaltyapp.components.identity.magicLink.LoginWithMagicLinkActivity;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkActivity;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkLoginPresenter;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkPresenter;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkSecondPresenter;
import no.dravanor.loyaltyapp.components.identity.magicLink.SecondMagicLinkFragment;
import no.dravanor.loyaltyapp.components.identity.states.VerifyMsisdnLinkActivity;
import no.dravanor.loyaltyapp.components.identity.states.VerifyMsisdnPresenter;
import no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn.VerifyMsisdnActivity;

public interface LoginMembersInjector {

  void injectLoginActivity(LoginActivity loginActivity);

  MagicLinkLoginPresenter getMagicLinkPresenter();

  void injectMagicLinkFragment(FirstMagicLinkFragment firstMagicLinkFragment);

  void injectMagicLinkFields(SecondMagicLinkFragment secondMagicLinkFragment);

  MagicLinkSecondPresenter getMagicLinkRouter();

  LoginPresenter getLoginPresenter();

  void injectLoginFields(PasswordResetDialogFragment passwordLoginFragment);

  MagicLinkPresenter getMagicLinkView();

  void injectLoginWithMagicLinkActivity(LoginWithMagicLinkActivity loginWithMagicLinkActivity);

  void injectMagicLinkActivity(MagicLinkActivity magicLinkActivity);

  VerifyMsisdnPresenter getVerifyMsisdnPresenter();

  void injectVerifyMsisdnLinkActivity(VerifyMsisdnLinkActivity verifyMsisdnLinkActivity);

  void injectVerifyMsisdnActivity(VerifyMsisdnActivity verifyMsisdnActivity);

  /**
   * Fully qualified because the imported states.VerifyMsisdnPresenter has the same simple name;
   * getVerifyMsisdnPresenter and this method return two different types.
   */
  no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn.VerifyMsisdnPresenter getVerifyMsisdnFeature();
}
