package no.dravanor.loyaltyapp.components.coupons.di2;

/**
 * Supplies a component.
 *
 * @param <C> The type of component served by the implementing class.
 */
public interface ComponentSupplier<C> {

    /**
     * @return Component of type C.
     */
    C get();

}
