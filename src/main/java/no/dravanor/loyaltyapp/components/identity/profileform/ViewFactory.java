/*
 * Contract for creating a View inside a given parent container.
 */
package no.dravanor.loyaltyapp.components.identity.profileform;

import android.view.View;
import android.view.ViewGroup;

public interface ViewFactory {
    View createView(ViewGroup container);
}
