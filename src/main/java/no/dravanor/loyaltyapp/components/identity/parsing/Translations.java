/*
 * Holds a key-to-text map of translated labels and resolves selected interest ids into labelled
 * Interest objects, using keys of the form "interests.<id>".
 */
package no.dravanor.loyaltyapp.components.identity.parsing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import no.dravanor.loyaltyapp.components.identity.presenters.Interest;

public class Translations {
    public Map<String, String> translations = new HashMap<>();

    /**
     * For each id it looks up "interests." plus the lowercased id, then the id as given; "Sport"
     * tries "interests.sport", then "interests.Sport". Ids with neither key are dropped, and the
     * remaining ones keep their original id and input order.
     */
    public List<Interest> resolveInterests(List<String> selectedInterests) {
        List<Interest> interests = new ArrayList<>();

        for (String id : selectedInterests) {
            String label = translations.get("interests." + id.toLowerCase());
            // Fall back to the key in its original case.
            if (label == null) {
                label = translations.get("interests." + id);
            }
            if (label != null) {
                interests.add(new Interest(label, id));
            }
        }
        return interests;
    }

    public String getTranslation(String key) {
        return translations.get(key);
    }

    /**
     * Stores the given map itself, so later changes to that map show through here.
     */
    public void setTranslations(Map<String, String> translations) {
        this.translations = translations;
    }
}
