/*
 * Sends the member's chosen interests to the backend and turns the HTTP outcome into model updates
 * or bus events. saveInterests records the request and clears the retry flag. send issues the
 * request on an IO thread, and onResponse or onError then run on the main thread through the
 * success and error actions. A 460 reply triggers one token refresh and a resend of the same
 * pending request; a second 460, or a 401, ends the session. The pending and refreshed fields are
 * shared across these steps, so a new saveInterests call during a save replaces them.
 */
package no.dravanor.loyaltyapp.components.identity.presenters;

import org.greenrobot.eventbus.EventBus;

import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfileInterests;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * InterestsApi on the identity backend: saves the member's interests with their access token
 * (refreshing it once when it has expired), stores a saved selection in the InterestsModel and
 * reports other outcomes as InterestsApi events.
 */
public class SaveInterestsPresenter implements InterestsApi
{
    private final IdentityRepository repository;
    private final AuthManager authManager;
    private final EventBus eventBus;
    private final InterestsModel interestsModel;
    private final RefreshTokenDelegate refreshTokenDelegate;
    /**
     * The request in flight; a resend after a refresh uses it again, and on success it tells which
     * names were saved.
     */
    private ProfileInterests pending;
    /**
     * Limits refresh-and-retry to once per saveInterests call.
     */
    private boolean refreshed;

    public SaveInterestsPresenter(IdentityRepository repository, AuthManager authManager, EventBus eventBus,
                                  InterestsModel interestsModel, RefreshTokenDelegate refreshTokenDelegate)
    {
        this.repository = repository;
        this.authManager = authManager;
        this.eventBus = eventBus;
        this.interestsModel = interestsModel;
        this.refreshTokenDelegate = refreshTokenDelegate;
    }

    @Override
    public void saveInterests(ProfileInterests profileInterests)
    {
        pending = profileInterests;
        refreshed = false;
        send();
    }

    private void send()
    {
        // The access token is read at call time, so a resend after a refresh uses the new token.
        repository.updateMemberInterests(authManager.getAccessToken(), pending)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(InterestsSuccessAction.create(this), InterestsErrorAction.create(this));
    }

    final void onResponse(Response response)
    {
        if (response.isSuccessful())
        {
            // Rebuilds the selection from the offered interests instead of taking the request as
            // it is, so names the model does not offer are not stored.
            interestsModel.setSelectedInterests(
                    Interest.findMatchingApiName(interestsModel.getAvailableInterests(), pending.getInterests()));
        }
        else if (response.code() == 460 && !refreshed)
        {
            // Set before refreshing, so a second 460 after the retry falls through to the
            // session-expired branch instead of looping.
            refreshed = true;
            refreshTokenDelegate.refreshToken(new RefreshTokenDelegate.RefreshTokenCallback()
            {
                @Override
                public void success()
                {
                    send();
                }

                @Override
                public void error(Throwable e)
                {
                    onError(e);
                }

                @Override
                public void tokenExpired()
                {
                    // The refresh could not renew the session, so this is reported as an expired
                    // session rather than as an error.
                    eventBus.post(new SessionExpiredEvent());
                }
            });
        }
        else if (response.code() == 401 || response.code() == 460)
        {
            // Reached for a 401 at any time, and for a 460 only once a refresh has already been
            // tried.
            eventBus.post(new SessionExpiredEvent());
        }
        else if (response.code() == 422)
        {
            // A 422 gets its own event, apart from the generic error.
            eventBus.post(new InvalidInterestsEvent());
        }
        else
        {
            // Any other non-success status is wrapped in an HttpException and reported the same
            // way as a failed call.
            onError(new HttpException(response));
        }
    }

    final void onError(Throwable throwable)
    {
        eventBus.post(new InterestsErrorEvent(throwable));
    }
}
