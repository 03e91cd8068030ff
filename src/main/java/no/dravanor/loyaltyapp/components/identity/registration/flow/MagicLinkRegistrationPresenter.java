/*
 * Registers a member by email and then either sends a magic link to that address or starts login
 * with the same identifier, depending on a flag fixed at construction. Validation failures are
 * sorted by inspecting the error body: a duplicate email, a duplicate phone number, or otherwise a
 * set of field errors posted for the form.
 */
package no.dravanor.loyaltyapp.components.identity.registration.flow;

import java.util.HashMap;
import java.util.Set;

import rx.Observable;

import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.login.phone.LoginContract;
import no.dravanor.loyaltyapp.components.identity.login.magiclink.MagicLinkContract;
import no.dravanor.loyaltyapp.components.identity.parsing.ErrorParser;
import no.dravanor.loyaltyapp.components.identity.profile.CookieConsentTracker;
import no.dravanor.loyaltyapp.components.identity.notifications.FieldError;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class MagicLinkRegistrationPresenter extends BaseRegistrationPresenter {

    private final MagicLinkContract magicLinkApi;
    /**
     * Decides the success path once for the life of this presenter; it cannot change between
     * requests.
     */
    private final boolean magicLinkEnabled;

    public MagicLinkRegistrationPresenter(IdentityRepository identityApi,
                                          EventBus eventBus,
                                          ErrorParser tracker,
                                          LoginContract loginStore,
                                          MagicLinkContract magicLinkApi,
                                          CookieConsentTracker profileStore,
                                          boolean magicLinkEnabled) {
        super(identityApi, eventBus, tracker, loginStore, profileStore);
        this.magicLinkApi = magicLinkApi;
        this.magicLinkEnabled = magicLinkEnabled;
    }

    @Override
    protected Observable<Response<Void>> createObservable() {
        // Reads the email and value from the identifier stored by start, so this must not run
        // before start has set params.
        return identityApi.createMemberByEmail(params.email, params.value, details, extras);
    }

    @Override
    protected void onValidationError(ProfilePersonalDetails details, Response<Void> response) {
        String errorBody = readErrorBody(response);

        // The checks run in this order, so a body that the parser reports as both a duplicate
        // email and a duplicate phone number posts only EmailInUseEvent.
        if (tracker.isDuplicateEmail(errorBody)) {
            eventBus.post(new EmailInUseEvent());
        } else if (tracker.isDuplicateMsisdn(errorBody)) {
            // A duplicate phone number is reported as needing confirmation rather than as an
            // error.
            eventBus.post(new ConfirmationRequiredEvent());
        } else {

            Set<FieldError> errors = tracker.getErrors(errorBody);
            // For any other validation failure, the field errors parsed from the same body are
            // posted together with the phone from the stored identifier.
            eventBus.post(new ValidationErrorEvent(params.phone, details, errors));
        }
    }

    @Override
    protected void onSuccess(HashMap<String, Object> extras) {
        if (magicLinkEnabled) {
            // The link goes to the email address the member was just registered with.
            magicLinkApi.sendMagicLink(params.email);
        } else {
            // Without magic links, login starts with the identifier used for registration.
            loginStore.startLogin(this.params, true);
        }
    }
}
