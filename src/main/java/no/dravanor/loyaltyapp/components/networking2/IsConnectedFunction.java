/*
 * Stateless predicate, shared as a single instance, that tests whether a NetworkInfo is connected.
 */
package no.dravanor.loyaltyapp.components.networking2;

import android.net.NetworkInfo;

final class IsConnectedFunction implements ConnectivityChecker.NetworkInfoPredicate {

    private static final IsConnectedFunction INSTANCE = new IsConnectedFunction();

    private IsConnectedFunction() {
    }

    public static ConnectivityChecker.NetworkInfoPredicate getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(NetworkInfo info) {
        // Connecting or disconnected networks give false; only the connected state counts.
        return info.isConnected();
    }

}
