/*
 * Supplies a KeyboardVisibilityListener by calling provideLoginHelper on IdentityModule3, which
 * takes no arguments, so this factory needs no providers. Each get() calls the module again, and a
 * null result raises a NullPointerException instead of being returned.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.login.KeyboardVisibilityListener;

public final class LoginFactory2 implements Factory<KeyboardVisibilityListener> {
  private final IdentityModule3 module;

  public LoginFactory2(IdentityModule3 module) {
    this.module = module;
  }

  public static Factory<KeyboardVisibilityListener> create(IdentityModule3 module) {
    return new LoginFactory2(module);
  }

  @Override
  public KeyboardVisibilityListener get() {
    KeyboardVisibilityListener loginHelper = module.provideLoginHelper();
    Preconditions.checkNotNull(loginHelper, "Cannot return null from a non-@Nullable @Provides method");
    return loginHelper;
  }

}
