/*
 * Turns a link Uri into a runnable action of the bound type.
 */
package no.dravanor.loyaltyapp.components.app_linking.api;

import android.net.Uri;

public interface LinkActionResolver<T extends Runnable> {

    T resolve(Uri url);

}
