/*
 * Turns server field errors into display errors. Each error code chooses a message resource and a
 * display type. The list form keeps every field error but at most one toast.
 */
package no.dravanor.loyaltyapp.components.identity.notifications;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import no.dravanor.loyaltyapp.components.identity.StringRes;

public class ValidationErrorMapper {

  /**
   * The message slot of the result carries the FieldError's field, and the readable text comes
   * from messageResId.
   */
  public ValidationError toValidationError(FieldError fieldError) {
    int messageResId;
    ValidationError.ErrorDisplayType errorType;

    // Codes are matched exactly, including case. A null code throws NullPointerException from the
    // string switch.
    switch (fieldError.code) {
      // Several codes share one message; for example, "type_not_match" yields the value-not-match
      // message shown on the field.
      case "the_regex_not_match":
      case "value_not_match":
      case "type_not_match":
        messageResId = StringRes.property_error_value_not_match;
        errorType = ValidationError.ErrorDisplayType.FIELD_ERROR;
        break;

      case "not_contain_required_property":
        messageResId = StringRes.property_error_not_contain_required_property;
        errorType = ValidationError.ErrorDisplayType.FIELD_ERROR;
        break;

      case "additional_array_elements":
      case "additional_properties":
        messageResId = StringRes.property_error_additional_elements;
        errorType = ValidationError.ErrorDisplayType.FIELD_ERROR;
        break;

      case "invalid_date_format":
      case "invalid_date_time_format":
      case "must_be_valid_RFC3339_date_time_string":
        messageResId = StringRes.property_error_incorrect_date;
        errorType = ValidationError.ErrorDisplayType.FIELD_ERROR;
        break;

      case "minimum_string_length":
        messageResId = StringRes.property_error_minimum_string_length;
        errorType = ValidationError.ErrorDisplayType.FIELD_ERROR;
        break;

      case "maximum_string_length":
        messageResId = StringRes.property_error_maximum_string_length;
        errorType = ValidationError.ErrorDisplayType.FIELD_ERROR;
        break;

      // The two item-count codes are the only listed codes mapped to TOAST; every other listed
      // code is FIELD_ERROR.
      case "less_item_than_minimum":
        messageResId = StringRes.property_error_less_item_than_minimum;
        errorType = ValidationError.ErrorDisplayType.TOAST;
        break;

      case "more_item_than_maximum":
        messageResId = StringRes.property_error_more_items_than_maximum;
        errorType = ValidationError.ErrorDisplayType.TOAST;
        break;

      case "contained_undefined_properties":
        messageResId = StringRes.property_error_not_contain_undefined_property;
        errorType = ValidationError.ErrorDisplayType.FIELD_ERROR;
        break;

      case "invalid_email":
        messageResId = StringRes.property_error_invalid_email;
        errorType = ValidationError.ErrorDisplayType.FIELD_ERROR;
        break;

      case "duplicated_email_in_community":
        messageResId = StringRes.property_error_duplicated_email;
        errorType = ValidationError.ErrorDisplayType.FIELD_ERROR;
        break;

      case "disposable_email":
        messageResId = StringRes.property_error_disposable_email;
        errorType = ValidationError.ErrorDisplayType.FIELD_ERROR;
        break;

      case "invalid_phone_number":
        messageResId = StringRes.error_invalid_phone_number;
        errorType = ValidationError.ErrorDisplayType.FIELD_ERROR;
        break;

      case "is_not_valid":
        messageResId = StringRes.error_invalid_form_field;
        errorType = ValidationError.ErrorDisplayType.FIELD_ERROR;
        break;

      // An unlisted code gets the generic unknown-error message as a toast, so toValidationErrors
      // drops it if another toast came earlier.
      default:
        messageResId = StringRes.error_unknown;
        errorType = ValidationError.ErrorDisplayType.TOAST;
        break;
    }

    return new ValidationError(fieldError.field, messageResId, errorType);
  }

  /**
   * The result follows the set's iteration order, which decides which toast survives. For example,
   * with {invalid_email, less_item_than_minimum, new_code} iterated in that order, the result is
   * the field error and the item-count toast, and new_code is skipped. An empty set yields an
   * empty list.
   */
  public List<ValidationError> toValidationErrors(Set<FieldError> errors) {
    List<ValidationError> result = new ArrayList<>();

    // only the first toast-type error is kept
    boolean isAddedToastError = false;
    for (FieldError error : errors) {
      ValidationError validationError = toValidationError(error);

      // Field errors pass through whatever their count; only toasts after the first are skipped.
      if (validationError.type == ValidationError.ErrorDisplayType.TOAST && isAddedToastError) {
        continue;
      }

      if (validationError.type == ValidationError.ErrorDisplayType.TOAST) {
        isAddedToastError = true;
      }

      result.add(validationError);
    }
    return result;
  }
}
