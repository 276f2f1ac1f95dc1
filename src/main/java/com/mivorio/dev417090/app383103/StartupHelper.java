/*
 * Shows dialog 0 while the message_shown preference is false or absent;
 * DialogFactory.prepareDialog sets it, so later starts skip the dialog.
 */
package com.mivorio.dev417090.app383103;

import android.app.Activity;
import android.preference.PreferenceManager;

/**
 * Shows the app's message dialog on the app's first start.
 */
public class StartupHelper {

	public static void onActivityCreated(Activity activity) {
		if (!PreferenceManager.getDefaultSharedPreferences(activity)
				.getBoolean(DialogFactory.MESSAGE_SHOWN, false))
			activity.showDialog(0);
	}
}
