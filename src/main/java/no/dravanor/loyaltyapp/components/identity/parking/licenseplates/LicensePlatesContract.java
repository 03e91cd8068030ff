/*
 * Pairs a presenter that starts loading license plates on attach with the view callbacks it
 * reports back through.
 */
package no.dravanor.loyaltyapp.components.identity.parking.licenseplates;

import java.util.List;

public interface LicensePlatesContract {

    public interface LicensePlatesView {

        void showError();

        void showLicensePlates(List<String> list);

        void showTokenExpired();
    }

    void attach(LicensePlatesView licensePlatesView);
}
