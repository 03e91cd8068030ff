/*
 * Field factory for a date range picked from a dropdown. It keeps a start key, an end key, an
 * option formatter, the dropdown picker and a descriptor builder. It hands them, with the form
 * context, to this builder's buildDateRangeForm when createField is called.
 */
package no.dravanor.loyaltyapp.components.identity.profileform;

import no.dravanor.loyaltyapp.components.identity.FieldDescriptor;
import no.dravanor.loyaltyapp.components.identity.FormField;
import no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder;
import no.dravanor.loyaltyapp.components.identity.pickers.DropdownPickerField;
import no.dravanor.loyaltyapp.components.identity.pickers.formatters.OptionFormatter;

final class DateRangeFieldFactory implements ProfileFormBuilder.FieldFactory {
  private final PropertyFormBuilder builder;
  /**
   * startKey and endKey keep their order all the way to buildDateRangeForm, so swapping them in
   * create swaps them in the built field.
   */
  private final String startKey;
  private final String endKey;
  private final OptionFormatter optionFormatter;
  private final DropdownPickerField dropdownPicker;
  private final FieldDescriptor.FieldDescriptorBuilder descriptor;

  private DateRangeFieldFactory(PropertyFormBuilder builder, String startKey, String endKey,
      OptionFormatter optionFormatter, DropdownPickerField dropdownPicker,
      FieldDescriptor.FieldDescriptorBuilder descriptor) {
    this.builder = builder;
    this.startKey = startKey;
    this.endKey = endKey;
    this.optionFormatter = optionFormatter;
    this.dropdownPicker = dropdownPicker;
    this.descriptor = descriptor;
  }

  public static ProfileFormBuilder.FieldFactory create(PropertyFormBuilder builder, String startKey, String endKey,
      OptionFormatter optionFormatter, DropdownPickerField dropdownPicker,
      FieldDescriptor.FieldDescriptorBuilder descriptor) {
    return new DateRangeFieldFactory(builder, startKey, endKey, optionFormatter, dropdownPicker,
        descriptor);
  }

  @Override
  public FormField createField(ProfileFormBuilder.FormContext context) {
    // Nothing is built until a context is supplied, so the factory can be set up before any form
    // exists.
    return builder.buildDateRangeForm(startKey, endKey, optionFormatter, dropdownPicker, descriptor,
        context);
  }
}
