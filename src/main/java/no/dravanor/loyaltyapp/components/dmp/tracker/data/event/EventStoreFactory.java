/*
 * Dagger factory for EventStore. Each get() pulls a DbHelper and an EventMapper from their
 * providers and builds a new store, because nothing is cached here.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.data.event;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventStoreFactory implements Factory<EventStore> {
  private final Provider<DbHelper> dbHelperProvider;

  private final Provider<EventMapper> mapperProvider;

  public EventStoreFactory(Provider<DbHelper> dbHelperProvider,
      Provider<EventMapper> mapperProvider) {
    this.dbHelperProvider = dbHelperProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public EventStore get() {
    return new EventStore(dbHelperProvider.get(), mapperProvider.get());
  }

  public static Factory<EventStore> create(Provider<DbHelper> dbHelperProvider,
      Provider<EventMapper> mapperProvider) {
    return new EventStoreFactory(dbHelperProvider, mapperProvider);
  }
}
