/*
 * Inline argument checks that return their argument unchanged: null throws NullPointerException,
 * and a value whose equals(0) holds throws IllegalArgumentException.
 */
package app.util.check;

public final class Preconditions {
    public static <T> T requireNonNull(T t) {
        if (t == null) {
            throw new NullPointerException();
        }
        return t;
    }

    public static <T extends Number> T requireNonZero(T t) {
        if (t.equals(0)) {
            throw new IllegalArgumentException();
        }
        return t;
    }
}
