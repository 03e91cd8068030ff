/*
 * Declares the callbacks a parking screen implements: the outcome of registering or removing a
 * plate, a loading, error or loaded state together with its plates, and an edit to one plate's
 * text. A static helper fills in an empty plate list when the caller leaves it out.
 */
package no.dravanor.loyaltyapp.components.identity.parking;

import java.util.List;

import kotlin.collections.CollectionsKt;

public interface ParkingView {

    void showRegisterResult(RegisterResult result);

    void showViewState(ViewState state, List<? extends Lpn> licensePlates);

    void showPlateUpdate(int position, String plate);

    public enum RegisterResult{
        RegisterSuccess,
        RegisterError,
        UnregisterSuccess,
        UnregisterError,
        BlankLPNError,
        SessionExpired
    }

    public enum ViewState{
        LOADING,
        ERROR,
        LOADED
    }

    final class ParkingViewDefaults {
        /**
         * Bit 2 of mask marks the plate list as omitted. With mask 2 the view gets an empty list,
         * and with mask 0 it gets licensePlates as passed. A non-null marker is refused with an
         * exception.
         */
        public static void showViewState(ParkingView view, ViewState state, List licensePlates, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showViewState");
            }
            view.showViewState(state, (mask & 2) != 0 ? CollectionsKt.emptyList() : licensePlates);
        }
    }
}
