/*
 * A Dagger factory with no dependencies. get() calls CategoriesFragmentModule.provideDefaultImage,
 * which builds a new ImageSize with a null first argument and 4 and 3 on every call.
 */
package no.dravanor.loyaltyapp.components.articles.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.networking2.image.ImageSize;

/**
 * Supplies the image size used for articles without an image through CategoriesFragmentModule.provideDefaultImage.
 */
public final class CategoriesFragmentAdapterFactory implements Factory<ImageSize> {
  private final CategoriesFragmentModule module;

  public CategoriesFragmentAdapterFactory(CategoriesFragmentModule module) {
    this.module = module;
  }

  @Override
  public ImageSize get() {
    // With the module shown this check cannot fire, because provideDefaultImage always returns a
    // newly constructed object.
    return Preconditions.checkNotNull(
        module.provideDefaultImage(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageSize> create(CategoriesFragmentModule module) {
    return new CategoriesFragmentAdapterFactory(module);
  }
}
