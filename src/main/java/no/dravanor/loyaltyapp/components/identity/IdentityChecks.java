/*
 * Static checks for login state and account completeness, answered by a shared IdentityCore. Each
 * check throws IllegalStateException while that core is null.
 */
package no.dravanor.loyaltyapp.components.identity;

import no.dravanor.loyaltyapp.components.identity.injection.IdentityCore;

public class IdentityChecks {

    private static IdentityCore identity;

    public static boolean isLoggedIn() {
        if (identity == null) throw new IllegalStateException("Please initialize Identity in App.java onCreate() with Identity.initialize(app) if you want to use this!");
        return identity.sessionRepository().isLoggedIn();
    }

    /**
     * Uses the same guard as isLoggedIn, then asks the account repository.
     */
    public static boolean isAccountComplete() {
        if (identity == null) throw new IllegalStateException("Please initialize Identity in App.java onCreate() with Identity.initialize(app) if you want to use this!");
        return identity.accountRepository().isComplete();
    }
}
