/*
 * Logs a member in with the phone and value of a ContactIdentifier by filling in the hooks of a
 * shared login subscriber and reporting outcomes as LoginContract events. startLogin stores the
 * identifier and the keep-signed-in flag, then subscribes to the request that createObservable
 * builds from that identifier. The hook overrides save user data to the session and turn an
 * unauthorized answer into LoginSucceeded, an error into LoginFailure and completion into
 * LoginUserReady.
 */
package no.dravanor.loyaltyapp.components.identity.login.phone;

import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.ResultCallback;
import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslatorRepository;
import no.dravanor.loyaltyapp.components.identity.api.rro.AuthenticationRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO;
import no.dravanor.loyaltyapp.components.identity.login.BaseLoginSubscriber;
import no.dravanor.loyaltyapp.components.identity.parsing.TranslationParser;
import no.dravanor.loyaltyapp.components.identity.presenters.InterestsModel;
import no.dravanor.loyaltyapp.components.identity.request.ContactIdentifier;
import no.dravanor.loyaltyapp.components.identity.session.TextTransformer;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class TokenLoginPresenter extends BaseLoginSubscriber implements LoginContract {

    public TokenLoginPresenter(IdentityRepository apiService, AuthManager authManager, EventBus eventBus, SchemaTranslatorRepository schemaTranslatorRepository, TranslationParser translationParser, TextTransformer session, InterestsModel interestsStorage, ResultCallback interceptors) {
        super(apiService, authManager, eventBus, schemaTranslatorRepository, translationParser, session, interestsStorage, interceptors);
    }

    @Override
    protected void onUserLoaded(ContactIdentifier credentials, AuthenticationRRO authResponse, UserRRO userResponse) {
        // authResponse and userResponse must both be non-null; the phone comes from the
        // identifier, not from the user response.
        session.saveMsisdnSession(credentials.phone, authResponse.refreshToken, authResponse.accessToken, userResponse.getMemberId(), userResponse.getPersonId());
    }

    @Override
    protected void onUnauthorized(ContactIdentifier credentials) {
        // LoginViewPresenter treats this event as a rejected password.
        eventBus.post(new LoginSucceeded(credentials));
    }

    @Override
    protected void onError(Throwable error) {
        eventBus.post(new LoginFailure(error));
    }

    @Override
    protected void onLoginComplete(ContactIdentifier credentials, UserRRO userData) {
        // keepSignedIn travels as setupRequired; when it is true, LoginViewPresenter does not
        // update the view.
        eventBus.post(new LoginUserReady(credentials, userData.getMemberId(), userData, keepSignedIn));
    }

    @Override
    protected rx.Observable<Response<AuthenticationRRO>> createObservable() {
        // Reads the identifier set in startLogin, so startLogin must run first.
        return apiService.authenticateByMsisdn(callback.phone, callback.value);
    }

    @Override
    public void startLogin(ContactIdentifier credentials, boolean isAppSessionSingleUser) {
        // Set before observe() because createObservable reads it.
        this.callback = credentials;
        keepSignedIn = isAppSessionSingleUser;
        subscribeTo(observe());
    }

    private boolean keepSignedIn;
}
