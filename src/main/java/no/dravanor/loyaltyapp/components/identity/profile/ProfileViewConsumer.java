/*
 * Receives a ProfileView2 once that view is ready.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

public interface ProfileViewConsumer {

    void onViewReady(ProfileView2 view);
}
