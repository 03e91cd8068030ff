package no.dravanor.loyaltyapp.components.identity.validation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmailValidator extends Validator {

    @Override
    public boolean validate(String input) {
        // The input is treated as a valid e-mail if it contains the @ symbol.
        return input.contains("@");
    }

    /**
     * Whether an error body says that no member has this email: an "email" error whose error_type
     * is member_not_found.
     */
    public boolean isMemberNotExist(String errorBody) {
        try {
            JSONArray errors = new JSONObject(errorBody).getJSONObject("errors").getJSONArray("email");
            for (int i = 0; i < errors.length(); i++) {
                if ("member_not_found".equals(errors.getJSONObject(i).optString("error_type"))) {
                    return true;
                }
            }
        } catch (JSONException e) {
            return false;
        }
        return false;
    }
}
