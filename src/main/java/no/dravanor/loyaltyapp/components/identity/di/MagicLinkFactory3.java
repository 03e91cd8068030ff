/*
 * Hands an EventBus, a MagicLinkContract and an EnqueuedMagicLinkStorage, each fetched from its
 * own Provider, to IdentityModule3 to obtain a MagicLinkSecondPresenter. The factory keeps only
 * the module and the three providers. Every get() resolves them again and calls the module, and a
 * null presenter is refused with a NullPointerException.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.login.magiclink.MagicLinkContract;
import no.dravanor.loyaltyapp.components.identity.magicLink.EnqueuedMagicLinkStorage;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkSecondPresenter;
import org.greenrobot.eventbus.EventBus;

/**
 * Supplies MagicLinkSecondPresenter from IdentityModule3. The module method used is
 * provideMagicLinkInteractor, so the type and the method name differ.
 */
public final class MagicLinkFactory3 implements Factory<MagicLinkSecondPresenter> {
  private final IdentityModule3 module;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MagicLinkContract> magicLinkContractProvider;

  /**
   * Source of the storage handed to the presenter; whether every presenter shares one storage or
   * gets its own depends on how this Provider is bound, not on this factory.
   */
  private final Provider<EnqueuedMagicLinkStorage> enqueuedMagicLinkStorageProvider;

  public MagicLinkFactory3(
      IdentityModule3 module,
      Provider<EventBus> eventBusProvider,
      Provider<MagicLinkContract> magicLinkContractProvider,
      Provider<EnqueuedMagicLinkStorage> enqueuedMagicLinkStorageProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.magicLinkContractProvider = magicLinkContractProvider;
    this.enqueuedMagicLinkStorageProvider = enqueuedMagicLinkStorageProvider;
  }

  public static Factory<MagicLinkSecondPresenter> create(
      IdentityModule3 module,
      Provider<EventBus> eventBusProvider,
      Provider<MagicLinkContract> magicLinkContractProvider,
      Provider<EnqueuedMagicLinkStorage> enqueuedMagicLinkStorageProvider) {
    return new MagicLinkFactory3(module, eventBusProvider, magicLinkContractProvider, enqueuedMagicLinkStorageProvider);
  }

  @Override
  public MagicLinkSecondPresenter get() {
    // The bus is resolved first and the storage last; if any of the three Provider.get() calls
    // throws, the module method is never invoked.
    MagicLinkSecondPresenter result =
        module.provideMagicLinkInteractor(eventBusProvider.get(), magicLinkContractProvider.get(), enqueuedMagicLinkStorageProvider.get());
    return Preconditions.checkNotNull(
        result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
