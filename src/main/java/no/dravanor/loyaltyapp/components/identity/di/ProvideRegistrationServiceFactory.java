package no.dravanor.loyaltyapp.components.identity.di;

import d.b.b_2;
import d.b.d_2;
import no.dravanor.loyaltyapp.components.identity.registration.DetailsSelectionView;
import org.greenrobot.eventbus.c_2;

/**
 * Supplies a DetailsSelectionView that IdentityModule builds with the event bus as its only
 * dependency.
 */
public final class ProvideRegistrationServiceFactory implements b_2<DetailsSelectionView> {
  private final IdentityModule module;

  private final f.a.a_2<c_2> eventBus;

  public ProvideRegistrationServiceFactory(IdentityModule module, f.a.a_2<c_2> eventBus) {
    this.module = module;
    this.eventBus = eventBus;
  }

  @Override
  public DetailsSelectionView get() {
    // The event bus is resolved on each call, and the module returns a view for every request.
    DetailsSelectionView view = module.provideRegistrationHandler(eventBus.get());
    d_2.b(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }

  public static b_2<DetailsSelectionView> create(IdentityModule module,
      f.a.a_2<c_2> eventBus) {
    return new ProvideRegistrationServiceFactory(module, eventBus);
  }
}
