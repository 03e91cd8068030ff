/*
 * Loads the member, the schema translations and the member schema in one zipped request. On full
 * success it applies user consents, caches the translations, orders consents, stores interests and
 * posts a SyncSuccessEvent on the EventBus. sync clears the retry flag and subscribes, and
 * ProfileSyncResultAction and ProfileSyncErrorAction route the result into handleResult or
 * emitError. A 460 on the member response triggers one token refresh and a resubscription; any
 * other failure posts a SyncErrorEvent for the first failing response.
 */
package no.dravanor.loyaltyapp.components.identity.profile.model;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslatorRepository;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserProfileRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.ProfileProperties;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsOrderer;
import no.dravanor.loyaltyapp.components.identity.parsing.TranslationParser;
import no.dravanor.loyaltyapp.components.identity.parsing.Translations;
import no.dravanor.loyaltyapp.components.identity.presenters.Interest;
import no.dravanor.loyaltyapp.components.identity.presenters.InterestsModel;
import no.dravanor.loyaltyapp.components.identity.profile.CookieConsentTracker;
import no.dravanor.loyaltyapp.components.identity.profile.model.ProfileSyncRequest.SyncResponseBundle;
import no.dravanor.loyaltyapp.components.identity.request.ScheduledRequest;
import no.dravanor.loyaltyapp.components.identity.session.TextTransformer;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

public class ProfileSyncOperation extends ScheduledRequest<SyncResponseBundle> implements ProfileSyncRequest {

    private IdentityRepository identityManager;
    private SchemaTranslatorRepository profileApi;
    private AuthManager authenticator;
    private EventBus eventBus;
    private TranslationParser interestsMapper;
    private InterestsModel interestsStore;
    private TextTransformer profileCache;
    private RefreshTokenDelegate refreshTokenDelegate;
    private ConsentsOrderer consentsStore;
    private CookieConsentTracker profileStore;
    /**
     * sync clears this flag and the first 460 sets it, which limits each sync to one token
     * refresh.
     */
    private boolean refreshed;

    public ProfileSyncOperation(IdentityRepository identityManager,
                                SchemaTranslatorRepository profileApi,
                                AuthManager authenticator,
                                EventBus eventBus,
                                TranslationParser interestsMapper,
                                InterestsModel interestsStore,
                                TextTransformer profileCache,
                                RefreshTokenDelegate refreshTokenDelegate,
                                ConsentsOrderer consentsStore,
                                CookieConsentTracker profileStore) {
        super(rx.schedulers.Schedulers.io(), rx.android.schedulers.AndroidSchedulers.mainThread());
        this.identityManager = identityManager;
        this.profileApi = profileApi;
        this.authenticator = authenticator;
        this.eventBus = eventBus;
        this.interestsMapper = interestsMapper;
        this.profileCache = profileCache;
        this.interestsStore = interestsStore;
        this.refreshTokenDelegate = refreshTokenDelegate;
        this.consentsStore = consentsStore;
        this.profileStore = profileStore;
    }

    /**
     * Interests count as configured only when the schema has profile properties that contain an
     * interests entry; a null properties map counts as not configured.
     */
    private boolean hasInterestsConfig(MemberSchemaRRO body) {
        ProfileProperties properties = body.getProfileProperties();
        return properties != null && properties.get("interests") != null;
    }

    final void emitError(Throwable e) {
        eventBus.post(new SyncErrorEvent(e));
    }

    private void refreshToken() {
        refreshTokenDelegate.refreshToken(new RefreshTokenDelegate.RefreshTokenCallback() {
            @Override
            public void success() {
                // Resubscribes with refreshed still set, so another 460 is reported as an error
                // instead of triggering another refresh.
                executeSync(observe());
            }

            @Override
            public void error(Throwable e) {
                emitError(e);
            }

            @Override
            public void tokenExpired() {
                eventBus.post(new SyncTokenExpiredEvent());
            }
        });
    }

