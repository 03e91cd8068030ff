/*
 * Process-wide session provider that forwards every read and write of login data to
 * AuthPreferences, using the context and phone-number parser given when the instance was first
 * created. getInstance builds the single instance once and returns it after that. Login state
 * depends only on whether a refresh token is stored. getSession turns that state into either null
 * or an AuthToken view. logout wipes the stored keys, so isLoggedIn and getSession reflect it on
 * the next call.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.content.Context;

import java.util.Date;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.auth.AccountType;
import no.dravanor.loyaltyapp.components.identity.auth.AuthToken;
import no.dravanor.loyaltyapp.components.identity.auth.MsisdnInput;
import no.dravanor.loyaltyapp.components.identity.auth.SessionProvider;
import no.dravanor.loyaltyapp.components.identity.presenters.Interest;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser;
import no.dravanor.loyaltyapp.components.identity.profile.GenderOption;

public class AuthManager implements SessionProvider {

	/**
	 * The single shared instance, set on the first successful getInstance call; nothing in this
	 * class resets it.
	 */
	private static AuthManager instance;

  /**
   * Every AuthPreferences call uses this context, so the context from the first getInstance call
   * stays in use for the life of the instance.
   */
  private final Context context;
  private final MsisdnParser msisdnParser;

  /**
   * Protected rather than private, so subclasses in the same package or elsewhere can construct
   * it; other callers go through getInstance.
   */
  protected AuthManager(final Context context, MsisdnParser msisdnParser)
  {
    this.context = context;
    this.msisdnParser = msisdnParser;
  }


  /**
   * Synchronized so that two threads making the first call at the same time still produce one
   * instance. The null check runs on every call, so a null argument always throws. Non-null
   * arguments passed after the first call are ignored, and the original context and parser are
   * kept.
   */
  public synchronized static AuthManager getInstance(
      Context context, MsisdnParser msisdnParser)
  {
    if(context == null || msisdnParser == null) {
      throw new NullPointerException("Context or msisdnParser should not be NULL!");
    }

    if (instance == null)
      instance = new AuthManager(context, msisdnParser);

    return instance;
  }

  /**
   * Removes every stored auth key with a synchronous commit, so isLoggedIn returns false right
   * after this returns.
   */
  @Override
  public void logout()
  {
    AuthPreferences.clear(context);
  }

  @Override
  public AuthToken getSession() {
    return AuthSessionFactory.createSession(this);
  }

  public String getAccessToken()
  {
    return AuthPreferences.getAccessToken(context);
  }

  public AccountType getAccountType()
  {
    return AuthPreferences.getAccountType(context);
  }

  public String getEmail()
  {
    return AuthPreferences.getEmail(context);
  }

  /**
   * Returns 0 when no member id has been saved.
   */
  public int getMemberId()
  {
    return AuthPreferences.getMemberId(context);
  }

  /**
   * Returns null when no mobile number is stored. Otherwise the stored string is parsed by the
   * parser given at creation.
   */
  public MsisdnInput getMsisdnSession()
  {
    return AuthPreferences.getMsisdnSession(context,msisdnParser);
  }

  public int getPersonId()
  {
    // Returns 0 when no person id has been saved.
    return AuthPreferences.getPersonId(context);
  }

  public String getRefreshToken()
  {
    return AuthPreferences.getRefreshToken(context);
  }

  public Date getUserBirthday()
  {
    return AuthPreferences.getUserBirthday(context);
  }

  public String getUserName()
  {
    return AuthPreferences.getUserName(context);
  }

  /**
   * Only the refresh token is checked; the access token, account type and ids do not count.
   * Storing a null refresh token through saveTokens removes that key under SharedPreferences
   * rules, which makes this false.
   */
  public boolean isLoggedIn()
  {
    return getRefreshToken() != null;
  }


  public void saveAvailableGenders(List<GenderOption> genders)
  {
    AuthPreferences.saveAvailableGenders(context, genders);
  }

  public void saveAvailableInterests(List<Interest> interests)
  {
    AuthPreferences.saveAvailableInterests(context, interests);
  }

  public void saveEmailSession(final String email, final String refreshToken, final String accessToken, int memberId, int personId)
  {
    AuthPreferences.saveEmailSession(context, email, refreshToken, accessToken, memberId, personId);
  }

  public void saveInterests(List<Interest> interests)
  {
    AuthPreferences.saveInterests(context, interests);
  }

  /**
   * msisdnInput must be non-null, because its mobile number is read while saving.
   */
  public void  saveMsisdnSession(final MsisdnInput msisdnInput, final String refreshToken, final String accessToken, int memberId, int personId)
  {
    AuthPreferences.saveMsisdnSession(context, msisdnInput, refreshToken, accessToken, memberId, personId);
  }

  public void saveUserProfile(Date userBirthday, final String userName, final String genderApiName, final String genderDisplayName) {

    AuthPreferences.saveUserProfile(context, userBirthday, userName, genderApiName, genderDisplayName);
  }
  /**
   * Replaces only the two tokens and leaves the account type, ids and profile fields as they were.
   */
  public void saveTokens(String accessToken, String refreshToken) {
    AuthPreferences.saveTokens(context, accessToken, refreshToken);
  }
}
