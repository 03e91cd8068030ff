/*
 * Runs an email login through the BaseLoginSubscriber pipeline and turns each outcome into an
 * EventBus event that LoginPresenterImpl subscribes to. startLogin records the recipient and the
 * remember flag, then builds and subscribes to the request, which createObservable supplies as
 * authenticateByEmail. onUserLoaded saves the session. onLoginComplete posts LoginUserReady,
 * onUnauthorized posts LoginSucceeded and onError posts LoginFailure.
 */
package no.dravanor.loyaltyapp.components.identity.login.presenter;

import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.ResultCallback;
import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslatorRepository;
import no.dravanor.loyaltyapp.components.identity.api.rro.AuthenticationRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO;
import no.dravanor.loyaltyapp.components.identity.login.BaseLoginSubscriber;
import no.dravanor.loyaltyapp.components.identity.login.phone.LoginContract;
import no.dravanor.loyaltyapp.components.identity.request.ContactIdentifier;
import no.dravanor.loyaltyapp.components.identity.parsing.TranslationParser;
import no.dravanor.loyaltyapp.components.identity.presenters.InterestsModel;
import no.dravanor.loyaltyapp.components.identity.session.TextTransformer;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;
import rx.Observable;

public class AuthenticationTask extends BaseLoginSubscriber {
    private boolean rememberUser;

    public AuthenticationTask(IdentityRepository apiService, AuthManager session, EventBus eventBus, SchemaTranslatorRepository genderSchemaRepo, TranslationParser translationParser, TextTransformer intentTransformer, InterestsModel interestsModel, ResultCallback config) {
        super(apiService, session, eventBus, genderSchemaRepo, translationParser, intentTransformer, interestsModel, config);
    }

    @Override
    protected void onUnauthorized(ContactIdentifier recipient) {
        // LoginPresenterImpl handles LoginSucceeded by tracking a failed login and showing a
        // password error.
        this.eventBus.post(new LoginContract.LoginSucceeded(recipient));
    }

    @Override
    protected void onUserLoaded(ContactIdentifier recipient, AuthenticationRRO loginResult, UserRRO user) {
        // Stores the tokens from the authentication result, together with the member and person
        // ids from the loaded user, under the recipient's email.
        this.session.saveEmailSession(recipient.email, loginResult.refreshToken, loginResult.accessToken, user.getMemberId(), user.getPersonId());
    }

    @Override
    public void startLogin(ContactIdentifier recipient, boolean rememberUser) {
        // Both fields are set first because createObservable reads callback and onLoginComplete
        // reads rememberUser.
        this.callback = recipient;
        this.rememberUser = rememberUser;
        Observable loginObservable = this.observe();
        this.subscribeTo(loginObservable);
    }

    @Override
    protected Observable<Response<AuthenticationRRO>> createObservable() {
        // Sends the email and value of the recipient stored by startLogin.
        return this.apiService.authenticateByEmail(this.callback.email, this.callback.value);
    }

    @Override
    protected void onLoginComplete(ContactIdentifier recipient, UserRRO user) {
        // Carries the recipient, member id, user and the remember flag given to startLogin.
        this.eventBus.post(new LoginContract.LoginUserReady(recipient, user.getMemberId(), user, this.rememberUser));
    }

    @Override
    protected void onError(Throwable error) {
        this.eventBus.post(new LoginContract.LoginFailure(error));
    }
}
