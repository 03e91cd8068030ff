/*
 * States what the shops graph offers: filling a ShopCollectionActivity's injected fields and
 * handing out the shops presenter.
 */
package no.dravanor.loyaltyapp.components.shops.di.component;

import no.dravanor.loyaltyapp.components.shops.ShopCollectionActivity;
import no.dravanor.loyaltyapp.components.shops.ShopsPresenter;

/**
 * Injects a shop list activity and gives it its presenter.
 */
public interface ShopsComponent {
    void inject(ShopCollectionActivity activity);

    ShopsPresenter getPresenter();
}
