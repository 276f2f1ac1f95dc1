package com.mivorio.dev417090.app383103;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the analytics service, which cannot be had here: it times each page's session and
 * logs its name and length instead of sending them.
 */
public class AnalyticsTracker {
	static final String TAG = "AnalyticsTracker";
	private static boolean initialized;
	// Open sessions by page; a page opened from another starts before the other stops.
	private static final Map<Context, String> names = new HashMap<Context, String>();
	private static final Map<Context, Long> starts = new HashMap<Context, Long>();

	public static void init(Context context) {
		if (!initialized) {
			initialized = true;
			Log.i(TAG, "Tracking " + context.getPackageName());
		}
	}

	public static void startSession(Context context, String name) {
		names.put(context, name);
		starts.put(context, SystemClock.elapsedRealtime());
	}

	public static void endSession(Context context) {
		String name = names.remove(context);
		Long start = starts.remove(context);
		if (name != null)
			Log.i(TAG, "Session \"" + name + "\" lasted " + (SystemClock.elapsedRealtime() - start) + " ms");
	}
}
