/*
 * Entry point that fills a LauncherActivity's injected dependencies.
 */
package no.dravanor.loyaltyapp.app.di.component;

import no.dravanor.loyaltyapp.app.LauncherActivity;

public interface LauncherInjector {
    void inject(LauncherActivity target);
}
