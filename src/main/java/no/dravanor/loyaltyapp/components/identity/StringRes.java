package no.dravanor.loyaltyapp.components.identity;

import no.dravanor.loyaltyapp.R;

/**
 * Holds the ids of the identity strings.
 */
public final class StringRes {
    public static final int account_created_dialog_text = R.string.account_created_dialog_text;
    public static final int action_next = R.string.action_next;
    public static final int dialog_login_required_message = R.string.dialog_login_required_message;
    public static final int dialog_login_required_negative_button = R.string.dialog_login_required_negative_button;
    public static final int error_unknown = R.string.error_unknown;
    public static final int dialog_login_required_positive_button = R.string.dialog_login_required_positive_button;
    public static final int dialog_login_required_title = R.string.dialog_login_required_title;
    public static final int end_membership_goodbye_dialog_ok = R.string.end_membership_goodbye_dialog_ok;
    public static final int end_membership_goodbye_dialog_text = R.string.end_membership_goodbye_dialog_text;
    public static final int error_dialog_acknowledge_button = R.string.error_dialog_acknowledge_button;
    public static final int error_dialog_invalid_email_title = R.string.error_dialog_invalid_email_title;
    public static final int error_dialog_invalid_msisdn_title = R.string.error_dialog_invalid_msisdn_title;
    public static final int error_invalid_email = R.string.error_invalid_email;
    public static final int error_invalid_phone_number = R.string.error_invalid_phone_number;
    public static final int gender_female = R.string.gender_female;
    public static final int gender_male = R.string.gender_male;
    public static final int identity_magic_link_invalid = R.string.identity_magic_link_invalid;
    public static final int identity_magic_link_second_my_email_description = R.string.identity_magic_link_second_my_email_description;
    public static final int login = R.string.login;
    public static final int password_reset_confirmation_dialog_cancel = R.string.password_reset_confirmation_dialog_cancel;
    public static final int password_reset_confirmation_dialog_confirm = R.string.password_reset_confirmation_dialog_confirm;
    public static final int password_reset_dialog_message = R.string.password_reset_dialog_message;
    public static final int password_reset_dialog_title = R.string.password_reset_dialog_title;
    public static final int password_reset_error_member_not_exist = R.string.password_reset_error_member_not_exist;
    public static final int password_reset_sent = R.string.password_reset_sent;
    public static final int password_sent = R.string.password_sent;
    public static final int prompt_password = R.string.prompt_password;
    public static final int prompt_password_by_email = R.string.prompt_password_by_email;
}
