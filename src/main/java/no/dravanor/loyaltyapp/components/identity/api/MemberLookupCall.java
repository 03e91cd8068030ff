/*
 * Defers a public-info lookup by email: when call() runs, the address is lowercased and passed to
 * checkMemberExistByEmail, and the API's Observable is returned.
 */
package no.dravanor.loyaltyapp.components.identity.api;

/**
 * Deferred task that runs the call of IdentityRepository.checkMemberExistByEmail with an id.
 */
final class MemberLookupCall implements rx.functions.Func0 {
  private final IdentityRepository service;
  private final String id;
  
  private MemberLookupCall(IdentityRepository service, String id) {
    this.service = service;
    this.id = id;
  }
  
  public static rx.functions.Func0 create(IdentityRepository service, String id) {
    return new MemberLookupCall(service, id);
  }
  
  @Override
  public Object call() {
    // Locale.ROOT avoids locale-specific case rules, so "AbC" becomes "abc" on every device.
    return service.api.checkMemberExistByEmail(id.toLowerCase(java.util.Locale.ROOT));
  }
}
