/*
 * Inflates a labelled row for a multi-select field from a fixed layout, adds it to the parent and
 * returns the row. The descriptor supplies an optional icon from its title resource id, the label
 * text and the visibility. The inner container gets a "field:"+key tag, with the tag's hash as its
 * id, so it can be looked up later.
 */
package no.dravanor.loyaltyapp.components.identity.profileform;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import no.dravanor.loyaltyapp.components.identity.FieldDescriptor;
import no.dravanor.loyaltyapp.components.identity.LayoutRes;
import no.dravanor.loyaltyapp.components.identity.ViewIds;

public class MultiSelectLabelFactory implements ViewFactory
{
    private final FieldDescriptor spec;

    public MultiSelectLabelFactory(FieldDescriptor spec) {
        this.spec = spec;
    }

    @Override
    public View createView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
            LayoutRes.fragment_profile_field_multi_select_label,
            parent,
            false);
        TextView textView = view.findViewById(ViewIds.field);
        ImageView iconView = view.findViewById(ViewIds.ivPropertyIcon);
        LinearLayout box = view.findViewById(ViewIds.container);
        // A resource id of 0 means no icon, so the icon view is hidden instead of leaving an empty
        // slot.
        int iconId = spec.getTitleResId();
        if (iconId != 0) {
            iconView.setImageResource(iconId);
        } else iconView.setVisibility(View.GONE);
        String tag = "field:" + spec.getKey();
        // The tag and id go on the container, not the text view, so lookups by "field:"+key find
        // the box that holds the choices.
        box.setId(tag.hashCode());
        box.setTag(tag);
        // The text view shows the label.
        textView.setText(spec.getLabel());
        parent.addView(view);
        // Hidden fields are still added to the parent, only marked GONE, so they keep their place
        // and can still be found by tag.
        if (!spec.isVisible()) {
            view.setVisibility(View.GONE);
        }
        return view;
    }
}
