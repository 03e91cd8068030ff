/*
 * Fills the six dependency fields of ProfileUpdateFragment from javax.inject providers. The
 * providers are stored once, through either the constructor or the create factory, which take the
 * same arguments in the same order. injectMembers then asks every provider for a value on each
 * call, so each injection gets whatever the provider returns at that moment. The fragment's fields
 * are package-private, which lets this class in the same package assign them directly.
 */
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
public final class ProfileUpdateFragment_MembersInjector implements dagger.MembersInjector<ProfileUpdateFragment> {
    /**
     * Every provider is final and set only in the constructor; injectMembers reads them but never
     * replaces them.
     */
    private final javax.inject.Provider<EventBus> eventBusProvider;
    private final javax.inject.Provider<FormNavigator> profileRepositoryProvider;
    private final javax.inject.Provider<FormBuilder> formControllerFactoryProvider;
    private final javax.inject.Provider<ThrowableMessageProvider> toasterProvider;
    private final javax.inject.Provider<FormConfig> profileComponentProvider;
    private final javax.inject.Provider<ProfileFormLoader> formBuilderProvider;

    public ProfileUpdateFragment_MembersInjector(
            javax.inject.Provider<EventBus> eventBusProvider,
            javax.inject.Provider<FormNavigator> profileRepositoryProvider,
            javax.inject.Provider<FormBuilder> formControllerFactoryProvider,
            javax.inject.Provider<ThrowableMessageProvider> toasterProvider,
            javax.inject.Provider<FormConfig> profileComponentProvider,
            javax.inject.Provider<ProfileFormLoader> formBuilderProvider) {  
        this.eventBusProvider = eventBusProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.formControllerFactoryProvider = formControllerFactoryProvider;
        this.toasterProvider = toasterProvider;
        this.profileComponentProvider = profileComponentProvider;
        this.formBuilderProvider = formBuilderProvider;
    }

    /**
     * Passes its arguments through to the constructor unchanged, in the same order. Each parameter
     * has a distinct generic type, so a swapped argument fails to compile.
     */
    public static dagger.MembersInjector<ProfileUpdateFragment> create(
            javax.inject.Provider<EventBus> eventBusProvider,
            javax.inject.Provider<FormNavigator> profileRepositoryProvider,
            javax.inject.Provider<FormBuilder> formControllerFactoryProvider,
            javax.inject.Provider<ThrowableMessageProvider> toasterProvider,
            javax.inject.Provider<FormConfig> profileComponentProvider,
            javax.inject.Provider<ProfileFormLoader> formBuilderProvider) {
        return new ProfileUpdateFragment_MembersInjector(
                eventBusProvider,
                profileRepositoryProvider,
                formControllerFactoryProvider,
                toasterProvider,
                profileComponentProvider,
                formBuilderProvider);
    }

    @Override
    public void injectMembers(ProfileUpdateFragment instance) {
        // A null target fails at once with a message, before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() is called once per field on every injection, and each result is assigned directly
        // to the matching fragment field.
        instance.eventBus = eventBusProvider.get();
        instance.profileRepository = profileRepositoryProvider.get();
        instance.formControllerFactory = formControllerFactoryProvider.get();
        instance.toaster = toasterProvider.get();
        instance.profileComponent = profileComponentProvider.get();
        instance.formBuilder = formBuilderProvider.get();
    }

}
