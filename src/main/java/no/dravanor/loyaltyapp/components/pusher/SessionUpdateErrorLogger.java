/*
 * Writes each error's message at error level through Timber; one stateless shared INSTANCE serves
 * as the error callback of the token update.
 */
package no.dravanor.loyaltyapp.components.pusher;

import io.reactivex.functions.Consumer;

final class SessionUpdateErrorLogger<T> implements Consumer<Throwable> {
  public static final SessionUpdateErrorLogger INSTANCE = new SessionUpdateErrorLogger<>();

  @Override
  public void accept(Throwable throwable) {
    timber.log.Timber.e(throwable.getMessage());
  }
}
