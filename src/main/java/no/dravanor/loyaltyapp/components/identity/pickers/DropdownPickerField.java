/*
 * Picker field for one ProfileEntry out of a fixed list. The constructor fills a config builder
 * once with the title, the field name as key and the options. Each time the picker opens, a fresh
 * config and a selection array marking the current value go to a new DropdownPickerFragment, shown
 * under the tag findExistingDialog looks up.
 */
package no.dravanor.loyaltyapp.components.identity.pickers;

import java.util.List;

import no.dravanor.loyaltyapp.components.identity.pickers.formatters.Formatter;
import no.dravanor.loyaltyapp.components.identity.profile.ui.ProfileEntry;

public class DropdownPickerField extends AbstractPickerField<ProfileEntry> {

  private DropdownPickerConfig.DropdownPickerConfigBuilder configBuilder;

  public DropdownPickerField(final String fieldName,
                             final String title,
                             final List<ProfileEntry> options,
                             final Formatter<ProfileEntry> formatter) {

    super(fieldName, formatter);
    final DropdownPickerConfig.DropdownPickerConfigBuilder builder =
        new DropdownPickerConfig.DropdownPickerConfigBuilder();

    builder.title(title);
    builder.key(fieldName);
    builder.options(options);
    configBuilder = builder;
  }

  /**
   * One flag per option; with three options and the value at index 1 the result is {false, true,
   * false}. A null or absent value leaves every flag false, and matching goes through indexOf and
   * so ProfileEntry.equals.
   */
  private boolean[] createSelection(final ProfileEntry value,
                                    final DropdownPickerConfig dropdownPickerConfig) {
    final boolean[] selection = new boolean[dropdownPickerConfig.getOptions().size()];
    final int index = dropdownPickerConfig.getOptions().indexOf(value);
    if (index != -1) {
      selection[index] = true;
    }
    return selection;
  }

  @Override
  protected PickerDialog<ProfileEntry> findExistingDialog() {
    return (PickerDialog<ProfileEntry>) fragmentManager.findFragmentByTag("fragment.dropdown_picker");
  }

  @Override
  protected PickerDialog<ProfileEntry> createDialog(final String id, final ProfileEntry value) {
    // The config's key is the field name given at construction, which is what onValueSelected
    // compares against.
    final DropdownPickerConfig config = configBuilder.build();
    final DropdownPickerFragment fragment = DropdownPickerFragment.newInstance(config, createSelection(value, config));
    fragment.show(fragmentManager, "fragment.dropdown_picker");
    return fragment;
  }
}
