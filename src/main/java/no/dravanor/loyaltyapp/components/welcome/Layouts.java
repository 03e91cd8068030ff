/*
 * Package-level aliases of the app's R layout ids; the private constructor keeps the class from
 * being instantiated.
 */
package no.dravanor.loyaltyapp.components.welcome;

/**
 * Layout ids of the welcome pages.
 */
final class Layouts {
    static final int activity_welcome = no.dravanor.loyaltyapp.R.layout.activity_welcome;
    static final int fragment_welcome_page = no.dravanor.loyaltyapp.R.layout.fragment_welcome_page;

    private Layouts() {
    }
}
