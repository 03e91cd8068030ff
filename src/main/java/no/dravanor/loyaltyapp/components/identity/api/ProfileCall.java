/*
 * Defers the public-info lookup by phone number: call() takes the number from the MsisdnInput and
 * returns checkMemberExist's Observable of MemberExistRRO.
 */
package no.dravanor.loyaltyapp.components.identity.api;

import no.dravanor.loyaltyapp.components.identity.auth.MsisdnInput;

/**
 * Deferred task that forwards a profile to the call of IdentityRepository.checkMemberExistByMsisdn.
 */
final class ProfileCall implements rx.functions.Func0 {
  private final IdentityRepository service;
  private final MsisdnInput profile;
  
  private ProfileCall(IdentityRepository service, MsisdnInput profile) {
    this.service = service;
    this.profile = profile;
  }
  
  public static rx.functions.Func0 create(IdentityRepository service, MsisdnInput profile) {
    return new ProfileCall(service, profile);
  }
  
  @Override
  public Object call() {
    // The number is fetched when call() runs, not when create() runs, and it is sent without any
    // case change.
    return service.api.checkMemberExist(profile.getMsisdn());
  }
}
