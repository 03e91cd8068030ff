/*
 * Declares the single method that returns the AppLinkingConfig for link opening.
 */
package no.dravanor.loyaltyapp.components.app_linking;

/**
 * Implemented by the Application, which hands link opening its config.
 */
public interface AppLinkingConfigProvider {

    AppLinkingConfig getAppLinkingConfig();
}
