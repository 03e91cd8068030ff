/*
 * Supplies the EventBus from the eventBus method of AppModule and rejects a null result with a
 * NullPointerException. The factory keeps no instance, so each get() asks the module again.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.greenrobot.eventbus.EventBus;

public final class BusFactory implements Factory<EventBus> {
  private final AppModule module;

  public BusFactory(AppModule module) {
    this.module = module;
  }

  public static Factory<EventBus> create(AppModule module) {
    return new BusFactory(module);
  }

  @Override
  public EventBus get() {
    EventBus bus = module.eventBus();
    Preconditions.checkNotNull(bus, "Cannot return null from a non-@Nullable @Provides method");
    return bus;
  }

}
