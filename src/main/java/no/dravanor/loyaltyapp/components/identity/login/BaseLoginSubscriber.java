/*
 * Runs a two-stage login. First, subscribeTo feeds an authentication response through
 * ResponseAction into onAuthenticationResponse. On success, that method zips three more requests
 * with the authentication response into one LoginContract.LoginResponses: the member fetched with
 * the access token, the schema translations and the member schema. CombinedResultAction passes the
 * result to onCombinedResult, and ErrorAction or ThrowableAction passes any stream error to
 * onError. A fully successful result reaches processSuccess, which parses the translations and
 * updates the gender converter, interests and session. It then calls the subclass hooks
 * onUserLoaded and onLoginComplete in that order.
 */
package no.dravanor.loyaltyapp.components.identity.login;

import okhttp3.ResponseBody;

import java.io.IOException;

import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.ResultCallback;
import no.dravanor.loyaltyapp.components.identity.api.IdentityRepository;
import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslatorRepository;
import no.dravanor.loyaltyapp.components.identity.api.rro.AuthenticationRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.login.phone.LoginContract;
import no.dravanor.loyaltyapp.components.identity.parsing.TranslationParser;
import no.dravanor.loyaltyapp.components.identity.parsing.Translations;
import no.dravanor.loyaltyapp.components.identity.presenters.InterestsModel;
import no.dravanor.loyaltyapp.components.identity.profile.GenderOption;
import no.dravanor.loyaltyapp.components.identity.request.ContactIdentifier;
import no.dravanor.loyaltyapp.components.identity.request.ScheduledRequest;
import no.dravanor.loyaltyapp.components.identity.session.TextTransformer;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

public abstract class BaseLoginSubscriber extends ScheduledRequest<Response<AuthenticationRRO>> implements LoginContract {
   protected final IdentityRepository apiService;
   protected final AuthManager session;
   protected final org.greenrobot.eventbus.EventBus eventBus;
   protected final TextTransformer genderConverter;
   protected final InterestsModel userDataStore;
   /**
    * Passed unchanged to onUnauthorized, onUserLoaded and onLoginComplete. Nothing in this class
    * assigns it, so the hooks get whatever a subclass stored before the responses arrive.
    */
   protected ContactIdentifier callback;

   private final SchemaTranslatorRepository accountService;
   private final TranslationParser profileMapper;
   private final ResultCallback tokenStore;

   public BaseLoginSubscriber(IdentityRepository api, AuthManager session, org.greenrobot.eventbus.EventBus eventBus, SchemaTranslatorRepository accountService, TranslationParser profileMapper, TextTransformer genderConverter, InterestsModel dataStorage, ResultCallback tokenStore) {
      // Hands the io scheduler and the Android main-thread scheduler to the base request; the
      // zipped follow-up requests in onAuthenticationResponse run and deliver on these.
      super(rx.schedulers.Schedulers.io(), rx.android.schedulers.AndroidSchedulers.mainThread());
      this.apiService = api;
      this.session = session;
      this.eventBus = eventBus;
      this.accountService = accountService;
      this.profileMapper = profileMapper;
      this.genderConverter = genderConverter;
      this.userDataStore = dataStorage;
      this.tokenStore = tokenStore;
   }

   /**
    * Runs only when the user, translation and schema responses all succeeded. It reads the second
    * response's body as the translation text, so that body must be present.
    */
   private void processSuccess(UserRRO userResponse, Response<ResponseBody> tokenResponse, Response<MemberSchemaRRO> memberSchemaResponse, Response<AuthenticationRRO> authenticationResponse, ContactIdentifier request) {
      // If the body cannot be read, the login fails through onError.
      String translationString = readBody(tokenResponse);
      if (translationString == null) {
         onError(new IOException("translations body unreadable"));
         return;
      }
      Translations translations = profileMapper.parse(translationString);

      // The converter gets the new translations before the profile is saved, so the later
      // convertGender call runs against them.
      genderConverter.setDelegate(translations);

      ProfilePersonalDetails personalDetails = userResponse.getProfile().getPersonalDetails();

      AuthenticationRRO authInfo = authenticationResponse.body();

      // Interests are built from the member schema body, the user's profile and the parsed
      // translations together.
      userDataStore.loadInterests(memberSchemaResponse.body(), userResponse.getProfile(), translations);

      // This hook runs before the session receives the genders and profile, so a subclass sees the
      // session as it was before this login's data.
      onUserLoaded(request, authInfo, userResponse);

      session.saveAvailableGenders(GenderOption.retrieveAvailableGenders(translations));
      session.saveUserProfile(
              personalDetails.getBirthday(), personalDetails.getFullName(),
              personalDetails.getGenderApiName(), convertGender(personalDetails)
      );

      // Called only after both session saves, so the result passed on already includes the new
      // profile.
      tokenStore.onResult(session.getSession());

      onLoginComplete(request, userResponse);
   }

