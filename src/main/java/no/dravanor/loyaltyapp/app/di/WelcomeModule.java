/*
 * Configures the welcome flow with three fixed pages, each a drawable plus a string resource, and
 * a welcome tracker over the DMP tracker.
 */
package no.dravanor.loyaltyapp.app.di;

import java.util.Arrays;

import app.tracker.impl.WelcomeTrackerImpl;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.welcome.WelcomeConfig;
import no.dravanor.loyaltyapp.components.welcome.WelcomePage;
import no.dravanor.loyaltyapp.southbay.R;

/**
 * The welcome pages shown on the first run, and where their events go.
 */
public final class WelcomeModule {

    public WelcomeConfig provideWelcomeConfig(DmpTracker tracker) {
        // Arrays.asList makes a fixed-size list, so pages can be neither added nor removed after
        // this point; a new page needs its own drawable and string resources here.
        return WelcomeConfig.builder()
                .setPages(Arrays.asList(
                        new WelcomePage(R.drawable.welcome_page_1, R.string.welcome_page_1),
                        new WelcomePage(R.drawable.welcome_page_2, R.string.welcome_page_2),
                        new WelcomePage(R.drawable.welcome_page_3, R.string.welcome_page_3)))
                .setAnalytics(new WelcomeTrackerImpl(tracker))
                .build();
    }
}
