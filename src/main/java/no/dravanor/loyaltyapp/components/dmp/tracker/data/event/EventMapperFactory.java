/*
 * Supplies EventMapper instances to Dagger, building each one around the JsonConverter taken from
 * the provider and then running the members injector on it.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.data.event;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.dmp.tracker.data.repository.JsonConverter;

/**
 * An EventMapper factory.
 */
public final class EventMapperFactory implements Factory<EventMapper> {
  private final MembersInjector<EventMapper> membersInjector;
  private final Provider<JsonConverter> converterProvider;

  public EventMapperFactory(MembersInjector<EventMapper> membersInjector, Provider<JsonConverter> converterProvider) {
    this.membersInjector = membersInjector;
    this.converterProvider = converterProvider;
  }

  @Override
  public EventMapper get() {
    // The converter is fetched per call. The EventMapper constructor binds it both to its
    // PropertiesReader and to toContentValues, so reads and writes of properties share one
    // converter.
    return MembersInjectors.injectMembers(membersInjector, new EventMapper(this.converterProvider.get()));
  }

  public static Factory<EventMapper> create(MembersInjector<EventMapper> membersInjector, Provider<JsonConverter> converterProvider) {
    return new EventMapperFactory(membersInjector, converterProvider);
  }
}
