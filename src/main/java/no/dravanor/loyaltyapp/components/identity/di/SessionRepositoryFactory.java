/*
 * Supplies a ProfileFormLoader for Dagger. It resolves a ProfileFormBuilder, a PropertyFormBuilder
 * and a FormConfig and passes them to IdentityModule2.createSessionRepository, which reads the
 * progress, keyboard and read-only flags from the config. Each get() resolves everything again, so
 * a new loader is built per call.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder;
import no.dravanor.loyaltyapp.components.identity.profileform.ProfileFormLoader;
import no.dravanor.loyaltyapp.components.identity.profileform.PropertyFormBuilder;

public final class SessionRepositoryFactory implements Factory<ProfileFormLoader> {
    private final IdentityModule2 module;
    private final Provider<ProfileFormBuilder> activityHelper;
    /**
     * A SessionManagerFactory can serve as this Provider, because dagger.internal.Factory extends
     * Provider and that factory yields PropertyFormBuilder.
     */
    private final Provider<PropertyFormBuilder> sessionManager;
    private final Provider<FormConfig> identityManager;

    public SessionRepositoryFactory(IdentityModule2 module, Provider<ProfileFormBuilder> activityHelper,
                        Provider<PropertyFormBuilder> sessionManager, Provider<FormConfig> identityManager) {  
        this.module = module;
        this.activityHelper = activityHelper;
        this.sessionManager = sessionManager;
        this.identityManager = identityManager;
    }

    public static Factory<ProfileFormLoader> create(IdentityModule2 module, Provider<ProfileFormBuilder>
        activityHelper, Provider<PropertyFormBuilder> sessionManager, Provider<FormConfig> identityManager) {  
        return new SessionRepositoryFactory(module, activityHelper, sessionManager, identityManager);
    }

    @Override
    public ProfileFormLoader get() {
        ProfileFormLoader sessionRepository = module.createSessionRepository(activityHelper.get(),
            sessionManager.get(), identityManager.get());
        // A null loader from the module throws NullPointerException instead of being injected.
        if (sessionRepository == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return sessionRepository;
    }
}
