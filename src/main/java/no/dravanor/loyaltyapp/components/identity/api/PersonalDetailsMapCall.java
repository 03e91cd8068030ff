/*
 * Defers a profile update for the signed-in member that carries personal details plus an extra
 * map. call() wraps the token in a Bearer header and PUTs the body from the two-argument
 * ForProfile to members/me.
 */
package no.dravanor.loyaltyapp.components.identity.api;

import no.dravanor.loyaltyapp.components.identity.api.rro.UpdateMemberBodyRRO;

import java.util.HashMap;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;

/**
 * Deferred task that forwards an id, details and a map to the call of IdentityRepository.updateProfileWithConsents.
 */
final class PersonalDetailsMapCall implements rx.functions.Func0 {
  private final IdentityRepository service;
  private final String id;
  private final ProfilePersonalDetails details;
  /**
   * The HashMap reference is stored, not copied, so edits made to it before call() runs are what
   * ForProfile receives.
   */
  private final HashMap map;
  
  private PersonalDetailsMapCall(IdentityRepository service, String id,
      ProfilePersonalDetails details, HashMap map) {
    this.service = service;
    this.id = id;
    this.details = details;
    this.map = map;
  }
  
  public static rx.functions.Func0 create(IdentityRepository service, String id,
      ProfilePersonalDetails details, HashMap map) {
    return new PersonalDetailsMapCall(service, id, details, map);
  }
  
  @Override
  public Object call() {
    // A token "t" gives the header "Bearer t". A null id gives "Bearer null", because
    // String.format prints null as text.
    return service.api.updateMember(String.format("Bearer %s", id),
        UpdateMemberBodyRRO.ForProfile(details, map));
  }
}
