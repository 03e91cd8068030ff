/*
 * Value class behind WelcomeConfig: both fields are final, equality and hashing use both of them,
 * and BuilderImpl collects the fields and checks they are set before calling the private
 * constructor.
 */
package no.dravanor.loyaltyapp.components.welcome;

import androidx.annotation.NonNull;

import app.tracker.events.WelcomeTracker;

import java.util.List;

final class WelcomeConfigImpl extends WelcomeConfig {

    private final List<WelcomePage> pages;
    private final WelcomeTracker analytics;

    private WelcomeConfigImpl(List<WelcomePage> pages, WelcomeTracker analytics) {
        this.pages = pages;
        this.analytics = analytics;
    }

    @NonNull @Override public WelcomeTracker analytics() {
        return analytics;
    }

    @NonNull @Override public List<WelcomePage> pages() {
        return pages;
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any WelcomeConfig through its accessors, not only against this class.
        if (o instanceof WelcomeConfig) {
            WelcomeConfig that = (WelcomeConfig) o;
            return ((this.pages.equals(that.pages()))
                    && (this.analytics.equals(that.analytics())));
        }
        return false;
    }

    @Override public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in one field hash: starting from 1, h
        // becomes 1000003, then 1000003 ^ pages.hashCode(), which is multiplied again before the
        // analytics hash is mixed in, so the order of the fields affects the result.
        int h = 1;
        h *= 1000003;
        h ^= this.pages.hashCode();
        h *= 1000003;
        h ^= this.analytics.hashCode();
        return h;
    }

    @Override public String toString() {
        return "Config{"
                + "pages=" + pages + ", "
                + "analytics=" + analytics
                + "}";
    }

    static final class BuilderImpl extends Builder {
        private List<WelcomePage> pages;
        private WelcomeTracker analytics;
        BuilderImpl() {
        }

        /**
         * Stores the value as given; a null is only caught later, in buildInternal.
         */
        @Override public Builder setPages(List<WelcomePage> pages) {
            this.pages = pages;
            return this;
        }

        @Override public Builder setAnalytics(WelcomeTracker analytics) {
            this.analytics = analytics;
            return this;
        }

        @Override public WelcomeConfig buildInternal() {
            // Names of unset properties accumulate here; with both unset the message reads
            // "Missing required properties: pages analytics".
            String missing = "";
            if (this.pages == null) {
                missing += " pages";
            }
            if (this.analytics == null) {
                missing += " analytics";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }

            return new WelcomeConfigImpl(pages, analytics);
        }
    }
}
