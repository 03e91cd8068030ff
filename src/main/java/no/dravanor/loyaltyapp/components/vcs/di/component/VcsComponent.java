/*
 * The two objects VcsComponentFactory hands out: one shared scheduler, and a new presenter for
 * each call.
 */
package no.dravanor.loyaltyapp.components.vcs.di.component;

import no.dravanor.loyaltyapp.components.vcs.UpdateCheckScheduler;
import no.dravanor.loyaltyapp.components.vcs.VcsPresenter;

/**
 * The update check's objects.
 */
public interface VcsComponent {
    UpdateCheckScheduler updateCheckScheduler();

    VcsPresenter presenter();
}
