/*
 * Callback interface with a single no-argument method, onAuthChanged, for objects that respond to
 * authentication changes.
 */
package no.dravanor.loyaltyapp.components.identity;

public interface AuthListener {

    void onAuthChanged();
}
