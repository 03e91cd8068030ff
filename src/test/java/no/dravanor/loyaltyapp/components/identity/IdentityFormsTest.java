/*
 * Checks profile forms and server error mapping. The first test downloads the member schema from
 * the StandinServer, builds a registration form from it and checks that validating an empty form
 * marks first_name as the first invalid field with the generic error. The second builds the email
 * and password fields directly and checks that only the bad email shows an error. The third feeds
 * field errors to ValidationErrorMapper and checks which ones become field errors and which are
 * merged into a single toast.
 */
package no.dravanor.loyaltyapp.components.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.net.URI;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.api.ClubV3UrlBuilder;
import no.dravanor.loyaltyapp.components.identity.api.IdentityApi;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.ProfileParent;
import no.dravanor.loyaltyapp.components.identity.notifications.FieldError;
import no.dravanor.loyaltyapp.components.identity.notifications.ValidationError;
import no.dravanor.loyaltyapp.components.identity.notifications.ValidationErrorMapper;
import no.dravanor.loyaltyapp.components.identity.parsing.Translations;
import no.dravanor.loyaltyapp.components.identity.pickers.ProfileFieldValidators;
import no.dravanor.loyaltyapp.components.identity.profileform.ProfileFormLoader;
import no.dravanor.loyaltyapp.components.identity.profileform.PropertyFormBuilder;
import no.dravanor.loyaltyapp.components.identity.session.DelegatingTextTransformer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.server.StandinServer;

/** Forms from the member schema and the registration fields: a field error shows on its field; server errors map to field or toast errors. */
@RunWith(RobolectricTestRunner.class)
public class IdentityFormsTest {

    @Test
    @Config(application = IdentityTestApp.class)
    public void formFromTheMemberSchemaShowsTheFirstMissingFieldsError() throws Exception {
        IdentityTestApp app = (IdentityTestApp) RuntimeEnvironment.getApplication();
        // The schema URL is the club URL built from the identity base URL and the loyalty club;
        // the server listens on that URL's port.
        String baseUrl = new ClubV3UrlBuilder(app.getString(no.dravanor.loyaltyapp.R.string.identity_api_base_url),
                app.getString(no.dravanor.loyaltyapp.R.string.identity_loyalty_club)).build();
        StandinServer server = new StandinServer(URI.create(baseUrl).getPort());
        server.start();
        MemberSchemaRRO schema;
        try {
            schema = new Retrofit.Builder().baseUrl(baseUrl).addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create()).build().create(IdentityApi.class)
                    .getSchemaMember().toBlocking().single().body();
        } finally {
            // The server is needed only for the schema download and is stopped in finally, so its
            // port is freed even if the request fails.
            server.stop();
        }
        // Form views are inflated with the app theme applied to the context.
        Context context = new ContextThemeWrapper(app, no.dravanor.loyaltyapp.R.style.AppTheme);
        DelegatingTextTransformer texts = new DelegatingTextTransformer();
        texts.setDelegate(new Translations());
        // The loader turns the REGISTRATION part of the schema into field definitions, and
        // FormBuilder attaches them to a LinearLayout as views.
        ProfileFormLoader loader = new ProfileFormLoader(new ProfileFormBuilder(context),
                new PropertyFormBuilder(texts, new FieldIconMapper(), app.getLoginExtras()), false, false, false);
        IdentityFormManager form = new FormBuilder().buildForm(new LinearLayout(context),
                loader.buildForm(schema, ProfileParent.REGISTRATION));

        // Nothing has been filled in, so validation fails, and the first_name field is the first
        // invalid one.
        form.validate();

        assertFalse(form.isValid());
        assertSame(form.getField("first_name"), form.getFirstInvalid());
        EditText firstName = (EditText) form.getField("first_name").getView();
        // The error is read from the layout EditTextHints finds for the EditText, not from the
        // EditText itself.
        assertEquals(context.getString(StringRes.error_invalid_form_field), String.valueOf(EditTextHints.findLayout(firstName).getError()));
    }

    @Test
    public void invalidEmailShowsItsErrorOnTheEmailField() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), no.dravanor.loyaltyapp.R.style.AppTheme);
        ProfileFormBuilder builder = new ProfileFormBuilder(context);
        builder.addRequiredFromFactory(ProfileFieldValidators.registrationEmailValidator());
        builder.addRequiredFromFactory(ProfileFieldValidators.registrationPasswordValidator());
        IdentityFormManager form = new FormBuilder().buildForm(new LinearLayout(context), builder.build());

        // "member.example.com" has no "@", so only the email field fails and the password field is
        // left with no error.
        form.getField("registrationEmail").setValue("member.example.com");
        form.getField("registrationPassword").setValue("secret-password");
        form.validate();

        assertFalse(form.isValid());
        assertSame(form.getField("registrationEmail"), form.getFirstInvalid());
        EditText email = (EditText) form.getField("registrationEmail").getView();
        assertEquals(context.getString(StringRes.error_invalid_email), String.valueOf(EditTextHints.findLayout(email).getError()));
        EditText password = (EditText) form.getField("registrationPassword").getView();
        assertNull(EditTextHints.findLayout(password).getError());

        // Correcting the email and validating again makes the whole form valid.
        form.getField("registrationEmail").setValue("member@example.com");
        form.validate();
        assertTrue(form.isValid());
    }

    @Test
    public void serverErrorsKeepEveryFieldErrorAndOneToast() {
        // A LinkedHashSet keeps insertion order, so the mapped errors can be checked by position.
        List<ValidationError> errors = new ValidationErrorMapper().toValidationErrors(new LinkedHashSet<>(Arrays.asList(
                new FieldError("email", "duplicated_email_in_community"),
                new FieldError("first_name", "some_new_code"),
                new FieldError("last_name", "another_new_code"),
                new FieldError("birthday", "invalid_date_format"))));

        // Four errors map to three: email becomes a field error with the duplicate-email message,
        // the two unknown codes for first_name and last_name are merged into one toast with the
        // unknown-error text, and birthday stays a field error.
        assertEquals(3, errors.size());
        assertEquals("email", errors.get(0).message);
        assertEquals(StringRes.property_error_duplicated_email, errors.get(0).messageResId);
        assertEquals(ValidationError.ErrorDisplayType.TOAST, errors.get(1).type);
        assertEquals(StringRes.error_unknown, errors.get(1).messageResId);
        assertEquals(ValidationError.ErrorDisplayType.FIELD_ERROR, errors.get(2).type);
        assertEquals("birthday", errors.get(2).message);
    }
}
