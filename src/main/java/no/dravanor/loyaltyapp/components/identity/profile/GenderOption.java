package no.dravanor.loyaltyapp.components.identity.profile;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.parsing.Translations;

/**
 * Simple wrapper around gender property
 */
public class GenderOption {

  private String apiName;
  private String displayName;

  /**
   * Constructor
   *
   * @param apiName translation key of the gender, also used as its API value
   * @param displayName display value of gender
   */
  public GenderOption(String apiName, String displayName) {
    this.apiName = apiName;
    this.displayName = displayName;
  }

  /**
   * Creates list of available for user genders
   *
   * @param translations translations object
   * @return {@link List<GenderOption>} list of available for user genders
   */
  public static List<GenderOption> retrieveAvailableGenders(Translations translations) {
    // Holds zero, one or two options; a gender is listed only when its translation is non-null.
    final List<GenderOption> options = new ArrayList<>();

    String male = translations.getTranslation("man");
    if (male != null) {
      // The key "man" becomes the API name, and its translation becomes the display name.
      options.add(new GenderOption("man", male));
    }

    String female = translations.getTranslation("woman");
    if (female != null) {
      options.add(new GenderOption("woman", female));
    }

    return options;
  }

  public String getApiName() {
    return apiName;
  }

  public String getDisplayName() {
    return displayName;
  }
}
