/*
 * Adapts an RxJava success callback to the presenter: each emitted item is cast to
 * SyncResponseBundle and handed to LicensePlatesPresenter.handleProfileResult. That method chooses
 * between showing the plates, refreshing the token and showing an error.
 */
package no.dravanor.loyaltyapp.components.identity.parking.licenseplates;

import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileSyncRequest;

import rx.functions.Action1;

final class ProfileLoadedAction implements Action1 {

    private final LicensePlatesPresenter presenter;

    public static Action1 create(LicensePlatesPresenter presenter) {
        return new ProfileLoadedAction(presenter);
    }

    private ProfileLoadedAction(LicensePlatesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object obj) {
        LicensePlatesPresenter licensePlatesPresenter = this.presenter;
        licensePlatesPresenter.handleProfileResult((ProfileSyncRequest.SyncResponseBundle) obj);
    }
}
