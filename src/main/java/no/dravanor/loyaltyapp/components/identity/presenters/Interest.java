/*
 * Immutable value pairing a display label with the identifier sent to the API. It crosses Android
 * component boundaries as a Parcelable, writing and reading label and then apiName in that same
 * order. The static helpers convert between interest lists and lists of API names, so selections
 * read from a profile or a save request can be mapped back onto the offered interests.
 */
package no.dravanor.loyaltyapp.components.identity.presenters;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A member interest: its translated label and the name the API knows it by.
 */
public class Interest implements Parcelable {
    private final String label;
    private final String apiName;

    public Interest(String label, String apiName) {
        this.label = label;
        this.apiName = apiName;
    }

    /**
     * Reads the two strings in the order writeToParcel wrote them; changing the order on either
     * side would swap label and apiName.
     */
    protected Interest(Parcel in) {
        this.label = in.readString();
        this.apiName = in.readString();
    }

    public static final Creator<Interest> CREATOR = new Creator<Interest>() {
        @Override
        public Interest createFromParcel(Parcel in) {
            return new Interest(in);
        }

        @Override
        public Interest[] newArray(int size) {
            return new Interest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(apiName);
    }

    public String getLabel() {
        return label;
    }

    public String getApiName() {
        return apiName;
    }

    /**
     * The API names of the given interests, in order.
     */
    public static List<String> toApiNameList(List<Interest> interests) {
        // Keeps input order and duplicates; an empty input gives an empty list.
        List<String> names = new ArrayList<>();
        for (Interest interest : interests) {
            names.add(interest.apiName);
        }
        return names;
    }

    /**
     * The interests whose API name is one of the given names.
     */
    public static List<Interest> findMatchingApiName(List<Interest> interests, List<String> apiNames) {
        // Order and multiplicity follow interests, not apiNames: with interests [a, b, c] and
        // apiNames ["c", "a"] the result is [a, c]. Names with no matching interest are dropped
        // without notice. Each check is a linear List.contains, so the cost grows with the size of
        // both lists.
        List<Interest> matching = new ArrayList<>();
        for (Interest interest : interests) {
            if (apiNames.contains(interest.apiName)) {
                matching.add(interest);
            }
        }
        return matching;
    }
}
