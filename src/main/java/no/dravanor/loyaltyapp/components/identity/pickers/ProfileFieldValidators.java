/*
 * Static factories for profile form fields. Two helpers wrap a layout resource in an
 * EditTextFieldFactory, through either a TaggedViewInflater or a PasswordFieldFactory. Each
 * FieldFactory method returns an anonymous factory whose createField runs the same
 * FormFieldBuilder chain: a MsisdnField with a fixed key, then newQuery, sortAscending, a
 * validator passed to login, and an EditTextFieldFactory passed to createQuery. It then passes an
 * error string resource to setLimit and calls build. The five factories differ only in key,
 * validator, layout and error resource.
 */
package no.dravanor.loyaltyapp.components.identity.pickers;

import no.dravanor.loyaltyapp.components.identity.FilterBuilder;
import no.dravanor.loyaltyapp.components.identity.FormField;
import no.dravanor.loyaltyapp.components.identity.FormFieldBuilder;
import no.dravanor.loyaltyapp.components.identity.LayoutRes;
import no.dravanor.loyaltyapp.components.identity.MsisdnField;
import no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder;
import no.dravanor.loyaltyapp.components.identity.StringRes;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.profileform.EditTextFieldFactory;
import no.dravanor.loyaltyapp.components.identity.profileform.PasswordFieldFactory;
import no.dravanor.loyaltyapp.components.identity.profileform.TaggedViewInflater;
import no.dravanor.loyaltyapp.components.identity.validation.EmailValidator;
import no.dravanor.loyaltyapp.components.identity.validation.FourDigitValidator;
import no.dravanor.loyaltyapp.components.identity.validation.MinLengthValidator;

public class ProfileFieldValidators {

	/**
	 * TaggedViewInflater-based factory, used by the "password", "registrationEmail" and
	 * "registrationEmailConfirm" fields.
	 */
	public static EditTextFieldFactory stringFieldPicker(final int layoutResId) {
		return new EditTextFieldFactory(new TaggedViewInflater(layoutResId));
	}

	/**
	 * PasswordFieldFactory-based factory, used by the two registration password fields.
	 */
	public static EditTextFieldFactory textFieldPicker(final int layoutResId) {
		return new EditTextFieldFactory(new PasswordFieldFactory(layoutResId));
	}

	/**
	 * Field keyed "password", validated by FourDigitValidator, using the password layout, with
	 * error_invalid_password passed to setLimit.
	 */
	public static ProfileFormBuilder.FieldFactory passwordValidator() {
		return new ProfileFormBuilder.FieldFactory() {
			@Override
			public FormField<ProfilePersonalDetails> createField(ProfileFormBuilder.FormContext context) {
				FilterBuilder password = FormFieldBuilder.<ProfilePersonalDetails>builder()
                        .createList(new MsisdnField("password"))
						.newQuery().sortAscending().login(new FourDigitValidator()).createQuery(stringFieldPicker(LayoutRes.fragment_profile_field_password));
                password.setLimit(StringRes.error_invalid_password);
                return password.build();
			}
		};
	}

	/**
	 * Field keyed "registrationEmail", validated by EmailValidator, using the registration email
	 * layout, with error_invalid_email passed to setLimit.
	 */
	public static ProfileFormBuilder.FieldFactory registrationEmailValidator() {
		return new ProfileFormBuilder.FieldFactory() {
			@Override
			public FormField<ProfilePersonalDetails> createField(ProfileFormBuilder.FormContext context) {
				FilterBuilder password = FormFieldBuilder.<ProfilePersonalDetails>builder()
						.createList(new MsisdnField("registrationEmail"))
						.newQuery().sortAscending().login(new EmailValidator()).createQuery(stringFieldPicker(LayoutRes.fragment_profile_field_registration_email));
				password.setLimit(StringRes.error_invalid_email);
				return password.build();
			}
		};
	}

	/**
	 * Uses the same EmailValidator as "registrationEmail", but under the key
	 * "registrationEmailConfirm" with its own layout and the property_error_email_confirm
	 * resource.
	 */
	public static ProfileFormBuilder.FieldFactory registrationEmailConfirmValidator() {
		return new ProfileFormBuilder.FieldFactory() {
			@Override
			public FormField<ProfilePersonalDetails> createField(ProfileFormBuilder.FormContext context) {
				FilterBuilder password = FormFieldBuilder.<ProfilePersonalDetails>builder()
						.createList(new MsisdnField("registrationEmailConfirm"))
						.newQuery().sortAscending().login(new EmailValidator()).createQuery(stringFieldPicker(LayoutRes.fragment_profile_field_registration_email_confirm));
				password.setLimit(StringRes.property_error_email_confirm);
				return password.build();
			}
		};
	}

	/**
	 * Field keyed "registrationPassword", validated by MinLengthValidator, built with
	 * textFieldPicker, with property_error_password passed to setLimit.
	 */
	public static ProfileFormBuilder.FieldFactory registrationPasswordValidator() {
		return new ProfileFormBuilder.FieldFactory() {
			@Override
			public FormField<ProfilePersonalDetails> createField(ProfileFormBuilder.FormContext context) {
				FilterBuilder password = FormFieldBuilder.<ProfilePersonalDetails>builder()
						.createList(new MsisdnField("registrationPassword"))
						.newQuery().sortAscending().login(new MinLengthValidator()).createQuery(textFieldPicker(LayoutRes.fragment_profile_field_registration_password));
				password.setLimit(StringRes.property_error_password);
				return password.build();
			}
		};
	}

	/**
	 * Same chain as registrationPasswordValidator, but keyed "registrationPasswordConfirm" with
	 * its own layout and property_error_password_confirm.
	 */
	public static ProfileFormBuilder.FieldFactory registrationPasswordConfirmValidator() {
		return new ProfileFormBuilder.FieldFactory() {
			@Override
			public FormField<ProfilePersonalDetails> createField(ProfileFormBuilder.FormContext context) {
				FilterBuilder password = FormFieldBuilder.<ProfilePersonalDetails>builder()
						.createList(new MsisdnField("registrationPasswordConfirm"))
						.newQuery().sortAscending().login(new MinLengthValidator()).createQuery(textFieldPicker(LayoutRes.fragment_profile_field_registration_password_confirm));
				password.setLimit(StringRes.property_error_password_confirm);
				return password.build();
			}
		};
	}

}
