/*
 * Assembles a ProfilePresenter2 for Dagger from eight collaborators, each held as its own
 * provider. The constructor and create only store them; get() pulls one value from every provider,
 * passes all eight to IdentityModule2.createProfilePresenter in a fixed order and refuses a null
 * result. Because nothing is cached, every get() call repeats all eight lookups and the module
 * call.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.tracker.events.AccountTracker;
import no.dravanor.loyaltyapp.components.identity.notifications.ValidationErrorMapper;
import no.dravanor.loyaltyapp.components.identity.profileform.ProfileFormLoader;
import no.dravanor.loyaltyapp.components.identity.profile.ProfilePresenter2;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileView;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileViewConsumer;
import no.dravanor.loyaltyapp.components.identity.profile.model.PersonalDetailsView;
import no.dravanor.loyaltyapp.components.identity.profile.model.TermsView;
import org.greenrobot.eventbus.EventBus;

public final class ProfileFactory2 implements Factory<ProfilePresenter2> {
    private final IdentityModule2 module;
    private final javax.inject.Provider<PersonalDetailsView> personalDetailsProvider;
    private final javax.inject.Provider<ProfileViewConsumer> profileViewConsumerProvider;
    private final javax.inject.Provider<EventBus> eventBusProvider;
    private final javax.inject.Provider<AccountTracker> accountTrackerProvider;
    private final javax.inject.Provider<ValidationErrorMapper> validationErrorMapperProvider;
    private final javax.inject.Provider<ProfileFormLoader> formLoaderProvider;
    private final javax.inject.Provider<ProfileView> profileViewProvider;
    private final javax.inject.Provider<TermsView> termsViewProvider;

    /**
     * Each of the eight providers has a distinct type, so swapping two parameters here or in
     * create is caught at compile time rather than silently mixing dependencies.
     */
    public ProfileFactory2(IdentityModule2 module,
        javax.inject.Provider<PersonalDetailsView> personalDetailsProvider,
        javax.inject.Provider<ProfileViewConsumer> profileViewConsumerProvider,
        javax.inject.Provider<EventBus> eventBusProvider,
        javax.inject.Provider<AccountTracker> accountTrackerProvider,
        javax.inject.Provider<ValidationErrorMapper> validationErrorMapperProvider,
        javax.inject.Provider<ProfileFormLoader> formLoaderProvider,
        javax.inject.Provider<ProfileView> profileViewProvider,
        javax.inject.Provider<TermsView> termsViewProvider) {
        this.module = module;
        this.personalDetailsProvider = personalDetailsProvider;
        this.profileViewConsumerProvider = profileViewConsumerProvider;
        this.eventBusProvider = eventBusProvider;
        this.accountTrackerProvider = accountTrackerProvider;
        this.validationErrorMapperProvider = validationErrorMapperProvider;
        this.formLoaderProvider = formLoaderProvider;
        this.profileViewProvider = profileViewProvider;
        this.termsViewProvider = termsViewProvider;
    }

    /**
     * Forwards its arguments in the same order to the constructor and returns the instance typed
     * as Factory<ProfilePresenter2>, adding no checks or caching.
     */
    public static Factory<ProfilePresenter2> create(IdentityModule2 module,
        javax.inject.Provider<PersonalDetailsView> personalDetailsProvider,
        javax.inject.Provider<ProfileViewConsumer> profileViewConsumerProvider,
        javax.inject.Provider<EventBus> eventBusProvider,
        javax.inject.Provider<AccountTracker> accountTrackerProvider,
        javax.inject.Provider<ValidationErrorMapper> validationErrorMapperProvider,
        javax.inject.Provider<ProfileFormLoader> formLoaderProvider,
        javax.inject.Provider<ProfileView> profileViewProvider,
        javax.inject.Provider<TermsView> termsViewProvider) {
        return new ProfileFactory2(module, personalDetailsProvider, profileViewConsumerProvider, eventBusProvider, accountTrackerProvider, validationErrorMapperProvider, formLoaderProvider, profileViewProvider, termsViewProvider);
    }

    @Override
    public ProfilePresenter2 get() {
        // Arguments are evaluated left to right, so the providers are queried from personal
        // details through to the terms view; if one throws, the later ones are not asked and the
        // module is not called. For example, a failing ProfileFormLoader provider leaves the
        // ProfileView and TermsView providers untouched.
        ProfilePresenter2 result = module.createProfilePresenter(personalDetailsProvider.get(), profileViewConsumerProvider.get(), eventBusProvider.get(), accountTrackerProvider.get(), validationErrorMapperProvider.get(), formLoaderProvider.get(), profileViewProvider.get(), termsViewProvider.get());
        // A null presenter ends here with NullPointerException and this message, so consumers can
        // rely on a non-null value.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
