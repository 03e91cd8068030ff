/*
 * Assembles a RegistrationPresenter by collecting twelve dependencies from providers and passing
 * them to IdentityModule.provideRegistrationView. Several of those inputs are types that other
 * factories in this package also produce: RegistrationListener from
 * ProvideRegistrationServiceFactory2, InterestsModel from ProvideUserFactory and
 * MemberSchemaHolder from ProvideSessionStateFactory. Which provider instance is actually passed
 * in is decided by whoever calls the constructor or create. Construction only stores references,
 * and all resolution happens in get, which ends with a null check on the module's result.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import app.tracker.events.AccountTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.magicLink.EnqueuedMagicLinkStorage;
import no.dravanor.loyaltyapp.components.identity.profileform.ProfileFormLoader;
import no.dravanor.loyaltyapp.components.identity.notifications.ValidationErrorMapper;
import no.dravanor.loyaltyapp.components.identity.presenters.InterestsModel;
import no.dravanor.loyaltyapp.components.identity.profile.model.TermsView;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationListener;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationPresenter;
import no.dravanor.loyaltyapp.components.identity.registration.flow.RegistrationContract;
import no.dravanor.loyaltyapp.components.identity.registration.flow.RegistrationView;
import no.dravanor.loyaltyapp.components.identity.memberschema.MemberSchemaHolder;
import org.greenrobot.eventbus.EventBus;

public final class ProvideRegistrationFactory implements Factory<RegistrationPresenter> {
    /**
     * Module holding provideRegistrationView. Unlike the login and parking factories, which use
     * AppModule, this one relies on IdentityModule.
     */
    private final IdentityModule module;

    private final Provider<RegistrationView> idProvider;

    private final Provider<RegistrationContract> passwordProvider;

    private final Provider<RegistrationListener> registrationProvider;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<EnqueuedMagicLinkStorage> magicLinkProvider;

    private final Provider<AccountTracker> tokenProvider;

    private final Provider<ValidationErrorMapper> sourceProvider;

    private final Provider<ProfileFormLoader> memberProvider;

    private final Provider<InterestsModel> userProvider;

    private final Provider<MemberSchemaHolder> sessionProvider;

    private final Provider<TermsView> profileProvider;

    private final Provider<FormConfig> configProvider;

    /**
     * Keeps the thirteen references exactly as passed, with no null checks. Every provider here
     * has a distinct type, so passing arguments in the wrong order fails to compile instead of
     * silently crossing two dependencies.
     */
    public ProvideRegistrationFactory(IdentityModule module,
            Provider<RegistrationView> idProvider,
            Provider<RegistrationContract> passwordProvider,
            Provider<RegistrationListener> registrationProvider,
            Provider<EventBus> eventBusProvider,
            Provider<EnqueuedMagicLinkStorage> magicLinkProvider,
            Provider<AccountTracker> tokenProvider,
            Provider<ValidationErrorMapper> sourceProvider,
            Provider<ProfileFormLoader> memberProvider,
            Provider<InterestsModel> userProvider,
            Provider<MemberSchemaHolder> sessionProvider,
            Provider<TermsView> profileProvider, Provider<FormConfig> configProvider) {
        this.module = module;
        this.idProvider = idProvider;
        this.passwordProvider = passwordProvider;
        this.registrationProvider = registrationProvider;
        this.eventBusProvider = eventBusProvider;
        this.magicLinkProvider = magicLinkProvider;
        this.tokenProvider = tokenProvider;
        this.sourceProvider = sourceProvider;
        this.memberProvider = memberProvider;
        this.userProvider = userProvider;
        this.sessionProvider = sessionProvider;
        this.profileProvider = profileProvider;
        this.configProvider = configProvider;
    }

    /**
     * Static counterpart of the constructor that exposes the result only as
     * Factory<RegistrationPresenter>.
     */
    public static Factory<RegistrationPresenter> create(IdentityModule module,
            Provider<RegistrationView> idProvider,
            Provider<RegistrationContract> passwordProvider,
            Provider<RegistrationListener> registrationProvider,
            Provider<EventBus> eventBusProvider,
            Provider<EnqueuedMagicLinkStorage> magicLinkProvider,
            Provider<AccountTracker> tokenProvider,
            Provider<ValidationErrorMapper> sourceProvider,
            Provider<ProfileFormLoader> memberProvider,
            Provider<InterestsModel> userProvider,
            Provider<MemberSchemaHolder> sessionProvider,
            Provider<TermsView> profileProvider, Provider<FormConfig> configProvider) {
        return new ProvideRegistrationFactory(module, idProvider, passwordProvider, registrationProvider, eventBusProvider, magicLinkProvider, tokenProvider, sourceProvider, memberProvider, userProvider, sessionProvider, profileProvider, configProvider);
    }

    @Override
    public RegistrationPresenter get() {
        // All twelve providers are queried on each call, left to right from the RegistrationView
        // to the FormConfig. If any provider throws, the module method is never reached and no
        // presenter is produced.
        RegistrationPresenter registrationPresenter = module.provideRegistrationView(idProvider.get(), passwordProvider.get(), registrationProvider.get(), eventBusProvider.get(), magicLinkProvider.get(), tokenProvider.get(), sourceProvider.get(), memberProvider.get(), userProvider.get(), sessionProvider.get(), profileProvider.get(), configProvider.get());
        // A null presenter from the module becomes a NullPointerException carrying this message
        // instead of a null return.
        Preconditions.checkNotNull(registrationPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return registrationPresenter;
    }
}
