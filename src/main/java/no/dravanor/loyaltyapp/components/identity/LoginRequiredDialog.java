/*
 * Dialog fragment asking the user to log in. The intent to resume after login is stored in the
 * fragment arguments under "post_authentication_intent", which the framework keeps when the
 * fragment is recreated. The positive button starts LoginActivity with that intent, and the
 * negative button removes the fragment.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import app.resources.BaseDialogFragment;

public class LoginRequiredDialog extends BaseDialogFragment implements DialogInterface.OnClickListener 
{

	private static final String TAG = LoginRequiredDialog.class.getSimpleName();

	/**
	 * Removes this fragment through a transaction on the activity's fragment manager.
	 */
	private void dismissDialog(DialogInterface dialog)
	{
		//Dismiss dialog fragment
		getActivity().getFragmentManager().beginTransaction().remove(this).commit();
	}

	/**
	 * failedIntent may be null; it is stored as given and passed on to LoginActivity.createIntent
	 * when the user accepts.
	 */
	public static LoginRequiredDialog newInstance (Intent failedIntent)
	{
		LoginRequiredDialog dialog = new LoginRequiredDialog();
		Bundle bundle = new Bundle();
		bundle.putParcelable("post_authentication_intent", failedIntent);
		dialog.setArguments(bundle);
		
		return dialog;
	}

	private void startLoginFromArguments()
	{
		// Read from the arguments rather than a field, so it is still there after the fragment is
		// recreated.
		Intent postAuthIntent = getArguments().getParcelable("post_authentication_intent");
		Intent intent = LoginActivity.createIntent(getActivity().getApplicationContext(), postAuthIntent);
		getActivity().startActivity(intent);
	}
	
	public void showDialog(Activity activity) 
	{
	    // Shown with the class's simple name as the fragment tag.
	    show(activity.getFragmentManager(),TAG);
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		// Any button other than positive or negative is ignored.
		switch(which) 
		{
			case Dialog.BUTTON_POSITIVE:
				startLoginFromArguments();
				break;
			case Dialog.BUTTON_NEGATIVE:
				dismissDialog(dialog);
				break;
		}
		
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) 
	{
	    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
	    builder.setTitle(StringRes.dialog_login_required_title)
	    	.setMessage(StringRes.dialog_login_required_message)
	           .setPositiveButton(StringRes.dialog_login_required_positive_button, this)
	           .setNegativeButton(StringRes.dialog_login_required_negative_button, this);
	    
	    AlertDialog dialog = builder.create();
	    withShowListener(dialog);
	    return dialog;
	}
}
