/*
 * Builds the app's message dialog, titled with the app name and closed by its OK button, and marks
 * it as seen in the default shared preferences that StartupHelper checks.
 */
package com.mivorio.dev417090.app383103;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.preference.PreferenceManager;

/**
 * Builds the app's message dialog (dialog 0) and records that it has been shown.
 */
public class DialogFactory {
	// The preference that StartupHelper reads.
	static final String MESSAGE_SHOWN = "message_shown";

	public static Dialog createDialog(Activity activity) {
		return new AlertDialog.Builder(activity)
				.setTitle(R.string.app_name)
				.setMessage(R.string.app_message)
				.setPositiveButton(android.R.string.ok, null)
				.create();
	}

	public static void prepareDialog(Dialog dialog) {
		// This runs each time the dialog is prepared, so showing it from About sets the flag
		// again; commit() writes it before returning.
		PreferenceManager.getDefaultSharedPreferences(dialog.getContext()).edit()
				.putBoolean(MESSAGE_SHOWN, true).commit();
	}
}
