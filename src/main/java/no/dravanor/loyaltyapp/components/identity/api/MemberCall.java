package no.dravanor.loyaltyapp.components.identity.api;

/**
 * Deferred task that runs the call of IdentityRepository.sendMagicLink with a member id.
 */
final class MemberCall implements rx.functions.Func0 {
  private final IdentityRepository service;
  private final String id;
  
  private MemberCall(IdentityRepository service, String id) {
    this.service = service;
    this.id = id;
  }
  
  public static rx.functions.Func0 create(IdentityRepository service, String id) {
    return new MemberCall(service, id);
  }
  
  @Override
  public Object call() {
    // Returns the repository result unchanged.
    return service.api.sendMagicLink(id);
  }
}
