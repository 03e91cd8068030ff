/*
 * Interface with one method, getLoginExtras, which returns a FormConfig.
 */
package no.dravanor.loyaltyapp.components.identity;

public interface AuthProvider {

	FormConfig getLoginExtras();

}
