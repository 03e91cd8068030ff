/*
 * Defers signing in by phone number. call() builds an AuthenticationBodyRRO from the input's
 * number, the given id and the MSISDN identifier type, then posts it to the token endpoint.
 */
package no.dravanor.loyaltyapp.components.identity.api;

import no.dravanor.loyaltyapp.components.identity.api.rro.AuthenticationBodyRRO;

import no.dravanor.loyaltyapp.components.identity.auth.MsisdnInput;

/**
 * Deferred task that forwards a profile and an id to the call of IdentityRepository.authenticateByMsisdn.
 */
final class ProfileIdCall implements rx.functions.Func0 {
  private final IdentityRepository service;
  private final MsisdnInput profile;
  private final String id;
  
  private ProfileIdCall(IdentityRepository service, MsisdnInput profile, String id) {
    this.service = service;
    this.profile = profile;
    this.id = id;
  }
  
  public static rx.functions.Func0 create(IdentityRepository service, MsisdnInput profile,
      String id) {
    return new ProfileIdCall(service, profile, id);
  }
  
  @Override
  public Object call() {
    // A new body is built on each call(), and the number is not lowercased, unlike the email
    // sign-in in TwoStringCall.
    return service.api.authenticate(
        new AuthenticationBodyRRO(profile.getMsisdn(), id, AuthenticationBodyRRO.IDENTIFIER_MSISDN));
  }
}
