/*
 * Holds one eagerly built instance, created statically; constructor is private.
 */
package app.delegate;

public final class SingletonHolder {
    public static final SingletonHolder instance;

    static {
        instance = new SingletonHolder();
    }

    private SingletonHolder() {
    }
}
