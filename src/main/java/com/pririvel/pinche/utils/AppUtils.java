package com.pririvel.pinche.utils;

import android.app.Activity;

/**
 * Helpers the screens of another version of the app call: the page the user is on, and whether the
 * profile is complete.
 */
public final class AppUtils {

	/** The page last shown, as the screen that shows it sets it (3: the nearby list). */
	public static int currentPage;

	private AppUtils() {
	}

	/**
	 * The activity is not used; only the page number is kept.
	 */
	public static void setCurrentPage(Activity activity, int page) {
		currentPage = page;
	}

	/** Complete means the profile has an avatar (its first photo). */
	public static boolean isInfoComplete() {
		// Only the avatar is checked; name, sex and addresses play no part.
		return AppConfig.hasAvatar;
	}
}
