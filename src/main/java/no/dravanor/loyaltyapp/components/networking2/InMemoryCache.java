/*
 * Keeps one value in a field where null means empty, so putting null has the same effect as clear.
 */
package no.dravanor.loyaltyapp.components.networking2;

class InMemoryCache<T> implements Cache<T> {

    private T value = null;

    @Override
    public void put(T value) {
        this.value = value;
    }

    @Override
    public void clear() {
        this.value = null;
    }

    @Override
    public T get() throws CacheEmptyException {
        if (value == null) {
            // Throwing instead of returning null lets withCache treat an empty cache as an error
            // and use its fallback.
            throw new CacheEmptyException();
        }
        return value;
    }

    @Override
    public boolean isEmpty() {
        return value == null;
    }
}
