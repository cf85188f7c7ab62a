package com.pririvel.pinche;

/**
 * Another version's name for ActivityStack, kept for the screens of that version that call it.
 */
public final class AppManager {

	private AppManager() {
	}

	public static ActivityStack getInstance() {
		return ActivityStack.getInstance();
	}
}
