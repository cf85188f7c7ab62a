package com.pririvel.pinche.utils;

import android.widget.Button;

import com.pririvel.pinche.utils.style.ButtonType;

/**
 * The theme as the screens of another version of the app ask for it (ThemeManager.getInstance()):
 * that version's names for the resources of ThemeManager.getStrategy().
 */
public final class ButtonStyle {

	/** The button kinds of applyButtonStyle: ButtonType's. */
	public static final class Kind {
		public static final int Custom = ButtonType.Custom;

		private Kind() {
		}
	}

	/**
	 * Instances are made within this package. Each getter asks ThemeManager.getStrategy() again on
	 * every call, so values follow a role switch without a new instance.
	 */
	ButtonStyle() {
	}

	/** The role colour. */
	public int getThemeColor() {
		return ThemeManager.getStrategy().getMainColor();
	}

	public int getTitleBarRes() {
		return ThemeManager.getStrategy().getTitleBarBackground();
	}

	public int getBackgroundRes() {
		return ThemeManager.getStrategy().getBackgroundRes();
	}

	/**
	 * Returns the same resource as getBackgroundRes; both names are kept for callers.
	 */
	public int getMainBackground() {
		return ThemeManager.getStrategy().getBackgroundRes();
	}

	public int getButtonBackground() {
		return ThemeManager.getStrategy().getButtonBackground();
	}

	/**
	 * Returns the same resource as getButtonBackground.
	 */
	public int getThemeBackground() {
		return ThemeManager.getStrategy().getButtonBackground();
	}

	public void applyButtonStyle(Button button, int kind) {
		ThemeManager.getStrategy().styleButton(button, kind);
	}
}
