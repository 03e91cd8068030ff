/*
 * Builds a labelled text box from the shared field template and hooks a focus listener that fills
 * the empty box with the title from the form config. The descriptor gives the icon, input type,
 * hint, key and visibility. The whole row is added to the parent, but the EditText is what gets
 * returned.
 */
package no.dravanor.loyaltyapp.components.identity.profileform;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import no.dravanor.loyaltyapp.components.identity.EditTextHints;
import no.dravanor.loyaltyapp.components.identity.FieldDescriptor;
import no.dravanor.loyaltyapp.components.identity.FormConfig;
import no.dravanor.loyaltyapp.components.identity.LayoutRes;
import no.dravanor.loyaltyapp.components.identity.ViewIds;

public class PrefilledTextFieldFactory implements ViewFactory
{
    /**
     * Package-visible so the focus listener can read the title from it each time the box gains
     * focus.
     */
    final FormConfig textSource;
    private final FieldDescriptor spec;

    public PrefilledTextFieldFactory(FieldDescriptor spec, FormConfig textSource) {
        this.spec = spec;
        this.textSource = textSource;
    }

    @Override
    public EditText createView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
            LayoutRes.fragment_profile_field_template,
            parent,
            false);
        EditText editText = view.findViewById(ViewIds.field);
        ImageView iconView = view.findViewById(ViewIds.icon);
        // A resource id of 0 means no icon, so the icon view is hidden.
        int iconId = spec.getTitleResId();
        if (iconId != 0) {
            iconView.setImageResource(iconId);
        } else iconView.setVisibility(View.GONE);
        editText.setInputType(spec.getInputType());
        String tag = "field:" + spec.getKey();
        // The id is the hash of the tag, so two specs with the same key get the same id and tag
        // in one parent.
        editText.setId(tag.hashCode());
        editText.setTag(tag);
        EditTextHints.setHint(editText, spec.getLabel());
        // The listener holds this factory rather than a fixed string, so the title is read from
        // the config at focus time.
        editText.setOnFocusChangeListener(FieldFocusListener.create(this, editText));
        parent.addView(view);
        if (!spec.isVisible()) {
            view.setVisibility(View.GONE);
        }
        return editText;
    }
}
