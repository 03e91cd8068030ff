/*
 * Supplies a DetailsSelectionView by passing the EventBus from its provider to
 * IdentityModule.provideRegistrationListener on each get() and rejecting a null result.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.registration.DetailsSelectionView;
import org.greenrobot.eventbus.EventBus;

public final class ProvideRegistrationServiceFactory implements Factory<DetailsSelectionView> {
  private final IdentityModule module;

  private final javax.inject.Provider<EventBus> eventBus;

  public ProvideRegistrationServiceFactory(IdentityModule module, javax.inject.Provider<EventBus> eventBus) {
    this.module = module;
    this.eventBus = eventBus;
  }

  @Override
  public DetailsSelectionView get() {
    // A new call to the module is made every time, so each request may get a separate view unless
    // the module or a scope reuses one.
    DetailsSelectionView view = module.provideRegistrationListener(eventBus.get());
    Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }

  public static Factory<DetailsSelectionView> create(IdentityModule module,
      javax.inject.Provider<EventBus> eventBus) {
    return new ProvideRegistrationServiceFactory(module, eventBus);
  }
}
