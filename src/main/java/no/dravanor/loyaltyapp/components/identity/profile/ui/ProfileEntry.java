/*
 * Holds one profile choice as label, value and type strings. It can be written to and read from an
 * Android Parcel, so lists of entries can travel in fragment argument Bundles. Equality and
 * hashing use all three strings, so entries can be matched and stored in collections.
 */
package no.dravanor.loyaltyapp.components.identity.profile.ui;

import android.os.Parcel;
import android.os.Parcelable;

public class ProfileEntry implements Parcelable {
    String label;
    String value;
    String type;

    /**
     * The argument order is value, label, type, which differs from the order used in the parcel.
     */
    public ProfileEntry(String value, String label, String type) {
        this.value = value;
        this.label = label;
        this.type = type;
    }

    /**
     * Reads in the same order that writeToParcel writes (label, value, type); changing one order
     * without the other would swap fields after a round trip.
     */
    protected ProfileEntry(Parcel in) {
        label = in.readString();
        value = in.readString();
        type = in.readString();
    }

    public static final Creator<ProfileEntry> CREATOR = new Creator<ProfileEntry>() {
        @Override
        public ProfileEntry createFromParcel(Parcel in) {
            return new ProfileEntry(in);
        }

        @Override
        public ProfileEntry[] newArray(int size) {
            return new ProfileEntry[size];
        }
    };

    public String getLabel() {
        return label;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because classes are compared exactly, an instance of a subclass never equals a
        // ProfileEntry.
        if (o == null || ProfileEntry.class != o.getClass()) return false;

        ProfileEntry that = (ProfileEntry) o;

        if (label != null ? !label.equals(that.label) : that.label != null) return false;
        if (value != null ? !value.equals(that.value) : that.value != null) return false;
        return type != null ? type.equals(that.type) : that.type == null;
    }

    @Override
    public int hashCode() {
        // A null field counts as 0, so equal entries hash alike; an entry with all three fields
        // null hashes to 0, since 31 * 0 + 0 stays 0.
        int result = label != null ? label.hashCode() : 0;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(value);
        dest.writeString(type);
    }
}
