/*
 * Gives access to a ShopsConfig through its single getter.
 */
package no.dravanor.loyaltyapp.components.shops;

public interface ConfigHolder {
	ShopsConfig getShopsConfig();
}
