/*
 * Interface for opening registration, either from an MsisdnInput session or from a phone string.
 */
package no.dravanor.loyaltyapp.components.identity;

import no.dravanor.loyaltyapp.components.identity.auth.MsisdnInput;

public interface RegistrationNavigator2 {

    void openRegistrationForSession(MsisdnInput msisdnInput);

    void openRegistrationForPhone(String phone);
}
