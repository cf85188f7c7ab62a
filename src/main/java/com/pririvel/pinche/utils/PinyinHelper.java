package com.pririvel.pinche.utils;

import com.pririvel.pinche.model.ContactIndex;

/**
 * Spells Chinese text in pinyin, for grouping car brands by their first letter.
 */
public final class PinyinHelper {

	/**
	 * Created eagerly; it holds no state.
	 */
	private static final PinyinHelper INSTANCE = new PinyinHelper();

	private PinyinHelper() {
	}

	public static PinyinHelper getInstance() {
		return INSTANCE;
	}

	/** The pinyin of the text in lower case; other characters are kept as they are. */
	public String getPinyin(String text) {
		// A null text is treated as empty text.
		return ContactIndex.toPinyin(text == null ? "" : text);
	}
}
