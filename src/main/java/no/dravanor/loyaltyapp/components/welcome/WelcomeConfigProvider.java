/*
 * Implemented by the Application so that WelcomeActivity can get its config by casting.
 */
package no.dravanor.loyaltyapp.components.welcome;

import androidx.annotation.NonNull;

public interface WelcomeConfigProvider {
    @NonNull
    WelcomeConfig getWelcomeConfig();
}