   /**
    * The first branch needs all three responses to be successful. A 401 is checked on the user
    * response only; any other failure goes to fail.
    */
   final void onCombinedResult(LoginContract.LoginResponses combinedResult) {
      Response userResponse = combinedResult.getUserResponse();
      Response<ResponseBody> tokenResponse = combinedResult.getTokenResponse();
      Response<MemberSchemaRRO> memberSchemaResponse = combinedResult.getMemberSchemaResponse();
      if (userResponse.isSuccessful() && tokenResponse.isSuccessful() && memberSchemaResponse.isSuccessful()) {
         processSuccess((UserRRO) userResponse.body(), tokenResponse, memberSchemaResponse, combinedResult.getAuthenticationResponse(), callback);
      } else if (userResponse.code() == 401) {
         onUnauthorized(callback);
      } else {
         // Picks the first unsuccessful response in the order user, translations, schema. For
         // example, with user 200, translations 500 and schema 200, the user response succeeded
         // and the translations did not, so the translation response is wrapped in the
         // HttpException.
         fail(userResponse.isSuccessful()
               ? tokenResponse.isSuccessful()
               ? memberSchemaResponse
               : tokenResponse
               : userResponse);
      }
   }

   private String convertGender(ProfilePersonalDetails personalDetails) {
      return genderConverter.transform(personalDetails.getGenderApiName());
   }

   /**
    * Returns the whole body as a string, or null when reading it throws an IOException.
    */
   private String readBody(Response<ResponseBody> tokenResponse) {
      try {
         // A null body would throw here. Only an IOException gives null.
         return tokenResponse.body().string().toString();
      } catch (IOException e) {
         e.printStackTrace();
         return null;
      }
   }

   protected abstract void onUnauthorized(ContactIdentifier callback);

   protected abstract void onUserLoaded(ContactIdentifier callback, AuthenticationRRO authentication, UserRRO user);

   private void fail(Response<?> error) {
      onError(new HttpException(error));
   }

   /**
    * A 461 response is routed to onUnauthorized; every other unsuccessful code becomes an
    * HttpException through fail. Either way the follow-up requests are not started.
    */
   final void onAuthenticationResponse(Response<AuthenticationRRO> response) {
      if (!response.isSuccessful()) {
         if (response.code() == 461) onUnauthorized(callback);
         else fail(response);
         return;
      }

      // zip waits for one item from each of the three requests before combining them. An error in
      // any of them goes to onError through ErrorAction, and no combined result is produced.
      rx.Observable.zip(
              apiService.getMember(response.body().accessToken), accountService.getSchemaTranslations(), apiService.getMemberSchema(),
              ResponseCombiner.create(response)
      )
              .subscribeOn(subscribeScheduler)
              .observeOn(observeScheduler)
              .subscribe(CombinedResultAction.create(this), ErrorAction.create(this));
   }

   /**
    * Subscribes the given observable as it is, without adding schedulers. Its success values go to
    * onAuthenticationResponse and its errors to onError.
    */
   protected void subscribeTo(rx.Observable<Response<AuthenticationRRO>> observable) {
      rx.functions.Action1 on = ResponseAction.create(this);
      rx.functions.Action1 oe = ThrowableAction.create(this);
      observable.subscribe(on, oe);
   }

   protected abstract void onLoginComplete(ContactIdentifier identifier, UserRRO memberProfile);

   protected abstract void onError(Throwable throwable);
}
