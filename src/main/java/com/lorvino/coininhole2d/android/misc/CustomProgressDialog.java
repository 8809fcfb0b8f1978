/*
 * A DialogFragment that shows an indeterminate ProgressDialog. Its cancel and dismiss callbacks
 * first call the base class, then cast the hosting activity to CustomProgressDialogListener, so
 * the host must implement that interface.
 */
package com.lorvino.coininhole2d.android.misc;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * A spinning wait notice; the activity that shows it hears when it is cancelled or dismissed.
 */
public class CustomProgressDialog extends DialogFragment {

	public interface CustomProgressDialogListener {
		void onDialogCancelled();

		void onDialogDismissed();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		ProgressDialog dialog = new ProgressDialog(getActivity());
		dialog.setIndeterminate(true);
		return dialog;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		((CustomProgressDialogListener) getActivity()).onDialogCancelled();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		((CustomProgressDialogListener) getActivity()).onDialogDismissed();
	}
}
