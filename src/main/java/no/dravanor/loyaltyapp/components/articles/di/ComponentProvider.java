package no.dravanor.loyaltyapp.components.articles.di;

/**
 * Generic supplier of a dependency-injection component of type C.
 */
public interface ComponentProvider<C> {
    C getComponent();
}
