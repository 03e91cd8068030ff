package no.dravanor.loyaltyapp.components.identity;

import no.dravanor.loyaltyapp.R;

/**
 * Holds the ids of the identity layouts.
 */
public final class LayoutRes {
    public static final int activity_login = R.layout.activity_login;
    public static final int activity_login_with_magic_link = R.layout.activity_login_with_magic_link;
    public static final int activity_magic_link = R.layout.activity_magic_link;
    public static final int fragment_first_magic_link = R.layout.fragment_first_magic_link;
    public static final int fragment_password_reset = R.layout.fragment_password_reset;
    public static final int fragment_second_magic_link = R.layout.fragment_second_magic_link;
    public static final int fragment_third_magic_link = R.layout.fragment_third_magic_link;
    public static final int fragment_profile_interests = R.layout.fragment_profile_interests;
    public static final int fragment_profile_interests_item = R.layout.fragment_profile_interests_item;
    public static final int activity_tos = R.layout.activity_tos;
    public static final int fragment_terms_and_conditions = R.layout.fragment_terms_and_conditions;
    public static final int fragment_profile_terms_and_conditions_html = R.layout.fragment_profile_terms_and_conditions_html;
}
