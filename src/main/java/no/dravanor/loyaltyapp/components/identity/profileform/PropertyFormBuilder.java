/*
 * Turns member schema property definitions into ProfileFormBuilder.FieldFactory lambdas, which
 * ProfileFormLoader hands to the form builder. buildFormForProperty chooses a private build method
 * for each field kind from the property's type, values, format and subType. Consents, the
 * geofencing separator, the rewards header and the terms footer have their own public builders.
 * Each build method resolves labels and title resources up front through the TextTransformer and
 * OptionIndexResolver. It then returns a lambda that assembles a new FormFieldBuilder chain each
 * time it is called, with validators and input flags taken from shared helpers that depend on key
 * and format.
 */
package no.dravanor.loyaltyapp.components.identity.profileform;

import android.text.InputType;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import no.dravanor.loyaltyapp.components.identity.FieldDescriptor;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.FilterBuilder;
import no.dravanor.loyaltyapp.components.identity.FormFieldBuilder;
import no.dravanor.loyaltyapp.components.identity.LoginType;
import no.dravanor.loyaltyapp.components.identity.OptionIndexResolver;
import no.dravanor.loyaltyapp.components.identity.MsisdnField;
import no.dravanor.loyaltyapp.components.identity.PickerFieldBinding;
import no.dravanor.loyaltyapp.components.identity.ProfileFieldBinding;
import no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder;
import no.dravanor.loyaltyapp.components.identity.R;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.ProfileProperty;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker.InFormPickerPresenterFactory;
import no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker.InFormPickerViewFactory;
import no.dravanor.loyaltyapp.components.identity.pickers.DatePickerField;
import no.dravanor.loyaltyapp.components.identity.pickers.DropdownPickerField;
import no.dravanor.loyaltyapp.components.identity.pickers.ClickTarget;
import no.dravanor.loyaltyapp.components.identity.pickers.GeofencingItem;
import no.dravanor.loyaltyapp.components.identity.pickers.InterestsItem;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerFieldClickListener;
import no.dravanor.loyaltyapp.components.identity.pickers.RewardsStatusClickListener;
import no.dravanor.loyaltyapp.components.identity.pickers.TermsClickListener;
import no.dravanor.loyaltyapp.components.identity.pickers.formatters.Formatter;
import no.dravanor.loyaltyapp.components.identity.pickers.formatters.Formatters;
import no.dravanor.loyaltyapp.components.identity.pickers.formatters.OptionFormatter;
import no.dravanor.loyaltyapp.components.identity.profile.ui.ProfileEntry;
import no.dravanor.loyaltyapp.components.identity.profileform.consent.ConsentDefinition;
import no.dravanor.loyaltyapp.components.identity.profileform.consent.ConsentFieldFactory;
import no.dravanor.loyaltyapp.components.identity.session.TextTransformer;
import no.dravanor.loyaltyapp.components.identity.validation.DateValidator;
import no.dravanor.loyaltyapp.components.identity.validation.EmailValidator;
import no.dravanor.loyaltyapp.components.identity.validation.NotEmptyValidator;
import no.dravanor.loyaltyapp.components.identity.validation.Validator;

/**
 * Factory that turns profile schema property definitions into UI form fields.
 */
public class PropertyFormBuilder {
    /**
     * Resolves text keys such as key, key.value and key.__yes__ to display text. A null result
     * falls back to the key or the raw value in most callers.
     */
    private TextTransformer transformer;
    /**
     * Maps a property key to the title resource given to setTitleResId.
     */
    private OptionIndexResolver hints;
    /**
     * Supplies the date format, the animation flag, the allowed-values set and the login input
     * kind.
     */
    FormConfig config;

    public PropertyFormBuilder(TextTransformer transformer, OptionIndexResolver hints, FormConfig config) {
        this.transformer = transformer;
        this.hints = hints;
        this.config = config;
    }

