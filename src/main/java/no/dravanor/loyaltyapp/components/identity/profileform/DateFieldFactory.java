/*
 * Field factory for a date field. It captures the pattern, display formatter, date picker,
 * DateFormat and descriptor builder. On createField it passes them, with the form context, to this
 * builder's buildDateForm.
 */
package no.dravanor.loyaltyapp.components.identity.profileform;

import java.text.DateFormat;

import no.dravanor.loyaltyapp.components.identity.FieldDescriptor;
import no.dravanor.loyaltyapp.components.identity.FormField;
import no.dravanor.loyaltyapp.components.identity.ProfileFormBuilder;
import no.dravanor.loyaltyapp.components.identity.pickers.DatePickerField;
import no.dravanor.loyaltyapp.components.identity.pickers.formatters.Formatter;

final class DateFieldFactory implements ProfileFormBuilder.FieldFactory {
  private final PropertyFormBuilder builder;
  private final String pattern;
  private final Formatter formatter;
  private final DatePickerField datePicker;
  /**
   * A JDK DateFormat is mutable and not thread-safe; this one instance goes to every createField
   * call, so the fields built from this factory share it.
   */
  private final DateFormat dateFormat;
  private final FieldDescriptor.FieldDescriptorBuilder descriptor;

  private DateFieldFactory(PropertyFormBuilder builder, String pattern, Formatter formatter,
      DatePickerField datePicker, DateFormat dateFormat,
      FieldDescriptor.FieldDescriptorBuilder descriptor) {
    this.builder = builder;
    this.pattern = pattern;
    this.formatter = formatter;
    this.datePicker = datePicker;
    this.dateFormat = dateFormat;
    this.descriptor = descriptor;
  }

  public static ProfileFormBuilder.FieldFactory create(PropertyFormBuilder builder, String pattern, Formatter formatter,
      DatePickerField datePicker, DateFormat dateFormat,
      FieldDescriptor.FieldDescriptorBuilder descriptor) {
    return new DateFieldFactory(builder, pattern, formatter, datePicker, dateFormat, descriptor);
  }

  @Override
  public FormField createField(ProfileFormBuilder.FormContext context) {
    // The five stored values go through in constructor order, followed by the context; nothing is
    // built before this call.
    return builder.buildDateForm(pattern, formatter, datePicker, dateFormat, descriptor, context);
  }
}
