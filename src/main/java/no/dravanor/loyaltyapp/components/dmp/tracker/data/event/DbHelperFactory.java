/*
 * Supplies DbHelper instances to Dagger: each get() call builds a new DbHelper around the Context
 * obtained from the provider at that moment. It then hands the helper to the members injector
 * before returning it.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.data.event;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * A DbHelper factory.
 */
public final class DbHelperFactory implements Factory<DbHelper> {
  private final MembersInjector<DbHelper> membersInjector;
  private final Provider<Context> contextProvider;

  public DbHelperFactory(MembersInjector<DbHelper> membersInjector, Provider<Context> contextProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public DbHelper get() {
     // No instance is cached here, so two calls yield two helpers over the same database file.
     return MembersInjectors.injectMembers(this.membersInjector, new DbHelper(contextProvider.get()));
  }

  public static Factory<DbHelper> create(MembersInjector<DbHelper> membersInjector, Provider<Context> contextProvider) {
    return new DbHelperFactory(membersInjector, contextProvider);
  }
}
