/*
 * Dialog fragment that lets the user pick one birth year from a list of allowed years and hands it
 * to a listener. newInstance stores the field name and the year array in the arguments bundle.
 * onCreateDialog later reads both back, building the picker from the years and titling the dialog
 * with the name. Pressing the positive button routes through onClick, which reads the picked year
 * and passes it to the listener set through setListener.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import app.resources.BaseDialogFragment;
import app.resources.ThemedTextHelper;

import no.dravanor.loyaltyapp.components.identity.LayoutRes;
import no.dravanor.loyaltyapp.components.identity.StringRes;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerDialog;
import no.dravanor.loyaltyapp.components.identity.pickers.ValueListener;

public class BirthYearPickerDialog extends BaseDialogFragment implements PickerDialog<Integer>, DialogInterface.OnClickListener {

    private BirthYearPicker picker;
    private ValueListener<Integer> callback;

    private void bindPicker(View view) {
        picker = (BirthYearPicker) view.findViewById(ViewIds.birthyear);
        // The years come from the arguments bundle filled by newInstance, so this must run on a
        // dialog created through that factory.
        picker.setYears(getArguments().getIntArray("no.dravanor.loyaltyapp.children_birth_years.FIELD_VALUE"));
    }

    private void setupPicker() {
        ThemedTextHelper.applyTheme(picker);
    }

    /**
     * The picker's value is an index into its displayed strings, not the year itself. With
     * displayed values 2010, 2011, 2012 and value 2, the result is 2012.
     */
    private Integer getSelectedYear() {
        int index = picker.getValue();
        String yearString = picker.getDisplayedValues()[index];
        return Integer.valueOf(yearString);
    }

    public static BirthYearPickerDialog newInstance(String fieldName, int [] values) {
        BirthYearPickerDialog dialog = new BirthYearPickerDialog();

        Bundle args = new Bundle();
        args.putString("no.dravanor.loyaltyapp.children_birth_years.FIELD_NAME", fieldName);
        args.putIntArray("no.dravanor.loyaltyapp.children_birth_years.FIELD_VALUE", values);

        dialog.setArguments(args);

        return dialog;
    }

    private View createView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return inflater.inflate(LayoutRes.view_birth_year_picker, null, false);
    }

    private String getFieldName() {
        return getArguments().getString("no.dravanor.loyaltyapp.children_birth_years.FIELD_NAME");
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (callback != null) {
            // The key passed along is always empty, so listeners cannot use it to tell fields
            // apart.
            callback.onValueSelected(getSelectedYear(), "");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Inflating with the builder's context gives the picker view the dialog's theme.
        View pickerView = createView(builder.getContext());
        bindPicker(pickerView);
        setupPicker();

        AlertDialog dialog = builder
                .setTitle(getFieldName())
                .setView(pickerView)
                .setPositiveButton(StringRes.done, this)
                .create();

        withShowListener(dialog);
        return dialog;
    }

    @Override
    public void setListener(ValueListener<Integer> callback) {
        this.callback = callback;
    }
}
