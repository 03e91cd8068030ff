/*
 * Fills an AppLinkingActivity's injectable members from a configured object graph.
 */
package no.dravanor.loyaltyapp.components.app_linking.di.component;

import no.dravanor.loyaltyapp.components.app_linking.AppLinkingActivity;

public interface AppLinkingInjector {

    void inject(AppLinkingActivity activity);

}
