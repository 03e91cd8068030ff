package no.dravanor.loyaltyapp.components.identity.api;

/**
 * Deferred task that runs the call of IdentityRepository.deleteMember with a member id.
 */
final class MemberStatusCall implements rx.functions.Func0 {
  private final IdentityRepository service;
  private final String id;
  
  private MemberStatusCall(IdentityRepository service, String id) {
    this.service = service;
    this.id = id;
  }
  
  public static rx.functions.Func0 create(IdentityRepository service, String id) {
    return new MemberStatusCall(service, id);
  }
  
  @Override
  public Object call() {
    // Returns the repository result unchanged as an Object.
    return service.api.deleteMember(String.format("Bearer %s", id));
  }
}
