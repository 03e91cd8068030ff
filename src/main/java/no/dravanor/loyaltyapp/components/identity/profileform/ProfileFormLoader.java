/*
 * Walks a MemberSchemaRRO and feeds field factories from PropertyFormBuilder into a
 * ProfileFormBuilder, then builds the resulting FormBinding. buildForm adds, in order: factories
 * already held by the builder, schema properties in the schema's item order or map order, optional
 * rewards and geofencing sections, the terms section, and consents filtered by the given
 * ProfileParent. Keys returned by builder.getKeys() are skipped, and a property is required only
 * when the schema's required list names it. Each build method assigns the schema field first
 * because isRequired reads it during the add steps.
 */
package no.dravanor.loyaltyapp.components.identity.profileform;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import no.dravanor.loyaltyapp.components.identity.FormBinding;
import no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder;
import no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder.FieldFactory;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.FormItemsOrder;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.ProfileParent;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.ProfileProperties;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.ProfileProperty;

import org.json.JSONException;

public class ProfileFormLoader {
    private final no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder builder;
    private final PropertyFormBuilder propertyForms;
    private final Boolean footerEnabled;
    private final Boolean headerEnabled;
    private final Boolean hideLicensePlate;

    private MemberSchemaRRO schema;
    private List<String> hiddenKeys = new ArrayList<>();


    public ProfileFormLoader(ProfileFormBuilder builder, PropertyFormBuilder propertyForms, Boolean footerEnabled, Boolean headerEnabled, Boolean hideLicensePlate) {
        this.builder = builder;
        this.propertyForms = propertyForms;
        this.footerEnabled = footerEnabled;
        this.headerEnabled = headerEnabled;
        this.hideLicensePlate = hideLicensePlate;
        // Replaces the empty default list with the builder's keys. This may be null, and the later
        // checks treat null as nothing hidden.
        this.hiddenKeys = builder.getKeys();
    }

    private void addConsents(LinkedHashMap<String, Object> consents, ProfileParent parent) {
        if (consents == null) {
            return;
        }
        for (Map.Entry<String, Object> entry : consents.entrySet()) {
            // A consent counts only for the parent it targets: show_in_profile for PROFILE,
            // show_at_registration for REGISTRATION. For example, {show_in_profile: true,
            // show_at_registration: false} under REGISTRATION is skipped. Because readBoolean
            // falls back to true, a consent without readable flags shows for both.
            boolean showInProfile = readBoolean(entry.getValue(), "show_in_profile") && parent == ProfileParent.PROFILE;
            boolean showAtRegistration = readBoolean(entry.getValue(), "show_at_registration") && parent == ProfileParent.REGISTRATION;

            if (showAtRegistration || showInProfile) {
                // The same required flag is passed as the consent's default value and decides
                // whether the builder treats it as required. A null factory adds nothing.
                FieldFactory view = propertyForms.buildConsentForm(entry.getKey(), readBoolean(entry.getValue(), "required"));
                if (view == null) {
                    continue;
                }
                if (readBoolean(entry.getValue(), "required")) {
                    builder.addRequiredFromFactory(view);
                } else {
                    builder.addOptionalFromFactory(view);
                }
            }
        }
    }

    private void addPlaceholder() {
        FieldFactory separatorField = propertyForms.buildSeparator();
        builder.addOptionalFromFactory(separatorField);
    }

    private void addPropertiesInOrder(ProfileProperties properties, final ProfileParent parent) {
        Set<Map.Entry<String, ProfileProperty>> entries = properties.getProperties().entrySet();
        for (Map.Entry<String, ProfileProperty> entry : entries) {
            if (hiddenKeys != null && hiddenKeys.contains(entry.getKey())) {
                continue;
            }

            // On a registration form with hideLicensePlate set, reaching license_plate ends the
            // loop. That property and every one after it in map order are left out.
            if(parent == ProfileParent.REGISTRATION && entry.getKey().equalsIgnoreCase("license_plate") && hideLicensePlate) break;

            FieldFactory view = propertyForms.buildFormForProperty(entry.getKey(), entry.getValue());
            // Unsupported property types give a null factory and add nothing.
            if (view != null) {
                //this sets required properly
                if (isRequired(entry.getKey(), entry.getValue())) {
                    builder.addRequiredFromFactory(view);
                } else {
                    builder.addOptionalFromFactory(view);
                }
            }
        }
    }

