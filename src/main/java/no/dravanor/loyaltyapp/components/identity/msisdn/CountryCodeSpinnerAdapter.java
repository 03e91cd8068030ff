package no.dravanor.loyaltyapp.components.identity.msisdn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner adapter over the supported number formats; its items are their CountryResources.
 */
public class CountryCodeSpinnerAdapter extends BaseAdapter {

    private final LayoutInflater layoutInflater;
    private List<MsisdnFormat> supportedFormats = new ArrayList<>();
    private MsisdnFormat defaultFormat;

    public CountryCodeSpinnerAdapter(LayoutInflater layoutInflater) {
        this.layoutInflater = layoutInflater;
    }

    public List<MsisdnFormat> getSupportedFormats() {
        return supportedFormats;
    }

    public void setSupportedFormats(List<MsisdnFormat> supportedFormats) {
        this.supportedFormats = supportedFormats;
    }

    public void setDefaultFormat(MsisdnFormat defaultFormat) {
        this.defaultFormat = defaultFormat;
    }

    /** The position of the default format's country; 0 when it is not among the supported ones. */
    public int selectedIndex() {
        for (int i = 0; i < supportedFormats.size(); i++) {
            if (defaultFormat != null
                    && supportedFormats.get(i).getCountryCode().equals(defaultFormat.getCountryCode())) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getCount() {
        return supportedFormats.size();
    }

    @Override
    public CountryResource getItem(int position) {
        return supportedFormats.get(position).getCountryResource();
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
        TextView view = (TextView) (convertView != null ? convertView
                : layoutInflater.inflate(layout, parent, false));
        view.setText(getItem(position).toString());
        return view;
    }
}