    /**
     * Builds a date picker field. The config's SimpleDateFormat serves both as the displayed
     * formatter and as the DateValidator's format, so what the picker writes matches what
     * validation accepts.
     */
    private ProfileFormBuilder.FieldFactory buildDateForm(final String key, final ProfileProperty property) {
        final SimpleDateFormat minDateFormat = new SimpleDateFormat(config.getDateFormat(), Locale.getDefault());
        FieldDescriptor.FieldDescriptorBuilder builder = new FieldDescriptor.FieldDescriptorBuilder();
        builder.setKey(key)
                .setLabel(getLabel(key))
                .setTitleResId(this.hints.resolve(key))
                .setVisible(property.isVisible())
                .setInputType(getInputFlags(key, property));
        Formatter<Date> formatter = Formatters.dateFormatter(minDateFormat);
        DatePickerField field = new DatePickerField(key, formatter, config.getDateFormat(), config.isAnimated());
        // A minYearsSince of 0 is treated as unset and becomes 15. With 18, the latest selectable
        // date is today minus 18 years, and there is no earliest date.
        int minYearsSince = property.getMinYearsSince() == 0 ? 15 : property.getMinYearsSince();
        field.setRange(null, getCalendarYearsAgo(minYearsSince));
        // The lambda ignores its form argument and builds a new field on each call. It reuses the
        // descriptor builder, picker and formatter captured above.
        return form -> {
            FilterBuilder itemBuilder = FormFieldBuilder.<ProfilePersonalDetails>builder()
                    .createList(new ProfileFieldBinding<>(key, formatter))
                    .newQueryWith(field)
                    .sortAscending()
                    .login(new DateValidator(minDateFormat))
                    .createQuery(new EditTextFieldFactory(new TextFieldFactory(builder.build())));
            // Invalid input shows error_invalid_birthday.
            itemBuilder.setLimit(R.string.error_invalid_birthday);
            // The descending flag is set for any key that is not in the config's allowed values.
            // The text, options and consent builders do the same.
            itemBuilder.setDescending(!config.getAllowedValues().contains(key));
            return itemBuilder.build();
        };
    }

    /**
     * Returns the current time moved back by the given number of calendar years: 15 gives the same
     * day 15 years earlier, and a negative count moves forward.
     */
    public static Calendar getCalendarYearsAgo(int years) {
        Calendar today = Calendar.getInstance();
        today.add(Calendar.YEAR, -years);
        return today;
    }

    /**
     * Builds a plain EditText field bound through MsisdnField and validated by whatever
     * getFormatter picks for the property's format.
     */
    private ProfileFormBuilder.FieldFactory buildTextForm(final String key, final ProfileProperty property) {
        FieldDescriptor.FieldDescriptorBuilder builder = new FieldDescriptor.FieldDescriptorBuilder();
        builder.setKey(key)
                .setVisible(property.isVisible())
                .setLabel(getLabel(key))
                .setTitleResId(this.hints.resolve(key))
                .setInputType(getInputFlags(key, property));
        return form -> {
            FilterBuilder itemBuilder = FormFieldBuilder.<ProfilePersonalDetails>builder()
                    .createList(new MsisdnField(key))
                    .newQuery()
                    .sortAscending()
                    .login(getFormatter(key, property))
                    .createQuery(new EditTextFieldFactory(new TextFieldFactory(builder.build())));
            itemBuilder.setLimit(R.string.error_invalid_form_field);
            itemBuilder.setDescending(!config.getAllowedValues().contains(key));
            return itemBuilder.build();
        };
    }

