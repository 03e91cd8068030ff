/*
 * Empty class with no fields or behavior; only its type carries meaning.
 */
package no.dravanor.loyaltyapp.components.networking2.placeholder;

public class EmptyPlaceholder {
}
