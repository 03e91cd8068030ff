/*
 * Maps a profile field name to the drawable resource id used as its icon, and gives a generic
 * profile icon for any name not listed.
 */
package no.dravanor.loyaltyapp.components.identity;

public class FieldIconMapper implements OptionIndexResolver {

    @Override
    public int resolve(String fieldName) {
        // A switch on a String calls its hashCode, so a null fieldName throws NullPointerException
        // instead of reaching the default case. Matching is exact and case-sensitive, so "Email"
        // gets the default icon. license_plate is the one listed name whose icon is not named
        // after the field.
        switch (fieldName) {
            case "first_name":
                return R.drawable.ic_first_name;
            case "last_name":
                return R.drawable.ic_last_name;
            case "birthday":
                return R.drawable.ic_birthday;
            case "gender":
                return R.drawable.ic_gender;
            case "email":
                return R.drawable.ic_email;
            case "zip_code":
                return R.drawable.ic_zip_code;
            case "address":
                return R.drawable.ic_address;
            case "password":
                return R.drawable.ic_password;
            case "interests":
                return R.drawable.ic_interests;
            case "msisdn":
                return R.drawable.ic_msisdn;
            case "license_plate":
                return R.drawable.ic_parking;
            default:
                return R.drawable.ic_profile_default;
        }
    }

}
