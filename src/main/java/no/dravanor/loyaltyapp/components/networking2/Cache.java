/*
 * Holder for a single value; get throws CacheEmptyException when nothing is stored.
 */
package no.dravanor.loyaltyapp.components.networking2;

public interface Cache<T> {

    void put(T value);

    void clear();

    T get() throws CacheEmptyException;

    boolean isEmpty();
}
