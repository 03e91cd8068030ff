package no.dravanor.loyaltyapp.components.dmp.tracker.di.component;

import no.dravanor.loyaltyapp.components.dmp.tracker.DmpService;
import no.dravanor.loyaltyapp.components.dmp.tracker.ProfileForm;

/**
 * Component allowing to inject dependencies in {@link DmpService}.
 */
public interface DmpComponent {

    /**
     * Fills the injectable fields of the given service instance.
     */
    void inject(DmpService service);

    ProfileForm profileForm();
}
