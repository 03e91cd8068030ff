/*
 * Dagger component built from PusherModule: it injects dependencies into the notification service
 * and the push activity, and exposes the PusherSessionManager to code that is not injected.
 */
package no.dravanor.loyaltyapp.components.pusher.di;

import dagger.Component;

import no.dravanor.loyaltyapp.components.pusher.NotificationService;
import no.dravanor.loyaltyapp.components.pusher.PushHandlingActivity;
import no.dravanor.loyaltyapp.components.pusher.PusherSessionManager;

@Component(modules = PusherModule.class)
public interface PushComponent {

    void injectService(NotificationService service);

    void inject(PushHandlingActivity activity);

    PusherSessionManager getPushHelper();

}
