/*
 * Links a member session to push registration. The constructor subscribes to the session, and each
 * reported change with a nonzero member id and a token registers that pair with the listener and
 * sends the token to the token updater, logging the outcome on the main thread. refreshToken
 * fetches an instance id on an io thread and stores its token in the session. logout unregisters
 * the current token, removes the instance id and then ends the session.
 */
package no.dravanor.loyaltyapp.components.pusher;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import no.dravanor.loyaltyapp.components.pusher.token.PushTokenUpdater;

public final class PusherSessionManager {
  private final MemberSession session;
  private final PushListener tracker;
  private final InstanceIdProvider instanceIdProvider;
  private final PushTokenUpdater tokenUpdateInteractor;

  public PusherSessionManager(
          final MemberSession session,
          final PushListener tracker,
          final InstanceIdProvider instanceIdProvider,
          final PushTokenUpdater tokenUpdateInteractor
  ) {
    this.session = session;
    this.tracker = tracker;
    this.instanceIdProvider = instanceIdProvider;
    this.tokenUpdateInteractor = tokenUpdateInteractor;
    this.session.subscribe(new FunctionActionAdapter(
            new Function1<MemberSession, Unit>() {
              @Override public Unit invoke(MemberSession p1) {
                trackSessionChange(p1);
                return Unit.INSTANCE;
              }
            }
    ));
  }

  private void trackSessionChange(final MemberSession session) {
    // Both values must be set: after setSessionId(7) with no token yet, or with a token but member
    // id 0, the change is ignored.
    if (session.getMemberId() == 0 || session.getToken() == null) {
      return;
    }
    timber.log.Timber.d("Track session change");
    tracker.onRegister(session.getMemberId(), session.getToken());
    // Fire and forget: only the two loggers see the result, and their callbacks run on the main
    // thread.
    tokenUpdateInteractor.updateFirebaseToken(session.getToken())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SessionUpdateLogger.INSTANCE, SessionUpdateErrorLogger.INSTANCE);
  }

  public Completable refreshToken() {
    return instanceIdProvider.getInstanceIdSingle()
            .subscribeOn(Schedulers.io())
            .flatMapCompletable(new Function<com.google.firebase.iid.InstanceIdResult, CompletableSource>() {
              @Override
              public Completable apply(com.google.firebase.iid.InstanceIdResult result) {
                final String token = result.getToken();
                session.setToken(token);
                return Completable.complete();
              }
            });
  }

  public Completable logout() {
    return Completable.fromAction(
            new Action() {
              @Override
              public final void run() {
                if (session.getToken() != null) {
                  tracker.onUnregister(session.getToken());
                }
                // blockingAwait holds this io thread until removal finishes; if removal fails, the
                // error is rethrown, session.logout is skipped and the returned Completable
                // errors.
                instanceIdProvider.removeInstanceId()
                        .blockingAwait();
                session.logout();
              }
            })
            .subscribeOn(Schedulers.io());
  }

  public void setSessionId(int sessionId) {
    session.setMemberId(sessionId);
  }

  public void setToken(String token) {
    session.setToken(token);
  }
}
