/*
 * Turns a throwable into a message string; with a single method, a lambda can implement it.
 */
package app.resources;

public interface ThrowableMessageProvider {

	String toMessage(Throwable e);
}