    private void addOrderedProperties(ProfileProperties properties, FormItemsOrder formItemsOrder, final ProfileParent p) {
        // androidValues takes priority, and defaultValues is used only when it is null. A listed
        // key missing from properties gets a null value; buildFormForProperty then returns null
        // and that key adds nothing.
        List<String> keys = formItemsOrder.androidValues;
        if (keys == null) {
            keys = formItemsOrder.defaultValues;
        }

        for (String key : keys) {
            ProfileProperty value = properties.get(key);
            if (hiddenKeys != null && hiddenKeys.contains(key)) continue;

            // As in the unordered path, this break also drops every key listed after
            // license_plate.
            if(p == ProfileParent.REGISTRATION && key.equalsIgnoreCase("license_plate") && hideLicensePlate) break;

            FieldFactory view = propertyForms.buildFormForProperty(key, value);
            if (view != null) {
                //this sets required properly
                if (isRequired(key, value)) {
                    builder.addRequiredFromFactory(view);
                } else {
                    builder.addOptionalFromFactory(view);
                }
            }
        }
    }

    private void addExistingItems() {

        // Every factory already in the builder's fieldFactories is added again as required, ahead
        // of the schema properties.
        if (builder.fieldFactories != null && !builder.fieldFactories.isEmpty()) {
            for (FieldFactory fieldFactory : builder.fieldFactories) {
                builder.addRequiredFromFactory(fieldFactory);
            }
        }
    }

    /**
     * Adds the rewards-status section from buildHeader as an optional field.
     */
    private void addProfileHeader(){
        FieldFactory headerField = propertyForms.buildHeader();
        builder.addOptionalFromFactory(headerField);
    }

    /**
     * Adds the terms section, which comes from buildFooter, as an optional field.
     */
    private void addRegistrationHeader(){
        FieldFactory headerField = propertyForms.buildFooter();
        builder.addOptionalFromFactory(headerField);
    }

    /**
     * Reads a Boolean from a Gson LinkedTreeMap. Any failure gives true: a value that is not such
     * a map, or a missing key whose null cannot unbox. So {"required": false} gives false, but {}
     * gives true.
     */
    private boolean readBoolean(Object obj, String key) {
        try {
            com.google.gson.internal.LinkedTreeMap value = (com.google.gson.internal.LinkedTreeMap) obj;
            return (Boolean) value.get(key);
        } catch (Exception ex) {
            return true;
        }
    }

    /**
     * Requirement comes only from the schema's required list; the property value itself is not
     * consulted. The schema must be set before this is called.
     */
    private boolean isRequired(String key, ProfileProperty value) {
        List<String> list = schema.getRequired();
        return list.contains(key);
    }

    /**
     * Builds a form made of consents only. PROFILE is passed, so only consents whose
     * show_in_profile is true, or unreadable, are added.
     */
    public FormBinding<ProfilePersonalDetails> buildRegistrationForm(MemberSchemaRRO schema) throws IOException, JSONException {
        this.schema = schema;
        LinkedHashMap<String, Object> consents = schema.getConsents();
        addConsents(consents, ProfileParent.PROFILE);
        return builder.build();
    }

    public FormBinding<ProfilePersonalDetails> buildForm(MemberSchemaRRO schema, ProfileParent parentId) throws IOException, JSONException {
        this.schema = schema;

        ProfileProperties properties = schema.getProfileProperties();
        LinkedHashMap<String, Object> consents = schema.getConsents();
        FormItemsOrder formItemsOrder = schema.getItemsOrder();


        // existing items
        addExistingItems();


        if (formItemsOrder != null) {
            addOrderedProperties(properties, formItemsOrder, parentId);
        }else {
            addPropertiesInOrder(properties, parentId);
        }

        // footerEnabled controls the rewards-status section from buildHeader, and only on the
        // PROFILE form.
        if(footerEnabled && parentId.equals(ProfileParent.PROFILE)){
            addProfileHeader();
        }

        // headerEnabled controls the geofencing separator, and likewise only for PROFILE.
        if(headerEnabled && parentId.equals(ProfileParent.PROFILE)) {
            //geofencing separator
            addPlaceholder();
        }

        // The terms section is added for every parent, just before the consents.
        addRegistrationHeader();
        addConsents(consents, parentId);
        return builder.build();
    }

    /**
     * Adds every entry with one shared required flag. Unlike buildForm, it neither sets schema nor
     * skips hidden keys.
     */
    public FormBinding<ProfilePersonalDetails> buildFormFromMap(Map<String, ProfileProperty> properties, boolean isRequired) {
        Set<Map.Entry<String, ProfileProperty>> entries = properties.entrySet();
        for (Map.Entry<String, ProfileProperty> entry : entries) {
            String key = entry.getKey();
            ProfileProperty prop = entry.getValue();
            FieldFactory view = propertyForms.buildFormForProperty(key, prop);
            if (view != null) {
                if (isRequired) {
                    builder.addRequiredFromFactory(view);
                } else {
                    builder.addOptionalFromFactory(view);
                }
            }
        }
        return builder.build();
    }

    public void clear() {
        this.builder.clear();
    }
}
