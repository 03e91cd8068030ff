/*
 * Loads the signed-in member's license plates for a view. attach resets the refresh flag and
 * subscribes to a request that zips the member profile with the member schema. The result comes
 * back through ProfileLoadedAction or ErrorAction. A 460 status from either response triggers one
 * token refresh and a new subscription; any other failure is shown as an error.
 */
package no.dravanor.loyaltyapp.components.identity.parking.licenseplates;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserProfileRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.request.ScheduledRequest;
import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileSyncRequest.SyncResponseBundle;

import retrofit2.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LicensePlatesPresenter extends ScheduledRequest<SyncResponseBundle> implements LicensePlatesContract {

    private AuthManager session;
    private IdentityRepository api;
    private LicensePlatesContract.LicensePlatesView view;
    private RefreshTokenDelegate authManager;
    /**
     * Set once a refresh has been tried, so a second 460 within the same attach shows an error
     * instead of refreshing again. attach clears it.
     */
    private boolean refreshed;

    public LicensePlatesPresenter(AuthManager session, RefreshTokenDelegate authManager, IdentityRepository api) {
        super(Schedulers.io(), AndroidSchedulers.mainThread());
        this.session = session;
        this.api = api;
        this.authManager = authManager;
    }

    @Override
    protected Observable<SyncResponseBundle> createObservable() {
        // Each time this observable is built, the access token is read again. ResponseZipper packs
        // the zipped pair into a SyncResponseBundle.
        return Observable.zip(this.api.getMember(this.session.getAccessToken()), this.api.getMemberSchema(), ResponseZipper.getInstance());
    }

    private void extractLicensePlates(Response<UserRRO> userResponse, Response<MemberSchemaRRO> memberResponse) {
        // Expects the member response to have a body with a profile. A missing license_plate
        // property gives the view an empty list, not an error.
        UserProfileRRO profile = ((UserRRO) userResponse.body()).getProfile();
        List<String> licensePlates = new ArrayList<>();
        if (profile.getProperties().get("license_plate") != null) {
            licensePlates.addAll((List) profile.getProperties().get("license_plate"));
        }
        this.view.showLicensePlates(licensePlates);
    }

    private void subscribeTo(Observable<SyncResponseBundle> observable) {
        // Results and errors reach the presenter's package methods through the two action classes.
        observable.subscribe(ProfileLoadedAction.create(this), ErrorAction.create(this));
    }

    /**
     * Every request error ends in the generic error view; the throwable itself is not inspected.
     */
    final void onError(Throwable error) {
        this.view.showError();
    }

    private void refreshToken() {
        this.authManager.refreshToken(new RefreshTokenDelegate.RefreshTokenCallback() {
            public void error(Throwable t) {
                LicensePlatesPresenter.this.onError(t);
            }

            public void success() {
                // After a successful refresh the whole request is started again. If it returns 460
                // once more, the error is shown.
                LicensePlatesPresenter.this.subscribeTo(LicensePlatesPresenter.this.observe());
            }

            public void tokenExpired() {
                // An expired refresh token goes to its own view callback instead of the error
                // view.
                LicensePlatesPresenter.this.view.showTokenExpired();
            }
        });
    }

    final void handleProfileResult(SyncResponseBundle syncResponseBundle) {
        Response<UserRRO> userResponse = syncResponseBundle.userResponse;
        Response<MemberSchemaRRO> memberResponse = syncResponseBundle.memberResponse;
        // Status 460 means the access token has to be refreshed
        boolean expired = userResponse.code() == 460 || memberResponse.code() == 460;
        // Success needs both responses to succeed. For example, user 500 with schema 200 is not a
        // 460, so the error shows at once with no refresh, while user 200 with schema 460 on the
        // first pass starts a refresh.
        if (userResponse.isSuccessful() && memberResponse.isSuccessful()) {
            extractLicensePlates(userResponse, memberResponse);
        } else if (expired && !refreshed) {
            refreshed = true;
            refreshToken();
        } else {
            this.view.showError();
        }
    }

    @Override
    public void attach(LicensePlatesContract.LicensePlatesView view) {
        // The view must be set before any result arrives, because every handler reports through
        // it.
        this.view = view;
        refreshed = false;
        subscribeTo(observe());
    }
}
