/*
 * Backs a spinner with a list of MsisdnFormat entries and shows each row as "+" followed by the
 * calling code libphonenumber gives for the entry's region. setCountries replaces the list as a
 * whole. The selection is kept apart as a format, and getSelectedPosition looks up its region code
 * in the list, so the spinner can be positioned once both have been set.
 */
package no.dravanor.loyaltyapp.components.identity.msisdn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The country spinner of the phone number field: each country shows its calling code, and the
 * selected country is the one the number is read with.
 */
public class CountryCodeSpinnerAdapter extends BaseAdapter {

    private final LayoutInflater layoutInflater;
    private final List<MsisdnFormat> countries = new ArrayList<>();
    private MsisdnFormat selectedFormat;

    public CountryCodeSpinnerAdapter(LayoutInflater layoutInflater) {
        this.layoutInflater = layoutInflater;
    }

    public void setCountries(List<MsisdnFormat> countries) {
        // Clearing and refilling the adapter's own list means later changes to the caller's list
        // do not reach the spinner.
        this.countries.clear();
        this.countries.addAll(countries);
    }

    public List<MsisdnFormat> getCountries() {
        return countries;
    }

    public void setSelectedFormat(MsisdnFormat selectedFormat) {
        this.selectedFormat = selectedFormat;
    }

    /** The selected country's position, or the first one when it is not in the list. */
    public int getSelectedPosition() {
        for (int i = 0; i < countries.size(); i++) {
            // Rows are matched by region code, not by object identity, so a new MsisdnFormat from
            // getDefaultFormat still finds its row. With no selection or no match, the loop falls
            // through to 0, the first country.
            if (selectedFormat != null && countries.get(i).getCountryCode().equals(selectedFormat.getCountryCode())) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getCount() {
        return countries.size();
    }

    @Override
    public MsisdnFormat getItem(int position) {
        return countries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    private View bind(int position, View convertView, ViewGroup parent, int layout) {
        // A recycled view is reused when there is one. Both Android layouts passed in have a
        // TextView as their root, and the cast below relies on that.
        View view = convertView != null ? convertView : layoutInflater.inflate(layout, parent, false);
        String region = getItem(position).getCountryCode();
        ((TextView) view).setText("+" + PhoneNumberUtil.getInstance().getCountryCodeForRegion(region));
        return view;
    }
}
