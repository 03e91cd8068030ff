/*
 * Turns a non-editable EditText into a launcher for a picker dialog and writes the picked value
 * back as text. attach wires the view's listeners and reconnects to a dialog still present in the
 * FragmentManager. Any click, long click or gained focus runs showPicker, which parses the current
 * text through the Formatter and asks the subclass to create and show a dialog. The dialog reports
 * back through onValueSelected, and onPause drops the view, the manager and the dialog's link to
 * this field, so attach must run again before the next use.
 */
package no.dravanor.loyaltyapp.components.identity.pickers;

import android.app.FragmentManager;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import java.util.Calendar;
import java.util.Date;

import app.resources.KeyboardUtils;
import no.dravanor.loyaltyapp.components.identity.pickers.formatters.Formatter;

public abstract class AbstractPickerField<Value> implements PickerInput<Value>, ValueListener<Value>,
    View.OnFocusChangeListener, View.OnClickListener, View.OnLongClickListener {

  protected final Formatter<Value> formatter;
  protected final String fieldName;
  protected FragmentManager fragmentManager;
  private EditText editText;
  private PickerDialog<Value> activeDialog;

  public AbstractPickerField(final String fieldName, final Formatter<Value> formatter) {
    this.formatter = formatter;
    this.fieldName = fieldName;
  }

  @Override
  public void attach(final EditText editText, final FragmentManager fragmentManager) {
    this.editText = editText;
    this.fragmentManager = fragmentManager;
    // Subclasses' findExistingDialog reads fragmentManager, so that field must be assigned first;
    // a dialog kept across recreation gets this field as its listener again.
    this.activeDialog = findExistingDialog();
    // TYPE_NULL keeps the soft keyboard from opening for typing, so the text only changes through
    // display.
    editText.setInputType(InputType.TYPE_NULL);
    if (this.activeDialog != null) {
      activeDialog.setListener(this);
    }

    editText.setOnLongClickListener(this);
    editText.setOnFocusChangeListener(this);
    editText.setOnClickListener(this);
  }

  @Override
  public void onValueSelected(final Value value, final String fieldName) {
    // Cleared for every reported value, even one tagged for another field.
    activeDialog = null;
    if (this.fieldName.equals(fieldName)) {
      display(editText, value);
      editText.clearComposingText();
    }
  }

  protected abstract PickerDialog<Value> findExistingDialog();

  protected Value parseValue(final EditText editText) {
    return formatter.parse(editText.getText().toString());
  }

  protected void display(final EditText text, final Value value) {
    final String string = formatter.format(value);
    text.setText(string);
  }

  protected abstract PickerDialog<Value> createDialog(String fieldName, Value value);

  @Override
  public void onClick(final View v) {
    showPicker();
  }

  @Override
  public void onFocusChange(final View v, final boolean hasFocus) {
    if (hasFocus) {
      showPicker();
    }
  }

  @Override
  public boolean onLongClick(final View v) {
    showPicker();
    // Returning true consumes the long click, so no text selection follows it.
    return true;
  }

  private void showPicker() {
    KeyboardUtils.hideKeyboard(editText);
    // Only the field named "birthday" takes this path, and its formatter must yield a Date or the
    // cast fails. A value parsed to local midnight reaches the dialog as 02:00 of the same day;
    // null passes through unchanged.
    if (this.fieldName.equals("birthday")) {
      final Date date = (Date) this.parseValue(editText);
      Date validDate = date;
      if (validDate != null) {
        final Calendar c = Calendar.getInstance();
        c.setTime(validDate);
        c.setTimeInMillis(c.getTimeInMillis() + (2 * 60 * 60 * 1000)); // added 2 hours
        validDate = c.getTime();
      }
      activeDialog = createDialog(this.fieldName, (Value) validDate);
    } else {
      activeDialog = createDialog(this.fieldName, parseValue(editText));
    }
    activeDialog.setListener(this);
  }

  @Override
  public void onPause() {
    // The dialog stays on screen but reports to nobody until attach links it to this field again.
    editText = null;
    fragmentManager = null;

    if (activeDialog != null) {
      activeDialog.setListener(null);
    }
  }

  @Override
  public String getFieldName() {
    return this.fieldName;
  }
}
