/*
 * Generic over the component type, so each activity exposes its own injector type.
 */
package no.dravanor.loyaltyapp.components.identity.injection;

/**
 * An activity that holds the injector its fragments take their dependencies from.
 */
public interface ComponentHolder<T> {

    T getComponent();
}
