/*
 * Makes a VcsComponent from the application, which must implement VcsComponentProvider or the cast
 * throws ClassCastException. One scheduler is shared by the component and every presenter it
 * makes. presenter() builds a new VcsManager, and with it a new Retrofit client, on each call.
 */
package no.dravanor.loyaltyapp.components.vcs.di;

import android.app.Application;

import no.dravanor.loyaltyapp.components.vcs.UpdateCheckScheduler;
import no.dravanor.loyaltyapp.components.vcs.Vcs;
import no.dravanor.loyaltyapp.components.vcs.VcsComponentProvider;
import no.dravanor.loyaltyapp.components.vcs.VcsPresenter;
import no.dravanor.loyaltyapp.components.vcs.api.VcsManager;
import no.dravanor.loyaltyapp.components.vcs.di.component.VcsComponent;

/**
 * Builds the update check's component from the Vcs that the application provides.
 */
public final class VcsComponentFactory {
    private VcsComponentFactory() {
    }

    public static VcsComponent create(final Application application) {
        final Vcs vcs = ((VcsComponentProvider) application).getComponent();
        final UpdateCheckScheduler scheduler = new UpdateCheckScheduler(vcs, application);
        return new VcsComponent() {
            @Override
            public UpdateCheckScheduler updateCheckScheduler() {
                return scheduler;
            }

            @Override
            public VcsPresenter presenter() {
                // The tracker is passed on from the Vcs, not created here.
                return new VcsPresenter(new VcsManager(vcs), scheduler, vcs.getUpdateTracker());
            }
        };
    }
}
