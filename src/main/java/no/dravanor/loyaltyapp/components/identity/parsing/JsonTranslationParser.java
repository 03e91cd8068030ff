/*
 * Builds a Translations object from a JSON body by merging the "translations" maps found under its
 * "schema" and "consents" objects.
 */
package no.dravanor.loyaltyapp.components.identity.parsing;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonTranslationParser implements TranslationParser {

    /**
     * Parses result and copies every entry of result[key].translations into a new map. If the key
     * or its "translations" object is missing, or the body is not JSON, the exception is printed
     * and the entries read so far, often none, are returned.
     */
    private HashMap<String, String> extractTranslations(String key, String result) {
        HashMap<String, String> translations = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONObject json = jsonObject.getJSONObject(key).getJSONObject("translations");
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String currentKey = keys.next();
                translations.put(currentKey, json.getString(currentKey));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return translations;
    }

    @Override
    public Translations parse(String result) {
        Translations phoneTranslations = new Translations();
        // result must be non-null; an empty body gives an empty Translations without parsing.
        if (result.isEmpty()) {
            return phoneTranslations;
        }
        HashMap<String, String> schemaTranslation = extractTranslations("schema", result);
        // Consents are merged last, so on a key present in both, the consent text replaces the
        // schema text.
        schemaTranslation.putAll(extractTranslations("consents", result));
        phoneTranslations.setTranslations(schemaTranslation);
        return phoneTranslations;
    }

}
