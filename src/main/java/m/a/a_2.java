/*
 * Static logging facade: each of the six static methods forwards its arguments to the private
 * dispatcher c, which calls the same-named method on every b_2 destination in the volatile array
 * b. Of these methods, c and f also take a Throwable. b starts as the shared empty array a, so
 * until another array is assigned every call does nothing.
 */
package m.a;

import java.util.ArrayList;

public final class a_2 {
    static {
        new ArrayList<b_2>();
    }

    public static void a(String message, Object... args) {
        c.a(message, args);
    }

    public static void b(String message, Object... args) {
        c.b(message, args);
    }

    public static void c(Throwable exception, String message, Object... args) {
        c.c(exception, message, args);
    }

    public static void d(String message, Object... args) {
        c.d(message, args);
    }

    public static void e(String message, Object... args) {
        c.e(message, args);
    }

    public static void f(Throwable exception, String message, Object... args) {
        c.f(exception, message, args);
    }

    private static final b_2[] a = new b_2[0];
    /**
     * Volatile, so an array assigned here is visible to every thread that logs afterwards.
     */
    static volatile b_2[] b = a;

    // Forwards every call to each entry of b.
    private static final b_2 c = new b_2() {

        @Override
        public void a(String message, Object... args) {
            // The for-each reads a_2.b once, so an array assigned during the loop takes effect
            // only from the next call; with zero destinations the body never runs.
            for (b_2 tree : a_2.b) {
                tree.a(message, args);
            }
        }

        @Override
        public void b(String message, Object... args) {
            for (b_2 tree : a_2.b) {
                tree.b(message, args);
            }
        }

        @Override
        public void c(Throwable exception, String message, Object... args) {
            for (b_2 tree : a_2.b) {
                tree.c(exception, message, args);
            }
        }

        @Override
        public void d(String message, Object... args) {
            for (b_2 tree : a_2.b) {
                tree.d(message, args);
            }
        }

        @Override
        public void e(String message, Object... args) {
            for (b_2 tree : a_2.b) {
                tree.e(message, args);
            }
        }

        @Override
        public void f(Throwable exception, String message, Object... args) {
            for (b_2 tree : a_2.b) {
                tree.f(exception, message, args);
            }
        }
    };

    /** A log destination. */
    public static abstract class b_2 {

        public b_2() {
            new ThreadLocal<String>();
        }

        /**
         * Subclasses implement all six methods, and c passes each facade call to them with its
         * arguments unchanged.
         */
        public abstract void a(String message, Object... args);

        public abstract void b(String message, Object... args);

        public abstract void c(Throwable exception, String message, Object... args);

        public abstract void d(String message, Object... args);

        public abstract void e(String message, Object... args);

        public abstract void f(Throwable exception, String message, Object... args);


    }
}
