/*
 * Defers creating a member identified by phone number. call() hands the whole MsisdnInput, the id,
 * the details, the repository's sendUnsubscribeMessage and the map to
 * CreateMemberBodyRRO.ByMsisdn, then posts the result to members.
 */
package no.dravanor.loyaltyapp.components.identity.api;

import no.dravanor.loyaltyapp.components.identity.api.rro.CreateMemberBodyRRO;

import java.util.HashMap;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.auth.MsisdnInput;

/**
 * Deferred task for the call of IdentityRepository.createMemberByMsisdn, which takes five arguments.
 */
final class UpdateProfileCall implements rx.functions.Func0 {
  private final IdentityRepository service;
  /**
   * Passed whole to ByMsisdn, whereas the other phone-number tasks send only getMsisdn().
   */
  private final MsisdnInput profile;
  private final String id;
  private final ProfilePersonalDetails details;
  private final HashMap map;
  
  private UpdateProfileCall(IdentityRepository service, MsisdnInput profile, String id,
      ProfilePersonalDetails details, HashMap map) {
    this.service = service;
    this.profile = profile;
    this.id = id;
    this.details = details;
    this.map = map;
  }
  
  public static rx.functions.Func0 create(IdentityRepository service, MsisdnInput profile,
      String id, ProfilePersonalDetails details, HashMap map) {
    return new UpdateProfileCall(service, profile, id, details, map);
  }
  
  @Override
  public Object call() {
    // The repository value is read at call time. The request carries no Authorization header,
    // matching createMember's declaration.
    return service.api.createMember(
        CreateMemberBodyRRO.ByMsisdn(profile, id, details, service.sendUnsubscribeMessage, map));
  }
}
