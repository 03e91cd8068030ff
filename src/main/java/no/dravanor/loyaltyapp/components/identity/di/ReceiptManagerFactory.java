/*
 * Supplies an InterestsPresenter built by IdentityModule2.createPresenter from an InterestsModel,
 * an InterestsApi, an EventBus and a ProfileView. All four are fetched lazily in get(), in the
 * order the module method takes them. The returned presenter is checked for null.
 */
package no.dravanor.loyaltyapp.components.identity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.presenters.InterestsApi;
import no.dravanor.loyaltyapp.components.identity.presenters.InterestsModel;
import no.dravanor.loyaltyapp.components.identity.presenters.InterestsPresenter;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileView;
import org.greenrobot.eventbus.EventBus;

public final class ReceiptManagerFactory implements Factory<InterestsPresenter> {
    private final IdentityModule2 module;
    /**
     * Yields the InterestsModel, the first argument to createPresenter.
     */
    private final Provider<InterestsModel> receiptProvider;
    /**
     * Yields the InterestsApi, the second argument.
     */
    private final Provider<InterestsApi> productProvider;
    private final Provider<EventBus> eventBusProvider;
    /**
     * Yields the ProfileView, passed last, after the EventBus.
     */
    private final Provider<ProfileView> profileProvider;

    public ReceiptManagerFactory(IdentityModule2 module, Provider<InterestsModel> receiptProvider, Provider<InterestsApi> productProvider, Provider<EventBus> eventBusProvider, Provider<ProfileView> profileProvider) {
        this.module = module;
        this.receiptProvider = receiptProvider;
        this.productProvider = productProvider;
        this.eventBusProvider = eventBusProvider;
        this.profileProvider = profileProvider;
    }

    public static Factory<InterestsPresenter> create(IdentityModule2 module, Provider<InterestsModel> receiptProvider, Provider<InterestsApi> productProvider, Provider<EventBus> eventBusProvider, Provider<ProfileView> profileProvider) {
        return new ReceiptManagerFactory(module, receiptProvider, productProvider, eventBusProvider, profileProvider);
    }

    @Override
    public InterestsPresenter get() {
        // Every call rebuilds the presenter from freshly queried providers. Whether the same
        // dependency instances come back depends on the providers, not on this class. A null
        // result throws NullPointerException.
        InterestsPresenter provided = module.createPresenter(receiptProvider.get(), productProvider.get(), eventBusProvider.get(), profileProvider.get());
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
