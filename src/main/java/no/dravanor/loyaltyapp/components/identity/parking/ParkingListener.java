/*
 * Callbacks from the plate list rows; ParkingActivity implements them and passes each one on to
 * the presenter.
 */
package no.dravanor.loyaltyapp.components.identity.parking;

/**
 * What the plate list's rows report to the parking screen.
 */
public interface ParkingListener {

    /** The remove button of the row at this position was clicked. */
    void onPlateItemClicked(int position);

    void onPlateTextChanged(int position, String text);

    /** The trailing row's button was clicked: another plate is to be entered. */
    void onRetry();
}
