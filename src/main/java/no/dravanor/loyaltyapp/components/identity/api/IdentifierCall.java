/*
 * Holds a repository and an email address so that the password-reset request is built only when
 * call() runs, and returns the API's Observable.
 */
package no.dravanor.loyaltyapp.components.identity.api;

/**
 * Deferred task that runs the call of IdentityRepository.sendPasswordResetToken with an id.
 */
final class IdentifierCall implements rx.functions.Func0 {
  private final IdentityRepository service;
  private final String id;
  
  private IdentifierCall(IdentityRepository service, String id) {
    this.service = service;
    this.id = id;
  }
  
  public static rx.functions.Func0 create(IdentityRepository service, String id) {
    return new IdentifierCall(service, id);
  }
  
  @Override
  public Object call() {
    // Locale.ROOT makes the lowercasing the same on every device, so "AbC" always becomes "abc". A
    // null id throws a NullPointerException here.
    return service.api.sendPasswordResetToken(id.toLowerCase(java.util.Locale.ROOT));
  }
}
