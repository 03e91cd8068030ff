/*
 * Defers a full personal-details update for the signed-in member. call() turns the token into a
 * Bearer header and PUTs the body from the one-argument ForProfile to members/me.
 */
package no.dravanor.loyaltyapp.components.identity.api;

import no.dravanor.loyaltyapp.components.identity.api.rro.UpdateMemberBodyRRO;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;

/**
 * Deferred task that forwards an id and personal details to the call of IdentityRepository.updateProfile.
 */
final class SavePersonalDetailsCall implements rx.functions.Func0 {
  private final IdentityRepository service;
  private final String id;
  private final ProfilePersonalDetails details;
  
  private SavePersonalDetailsCall(IdentityRepository service, String id,
      ProfilePersonalDetails details) {
    this.service = service;
    this.id = id;
    this.details = details;
  }
  
  public static rx.functions.Func0 create(IdentityRepository service, String id,
      ProfilePersonalDetails details) {
    return new SavePersonalDetailsCall(service, id, details);
  }
  
  @Override
  public Object call() {
    // Differs from PersonalDetailsMapCall only by leaving out the map, and from
    // UpdatePersonalDetailsCall by using ForProfile instead of ForProfilePartially. A token "t"
    // becomes "Bearer t".
    return service.api.updateMember(String.format("Bearer %s", id),
        UpdateMemberBodyRRO.ForProfile(details));
  }
}
