/*
 * Keeps a member's profile as an ordered key-to-value map that is read with typed getters and sent
 * as the "properties" of member requests. get casts values to whatever type the caller expects,
 * and "birthday" is treated specially: a "yyyy-MM-dd" string is parsed and shifted forward two
 * hours, while a Date is returned as is. The map returned by getProperties is live and is shared
 * by the request bodies built from it, so edits made after a body is built show up in that body.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;

public class ProfilePersonalDetails {
    private static final String dateFormat = "yyyy-MM-dd";
    /**
     * Fixed to Locale.US so parsing does not depend on the device language. SimpleDateFormat is
     * lenient by default, so an out-of-range value such as month 13 rolls into the next year
     * instead of failing.
     */
    private static final DateFormat dateFormatter = new SimpleDateFormat(dateFormat, Locale.US);
    /**
     * A LinkedHashMap keeps insertion order, so properties serialize in the order they were added,
     * while callers only see the HashMap type.
     */
    private final HashMap<String, Object> properties = new LinkedHashMap<>();

    public ProfilePersonalDetails() {
        // Starts from whatever properties a new UserProfileRRO holds.
        this(new UserProfileRRO());
    }

    ProfilePersonalDetails(final UserProfileRRO userProfileRRO) {
        properties.putAll(userProfileRRO.getProperties());
    }

    public ProfilePersonalDetails addProperty(final String key, final String value) {
        properties.put(key, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(final String key) {
        if (key.equals("birthday")) {
            Date date = null;
            final Object object = properties.get("birthday");
            if (object != null) {
                if (object instanceof String) {
                    try {
                        // For example, "1990-05-17" parses to midnight of that day in the default
                        // time zone, and adding 2 × 60 × 60 × 1000 ms below gives 02:00 on the
                        // same day.
                        date = dateFormatter.parse((String) object);
                        Calendar myCal = Calendar.getInstance();
                        myCal.setTime(dateFormatter.parse((String) object));
                        myCal.setTimeInMillis(myCal.getTimeInMillis() + 2 * 60 * 60 * 1000);
                        date = myCal.getTime();
                    } catch (ParseException e) {
                        // On a parse error the date stays null, so the caller gets null and only a
                        // stack trace is printed.
                        e.printStackTrace();
                    }
                } else if (object instanceof Date) {
                    date = (Date) object;
                }
            }
            // Values stored as anything other than a String or a Date also come back as null.
            return (T) date;
        }
        return (T) properties.get(key);
    }

    public Date getBirthday() {
        return get("birthday");
    }

    public String getFullName() {
        // getString casts, so a non-String value under any of these keys throws
        // ClassCastException.
        final String firstName = getString("first_name");
        final String lastName = getString("last_name");
        final String fullName = getString("full_name");
        String result = "";

        // Examples: first "Jo" and last "Berg" give "Jo Berg"; only last "Berg" gives "Berg";
        // first "" with last "Berg" gives " Berg", which is not empty, so full_name is not used.
        if (firstName != null) {
            result += firstName;
            if (lastName != null) {
                result += " " + lastName;
            }

        } else if (lastName != null) {
            result += lastName;
        }

        // Add full_name if first and last is null or empty
        if (result.isEmpty()) {
            if (fullName != null) {
                result += fullName;
            }
        }

        return result;
    }

    public Gender getGender() {
        // The gender is stored as its API name, the string getGenderApiName returns.
        return Gender.fromApiName(getGenderApiName());
    }

    public String getGenderApiName() {
        return get("gender");
    }

    /**
     * Returns the live map; the create and update request bodies hold this same object.
     */
    public HashMap<String, Object> getProperties() {
        return properties;
    }

    public String getString(final String key) {
        return get(key);
    }

    /**
     * Values from the argument overwrite existing keys, and new keys are appended at the end of
     * the order; a null argument throws.
     */
    public ProfilePersonalDetails merge(final ProfilePersonalDetails newProfilePersonalDetails) {
        properties.putAll(newProfilePersonalDetails.properties);
        return this;
    }

    public void remove(final String key) {
        properties.remove(key);
    }

    /**
     * Unlike addProperty, this accepts any value, such as a Date for "birthday", and does not
     * return this for chaining.
     */
    public void set(final String key, final Object value) {
        properties.put(key, value);
    }
}
