package com.mivorio.dev417090.app383103;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Stand-in for the ad network, which cannot be had here. It places no ad: the pages ask for
 * AdPlacement.NONE, so their layout holds just the page, and the lifecycle calls have nothing to do.
 */
public class AdManager {

	public static void addAdView(Activity activity, LinearLayout layout, AdPlacement placement) { }

	public static void onBackPressed(Activity activity) { }

	public static void onPause(Activity activity) { }

	public static void onResume(Activity activity) { }

	public static void onDestroy(Activity activity) { }

	public static void activityStarted() { }

	public static void activityPaused() { }

	public static void activityStopped() { }
}
