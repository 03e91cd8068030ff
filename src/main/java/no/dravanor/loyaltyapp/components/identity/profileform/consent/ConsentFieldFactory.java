/*
 * Builds a consent question row: a yes/no radio group tagged "field:"+key, a description, an
 * optional title, and an optional more-info icon that opens a dialog with extra text. All texts
 * come from the consent definition, and the row is added to the parent and returned. The more-info
 * listener calls back into this factory, which is why the config field is package-visible.
 */
package no.dravanor.loyaltyapp.components.identity.profileform.consent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import no.dravanor.loyaltyapp.components.identity.LayoutRes;
import no.dravanor.loyaltyapp.components.identity.StringRes;
import no.dravanor.loyaltyapp.components.identity.StyleIds;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.profileform.ViewFactory;

public class ConsentFieldFactory implements ViewFactory
{
    ConsentDefinition config;
    /**
     * Unboxed when the description is built, so it must be non-null by the time createView runs.
     */
    private Boolean required;

    public ConsentFieldFactory(ConsentDefinition config, Boolean required) {
        this.config = config;
        this.required = required;
    }

    /**
     * Shows the text in a themed, cancelable dialog whose single positive button closes it through
     * the shared dismiss listener.
     */
    final void showMoreInfo(View view, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext(), StyleIds.ConsentDialogTheme);
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setPositiveButton(StringRes.consent_more_info_ok, DismissDialogListener.get());
        builder.create().show();
    }


    @Override
    public View createView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
            LayoutRes.fragment_profile_field_consent,
            parent,
            false);
        ((RadioGroup) view.findViewById(ViewIds.consent_radio_group)).setTag("field:" + config.key);
        RadioButton yesRadioButton = view.findViewById(ViewIds.consent_yes_answer);
        RadioButton noRadioButton = view.findViewById(ViewIds.consent_no_answer);
        yesRadioButton.setText(config.yesText);
        noRadioButton.setText(config.noText);
        TextView description = view.findViewById(ViewIds.consent_description);
        // For example, the description "Send me offers" with required set to true shows as "Send
        // me offers *".
        description.setText(required ? config.description + " *" : config.description);
        TextView headerTextView = view.findViewById(ViewIds.consent_title);
        // The header is hidden for a null or empty title and shown for any other value.
        if (config.title == null || config.title.isEmpty())
            headerTextView.setVisibility(View.GONE);
        else headerTextView.setVisibility(View.VISIBLE);

        headerTextView.setText(config.title);
        ImageView moreInfo = view.findViewById(ViewIds.consent_read_more);
        if (config.moreInfo == null || config.moreInfo.isEmpty())
            moreInfo.setVisibility(View.GONE);
        else moreInfo.setVisibility(View.VISIBLE);
        // The listener is attached even when the icon is hidden, but a GONE view receives no taps,
        // so it acts only when more-info text exists.
        moreInfo.setOnClickListener(ConsentMoreInfoListener.create(this));
        parent.addView(view);
        return view;
    }
}
