/*
 * Base for repositories that read a cached value first and fall back to a data source only when
 * dataChecker reports a connection. The overloads chain together. The cache overload wraps
 * cache.get in an Observable. The general overload switches to the fallback on any error.
 * withDataSourceAvailabilityCheck fails with NetworkUnavailableException when the device is
 * offline.
 */
package no.dravanor.loyaltyapp.components.networking2;

public abstract class CachedRepository<E extends DataChecker> {

    protected final E dataChecker;


    protected CachedRepository(E dataChecker) {
        this.dataChecker = dataChecker;
    }

    protected E getDataChecker() {
        return dataChecker;
    }


    protected <T> Cache<T> createCache() {
        return new InMemoryCache<>();
    }

    /**
     * doOnNext sits after the fallback, so values from either source go to caching, including a
     * value that was just read from the cache.
     */
    protected <T> rx.Observable<T> withCache(rx.functions.Func0<rx.Observable<T>> primarySource, rx.functions.Func0<rx.Observable<T>> fallbackSource, rx.functions.Action1<T> caching) {
        return primarySource.call()
                .onErrorResumeNext(throwable -> withDataSourceAvailabilityCheck(fallbackSource))
                .doOnNext(caching);
    }

    protected <T> rx.Observable<T> withCache(Cache<T> cache, rx.functions.Func0<rx.Observable<T>> fallbackSource) {
        return withCache(
                () -> {
                    try {
                        // An empty cache throws here, and that error becomes an Observable error,
                        // which sends the chain to the fallback.
                        return rx.Observable.just(cache.get());
                    } catch (Exception error) {
                        return rx.Observable.error(error);
                    }
                },
                fallbackSource,
                cache::put);
    }

    protected <T> rx.Observable<T> withDataSourceAvailabilityCheck(rx.functions.Func0<rx.Observable<T>> dataSourceProvider) {
        if (dataChecker.hasConnection()) {
            return dataSourceProvider.call();
        } else {
            return rx.Observable.error(new NetworkUnavailableException());
        }
    }
}