    /**
     * Picks a Validator from the format. email gets EmailValidator, and date gets a DateValidator
     * fixed to dd/MM/yyyy rather than the config format. Any other format, or none, gets
     * NotEmptyValidator.
     */
    final Validator getFormatter(final String key, final ProfileProperty property) {
        Validator validator;
        String format = property.getFormat();
        if (format != null) {
            if (format.equals("email")) {
                validator = new EmailValidator();
            } else if (format.equals("date")) {
                validator = new DateValidator(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()));
            } else {
                validator = new NotEmptyValidator();
            }
        } else {
            validator = new NotEmptyValidator();
        }
        return validator;
    }

    /**
     * Builds an in-form picker for an array property whose subType is dynamic. It allows at most
     * getMaxItems entries, chosen from the item options.
     */
    private ProfileFormBuilder.FieldFactory buildDynamicListForm(final String key, final ProfileProperty property) {
        FieldDescriptor.FieldDescriptorBuilder builder = new FieldDescriptor.FieldDescriptorBuilder();
        builder.setKey(key)
                .setVisible(property.isVisible())
                .setLabel(getLabel(key))
                .setInputType(getInputFlags(key, property));

        Formatter formatter;
        // Integer items are held as a List<Integer> and written as comma-joined text. Other item
        // types use the shared string list formatter.
        if (property.getItems().getType().equals("integer")) {
            formatter = new Formatter<List<Integer>>() {
                @Override
                public String format(List<Integer> value) {
                    if (value == null) {
                        return null;
                    }
                    return TextUtils.join(",", value);
                }

                @Override
                public List<Integer> parse(String value) {
                    List<Integer> integers = new ArrayList<>();
                    // Parsing "2,7" gives [2, 7]. Any part that is not an integer, an empty part
                    // from "2,,7" included, makes Integer.valueOf throw NumberFormatException.
                    String[] parts = TextUtils.split(value, ",");
                    for (String v : parts) {
                        integers.add(Integer.valueOf(v));
                    }
                    return integers;
                }
            };
        } else {
            formatter = Formatters.stringListFormatter;
        }
        return form -> {
            FilterBuilder itemBuilder = FormFieldBuilder.<ProfilePersonalDetails>builder()
                    .createList(new ProfileFieldBinding<>(key, formatter))
                    .newQuery()
                    .sortAscending()
                    .login(new NotEmptyValidator())
                    .createQuery(new InFormPickerPresenterFactory(new InFormPickerViewFactory(builder.build(),
                            property.getMaxItems(), property.getItems().getOptions())));
            itemBuilder.setLimit(R.string.error_invalid_child_birth_years);
            // Unlike the other builders, this field is always marked required and never
            // descending, whatever the config says.
            itemBuilder.setRequired(true);
            itemBuilder.setDescending(false);
            return itemBuilder.build();
        };
    }

    /**
     * Get Android InputType flags for editable properties
     *
     * @param key to filter on
     * @param property to use as base
     * @return the android InputType
     */
    private int getInputFlags(final String key, final ProfileProperty property) {
        // Name keys get word capitalisation and the person-name variation; this check runs before
        // the format check.
        if (key.equals("first_name") || key.equals("last_name")) {
            return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_TEXT_VARIATION_PERSON_NAME;
        }

        // A date format maps to the datetime class and an email format to the web email variation.
        // Any other format, or none, is plain text.
        String format = property.getFormat();
        if (format != null) {
            if (format.equals("date")) {
                return InputType.TYPE_CLASS_DATETIME;
            }else if(format.equals("email")) {
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS;
            }
        }
        return InputType.TYPE_CLASS_TEXT;
    }

    /**
     * Used for msisdn when the login input kind is Email. The PrefilledTextFieldFactory also
     * receives the config, and unlike the text form this one leaves the descending flag unset.
     */
    private ProfileFormBuilder.FieldFactory buildMsisdnForm(final String key, final ProfileProperty property) {
        FieldDescriptor.FieldDescriptorBuilder builder = new FieldDescriptor.FieldDescriptorBuilder();
        builder.setKey(key)
                .setVisible(property.isVisible())
                .setLabel(getLabel(key))
                .setTitleResId(this.hints.resolve(key))
                .setInputType(getInputFlags(key, property));
        return form -> {
            FilterBuilder itemBuilder = FormFieldBuilder.<ProfilePersonalDetails>builder()
                    .createList(new MsisdnField(key))
                    .newQuery()
                    .sortAscending()
                    .login(getFormatter(key, property))
                    .createQuery(new EditTextFieldFactory(new PrefilledTextFieldFactory(builder.build(), config)));
            itemBuilder.setLimit(R.string.error_invalid_form_field);
            return itemBuilder.build();
        };
    }

    /**
     * Builds a multi-select array field shown through a label view rather than an EditText. Clicks
     * go to the listener chosen below.
     */
    private ProfileFormBuilder.FieldFactory buildSelectForm(final String key, final ProfileProperty property) {
        FieldDescriptor.FieldDescriptorBuilder builder = new FieldDescriptor.FieldDescriptorBuilder();
        builder.setKey(key)
                .setLabel(getLabel(key))
                .setVisible(property.isVisible())
                .setTitleResId(this.hints.resolve(key))
                .setInputType(getInputFlags(key, property));
        String type = property.getItems().getType();
        List<ProfileEntry> options = new ArrayList<>();
        if (property.getItems().getOptions() != null) {
            for (String value : property.getItems().getOptions()) {
                // Option labels are looked up as key.value, for example interests.sport, and a
                // null translation shows the raw value. A null options list leaves the options
                // empty.
                String optionLabel = transformer.transform(key + "." + value);
                if (optionLabel == null) {
                    optionLabel = value;
                }
                options.add(new ProfileEntry(value, optionLabel, type));
            }
        }
        // The interests key gets its own click target. Every other key gets a picker listener that
        // holds the item type and the options built above.
        ClickTarget listener = key.equals("interests") ? new InterestsItem()
                : new PickerFieldClickListener(key, type, options);
        return form -> {
            FilterBuilder itemBuilder = FormFieldBuilder.<ProfilePersonalDetails>builder()
                    .createList(new MsisdnField(key))
                    .newQuery()
                    .sortBy(listener)
                    .login(new NotEmptyValidator())
                    .createQuery(new EmptyFieldFactory(new MultiSelectLabelFactory(builder.build())));
            // Errors show error_invalid_child_birth_years; the field is optional and never
            // descending.
            itemBuilder.setLimit(R.string.error_invalid_child_birth_years);
            itemBuilder.setRequired(false);
            itemBuilder.setDescending(false);
            return itemBuilder.build();
        };
    }

    /**
     * Translates the key. A null or empty translation falls back to the raw key, so a label is
     * always shown.
     */
    private String getLabel(String key) {
        String value = transformer.transform(key);
        if (value == null || value.isEmpty()) {
            return key;
        }
        return value;
    }

    /**
     * Builds a dropdown for a string or integer property with fixed values. Each value becomes a
     * ProfileEntry labelled with its key.value translation, or with the value itself when that is
     * null. The OptionFormatter converts between stored values and these entries.
     */
    private ProfileFormBuilder.FieldFactory buildOptionsForm(final String key, final ProfileProperty property) {
        FieldDescriptor.FieldDescriptorBuilder builder = new FieldDescriptor.FieldDescriptorBuilder();
        builder.setKey(key)
                .setVisible(property.isVisible())
                .setLabel(getLabel(key))
                .setTitleResId(this.hints.resolve(key))
                .setInputType(getInputFlags(key, property));
        List<ProfileEntry> list = new ArrayList<>();
        String type = property.getType();
        for (String option : property.getValues()) {
            String label = transformer.transform(key + "." + option);
            if (label == null) {
                label = option;
            }
            list.add(new ProfileEntry(option, label, type));
        }
        OptionFormatter formatter = new OptionFormatter(list, type);
        // The raw translation of the key goes to the dropdown and may be null. Unlike the label,
        // it has no fallback to the key.
        String input = transformer.transform(key);
        DropdownPickerField field = new DropdownPickerField(key, input, list, formatter);
        return form -> {
            FilterBuilder itemBuilder = FormFieldBuilder.<ProfilePersonalDetails>builder()
                    .createList(new PickerFieldBinding(key, type, formatter))
                    .newQueryWith(field)
                    .sortAscending()
                    .login(new NotEmptyValidator())
                    .createQuery(new EditTextFieldFactory(new TextFieldFactory(builder.build())));
            itemBuilder.setLimit(R.string.error_invalid_child_birth_years);
            itemBuilder.setDescending(!config.getAllowedValues().contains(key));
            return itemBuilder.build();
        };
    }

    /**
     * Builds a consent radio group. The yes and no labels use key.__yes__ and key.__no__ with a
     * fallback to the key. read_more and title are raw translations and may be null. defaultValue
     * is handed to ConsentFieldFactory inside the lambda.
     */
    public ProfileFormBuilder.FieldFactory buildConsentForm(String key, Boolean defaultValue) {
        String label = getLabel(key);
        String truthLabel = getLabel(key + ".__yes__");
        String falseLabel = getLabel(key + ".__no__");
        String readMore = transformer.transform(key + ".read_more");
        String title = transformer.transform(key + ".title");
        ConsentDefinition consentConfig = new ConsentDefinition(key, label, truthLabel, falseLabel, title, readMore);
        return form -> {
            ConsentFieldFactory consentView = new ConsentFieldFactory(consentConfig, defaultValue);
            RadioGroupFieldFactory consentField = new RadioGroupFieldFactory(consentView);
            FilterBuilder itemBuilder = FormFieldBuilder.<ProfilePersonalDetails>builder()
                    .createList(new MsisdnField(key))
                    .newQuery()
                    .sortAscending()
                    .getCurrent()
                    .createQuery(consentField);
            // Errors show test_error.
            itemBuilder.setLimit(R.string.test_error);
            itemBuilder.setDescending(!config.getAllowedValues().contains(key));
            return itemBuilder.build();
        };
    }

    /**
     * Builds the geofencing section from a fixed layout with its own click target. It is optional,
     * never descending, and bound under the fixed key geofencing rather than a schema property.
     */
    public ProfileFormBuilder.FieldFactory buildSeparator() {
        ClickTarget geofencingItem = new GeofencingItem();
        return form -> {
            FilterBuilder itemBuilder = FormFieldBuilder.<ProfilePersonalDetails>builder()
                    .createList(new MsisdnField("geofencing"))
                    .newQuery()
                    .sortBy(geofencingItem)
                    .getCurrent()
                    .createQuery(new EmptyFieldFactory(new PlainFieldFactory(R.layout.fragment_profile_geofencing)));
            itemBuilder.setRequired(false);
            itemBuilder.setDescending(false);
            return itemBuilder.build();
        };
    }

    /**
     * Maps a schema property to a field kind. It returns null when the key or property is null, or
     * when the type is neither string, integer nor array; callers skip null. Checks run in order:
     * a values list wins over date format, which wins over the msisdn rule. So a string with
     * values and format date becomes a dropdown, not a date picker.
     */
    public ProfileFormBuilder.FieldFactory buildFormForProperty(final String key, final ProfileProperty property) {
        if (key == null || property == null) {
            return null;
        }

        String type = property.getType();
        String subType = property.getSubType();
        property.getMaxItems();
        String format = property.getFormat();

        timber.log.Timber.d("Selected buildFormForProperty: " + key);

        if(type.equals("string") || type.equals("integer")) {
            if (property.getValues() != null) {
                return buildOptionsForm(key, property);
            } else if (format != null && format.equals("date")) {
                return buildDateForm(key, property);
            } else if (key.equals("msisdn") && config.getInputKind().equals(LoginType.Email)) {
                return buildMsisdnForm(key, property);
            }
            return buildTextForm(key, property);
        } else if (type.equals("array")) {
            // An array uses the dynamic picker only when its subType is dynamic; any other array
            // becomes a multi-select.
            if (subType != null && subType.equals("dynamic")) {
                return buildDynamicListForm(key, property);
            }
            return buildSelectForm(key, property);
        } else {
            return null;
        }
    }

    /**
     * Builds the rewards-status section from a fixed layout with its own click target; it is
     * optional and never descending.
     */
    public ProfileFormBuilder.FieldFactory buildHeader() {
        ClickTarget btListener = new RewardsStatusClickListener();
        return form -> {
            FilterBuilder itemBuilder = FormFieldBuilder.<ProfilePersonalDetails>builder()
                    .createList(new MsisdnField("rewards_status"))
                    .newQuery()
                    .sortBy(btListener)
                    .getCurrent()
                    .createQuery(new EmptyFieldFactory(new PlainFieldFactory(R.layout.fragment_profile_rewards)));
            itemBuilder.setRequired(false);
            itemBuilder.setDescending(false);
            return itemBuilder.build();
        };
    }

    /**
     * Builds the terms-and-conditions section from a fixed layout with a terms click target; it is
     * optional and never descending.
     */
    public ProfileFormBuilder.FieldFactory buildFooter() {
        ClickTarget btCheckbox = new TermsClickListener();
        return form -> {
            FilterBuilder itemBuilder = FormFieldBuilder.<ProfilePersonalDetails>builder()
                    .createList(new MsisdnField("terms_and_conditions"))
                    .newQuery()
                    .sortBy(btCheckbox)
                    .getCurrent()
                    .createQuery(new EmptyFieldFactory(new PlainFieldFactory(R.layout.fragment_profile_terms)));
            itemBuilder.setRequired(false);
            itemBuilder.setDescending(false);
            return itemBuilder.build();
        };
    }
}
