/*
 * Loads the member schema and its translations together and reports the outcome through a
 * caller-supplied callback. createObservable zips the two requests into one RegistrationResult;
 * ResultSuccessAction passes that to handleResult, and ResultErrorAction passes stream errors to
 * notifyError. handleResult requires both responses to be successful. Then handleSuccess parses
 * the translations, installs them, orders consents, stores the schema and loads interests, all
 * before calling onSuccess on the callback.
 */
package no.dravanor.loyaltyapp.components.identity.registration.flow;

import okhttp3.ResponseBody;

import java.io.IOException;

import rx.Observable;

import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslatorRepository;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsOrderer;
import no.dravanor.loyaltyapp.components.identity.parsing.TranslationParser;
import no.dravanor.loyaltyapp.components.identity.parsing.Translations;
import no.dravanor.loyaltyapp.components.identity.request.ScheduledRequest;
import no.dravanor.loyaltyapp.components.identity.memberschema.MemberSchemaHolder;
import no.dravanor.loyaltyapp.components.identity.presenters.InterestsModel;
import no.dravanor.loyaltyapp.components.identity.session.TextTransformer;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

public class RegistrationPresenter extends ScheduledRequest<RegistrationContract.RegistrationResult> implements RegistrationContract {

    private IdentityRepository identityApi;
    private TextTransformer profileRepository;
    private TranslationParser tracker;
    private SchemaTranslatorRepository memberApi;
    private InterestsModel profileSyncer;
    private MemberSchemaHolder sessionManager;
    private ConsentsOrderer consentsManager;

    public RegistrationPresenter(SchemaTranslatorRepository memberApi,
                                 IdentityRepository identityApi,
                                 TextTransformer profileRepository,
                                 TranslationParser tracker,
                                 InterestsModel profileSyncer,
                                 MemberSchemaHolder sessionManager,
                                 ConsentsOrderer consentsManager) {
        // Passes the RxJava io scheduler and the Android main-thread scheduler to the request base
        // class.
        super(rx.schedulers.Schedulers.io(), rx.android.schedulers.AndroidSchedulers.mainThread());

        this.identityApi = identityApi;
        this.tracker = tracker;
        this.profileRepository = profileRepository;
        this.memberApi = memberApi;
        this.profileSyncer = profileSyncer;
        this.sessionManager = sessionManager;

        this.consentsManager = consentsManager;
    }

    /**
     * The body stream can be consumed only once. On IOException null is returned.
     */
    private String readBody(Response<ResponseBody> memberSchemaResponse) {
        try {
            return memberSchemaResponse.body().string().toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Each call binds a new pair of actions to the given callback, so results go to the caller
     * that started this particular register call.
     */
    private void subscribeResult(Observable<RegistrationContract.RegistrationResult> observable, RegistrationContract.RegistrationCallback callback) {
        observable.subscribe(
                ResultSuccessAction.create(this, callback),
                ResultErrorAction.create(this, callback)
        );
    }

    /**
     * Package-private and final so the action adapters in this package can reach it while
     * subclasses cannot change how errors are delivered.
     */
    final void notifyError(Throwable th, RegistrationContract.RegistrationCallback callback) {
        callback.error(th);
    }

    final void handleResult(RegistrationContract.RegistrationResult result, RegistrationContract.RegistrationCallback callback) {

        Response<MemberSchemaRRO> memberSchemaRRO = result.schemaResponse;
        Response<ResponseBody> memberSchemaResponse = result.detailsResponse;

        // Success requires both HTTP responses to succeed; a single failure fails the whole load.
        if (memberSchemaRRO.isSuccessful() && memberSchemaResponse.isSuccessful()) {
            handleSuccess(memberSchemaRRO, memberSchemaResponse, callback);
        } else {
            // Picks the failing response for the exception. Example: schema 200 and translations
            // 404 gives an HttpException built from the 404 response. If both failed, the schema
            // response is used.
            notifyError(new HttpException(memberSchemaRRO.isSuccessful() ? memberSchemaResponse : memberSchemaRRO), callback);
        }
    }

    private void handleSuccess(Response<MemberSchemaRRO> memberSchemaRRO, Response<ResponseBody> memberSchemaResponse,
                               RegistrationContract.RegistrationCallback callback) {

        // This check runs before the translations body is read, so on this path the body stream is
        // never consumed.
        if (hasNoItemsOrder(memberSchemaRRO.body())) {
            notifyError(null, callback);
            return;
        }

        // The body can be read only once, so it is kept in this local string and used for parsing.
        String body = readBody(memberSchemaResponse);
        if (body == null) {
            notifyError(new IOException("translations body unreadable"), callback);
            return;
        }
        Translations translations = tracker.parse(body);
        // The parsed translations are installed before the schema is stored and interests load,
        // and the same object is also passed to loadInterests.
        profileRepository.setDelegate(translations);

        consentsManager.orderConsents(memberSchemaRRO.body());

        sessionManager.setMemberSchema(memberSchemaRRO.body());
        profileSyncer.loadInterests(memberSchemaRRO.body(), null, translations);
        // The callback comes last, so by the time a caller hears of success the schema holder, the
        // translations delegate and the interests have all been set.
        callback.onSuccess(memberSchemaRRO.body());
    }

    // True when an items order is present but has neither default nor Android values.
    private boolean hasNoItemsOrder(MemberSchemaRRO memberSchemaRRO) {
        // If getItemsOrder returns null this is false and loading goes on. Only an items order
        // whose defaultValues and androidValues are both null makes it true.
        return memberSchemaRRO.getItemsOrder() != null &&
                (memberSchemaRRO.getItemsOrder().defaultValues == null &&
                        memberSchemaRRO.getItemsOrder().androidValues == null);
    }

    @Override
    public void register(RegistrationContract.RegistrationCallback callback) {
        // Each call subscribes to a fresh observe() and reports to the given callback.
        subscribeResult(observe(), callback);
    }

    @Override
    protected Observable<RegistrationContract.RegistrationResult> createObservable() {
        // zip emits once, pairing the first item from each request; if either request errors, the
        // zipped stream errors and the callback's error method receives it.
        return Observable.zip(identityApi.getMemberSchema(), memberApi.getSchemaTranslations(), RegistrationResultCombiner.getInstance());
    }
}
