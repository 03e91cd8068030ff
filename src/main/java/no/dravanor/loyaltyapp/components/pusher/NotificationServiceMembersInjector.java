/*
 * Dagger members injector for NotificationService. The system creates the service, so instead of
 * using a constructor this fills the service's package-private fields from providers. Each
 * injectMembers call asks every provider again, so the scope of the provided objects decides
 * whether instances are shared.
 */
package no.dravanor.loyaltyapp.components.pusher;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Injects the stored push session and the session manager into the messaging service.
 */
public final class NotificationServiceMembersInjector implements MembersInjector<NotificationService> {
    private final Provider<MemberSession> memberSessionProvider;
    private final Provider<PusherSessionManager> sessionManagerProvider;

    public NotificationServiceMembersInjector(Provider<MemberSession> memberSessionProvider,
            Provider<PusherSessionManager> sessionManagerProvider) {
        this.memberSessionProvider = memberSessionProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    public static MembersInjector<NotificationService> create(Provider<MemberSession> memberSessionProvider,
            Provider<PusherSessionManager> sessionManagerProvider) {
        return new NotificationServiceMembersInjector(memberSessionProvider, sessionManagerProvider);
    }

    @Override
    public void injectMembers(NotificationService instance) {
        // Stops at once on a null target instead of failing at the first field assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.memberSession = memberSessionProvider.get();
        instance.sessionManager = sessionManagerProvider.get();
    }
}
