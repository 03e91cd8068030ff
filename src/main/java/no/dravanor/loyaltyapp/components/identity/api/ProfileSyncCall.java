/*
 * Defers the request that sends a registration password to a phone number: call() passes the
 * MsisdnInput's number to sendRegistrationPassword and returns its Observable of the raw response.
 */
package no.dravanor.loyaltyapp.components.identity.api;

import no.dravanor.loyaltyapp.components.identity.auth.MsisdnInput;

/**
 * Deferred task that forwards a profile to the call of IdentityRepository.sendRegistrationPassword.
 */
final class ProfileSyncCall implements rx.functions.Func0 {
  private final IdentityRepository service;
  private final MsisdnInput profile;
  
  private ProfileSyncCall(IdentityRepository service, MsisdnInput profile) {
    this.service = service;
    this.profile = profile;
  }
  
  public static rx.functions.Func0 create(IdentityRepository service, MsisdnInput profile) {
    return new ProfileSyncCall(service, profile);
  }
  
  @Override
  public Object call() {
    // Uses the same number source as ProfileAccessCall but a different endpoint path.
    return service.api.sendRegistrationPassword(profile.getMsisdn());
  }
}
