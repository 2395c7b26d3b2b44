/*
 * Static queries on the context's resources: the current configuration gives screen size class and
 * orientation, and the resources give display metrics. Nothing is cached, so each call reflects
 * the configuration at that moment, for example after a rotation.
 */
package de.renravex.android.androtools;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * Screen size and orientation queries.
 */
public class ScreenTools {

	/**
	 * True on large and extra large screens.
	 */
	public static boolean haveBigScreen(Context context) {
		// The mask leaves only the size bits of screenLayout; the size constants rise from small
		// to xlarge, so the >= test admits both large and xlarge.
		int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	/**
	 * One of Configuration.ORIENTATION_PORTRAIT and ORIENTATION_LANDSCAPE.
	 */
	public static int getScreenOrientation(Context context) {
		return context.getResources().getConfiguration().orientation;
	}

	public static boolean orientationIsLandscape(Context context) {
		return getScreenOrientation(context) == Configuration.ORIENTATION_LANDSCAPE;
	}

	public static DisplayMetrics getDisplayMetrics(Context context) {
		return context.getResources().getDisplayMetrics();
	}
}
