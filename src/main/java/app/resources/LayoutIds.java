/*
 * Re-exports the drawer layout id from the app's R class under a shared name.
 */
package app.resources;

import no.dravanor.loyaltyapp.southbay.R;

/**
 * Layout resource ids of the navigation drawer.
 */
public final class LayoutIds {
    public static final int activity_main_navigation = R.layout.activity_main_navigation;
}
