/*
 * Describes one page of the profile update flow and is Serializable so the fragment can carry it
 * in its arguments Bundle. The map constructor makes a field page (isGroup false, groupName and
 * groupItems null). The other constructor makes a group page (isGroup true, properties null).
 */
package no.dravanor.loyaltyapp.components.identity.forced_profile_update;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.ProfileProperty;
import no.dravanor.loyaltyapp.components.identity.profile.ui.ProfileEntry;

public class ProfileUpdateModel implements Serializable {

    public boolean required;
    public boolean isGroup;
    String groupName;
    List<ProfileEntry> groupItems;
    public Map<String, ProfileProperty> properties;

    public ProfileUpdateModel(Map<String, ProfileProperty> properties, boolean required){
        this.properties = properties;
        this.required = required;
        isGroup = false;
    }

    public ProfileUpdateModel(String groupName, List<ProfileEntry> groupItems, boolean required){
        this.required = required;
        isGroup = true;
        this.groupName = groupName;
        this.groupItems = groupItems;
    }
}
