package no.dravanor.loyaltyapp.components.coupons.details;

/**
 * Contains the current visibility state of the details.
 */
public enum DetailsVisibility {
    HIDDEN,
    PROGRESS_VISIBLE,
    DETAILS_VISIBLE
}
