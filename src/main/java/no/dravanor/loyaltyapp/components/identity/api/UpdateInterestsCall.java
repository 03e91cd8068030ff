/*
 * Defers updating the signed-in member's interests. call() formats the token as a Bearer header
 * and PUTs the body from UpdateMemberInterestsRRO.ForInterests through updateMemberInterests.
 */
package no.dravanor.loyaltyapp.components.identity.api;

import no.dravanor.loyaltyapp.components.identity.api.rro.UpdateMemberInterestsRRO;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfileInterests;

/**
 * Deferred task that forwards an id and interests to the call of IdentityRepository.updateMemberInterests.
 */
final class UpdateInterestsCall implements rx.functions.Func0 {
  private final IdentityRepository service;
  private final String id;
  /**
   * Kept as given and converted into a request body only when call() runs.
   */
  private final ProfileInterests interests;
  
  private UpdateInterestsCall(IdentityRepository service, String id, ProfileInterests interests) {
    this.service = service;
    this.id = id;
    this.interests = interests;
  }
  
  public static rx.functions.Func0 create(IdentityRepository service, String id,
      ProfileInterests interests) {
    return new UpdateInterestsCall(service, id, interests);
  }
  
  @Override
  public Object call() {
    // A token "t" yields "Bearer t". The members/me endpoint is the same one the profile updates
    // use; only the body type differs.
    return service.api.updateMemberInterests(String.format("Bearer %s", id),
        UpdateMemberInterestsRRO.ForInterests(interests));
  }
}
