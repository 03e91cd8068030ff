/*
 * Declares how the consents screen and the acceptance flow get their dependencies: the four inject
 * methods take an existing activity or fragment to fill, and the two getters return a
 * ConsentsPresenter and a ConsentsAcceptancePresenter from whichever component implements the
 * interface.
 */
package no.dravanor.loyaltyapp.components.identity.injection;

import no.dravanor.loyaltyapp.components.identity.consents.ConsentPageFragment;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsAcceptanceActivity;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsAcceptancePresenter;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsActivity;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsFragment;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsPresenter;

/**
 * Injection and lookup contract for the consents screen and the consents acceptance flow.
 */
public interface ConsentsSubcomponent {

    void injectConsentsActivity(ConsentsActivity activity);

    void injectConsentsFragment(ConsentsFragment fragment);

    void injectAcceptanceActivity(ConsentsAcceptanceActivity activity);

    void injectAdapterHolder(ConsentPageFragment fragment);

    ConsentsPresenter getConsentsViewModel();

    ConsentsAcceptancePresenter getConsentsRepository();
}
