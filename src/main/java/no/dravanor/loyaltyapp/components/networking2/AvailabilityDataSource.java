/*
 * Ties CachedRepository to a ConnectivityChecker, which subclasses pass through this constructor
 * to the base class.
 */
package no.dravanor.loyaltyapp.components.networking2;

/**
 * Base for data sources whose remote calls are gated by the device's connectivity.
 */
public abstract class AvailabilityDataSource extends CachedRepository<ConnectivityChecker> {

    protected AvailabilityDataSource(ConnectivityChecker connectivityChecker) {
        super(connectivityChecker);
    }
}
