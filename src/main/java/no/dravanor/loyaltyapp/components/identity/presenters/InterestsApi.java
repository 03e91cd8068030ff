/*
 * Declares the save call for a profile's interest names and the events that report its outcome on
 * the event bus: rejected interests, a failure carrying its cause, and session expiry.
 */
package no.dravanor.loyaltyapp.components.identity.presenters;

import no.dravanor.loyaltyapp.components.identity.api.rro.ProfileInterests;

public interface InterestsApi
{
    void saveInterests(ProfileInterests profileInterests);

    class InvalidInterestsEvent
    {
    }

    class InterestsErrorEvent
    {
        public final Throwable throwable;

        public InterestsErrorEvent(Throwable throwable)
        {
            this.throwable = throwable;
        }
    }

    class SessionExpiredEvent
    {
    }
}
