/*
 * Creates a per-activity injector from an AppLinkingModule, combining it with the implementation's
 * application-level graph.
 */
package no.dravanor.loyaltyapp.components.app_linking.di.component;

import no.dravanor.loyaltyapp.components.app_linking.di.modules.AppLinkingModule;

public interface AppLinkingInjectorFactory {

    AppLinkingInjector createInjector(AppLinkingModule module);

}
