package no.dravanor.loyaltyapp.components.identity.api;

/**
 * Deferred task that runs the call of IdentityRepository.getMember with a member id when call() is invoked.
 */
final class MemberIdCall implements rx.functions.Func0 {
  private final IdentityRepository service;
  private final String id;
  
  private MemberIdCall(IdentityRepository service, String id) {
    this.service = service;
    this.id = id;
  }
  
  /**
   * Only captures its arguments; no work happens until call().
   */
  public static rx.functions.Func0 create(IdentityRepository service, String id) {
    return new MemberIdCall(service, id);
  }
  
  @Override
  public Object call() {
    return service.api.getMember(String.format("Bearer %s", id));
  }
}
