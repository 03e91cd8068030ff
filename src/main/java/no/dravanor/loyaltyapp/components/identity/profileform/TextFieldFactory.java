/*
 * Inflates the shared field template and returns its text box, set up from a descriptor with an
 * icon from the title resource id, an input type, a hint from the label and a "field:"+key tag
 * whose hash is the id. The whole row is added to the parent, but the EditText is what gets
 * returned. A descriptor marked invisible leaves the row in place with GONE.
 */
package no.dravanor.loyaltyapp.components.identity.profileform;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import no.dravanor.loyaltyapp.components.identity.EditTextHints;
import no.dravanor.loyaltyapp.components.identity.FieldDescriptor;
import no.dravanor.loyaltyapp.components.identity.LayoutRes;
import no.dravanor.loyaltyapp.components.identity.ViewIds;

/** Creates standard text fields based on the layout {@link LayoutRes#fragment_profile_field_template}. */
public class TextFieldFactory implements ViewFactory
{
    private final FieldDescriptor spec;

    public TextFieldFactory(FieldDescriptor spec) {
        this.spec = spec;
    }

    @Override
    public EditText createView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
            LayoutRes.fragment_profile_field_template,
            parent,
            false);
        EditText editText = view.findViewById(ViewIds.field);
        ImageView iconView = view.findViewById(ViewIds.icon);
        // A resource id of 0 means no icon, so the icon view is hidden rather than left blank.
        int iconId = spec.getTitleResId();
        if (iconId != 0) {
            iconView.setImageResource(iconId);
        } else iconView.setVisibility(View.GONE);
        editText.setInputType(spec.getInputType());
        String tag = "field:" + spec.getKey();
        // The id is the hash of "field:" plus the key, so equal keys produce equal ids and tags
        // within the same parent.
        editText.setId(tag.hashCode());
        editText.setTag(tag);
        EditTextHints.setHint(editText, spec.getLabel());
        parent.addView(view);
        if (!spec.isVisible()) {
            view.setVisibility(View.GONE);
        }
        return editText;
    }
}
