/*
 * Holds fixed integer IDs for the navigation drawer and profile.
 */
package no.dravanor.loyaltyapp.components.identity;

public final class NavigationResIds {

    public static final int navigation_drawer = 2131492867;
    public static final int profile;

    static {
        profile = 2131492868;
    }

}
