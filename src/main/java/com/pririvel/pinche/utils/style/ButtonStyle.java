package com.pririvel.pinche.utils.style;

import android.widget.Button;

/**
 * 按钮样式: the role-dependent resources of the UI. DefaultButtonStyle is the owner's,
 * AltButtonStyle the passenger's; ThemeManager.getStrategy() picks one by AppConfig.role.
 */
public interface ButtonStyle {

	/** Colour of title bars and page headers. */
	int getTitleBarBackground();

	/** Drawable for disabled controls (no caller). */
	int getDisabledRes();

	/** Drawable behind the main buttons. */
	int getButtonBackground();

	/** Main (role) colour. */
	int getMainColor();

	/** Colour of page backgrounds. */
	int getBackgroundRes();

	/** Drawable behind action bars. */
	int getActionBackground();

	/**
	 * Drawable resource id of the wallet icon; the orders, message, me and invite getters below
	 * return the same kind of id.
	 */
	int getWalletIcon();

	int getOrdersIcon();

	/** Drawable behind panels. */
	int getPanelBackground();

	int getMessageIcon();

	int getMeIcon();

	int getInviteIcon();

	/** Styles a button of a ButtonType (Custom, Skip or Other). */
	void styleButton(Button target, int type);
}