    final void handleResult(SyncResponseBundle responseBundle) {
        final Response<UserRRO> user = responseBundle.userResponse;
        final Response<okhttp3.ResponseBody> interests = responseBundle.consentsResponse;
        final Response<MemberSchemaRRO> member = responseBundle.memberResponse;

        if (user.isSuccessful() && interests.isSuccessful() && member.isSuccessful()) {
            // User consents are applied before applyResults, so they are recorded even if the
            // translations body later fails to read.
            profileStore.applyUserConsents(user.body());
            applyResults(user, interests, member);
            return;
        }
        // Only the user response from getMember is checked for 460; a 460 on the translations or
        // schema request is reported as an ordinary error.
        if (user.code() == 460 && !refreshed) {
            refreshed = true;
            refreshToken();
            return;
        }
        // Report the first response that failed
        Response<?> resultError = user.isSuccessful() ?
                (interests.isSuccessful() ? member : interests) :
                user;
        // Example: user 200, translations 500 and schema 200 reports the translations response; a
        // user 460 that arrives after a refresh has already happened reports the user response.
        emitError(new HttpException(resultError));
    }

    private void applyResults(Response<UserRRO> user, Response<okhttp3.ResponseBody> interests,
                              Response<MemberSchemaRRO> member) {
        // A null body means readBody has already posted a SyncErrorEvent, so no success event
        // follows.
        String body = readBody(interests);
        if (body == null) {
            return;
        }
        Translations translations = interestsMapper.parse(body);

        UserProfileRRO userProfile = user.body().getProfile();
        MemberSchemaRRO memberSchema = member.body();

        // The translation delegate is set and the consents are ordered before interests are
        // applied, so all three are updated by the time SyncSuccessEvent is posted.
        profileCache.setDelegate(translations);
        consentsStore.orderConsents(member.body());
        applyInterests(translations, userProfile, memberSchema);

        eventBus.post(new SyncSuccessEvent(member.body(), user.body()));
    }

    private void applyInterests(Translations translations,
                                UserProfileRRO userProfile,
                                MemberSchemaRRO memberSchema) {
        // There are three outcomes. Without an interests config, both lists are cleared. With a
        // config but no stored user interests, all options are set with an empty selection.
        // Otherwise the selection is the set of options that match the user's stored values by API
        // name.
        if (hasInterestsConfig(memberSchema)) {
            // Option keys from the schema are turned into Interest objects through the parsed
            // translations.
            List<Interest> interests = translations.resolveInterests(
                    getProfileInterestOptions(memberSchema));
            if (hasUserInterests(userProfile)) {
                List<Interest> userInterests = Interest.findMatchingApiName(interests,
                        getUserInterests(userProfile));
                interestsStore.setInterests(interests, userInterests);
            } else {
                interestsStore.setInterests(interests, new ArrayList<Interest>());
            }
        } else {
            interestsStore.setInterests(new ArrayList<Interest>(), new ArrayList<Interest>());
        }
    }

    private boolean hasUserInterests(UserProfileRRO userProfile) {
        // Only checks that the value is present; its type is not checked until getUserInterests
        // casts it.
        return userProfile.getProperties().get("interests") != null;
    }

    private List<String> getProfileInterestOptions(MemberSchemaRRO memberSchema) {
        // Reached only after hasInterestsConfig has confirmed that the properties map and its
        // interests entry exist.
        return memberSchema.getProfileProperties().get("interests").getItems().getOptions();
    }

    private List<String> getUserInterests(UserProfileRRO userProfile) {
        // Unchecked cast of the stored interests value to a list of strings.
        return (List<String>) userProfile.getProperties().get("interests");
    }

    /**
     * OkHttp response bodies can be read only once, so the text is read here a single time and
     * handed to the parser.
     */
    private String readBody(Response<okhttp3.ResponseBody> response) {
        try {
            // If the body cannot be read, the error is reported and null is returned.
            return response.body().string().toString();
        } catch (IOException e) {
            e.printStackTrace();
            emitError(e);
        }
        return null;
    }

    private void executeSync(rx.Observable<SyncResponseBundle> observable) {
        observable.subscribe(ProfileSyncResultAction.create(this),
                ProfileSyncErrorAction.create(this));
    }

    @Override
    public void sync() {
        // Clearing refreshed before subscribing gives each sync call its own single refresh
        // attempt.
        refreshed = false;
        rx.Observable<SyncResponseBundle> response = observe();
        executeSync(response);
    }

    @Override
    protected rx.Observable<SyncResponseBundle> createObservable() {
        // Zip order is member, translations, schema, and ThreeResponseCombiner relies on that
        // order to fill the bundle; the bundle is emitted only after all three responses have
        // arrived.
        return rx.Observable.zip(
                identityManager.getMember(authenticator.getAccessToken()),
                profileApi.getSchemaTranslations(),
                identityManager.getMemberSchema(),
                ThreeResponseCombiner.getInstance());
    }
}
