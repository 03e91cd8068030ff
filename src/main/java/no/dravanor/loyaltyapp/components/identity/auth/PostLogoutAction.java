package no.dravanor.loyaltyapp.components.identity.auth;

/**
 * An extra step the identity config may run after logout.
 */
public interface PostLogoutAction {
}
