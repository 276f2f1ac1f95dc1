/*
 * Checks whether a mode string equals the app's navigation_mode resource, exactly and
 * case-sensitively; a null mode gives false.
 */
package com.mivorio.dev417090.app383103;

import android.content.Context;

/**
 * Reads the app's navigation mode setting (R.string.navigation_mode).
 */
public class NavigationHelper {

	public boolean isNavigationMode(Context context, String mode) {
		return context.getString(R.string.navigation_mode).equals(mode);
	}
}
