/*
 * One removable row in a birth-year list, which inflates its own layout holding a text value and a
 * remove button. A tap on the remove button goes through ItemRemoveClickListener, which reports
 * this row to whatever listener was set with setOnItemClickListener.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import no.dravanor.loyaltyapp.components.identity.LayoutRes;
import no.dravanor.loyaltyapp.components.identity.ViewIds;

public class InFormPickerItemView extends RelativeLayout {
    TextView valueText;
    ImageView removeButton;
    OnItemRemoveListener removeListener;

    public InFormPickerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(LayoutRes.in_form_picker_item, this, true);

        valueText = (TextView) v.findViewById(ViewIds.tvInFormItem);
        removeButton = (ImageView) v.findViewById(ViewIds.ivRemoveField);

        // The click listener looks up removeListener at click time, so a listener set after
        // construction still receives the event.
        removeButton.setOnClickListener(ItemRemoveClickListener.create(this));
    }

    public void setOnItemClickListener(OnItemRemoveListener listener) {
        this.removeListener = listener;
    }

    public interface OnItemRemoveListener extends View.OnClickListener {
        void onItemRemoved(InFormPickerItemView item);
    }
}
