package no.dravanor.loyaltyapp.components.identity.api;

/**
 * Deferred task that calls getSchemaMember directly on the api, bypassing the repository.
 */
final class SchemaMemberCall implements l.n.e_2 {
  private final IdentityApi api;
  
  private SchemaMemberCall(IdentityApi api) {
    this.api = api;
  }
  
  public static l.n.e_2 create(IdentityApi api) {
    return new SchemaMemberCall(api);
  }
  
  @Override
  public Object call() {
    // Each call() issues a new request.
    return api.getSchemaMember();
  }
}
