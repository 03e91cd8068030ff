/*
 * Checked exception thrown by Cache.get when no value is held.
 */
package no.dravanor.loyaltyapp.components.networking2;

public class CacheEmptyException extends Exception {

}
