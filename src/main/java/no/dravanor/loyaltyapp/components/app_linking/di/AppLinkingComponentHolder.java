/*
 * Keeps one process-wide injector factory in a static field, building it on the first request from
 * the given Application.
 */
package no.dravanor.loyaltyapp.components.app_linking.di;

import android.app.Application;

import no.dravanor.loyaltyapp.components.app_linking.di.component.AppLinkingInjectorFactory;
import no.dravanor.loyaltyapp.components.app_linking.di.component.DaggerAppLinkingComponent;
import no.dravanor.loyaltyapp.components.app_linking.di.modules.ApplicationModule;

/**
 * Lazily builds the app linking component once and keeps it.
 */
public final class AppLinkingComponentHolder {

    private static AppLinkingInjectorFactory component;
    public static AppLinkingInjectorFactory getComponent(Application app){
        // Only the Application passed on the first call reaches the built component; later calls
        // return the cached factory whatever app they pass.
        if (component == null){
            component = DaggerAppLinkingComponent.builder().applicationModule(new ApplicationModule(app)).build();

        }

        return component;
    }
}
