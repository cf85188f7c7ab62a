package com.pririvel.pinche.utils;

import com.pririvel.pinche.utils.style.AltButtonStyle;
import com.pririvel.pinche.utils.style.ButtonStyle;
import com.pririvel.pinche.utils.style.DefaultButtonStyle;

public final class ThemeManager {
	private static ButtonStyle ownerStrategy = new DefaultButtonStyle();
	private static ButtonStyle passengerStrategy = new AltButtonStyle();
	
	public static ButtonStyle getStrategy(){
		return AppConfig.role == UserRole.Owner?ownerStrategy:passengerStrategy;
	}

	private static final com.pririvel.pinche.utils.ButtonStyle legacyStyle = new com.pririvel.pinche.utils.ButtonStyle();

	/** The theme under another version's names, for the screens of that version (utils.ButtonStyle). */
	public static com.pririvel.pinche.utils.ButtonStyle getInstance() {
		return legacyStyle;
	}
}
