/*
 * Turns a JSON error response body into field errors and answers whether it reports an email or
 * phone number that is already registered. Each method parses the string afresh, so the three can
 * be called in any order on the same body. Errors are read from the top-level "errors" object: one
 * entry per field under "properties", and a list under "email". A JSONException is printed and
 * swallowed, so callers get an empty or partly filled set, or false, instead of an exception.
 */
package no.dravanor.loyaltyapp.components.identity.parsing;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import no.dravanor.loyaltyapp.components.identity.notifications.FieldError;

public class EmailErrorParser implements ErrorParser {
    @Override
    public Set<FieldError> getErrors(String result) {
        // Filled as parsing goes; if a JSONException is thrown partway, the entries added before
        // it are still returned.
        Set<FieldError> fieldErrorList = new HashSet<>();
        // result must be non-null; an empty string skips parsing and gives an empty set.
        if (result.isEmpty()) {
            return fieldErrorList;
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A body without an "errors" object throws here, which ends with an empty set.
            JSONObject errors = jsonObject.getJSONObject("errors");
            if (errors.has("properties")) {
                JSONObject properties = errors.getJSONObject("properties");
                Iterator<?> keyIterator = properties.keys();
                //noinspection WhileLoopReplaceableByForEach
                while (keyIterator.hasNext()) {
                    String keyName = (String) keyIterator.next();
                    //Filtering out interests property.
                    if (keyName.equalsIgnoreCase("interests")) {
                        continue;
                    }
                    JSONArray keyArray = properties.getJSONArray(keyName);
                    if (keyArray != null && keyArray.length() > 0) {
                        // Only the first error of each property is taken, so two errors listed
                        // under one property yield one FieldError.
                        JSONObject fieldErrorObject = keyArray.getJSONObject(0);
                        FieldError fieldErrorTemp = new FieldError(fieldErrorObject.getString("property"), fieldErrorObject.getString("error"));
                        fieldErrorList.add(fieldErrorTemp);
                    }
                }
            }
            // Not an else branch: a body with both "properties" and "email" yields errors from
            // both.
            if (errors.has("email")) {
                JSONArray jsonArray = ((JSONObject) jsonObject.get("errors")).getJSONArray("email");
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Elements without an "error" key are skipped, and every error from this list
                    // is given the field name "email".
                    if (jsonArray.getJSONObject(i).has("error")) {
                        JSONObject emailErrorObject = jsonArray.getJSONObject(i);
                        FieldError fieldErrorTemp = new FieldError("email", emailErrorObject.getString("error"));
                        fieldErrorList.add(fieldErrorTemp);
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return fieldErrorList;
    }

    /**
     * True when some element of errors.email has error_type "duplicated_member". A missing
     * "errors" or "email" key throws inside the try and gives false. So does an element lacking
     * "error_type", which stops the scan at that element.
     */
    @Override
    public boolean isDuplicateEmail(String result) {
        if (result.isEmpty()) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            // This reads the email list.
            JSONArray jsonArray = ((JSONObject) jsonObject.get("errors")).getJSONArray("email");
            if (jsonArray.length() == 0) {
                return false;
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                if (jsonArray.getJSONObject(i).get("error_type").equals("duplicated_member")) {
                    return true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same scan over errors.msisdn, with the same outcome for missing keys or a missing
     * "error_type".
     */
    @Override
    public boolean isDuplicateMsisdn(String result) {
        if (result.isEmpty()) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray jsonArray = ((JSONObject) jsonObject.get("errors")).getJSONArray("msisdn");
            if (jsonArray.length() == 0) {
                return false;
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                if (jsonArray.getJSONObject(i).get("error_type").equals("duplicated_member")) {
                    return true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }
}
