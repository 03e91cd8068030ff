/*
 * Implements PostLogoutAction without declaring any members of its own.
 */
package no.dravanor.loyaltyapp.components.identity.states;

import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutAction;

public final class NoOpPostLogoutAction implements PostLogoutAction {
}
