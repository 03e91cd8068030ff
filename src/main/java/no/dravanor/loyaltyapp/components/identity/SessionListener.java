/*
 * Listener interface with two no-argument callbacks, onLogout and onRefresh.
 */
package no.dravanor.loyaltyapp.components.identity;

public interface SessionListener {
	void onLogout();
	void onRefresh();
}
