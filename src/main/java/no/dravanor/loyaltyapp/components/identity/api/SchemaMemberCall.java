/*
 * Defers fetching the member schema directly from an IdentityApi, with no repository or token
 * involved; each call() returns a new Observable.
 */
package no.dravanor.loyaltyapp.components.identity.api;

final class SchemaMemberCall implements rx.functions.Func0 {
  private final IdentityApi api;
  
  private SchemaMemberCall(IdentityApi api) {
    this.api = api;
  }
  
  public static rx.functions.Func0 create(IdentityApi api) {
    return new SchemaMemberCall(api);
  }
  
  @Override
  public Object call() {
    return api.getSchemaMember();
  }
}
