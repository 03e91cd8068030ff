/*
 * Reads a JSON error response from the phone-number flow into field errors and duplicate-member
 * checks. Each method parses the body on its own and prints and swallows JSONException, returning
 * what it has gathered so far or false. Unlike the email variant, "msisdn" errors are read only
 * when there is no "properties" object. The email check first confirms that an "email" list
 * exists, and the phone check passes over elements without "error_type".
 */
package no.dravanor.loyaltyapp.components.identity.parsing;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import no.dravanor.loyaltyapp.components.identity.notifications.FieldError;

public class MsisdnErrorParser implements ErrorParser {
    @Override
    public Set<FieldError> getErrors(String result) {
        // Filled as parsing goes; a JSONException partway still returns the entries already added.
        Set<FieldError> fieldErrorList = new HashSet<>();
        if (result.isEmpty()) {
            return fieldErrorList;
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A body without "errors" throws here and ends with an empty set.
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
                        // Only the first error of each property becomes a FieldError.
                        JSONObject fieldErrorObject = keyArray.getJSONObject(0);
                        FieldError fieldErrorTemp = new FieldError(fieldErrorObject.getString("property"), fieldErrorObject.getString("error"));
                        fieldErrorList.add(fieldErrorTemp);
                    }
                }
            } else if (errors.has("msisdn")) {
                JSONArray jsonArray = ((JSONObject) jsonObject.get("errors")).getJSONArray("msisdn");
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Elements without an "error" key are skipped; the rest are reported under the
                    // field name "msisdn".
                    if (jsonArray.getJSONObject(i).has("error")) {
                        JSONObject msisdnErrorObject = jsonArray.getJSONObject(i);
                        FieldError fieldErrorTemp = new FieldError("msisdn", msisdnErrorObject.getString("error"));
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
     * True only if errors.email exists and some element has error_type "duplicated_member"; a
     * missing "errors" object throws and gives false.
     */
    @Override
    public boolean isDuplicateEmail(String result) {
        if (result.isEmpty()) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Returns false directly when there is no email list, instead of going through an
            // exception.
            if (!((JSONObject) jsonObject.get("errors")).has("email")) {
                return false;
            }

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
     * Scans errors.msisdn. Elements without "error_type" are passed over, so a later element can
     * still match: [{}, {"error_type":"duplicated_member"}] gives true.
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
                if (jsonArray.getJSONObject(i).has("error_type")
                        && jsonArray.getJSONObject(i).get("error_type").equals("duplicated_member")) {
                    return true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }
}
