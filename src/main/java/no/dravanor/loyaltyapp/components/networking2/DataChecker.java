/*
 * Single check that a caller consults before trying a remote request.
 */
package no.dravanor.loyaltyapp.components.networking2;

/**
 * Tells whether a remote data source can be reached right now.
 */
public interface DataChecker {

    boolean hasConnection();
}
