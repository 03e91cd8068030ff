package no.dravanor.loyaltyapp.components.identity.forced_profile_update;

import app.resources.ThrowableMessageProvider;
import no.dravanor.loyaltyapp.components.identity.FormBuilder;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.FormNavigator;
import no.dravanor.loyaltyapp.components.identity.profileform.ProfileFormLoader;

import org.greenrobot.eventbus.EventBus;

/**
 * This class populates the members of ProfileUpdateFragment using a Dagger generated injector
 */
public final class ProfileUpdateFragment_MembersInjector implements d.a_2<ProfileUpdateFragment> {
    private final f.a.a_2<EventBus> eventBusProvider;
    private final f.a.a_2<FormNavigator> profileRepositoryProvider;
    private final f.a.a_2<FormBuilder> formControllerFactoryProvider;
    private final f.a.a_2<ThrowableMessageProvider> toasterProvider;
    private final f.a.a_2<FormConfig> profileComponentProvider;
    private final f.a.a_2<ProfileFormLoader> formBuilderProvider;

    /**
     * Holds one provider per injected field; get() is called on each injection, not here.
     */
    public ProfileUpdateFragment_MembersInjector(
            f.a.a_2<EventBus> eventBusProvider,
            f.a.a_2<FormNavigator> profileRepositoryProvider,
            f.a.a_2<FormBuilder> formControllerFactoryProvider,
            f.a.a_2<ThrowableMessageProvider> toasterProvider,
            f.a.a_2<FormConfig> profileComponentProvider,
            f.a.a_2<ProfileFormLoader> formBuilderProvider) {  
        this.eventBusProvider = eventBusProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.formControllerFactoryProvider = formControllerFactoryProvider;
        this.toasterProvider = toasterProvider;
        this.profileComponentProvider = profileComponentProvider;
        this.formBuilderProvider = formBuilderProvider;
    }

    public static d.a_2<ProfileUpdateFragment> create(
            f.a.a_2<EventBus> eventBusProvider,
            f.a.a_2<FormNavigator> profileRepositoryProvider,
            f.a.a_2<FormBuilder> formControllerFactoryProvider,
            f.a.a_2<ThrowableMessageProvider> toasterProvider,
            f.a.a_2<FormConfig> profileComponentProvider,
            f.a.a_2<ProfileFormLoader> formBuilderProvider) {
        return new ProfileUpdateFragment_MembersInjector(
                eventBusProvider,
                profileRepositoryProvider,
                formControllerFactoryProvider,
                toasterProvider,
                profileComponentProvider,
                formBuilderProvider);
    }

    /**
     * Assigns every injected field of ProfileUpdateFragment in declaration order; a null instance
     * fails at once instead of partway through.
     */
    @Override
    public void injectMembers(ProfileUpdateFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBusProvider.get();
        instance.profileRepository = profileRepositoryProvider.get();
        instance.formControllerFactory = formControllerFactoryProvider.get();
        instance.toaster = toasterProvider.get();
        instance.profileComponent = profileComponentProvider.get();
        instance.formBuilder = formBuilderProvider.get();
    }

}
