/*
 * Re-exports layout resource ids from R under the same names, so code in this package can refer to
 * its layouts through one class. Each constant holds the same value as the R.layout field of the
 * same name, which in turn matches the layout XML file of that name in the resources. The class
 * adds no logic. Adding a layout means one line here plus the XML file. Removing an XML file
 * breaks the build at this class before it breaks any screen, because the R field disappears.
 */
package no.dravanor.loyaltyapp.components.identity;

import no.dravanor.loyaltyapp.R;

/**
 * Holds the ids of the identity layouts.
 */
public final class LayoutRes {
    /**
     * The order of these constants has no effect; a renamed layout file has to be renamed here
     * too, or the R reference no longer resolves.
     */
    public static final int activity_login = R.layout.activity_login;
    public static final int activity_login_with_magic_link = R.layout.activity_login_with_magic_link;
    public static final int activity_magic_link = R.layout.activity_magic_link;
    public static final int customdatetimeoptionspicker_time = R.layout.customdatetimeoptionspicker_time;
    public static final int fragment_first_magic_link = R.layout.fragment_first_magic_link;
    public static final int fragment_password_reset = R.layout.fragment_password_reset;
    public static final int fragment_profile_field_consent = R.layout.fragment_profile_field_consent;
    public static final int fragment_profile_field_multi_select_label = R.layout.fragment_profile_field_multi_select_label;
    public static final int fragment_profile_field_password = R.layout.fragment_profile_field_password;
    public static final int fragment_profile_field_registration_email = R.layout.fragment_profile_field_registration_email;
    public static final int fragment_profile_field_registration_email_confirm = R.layout.fragment_profile_field_registration_email_confirm;
    public static final int fragment_profile_field_registration_password = R.layout.fragment_profile_field_registration_password;
    public static final int fragment_profile_field_registration_password_confirm = R.layout.fragment_profile_field_registration_password_confirm;
    public static final int fragment_profile_field_template = R.layout.fragment_profile_field_template;
    public static final int fragment_second_magic_link = R.layout.fragment_second_magic_link;
    public static final int fragment_third_magic_link = R.layout.fragment_third_magic_link;
    public static final int fragment_profile_interests = R.layout.fragment_profile_interests;
    public static final int fragment_profile_interests_item = R.layout.fragment_profile_interests_item;
    public static final int activity_tos = R.layout.activity_tos;
    public static final int fragment_terms_and_conditions = R.layout.fragment_terms_and_conditions;
    public static final int fragment_profile_terms_and_conditions_html = R.layout.fragment_profile_terms_and_conditions_html;
    /**
     * These are ordinary layout ids like the ones above. Grouping by screen is only textual, and
     * any layout can be inflated through any constant.
     */
    public static final int activity_member_card = R.layout.activity_member_card;
    public static final int activity_member_card_qr_code = R.layout.activity_member_card_qr_code;
    public static final int activity_unverified_msisdn = R.layout.activity_unverified_msisdn;
    public static final int activity_verify_msisdn_link = R.layout.activity_verify_msisdn_link;
    public static final int activity_parking = R.layout.activity_parking;
    public static final int license_plate_item = R.layout.license_plate_item;
    public static final int next_item = R.layout.next_item;
    public static final int registered_plate_item = R.layout.registered_plate_item;
    public static final int fragment_wheel_picker = R.layout.fragment_wheel_picker;
    /**
     * The in_form_picker entries are separate layouts. A picker that inflates several of them uses
     * each id on its own.
     */
    public static final int in_form_picker_instance = R.layout.in_form_picker_instance;
    public static final int in_form_picker_item = R.layout.in_form_picker_item;
    public static final int in_form_picker_view = R.layout.in_form_picker_view;
    public static final int in_form_picker_view_item_instance = R.layout.in_form_picker_view_item_instance;
    public static final int view_birth_year_picker = R.layout.view_birth_year_picker;
    public static final int activity_registration = R.layout.activity_registration;
    public static final int activity_registration_login_with_link = R.layout.activity_registration_login_with_link;
    public static final int fragment_registration_personal_details = R.layout.fragment_registration_personal_details;
    public static final int activity_profile = R.layout.activity_profile;
    public static final int fragment_profile_personal_details = R.layout.fragment_profile_personal_details;
    public static final int fragment_profile_update_interests = R.layout.fragment_profile_update_interests;
    public static final int activity_profile_update = R.layout.activity_profile_update;
    public static final int fragment_update_profile_first_page = R.layout.fragment_update_profile_first_page;
    public static final int fragment_update_profile_page = R.layout.fragment_update_profile_page;
    /**
     * The last four ids are the consent screens; ConsentPageFragment inflates
     * fragment_consents_acceptance_page.
     */
    public static final int activity_consents = R.layout.activity_consents;
    public static final int activity_consents_acceptance = R.layout.activity_consents_acceptance;
    public static final int fragment_first_consents_acceptance_page = R.layout.fragment_first_consents_acceptance_page;
    public static final int fragment_consents_acceptance_page = R.layout.fragment_consents_acceptance_page;
}
