/*
 * Exposes ArticleCategoriesModule.provideFragmentManager as a Dagger Factory for the androidx
 * FragmentManager.
 */
package no.dravanor.loyaltyapp.components.articles.di.module;

import androidx.fragment.app.FragmentManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the activity's fragment manager through ArticleCategoriesModule.provideFragmentManager.
 */
public final class FragmentManagerFactory implements Factory<FragmentManager> {
  private final ArticleCategoriesModule module;

  public FragmentManagerFactory(ArticleCategoriesModule module) {
    this.module = module;
  }

  @Override
  public FragmentManager get() {
    // The factory keeps no instance of its own: each get() returns whatever the module gives. A
    // null becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideFragmentManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentManager> create(ArticleCategoriesModule module) {
    return new FragmentManagerFactory(module);
  }
}
