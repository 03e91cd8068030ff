/*
 * Static store for the signed-in user's identity, tokens and profile, kept in one private
 * SharedPreferences file with every key prefixed "pref_auth.". Every write goes through putString
 * or putInt, and each of those opens its own editor and applies it asynchronously. clear removes
 * every key this class writes in one editor and commits synchronously. Lists are saved as Gson
 * JSON strings. Birthdays are saved as yyyy-MM-dd text through the shared dateFormat.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.auth.AccountType;
import no.dravanor.loyaltyapp.components.identity.auth.MsisdnInput;
import no.dravanor.loyaltyapp.components.identity.presenters.Interest;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser;
import no.dravanor.loyaltyapp.components.identity.profile.GenderOption;

public class AuthPreferences
{

    /**
     * Shared pattern for stored birthdays: 5 March 1990 is written as "1990-03-05". Parsing that
     * string gives midnight of that day in the default time zone, so any time of day is lost.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    static String getAccessToken (Context context)
    {
        return getPreferences(context).getString("pref_auth.access_token", null);
    }

    static AccountType getAccountType(final Context context)
    {
        // The raw stored string goes to AccountType.Companion.fromValue. That string is null when
        // no session has been saved.
        String accountTypeString = getPreferences(context).getString("pref_auth.account_type", null);
        return AccountType.Companion.fromValue(accountTypeString);
    }

    private static SharedPreferences getPreferences(final Context context)
    {
        // All methods read and write this one file, "pref_auth", opened in MODE_PRIVATE.
        return context.getSharedPreferences("pref_auth", Context.MODE_PRIVATE);
    }

    static String getEmail(final Context context)
    {
        return getPreferences(context).getString("pref_auth.email", null);
    }

    static int getMemberId(final Context context)
    {
        // Returns 0 when the key is absent.
        return getPreferences(context).getInt("pref_auth.member_id", 0);
    }

    public static MsisdnInput getMsisdnSession(final Context context,
                                               final MsisdnParser msisdnParser)
    {
        String mobileNumberString = getPreferences(context).getString("pref_auth.mobile_number", null);
        // Returns early when nothing is stored, so the parser is only called with a real stored
        // string.
        if(mobileNumberString == null) return null;
        return msisdnParser.parse(mobileNumberString);
    }

    static int getPersonId(final Context context)
    {
        return getPreferences(context).getInt("pref_auth.person_id", 0);
    }

    static String getRefreshToken(final Context context)
    {
        return getPreferences(context).getString("pref_auth.refresh_token", null);
    }

    static Date getUserBirthday(Context context)
    {
        // A missing value and an unparseable value both give null. In the unparseable case the
        // stack trace is printed first.
        String dateString = getPreferences(context).getString("pref_auth.user_birthday", null);
        if (dateString != null)
        {
            try
            {
                return dateFormat.parse(dateString);
            }
            catch (ParseException e)
            {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    static String getUserName(final Context context)
    {
        return getPreferences(context).getString("pref_auth.user_name", null);
    }


    public static void clear(final Context context)
    {
        // All fourteen keys are removed in one editor and written with commit rather than apply,
        // so a read straight after clear returns defaults.
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.remove("pref_auth.account_type");
        editor.remove("pref_auth.access_token");
        editor.remove("pref_auth.refresh_token");
        editor.remove("pref_auth.mobile_number");
        editor.remove("pref_auth.email");
        editor.remove("pref_auth.member_id");
        editor.remove("pref_auth.user_name");
        editor.remove("pref_auth.user_birthday");
        editor.remove("pref_auth.gender_api_name");
        editor.remove("pref_auth.gender_display_name");
        editor.remove("pref_auth.available_genders");
        editor.remove("pref_auth.interests");
        editor.remove("pref_auth.available_interests");
        editor.remove("pref_auth.person_id");
        editor.commit();
    }

    /**
     * Each call is a separate edit applied asynchronously. The new value is visible to reads at
     * once, but a multi-key save is a series of separate edits rather than one batch.
     */
    private static void putInt (Context context, String key, int value)
    {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Under SharedPreferences rules, a null value removes the key instead of storing null.
     */
    private static void putString (Context context, String key, String value)
    {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Serialized with a new Gson instance on each call and stored as a single JSON string.
     */
    static void saveAvailableGenders(final Context context, List<GenderOption> genders) {
        putString(context,"pref_auth.available_genders", new Gson().toJson(genders));
    }
    static void saveAvailableInterests(final Context context, List<Interest> interests) {
        putString(context,"pref_auth.available_interests", new Gson().toJson(interests));
    }

    static void saveEmailSession(final Context context, final String email, final String refreshToken, final String accessToken, int memberId, int personId)
    {
        // The email session does not touch pref_auth.mobile_number; only clear removes that key.
        putString(context,"pref_auth.account_type", AccountType.EMAIL.toString());
        putString(context,"pref_auth.email", email);
        putString(context,"pref_auth.refresh_token", refreshToken);
        putString(context,"pref_auth.access_token", accessToken);
        putInt(context, "pref_auth.member_id", memberId);
        putInt(context, "pref_auth.person_id", personId);

    }

    static void saveMsisdnSession(final Context context,
                                  final MsisdnInput msisdnInput,
                                  final String refreshToken,
                                  final String accessToken,
                                  int memberId,
                                  int personId)
    {
        // msisdnInput must be non-null, since getMobileNumber is called on it. Only the mobile
        // number string is stored, and getMsisdnSession rebuilds the input from it with a parser.
        putString(context,"pref_auth.account_type", AccountType.MSISDN.toString());
        putString(context,"pref_auth.mobile_number", msisdnInput.getMobileNumber());
        putString(context,"pref_auth.refresh_token", refreshToken);
        putString(context,"pref_auth.access_token", accessToken);
        putInt(context, "pref_auth.member_id", memberId);
        putInt(context, "pref_auth.person_id", personId);
    }

    static void saveInterests(final Context context, List<Interest> interests) {
        putString(context,"pref_auth.interests", new Gson().toJson(interests));
    }

    static void saveUserProfile(final Context context, Date userBirthday, final String userName, final String genderApiName, final String genderDisplayName) {

        // A null birthday is written as null, which removes the key, so getUserBirthday then
        // returns null.
        putString(context,"pref_auth.user_birthday", userBirthday != null ? AuthPreferences.dateFormat.format(userBirthday) : null);

        putString(context,"pref_auth.user_name", userName);
        putString(context,"pref_auth.gender_api_name", genderApiName);
        putString(context,"pref_auth.gender_display_name", genderDisplayName);

    }

    public static void saveTokens(final Context context, String accessToken, String refreshToken) {
        // The refresh token is written first; each token is written as its own applied edit.
        putString(context, "pref_auth.refresh_token", refreshToken);
        putString(context, "pref_auth.access_token", accessToken);
    }

}
