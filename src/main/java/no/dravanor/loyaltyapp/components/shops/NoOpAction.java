/*
 * Shared RxJava Action that does nothing, for completions needing no handling.
 */
package no.dravanor.loyaltyapp.components.shops;

import io.reactivex.functions.Action;

final class NoOpAction implements Action {
	public static final NoOpAction INSTANCE = new NoOpAction();
	@Override public final void run() {}
}
