/*
 * Yields a MagicLinkPresenter from IdentityModule3.provideMagicLinkHandler, whose only input is
 * the EventBus taken from its provider when get() runs.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkPresenter;
import org.greenrobot.eventbus.EventBus;

public final class MagicLinkFactory2 implements Factory<MagicLinkPresenter> {
    private final IdentityModule3 module;
    private final javax.inject.Provider<EventBus> eventBusProvider;

    /**
     * Both arguments are stored as given and are not checked for null, so a null module or
     * provider only fails once get() is called.
     */
    public MagicLinkFactory2(IdentityModule3 module, javax.inject.Provider<EventBus> eventBusProvider) {
        this.module = module;
        this.eventBusProvider = eventBusProvider;
    }

    public static Factory<MagicLinkPresenter> create(IdentityModule3 module,
        javax.inject.Provider<EventBus> eventBusProvider) {
        return new MagicLinkFactory2(module, eventBusProvider);
    }

    @Override
    public MagicLinkPresenter get() {
        MagicLinkPresenter result = module.provideMagicLinkHandler(eventBusProvider.get());
        // A null presenter becomes a NullPointerException here.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
