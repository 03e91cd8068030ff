/*
 * Parcelable description of a dropdown: key, title, the ProfileEntry options and two flags for
 * single choice and a clear button. It travels inside a fragment's argument Bundle, so the
 * constructor that reads a Parcel must consume fields in the same order writeToParcel writes them.
 * Instances come from the nested builder, which sets key, title and options and leaves the two
 * flags at their defaults.
 */
package no.dravanor.loyaltyapp.components.identity.pickers;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.profile.ui.ProfileEntry;

public class DropdownPickerConfig implements Parcelable {
  public static final Creator<DropdownPickerConfig> CREATOR = new Creator<DropdownPickerConfig>() {
    @Override
    public DropdownPickerConfig createFromParcel(final Parcel source) {
      return new DropdownPickerConfig(source);
    }

    @Override
    public DropdownPickerConfig[] newArray(final int size) {
      return new DropdownPickerConfig[size];
    }
  };
  private final String key;
  private final String title;
  private final List<ProfileEntry> options;
  private final boolean singleChoice;
  private final boolean clearable;

  private DropdownPickerConfig(final Parcel source) {
    key = source.readString();
    title = source.readString();
    // Order must mirror writeToParcel: key, title, singleChoice, options, clearable; any mismatch
    // reads values into the wrong fields.
    singleChoice = readBoolean(source);
    options = source.createTypedArrayList(ProfileEntry.CREATOR);
    clearable = readBoolean(source);
  }

  /**
   * Booleans travel as ints: 1 reads as true, any other value as false.
   */
  private boolean readBoolean(final Parcel source) {
    return source.readInt() == 1;
  }

  private void writeBoolean(final Parcel dest, final boolean b) {
    dest.writeInt(b ? 1 : 0);
  }

  private DropdownPickerConfig(final String key,
                               final String title,
                               final List<ProfileEntry> options,
                               final boolean singleChoice,
                               final boolean clearable) {
    this.key = key;
    this.title = title;
    this.options = options;
    this.singleChoice = singleChoice;
    this.clearable = clearable;
  }

  public List<ProfileEntry> getOptions() {
    return options;
  }

  /**
   * Labels keep option order, so index i of the array belongs to option i; options must be
   * non-null.
   */
  public String[] getLabels() {
    final List<String> labels = new ArrayList<>();
    for (final ProfileEntry option : options) {
      labels.add(option.getLabel());
    }

    return labels.toArray(new String[options.size()]);
  }

  public String getKey() {
    return key;
  }

  public String getTitle() {
    return title;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public boolean isClearable() {
    return clearable;
  }

  public boolean isSingleChoice() {
    return singleChoice;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    dest.writeString(key);
    dest.writeString(title);
    writeBoolean(dest, singleChoice);
    dest.writeTypedList(options);
    writeBoolean(dest, clearable);
  }

  public static final class DropdownPickerConfigBuilder {
    private String key;
    private String title;
    private List<ProfileEntry> options;
    /**
     * No builder method changes these two flags, so configs built here are single-choice and not
     * clearable.
     */
    private boolean singleChoice = true;
    private boolean clearable = false;

    /**
     * The builder hands over its own list reference, and each call makes a new config from the
     * current settings.
     */
    public DropdownPickerConfig build() {
      return new DropdownPickerConfig(key, title, options, singleChoice, clearable);
    }

    public DropdownPickerConfigBuilder options(final List<ProfileEntry> options) {
      this.options = options;
      return this;
    }

    public DropdownPickerConfigBuilder key(final String key) {
      this.key = key;
      return this;
    }

    public DropdownPickerConfigBuilder title(final String title) {
      this.title = title;
      return this;
    }
  }
}
