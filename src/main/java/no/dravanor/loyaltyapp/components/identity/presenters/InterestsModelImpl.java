/*
 * Keeps the two interest lists in fields, writes each new list through to AuthManager and posts it
 * as a sticky event. loadInterests is the entry point for parsed schema and profile data, and it
 * sends every outcome through setInterests. setInterests in turn calls setSelectedInterests, so a
 * load always saves and posts the available list before the selected one. The getters return the
 * stored lists themselves, not copies.
 */
package no.dravanor.loyaltyapp.components.identity.presenters;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.AuthManager;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserProfileRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.ProfileProperty;
import no.dravanor.loyaltyapp.components.identity.parsing.Translations;

/**
 * InterestsModel kept in memory and written through to the session's preferences (AuthManager).
 */
public class InterestsModelImpl implements InterestsModel
{
    private final EventBus eventBus;
    private final AuthManager authManager;
    /**
     * Both lists start empty, so the getters never return null before the first load.
     */
    private List<Interest> availableInterests = new ArrayList<>();
    private List<Interest> selectedInterests = new ArrayList<>();

    public InterestsModelImpl(EventBus eventBus, AuthManager authManager)
    {
        this.eventBus = eventBus;
        this.authManager = authManager;
    }

    @Override
    public List<Interest> getAvailableInterests()
    {
        return availableInterests;
    }

    @Override
    public List<Interest> getSelectedInterests()
    {
        return selectedInterests;
    }

    @Override
    public void setInterests(List<Interest> availableInterests, List<Interest> selectedInterests)
    {
        // Copying keeps the stored list apart from the caller's list, so later changes by the
        // caller do not alter the state that was saved and posted.
        this.availableInterests = new ArrayList<>(availableInterests);
        authManager.saveAvailableInterests(this.availableInterests);
        eventBus.postSticky(new InterestsLoadedEvent(this.availableInterests));
        // Called last, so subscribers see the available list before the selection drawn from it.
        setSelectedInterests(selectedInterests);
    }

    @Override
    public void setSelectedInterests(List<Interest> selectedInterests)
    {
        this.selectedInterests = new ArrayList<>(selectedInterests);
        authManager.saveInterests(this.selectedInterests);
        eventBus.postSticky(new SelectedInterestsEvent(this.selectedInterests));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void loadInterests(MemberSchemaRRO memberSchema, UserProfileRRO userProfile, Translations translations)
    {
        // A missing schema, a missing properties map or no "interests" entry all give null here,
        // which is handled as no interests offered.
        ProfileProperty property = memberSchema == null || memberSchema.getProfileProperties() == null
                ? null : memberSchema.getProfileProperties().get("interests");
        if (property == null || property.getItems() == null || property.getItems().getOptions() == null)
        {
            // With nothing offered, both lists are reset to empty and both events still fire, so
            // observers are cleared instead of keeping stale lists.
            setInterests(new ArrayList<Interest>(), new ArrayList<Interest>());
            return;
        }
        List<Interest> interests = translations.resolveInterests(property.getItems().getOptions());
        // Only a List value counts as a selection; a null profile, a missing key or any other
        // value type leaves nothing selected. Selected names that are not offered are dropped by
        // findMatchingApiName.
        Object userInterests = userProfile == null ? null : userProfile.getProperties().get("interests");
        if (userInterests instanceof List)
        {
            setInterests(interests, Interest.findMatchingApiName(interests, (List<String>) userInterests));
        }
        else
        {
            setInterests(interests, new ArrayList<Interest>());
        }
    }
}
