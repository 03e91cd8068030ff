/*
 * Both callbacks take no arguments and return nothing, so an input has to keep any state it needs
 * itself.
 */
package no.dravanor.loyaltyapp.components.identity;

/** An input a form binder sets up: onLogout makes it read-only, onRefresh marks it required. */
public interface FormInput {

    void onLogout();

    void onRefresh();
}
