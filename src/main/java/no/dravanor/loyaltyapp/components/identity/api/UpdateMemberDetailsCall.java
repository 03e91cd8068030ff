/*
 * Defers creating a member identified by email. call() builds the body with
 * CreateMemberBodyRRO.ByEmail from the stored values plus the repository's sendUnsubscribeMessage,
 * then posts it to members with no Authorization header.
 */
package no.dravanor.loyaltyapp.components.identity.api;

import no.dravanor.loyaltyapp.components.identity.api.rro.CreateMemberBodyRRO;

import java.util.HashMap;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;

/**
 * Deferred task that forwards an id, email, details and map to the call of IdentityRepository.createMemberByEmail.
 */
final class UpdateMemberDetailsCall implements rx.functions.Func0 {
  private final IdentityRepository service;
  private final String id;
  private final String email;
  private final ProfilePersonalDetails details;
  /**
   * Stored by reference, so ByEmail receives the map's contents as they are at call time.
   */
  private final HashMap map;
  
  private UpdateMemberDetailsCall(IdentityRepository service, String id, String email,
      ProfilePersonalDetails details, HashMap map) {
    this.service = service;
    this.id = id;
    this.email = email;
    this.details = details;
    this.map = map;
  }
  
  public static rx.functions.Func0 create(IdentityRepository service, String id, String email,
      ProfilePersonalDetails details, HashMap map) {
    return new UpdateMemberDetailsCall(service, id, email, details, map);
  }
  
  @Override
  public Object call() {
    // sendUnsubscribeMessage is read inside call(), so its value at that moment goes into the
    // body. The id is not lowercased here.
    return service.api.createMember(
        CreateMemberBodyRRO.ByEmail(id, email, details, service.sendUnsubscribeMessage, map));
  }
}
