/*
 * Supplies a FormNavigator by passing the injected Android Context to
 * ResourceModule.createStrings, failing with a NullPointerException if that method returns null.
 * Each get() looks the Context up again and makes a new call, with no caching in this class.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.FormNavigator;

public final class ContextServiceFactory implements Factory<FormNavigator> {
  private final ResourceModule resourceModule;

  private final Provider<Context> contextProvider;

  public ContextServiceFactory(ResourceModule resourceModule, Provider<Context> contextProvider) {
    this.resourceModule = resourceModule;
    this.contextProvider = contextProvider;
  }

  public static Factory<FormNavigator> create(ResourceModule resourceModule,
      Provider<Context> contextProvider) {
    return new ContextServiceFactory(resourceModule, contextProvider);
  }

  @Override
  public FormNavigator get() {
    // The module method's name does not match its FormNavigator return type; the binding follows
    // the return type, not the name.
    FormNavigator result = resourceModule.createStrings(contextProvider.get());
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
