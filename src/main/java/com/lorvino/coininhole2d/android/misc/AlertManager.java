/*
 * Builds a notice from its argument bundle, which holds either resource ids or plain strings for
 * the message and the labels. text() resolves both forms when the dialog is made. The positive
 * button is set in every case; the negative one is set only when its label resolves to something.
 * Clicks go through answer(). A hosting activity that receives answers must implement
 * AlertManagerListener.
 */
package com.lorvino.coininhole2d.android.misc;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.badlogic.gdx.Gdx;
import com.lorvino.coininhole2d.services.IAPManager;

/**
 * A notice with one or two buttons. With a response listener the answer goes to it, on the game's
 * thread; without one, to the activity, with the caller id the notice was shown for.
 */
public class AlertManager extends DialogFragment {

	/**
	 * answer casts getActivity() to this when no response listener is set, so any other activity
	 * type throws a ClassCastException there.
	 */
	public interface AlertManagerListener {
		void showNoticeDialogWithOKButton(int messageId, int callerId);

		void showNoticeDialogWithYesNoButtons(int messageId, int callerId);

		void showNoticeDialogWithOKButton(String message, int callerId);

		void showNoticeDialogWithOKButton(String message, int callerId,
				IAPManager.DialogResponseListener responseListener);

		void showNoticeDialogWithYesNoButtons(String message, int callerId,
				IAPManager.DialogResponseListener responseListener);

		void onDialogYesButtonClick(DialogFragment fragment, int callerId);

		void onDialogNoButtonClick(DialogFragment fragment, int callerId);
	}

	/**
	 * Bundle keys; each holds an int id or a String, depending on which newInstance built the
	 * notice.
	 */
	private static final String MESSAGE = "message", POSITIVE = "positive", NEGATIVE = "negative",
			CALLER_ID = "callerId";

	/**
	 * Set only by the five-argument String factory; with the other factories it stays null, and
	 * answers go to the activity.
	 */
	private IAPManager.DialogResponseListener responseListener;

	/** A label id of -1 leaves that button out. */
	public static AlertManager newInstance(int messageId, int positiveLabelId, int negativeLabelId, int callerId) {
		AlertManager alertManager = new AlertManager();
		Bundle args = new Bundle();
		args.putInt(MESSAGE, messageId);
		args.putInt(POSITIVE, positiveLabelId);
		args.putInt(NEGATIVE, negativeLabelId);
		args.putInt(CALLER_ID, callerId);
		alertManager.setArguments(args);
		return alertManager;
	}

	/** A null label leaves that button out. */
	public static AlertManager newInstance(String message, String positiveLabel, String negativeLabel, int callerId) {
		return newInstance(message, positiveLabel, negativeLabel, callerId, null);
	}

	public static AlertManager newInstance(String message, String positiveLabel, String negativeLabel, int callerId,
			IAPManager.DialogResponseListener responseListener) {
		AlertManager alertManager = new AlertManager();
		Bundle args = new Bundle();
		args.putString(MESSAGE, message);
		args.putString(POSITIVE, positiveLabel);
		args.putString(NEGATIVE, negativeLabel);
		args.putInt(CALLER_ID, callerId);
		alertManager.setArguments(args);
		alertManager.responseListener = responseListener;
		return alertManager;
	}

	/**
	 * Integers are resource ids read with getText, where -1 gives null; any other value is cast to
	 * CharSequence, so a null String stays null. With POSITIVE stored as -1, for example, the
	 * result is null.
	 */
	private CharSequence text(String key) {
		Object value = getArguments().get(key);
		if (value instanceof Integer) {
			return (Integer) value == -1 ? null : getText((Integer) value);
		}
		return (CharSequence) value;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Read once and captured by both click listeners.
		final int callerId = getArguments().getInt(CALLER_ID);
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setMessage(text(MESSAGE))
				.setPositiveButton(text(POSITIVE), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						answer(true, callerId);
					}
				});
		// The negative button is added only when its label resolves to non-null.
		CharSequence negative = text(NEGATIVE);
		if (negative != null) {
			builder.setNegativeButton(negative, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					answer(false, callerId);
				}
			});
		}
		return builder.create();
	}

	/**
	 * Listener route: the listener is copied to a local, the notice is dismissed, and the yes or
	 * no call is posted to libGDX's thread, so it runs after the notice has gone. Activity route:
	 * the activity is called at once with this fragment and the caller id, and nothing is
	 * dismissed here.
	 */
	private void answer(final boolean yes, int callerId) {
		if (responseListener != null) {
			final IAPManager.DialogResponseListener listener = responseListener;
			dismiss();
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					if (yes) {
						listener.onYesButtonClicked();
					} else {
						listener.onNoButtonClicked();
					}
				}
			});
		} else if (yes) {
			((AlertManagerListener) getActivity()).onDialogYesButtonClick(this, callerId);
		} else {
			((AlertManagerListener) getActivity()).onDialogNoButtonClick(this, callerId);
		}
	}
}
