/*
 * Form widget that shows a labelled, growing list of birth-year rows with an add button and
 * per-row remove buttons. Tapping add asks the hosting screen, when it implements
 * BirthYearPickerHost, to open a picker with fieldName and the allowed values. Each row's remove
 * button calls back into onItemRemoved. itemCount counts the rows and decides whether the add
 * button is shown, capped by maxElements. The field value travels as a comma-separated string:
 * getValue joins the rows' years and setValue parses such a string into new rows.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.LayoutRes;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.pickers.formatters.Formatter;

public class InFormPickerView extends RelativeLayout implements View.OnClickListener, InFormPickerItemView.OnItemRemoveListener {
    TextView nameText;
    LinearLayout itemsContainer;
    RelativeLayout addButtonContainer;

    /**
     * Upper bound on rows before the add button hides; it is 3 unless setMaxElements changes it.
     */
    public int maxElements = 3;
    /**
     * Allowed years handed to the picker dialog when add is tapped.
     */
    public int [] values;
    public String fieldName;

    // inner state
    int itemCount = 0;

    Context context;

    /**
     * Converts between a list of years and its comma-joined text, for example [2015, 2018] to
     * "2015,2018" and back.
     */
    Formatter<List<Integer>> valueConverter = new Formatter<List<Integer>>() {
        @Override
        public String format(List<Integer> model) {
            if (model == null) return null;
            final String separator = ",";
            return TextUtils.join(separator, model);
        }

        @Override
        public List<Integer> parse(String text) {
            List<Integer> intList = new ArrayList<Integer>();
            String[] split = TextUtils.split(text, ",");
            for (String s : split) {
                // Parsing through Double accepts decimal text, so "2015.0" yields 2015.
                int year = Double.valueOf(s).intValue();
                intList.add(year);
            }
            return intList;
        }
    };

    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(LayoutRes.in_form_picker_view, this, true);
        nameText = (TextView) v.findViewById(ViewIds.tvPropertyName);
        itemsContainer = (LinearLayout) v.findViewById(ViewIds.llInFormPickerItemsContainer);
        addButtonContainer = (RelativeLayout) v.findViewById(ViewIds.rlAddNewItemContainer);

        ImageView addButton = (ImageView) v.findViewById(ViewIds.ivAddField);

        addButtonContainer.setOnClickListener(this);
    }

    public InFormPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context);


    }

    @Override
    public void onItemRemoved(InFormPickerItemView item) {
        // The row's child index in the container is its position, so removal works by index.
        removeItem(itemsContainer.indexOfChild(item));
    }

    public void setMaxElements(int maxElements) {
        this.maxElements = maxElements;
    }

    public void setPropertyName(String propertyName) {
        nameText.setText(propertyName);
    }

    private void updateAddButtonVisibility() {
        // With the default maximum of 3, the third added row sets itemCount to 3 and hides the
        // button; removing one row brings the button back.
        if (itemCount >= maxElements) {
            addButtonContainer.setVisibility(GONE);
        } else {
            addButtonContainer.setVisibility(VISIBLE);
        }
    }

    public void addItem(String value) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        InFormPickerItemView itemView = (InFormPickerItemView) inflater.inflate(
                LayoutRes.in_form_picker_view_item_instance, null, false
        );
        // The row text cannot take focus, so it only displays the year.
        itemView.valueText.setFocusable(false);
        itemView.valueText.setText(value);
        itemView.setOnItemClickListener(this);
        itemsContainer.addView(itemView);
        itemCount++;

        updateAddButtonVisibility();
    }

    public void removeItem(int position) {
        if (itemsContainer.getChildCount() > position) {
            itemsContainer.removeViewAt(position);
        }
        itemCount--;
        updateAddButtonVisibility();
    }

    public String getValue() {
        int count = itemsContainer.getChildCount();
        List<Integer> birthYears = new ArrayList<Integer>();

        for (int i = 0; i < count; i++) {
            View v = itemsContainer.getChildAt(i);
            InFormPickerItemView lineItem = (InFormPickerItemView) v;
            // Each row's text must be an integer year, or Integer.valueOf throws
            // NumberFormatException.
            int value = Integer.valueOf(lineItem.valueText.getText().toString());
            birthYears.add(value);
        }

        return valueConverter.format(birthYears);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.rlAddNewItemContainer) {
            // Only a context that implements BirthYearPickerHost can open the picker; with any
            // other context the tap does nothing.
            if (context instanceof BirthYearPickerHost) {
                ((BirthYearPickerHost) context).showBirthYearPicker(fieldName, values);
            }
        }
    }

    public void setValue(String value) {
        List<Integer> birthYears = valueConverter.parse(value);

        if (birthYears != null) {
            // Rows are appended after any that are already present, one per parsed year.
            for (Integer birthYear : birthYears) {
                addItem(String.valueOf(birthYear));
            }
        }
    }

    public void setValues(int[] values) {
        this.values = values;
    }

}
