/*
 * Defers signing in by email: call() lowercases the address, keeps the second string exactly as
 * given, and posts both with the email identifier type to the token endpoint.
 */
package no.dravanor.loyaltyapp.components.identity.api;

import no.dravanor.loyaltyapp.components.identity.api.rro.AuthenticationBodyRRO;

/**
 * Deferred task that forwards two Strings to the call of IdentityRepository.authenticateByEmail.
 */
final class TwoStringCall implements rx.functions.Func0 {
  private final IdentityRepository service;
  private final String id;
  private final String secondary;
  
  private TwoStringCall(IdentityRepository service, String id, String secondary) {
    this.service = service;
    this.id = id;
    this.secondary = secondary;
  }
  
  public static rx.functions.Func0 create(IdentityRepository service, String id, String secondary) {
    return new TwoStringCall(service, id, secondary);
  }
  
  @Override
  public Object call() {
    // Only the address is lowercased, with Locale.ROOT, so "AbC" and "abc" send the same
    // identifier. A null id throws a NullPointerException here.
    return service.api.authenticate(
        new AuthenticationBodyRRO(id.toLowerCase(java.util.Locale.ROOT), secondary, AuthenticationBodyRRO.IDENTIFIER_EMAIL));
  }
}
