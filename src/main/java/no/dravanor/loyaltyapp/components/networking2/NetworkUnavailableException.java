package no.dravanor.loyaltyapp.components.networking2;

/**
 * Reported instead of calling a remote data source while there is no connection.
 */
public class NetworkUnavailableException extends Exception {

}
