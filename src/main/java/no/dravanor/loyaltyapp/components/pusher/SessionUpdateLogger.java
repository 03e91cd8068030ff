/*
 * Writes a debug line through Timber when the token update completes; its one shared INSTANCE has
 * no state.
 */
package no.dravanor.loyaltyapp.components.pusher;

import io.reactivex.functions.Action;

final class SessionUpdateLogger implements Action {
  public static final SessionUpdateLogger INSTANCE = new SessionUpdateLogger();

  @Override public void run() {
    timber.log.Timber.d("Update completed");
  }
}
