/*
 * Dialog listing the dropdown options as single- or multi-choice items, with an optional clear
 * button. It keeps a boolean array parallel to the options, taken from the arguments or the saved
 * state, and each change reports the selected option to the listener under the config's key. In
 * single-choice mode a tap replaces the selection, reports and closes. In multi-choice mode each
 * toggle reports and the done button reports again; the clear button empties both the array and
 * the list's checks.
 */
package no.dravanor.loyaltyapp.components.identity.pickers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import app.resources.BaseDialogFragment;
import no.dravanor.loyaltyapp.components.identity.StringRes;
import no.dravanor.loyaltyapp.components.identity.profile.ui.ProfileEntry;

public class DropdownPickerFragment extends BaseDialogFragment
    implements PickerDialog<ProfileEntry> {

  private static final String FIELD_CONFIG =
      "no.dravanor.loyaltyapp.dropdown_picker.FIELD_CONFIG";
  private static final String FIELD_SELECTION =
      "no.dravanor.loyaltyapp.dropdown_picker.FIELD_SELECTION";
  /**
   * Index i is true when option i is chosen; saved in onSaveInstanceState so a recreated dialog
   * keeps the choice.
   */
  private boolean[] selection;
  private ValueListener<ProfileEntry> listener;
  private DropdownPickerConfig config;
  private DialogInterface.OnMultiChoiceClickListener multiChoiceListener = new DialogInterface.OnMultiChoiceClickListener() {
    @Override
    public void onClick(final DialogInterface dialog, final int which, final boolean isChecked) {
      selection[which] = isChecked;
      notifyListener();
    }
  };
  private DialogInterface.OnClickListener singleChoiceListener = new DialogInterface.OnClickListener() {
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
      // Clearing first leaves at most one flag set.
      clearSelection();
      selection[which] = true;
      notifyListener();
      dialog.dismiss();
    }
  };
  private DialogInterface.OnClickListener buttonListener = new DialogInterface.OnClickListener() {

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
      // Other buttons, such as done, only report the current selection.
      if (config.isClearable() && which == DialogInterface.BUTTON_NEUTRAL) {
        clearSelection();
        clearListView(dialog);
      }
      notifyListener();
    }
  };

  private void clearListView(final DialogInterface dialog) {
    final AlertDialog alertDialog = (AlertDialog) dialog;
    final ListView listView = alertDialog.getListView();
    for (int i = 0; i < listView.getCount(); i++) {
      listView.setItemChecked(i, false);
    }
  }

  private void clearSelection() {
    for (int i = 0; i < selection.length; i++) {
      selection[i] = false;
    }
  }

  /**
   * First chosen index, or -1, which makes setSingleChoiceItems start with nothing checked.
   */
  private int findSelectedIndex() {
    int selectedIndex = -1;
    for (int i = 0; i < selection.length; i++) {
      if (selection[i]) {
        selectedIndex = i;
        break;
      }

    }

    return selectedIndex;
  }

  public static DropdownPickerFragment newInstance(final DropdownPickerConfig config,
                                                   final boolean[] selection) {
    final DropdownPickerFragment fragment = new DropdownPickerFragment();
    final Bundle args = new Bundle();
    args.putParcelable(FIELD_CONFIG, config);
    args.putBooleanArray(FIELD_SELECTION, selection);
    fragment.setArguments(args);
    return fragment;
  }

  private void notifyListener() {
    if (listener != null) {
      listener.onValueSelected(getSelectedOption(), config.getKey());
    }
  }

  private void attachClearButtonListener(final Dialog dialog) {
    final AlertDialog alertDialog = (AlertDialog) dialog;
    // An AlertDialog closes after a button click delivered through the builder's listener.
    // Replacing the neutral button's own click listener once the dialog is shown keeps it open
    // while the checks are cleared.
    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
      @Override
      public void onShow(final DialogInterface dialog) {
        Button clearButton = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        clearButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(final View v) {
            buttonListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
          }
        });
      }
    });
  }

  /**
   * Walks the whole array, so with several flags set the last chosen option is returned; null when
   * nothing is chosen.
   */
  public ProfileEntry getSelectedOption() {
    ProfileEntry selectedOption = null;
    for (int i = 0; i < selection.length; i++) {
      if (selection[i]) {
        selectedOption = config.getOptions().get(i);
      }
    }
    return selectedOption;
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    config = getArguments().getParcelable(FIELD_CONFIG);
    if (config == null) {
      throw new IllegalStateException("Fragment config is not set!");
    }
    // Saved state takes precedence over the arguments, so checks made before recreation survive.
    if (savedInstanceState != null) {
      selection = savedInstanceState.getBooleanArray(FIELD_SELECTION);
    } else {
      selection = getArguments().getBooleanArray(FIELD_SELECTION);
    }
  }

  @Override
  public Dialog onCreateDialog(final Bundle savedInstanceState) {
    final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
        .setTitle(config.getTitle());

    if (config.isSingleChoice()) {
      // Back presses and outside taps don't close it; picking an item does.
      builder.setSingleChoiceItems(config.getLabels(), findSelectedIndex(), singleChoiceListener)
          .setCancelable(false);
    } else {
      builder.setMultiChoiceItems(config.getLabels(), selection, multiChoiceListener)
          .setCancelable(true)
          .setPositiveButton(StringRes.done, buttonListener);
    }

    if (config.isClearable()) {
      builder.setNeutralButton(StringRes.dropdown_picker_clear_selection, buttonListener);
    }

    final AlertDialog dialog = builder.create();
    withShowListener(dialog);
    if (config.isClearable()) {
      attachClearButtonListener(dialog);
    }

    return dialog;
  }

  @Override
  public void onSaveInstanceState(final Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBooleanArray(FIELD_SELECTION, selection);
  }

  @Override
  public void setListener(final ValueListener<ProfileEntry> listener) {
    this.listener = listener;
  }
}
