/*
 * Defers sending a one-time password to a phone number: call() reads the number from the
 * MsisdnInput, posts to send_one_time_password and returns the API's Observable.
 */
package no.dravanor.loyaltyapp.components.identity.api;

import no.dravanor.loyaltyapp.components.identity.auth.MsisdnInput;

/**
 * Deferred task that forwards a profile to the call of IdentityRepository.sendOneTimePassword.
 */
final class ProfileAccessCall implements rx.functions.Func0 {
  private final IdentityRepository service;
  private final MsisdnInput profile;
  
  private ProfileAccessCall(IdentityRepository service, MsisdnInput profile) {
    this.service = service;
    this.profile = profile;
  }
  
  public static rx.functions.Func0 create(IdentityRepository service, MsisdnInput profile) {
    return new ProfileAccessCall(service, profile);
  }
  
  @Override
  public Object call() {
    // getMsisdn() is invoked only now, at call time. Unlike the email tasks, the value is not
    // lowercased.
    return service.api.sendOneTimePassword(profile.getMsisdn());
  }
}
