/*
 * Contract for the shared store of offered and chosen interests. loadInterests derives both lists
 * from the schema and the profile, and setInterests and setSelectedInterests replace them. Each
 * change is announced as a sticky event, so a subscriber that registers later still receives the
 * latest lists.
 */
package no.dravanor.loyaltyapp.components.identity.presenters;

import java.util.List;

import no.dravanor.loyaltyapp.components.identity.api.rro.UserProfileRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.parsing.Translations;

/**
 * Holds the interests the member schema offers and those the member picked; changes are posted
 * (sticky) on the event bus as the nested events.
 */
public interface InterestsModel
{
    List<Interest> getAvailableInterests();

    List<Interest> getSelectedInterests();

    /**
     * Replaces both lists and posts InterestsLoadedEvent and SelectedInterestsEvent.
     */
    void setInterests(List<Interest> availableInterests, List<Interest> selectedInterests);

    /**
     * Replaces the selection (after a save) and posts SelectedInterestsEvent.
     */
    void setSelectedInterests(List<Interest> selectedInterests);

    /**
     * Takes the offered interests from the schema's "interests" property (labels from the
     * translations) and the member's selection from the profile.
     */
    void loadInterests(MemberSchemaRRO memberSchema, UserProfileRRO userProfile, Translations translations);

    /**
     * Posted after the selection is replaced; carries the new selected list.
     */
    class SelectedInterestsEvent
    {
        public final List<Interest> interests;

        public SelectedInterestsEvent(List<Interest> interests)
        {
            this.interests = interests;
        }
    }

    /**
     * Posted when the offered interests are replaced; carries the full available list.
     */
    class InterestsLoadedEvent
    {
        public final List<Interest> interests;

        public InterestsLoadedEvent(List<Interest> interests)
        {
            this.interests = interests;
        }
    }
}
