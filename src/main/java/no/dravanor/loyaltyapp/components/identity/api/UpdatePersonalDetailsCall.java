/*
 * Defers a partial personal-details update for the signed-in member. call() formats the token as a
 * Bearer header and PUTs the body from ForProfilePartially to members/me.
 */
package no.dravanor.loyaltyapp.components.identity.api;

import no.dravanor.loyaltyapp.components.identity.api.rro.UpdateMemberBodyRRO;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;

/**
 * Deferred task that forwards an id and personal details to the call of IdentityRepository.updateProfilePartially.
 */
final class UpdatePersonalDetailsCall implements rx.functions.Func0 {
  private final IdentityRepository service;
  private final String id;
  private final ProfilePersonalDetails details;
  
  private UpdatePersonalDetailsCall(IdentityRepository service, String id,
      ProfilePersonalDetails details) {
    this.service = service;
    this.id = id;
    this.details = details;
  }
  
  public static rx.functions.Func0 create(IdentityRepository service, String id,
      ProfilePersonalDetails details) {
    return new UpdatePersonalDetailsCall(service, id, details);
  }
  
  @Override
  public Object call() {
    // Same request as SavePersonalDetailsCall except for the body factory. A token "t" becomes
    // "Bearer t", and a null token becomes "Bearer null".
    return service.api.updateMember(String.format("Bearer %s", id),
        UpdateMemberBodyRRO.ForProfilePartially(details));
  }
}
