/*
 * Builds the deep link resolver at runtime from the LINKS table. Each row whose screen class loads
 * becomes an ActivityLinkResolver. A DefaultLinkResolver is appended after them, and the whole
 * list is wrapped with the UriMatcher in a HandlerChain.
 */
package no.dravanor.loyaltyapp.components.app_linking;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.app_linking.api.LinkActionResolver;
import no.dravanor.loyaltyapp.components.app_linking.api.UriMatcher;
import no.dravanor.loyaltyapp.components.app_linking.chain.HandlerChain;
import no.dravanor.loyaltyapp.components.app_linking.resolver.ActivityLinkResolver;
import no.dravanor.loyaltyapp.components.app_linking.resolver.DefaultLinkResolver;

/**
 * The app's deep links: which path opens which screen (for AppModule.provideLinkActionResolver).
 * Links the matcher accepts go to the first screen whose path fits; any other path opens the
 * launcher. Screens are named by class, and a screen whose class is not in the build is left out,
 * so its links open the launcher until it is.
 */
public final class AppLinks {

    /** Path, then the screen it opens; the query becomes the screen's extras (AppLinkParser). */
    static final String[][] LINKS = {
            // magic-link login: ?otp=
            {"magic_link", "no.dravanor.loyaltyapp.components.identity.magicLink.LoginWithMagicLinkActivity"},
            // mobile number verification: ?msisdn=&token=
            {"verify", "no.dravanor.loyaltyapp.components.identity.states.VerifyMsisdnLinkActivity"},
            // article collections: ?coll=&item= or base-36 ?c=&i=
            {"news", "no.dravanor.loyaltyapp.app.ArticlesActivity"},
            {"events", "no.dravanor.loyaltyapp.app.EventsActivity"},
            {"happenings", "no.dravanor.loyaltyapp.app.HappeningsActivity"},
            {"deals", "no.dravanor.loyaltyapp.app.DealsActivity"},
            {"movies", "no.dravanor.loyaltyapp.app.MoviesActivity"},
            // coupons, as CouponDetailsFragment shares them: ?coll=&item= or base-36 ?c=&i=
            {"cpn", "no.dravanor.loyaltyapp.components.coupons.categories.CouponCategoriesActivity"},
            // the member's consents, or one consent: /prl/con[/<consent id>]
            {"prl/con", "no.dravanor.loyaltyapp.components.identity.consents.ConsentsActivity"},
    };

    private AppLinks() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static LinkActionResolver<Runnable> provideLinkActionResolver(Context context, UriMatcher uriMatcher) {
        // Rows are added in table order, so when two paths could fit the same link, the earlier
        // row comes first.
        List<LinkActionResolver<Runnable>> handlers = new ArrayList<>();
        for (String[] link : LINKS) {
            Class<? extends Activity> screen = screen(link[1]);
            if (screen != null) {
                // The raw casts, covered by the SuppressWarnings, let each resolver join a list
                // typed LinkActionResolver<Runnable>.
                handlers.add((LinkActionResolver) new ActivityLinkResolver(link[0], screen, context));
            }
        }
        // Added after the loop so that it sits last in the chain, behind every path row.
        handlers.add((LinkActionResolver) new DefaultLinkResolver(context));
        return new HandlerChain<>(handlers, uriMatcher);
    }

    /**
     * Loads a screen by class name. A missing class is logged and returns null, so the caller
     * skips that row. Only ClassNotFoundException is caught: a class that loads but is not an
     * Activity makes asSubclass throw ClassCastException out of provideLinkActionResolver.
     */
    private static Class<? extends Activity> screen(String className) {
        try {
            return Class.forName(className).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            timber.log.Timber.e("Link screen not in the build: " + className);
            return null;
        }
    }
}
