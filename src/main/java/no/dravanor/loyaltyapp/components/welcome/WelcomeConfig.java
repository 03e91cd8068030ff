/*
 * Holds the welcome screen's page list and tracker; instances come from the builder, whose build
 * checks that the required values are set and then rejects an empty page list.
 */
package no.dravanor.loyaltyapp.components.welcome;

import androidx.annotation.NonNull;

import app.tracker.events.WelcomeTracker;

import java.util.List;

public abstract class WelcomeConfig {

    @NonNull
    public abstract List<WelcomePage> pages();
    @NonNull
    public abstract WelcomeTracker analytics();

    public static Builder builder() {
        return new WelcomeConfigImpl.BuilderImpl();
    }

    public abstract static class Builder {
        @NonNull
        public abstract Builder setPages(@NonNull List<WelcomePage> pages);
        @NonNull
        public abstract Builder setAnalytics(@NonNull WelcomeTracker analytics);

        abstract WelcomeConfig buildInternal();

        public WelcomeConfig build() {
            WelcomeConfig config = buildInternal();
            // BuilderImpl.buildInternal throws first when pages or analytics is unset, so pages()
            // is non-null here and this check adds only the non-empty rule.
            if (config.pages().isEmpty()) {
                throw new IllegalStateException("pages must not be empty!");
            }
            return config;
        }
    }
}
