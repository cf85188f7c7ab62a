// Stand-in for the Easemob 2.x SDK's HanziToPinyin, written for this project: splits text into tokens,
// one per Chinese character (with its toneless pinyin, in capitals, from the pinyin4j library; the
// first reading of a character with several), one per run of Latin letters and digits, and one per
// other character.
package com.easemob.util;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;

public class HanziToPinyin {

    public static class Token {
        public static final int LATIN = 1;
        public static final int PINYIN = 2;
        public static final int UNKNOWN = 3;

        public int type;
        /** The original text. */
        public String source;
        /** The pinyin for PINYIN tokens, else the source. */
        public String target;

        Token(int type, String source, String target) {
            this.type = type;
            this.source = source;
            this.target = target;
        }
    }

    private static final HanziToPinyin INSTANCE = new HanziToPinyin();

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private HanziToPinyin() {
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static HanziToPinyin getInstance() {
        return INSTANCE;
    }

    /** The tokens of the input; empty for null or empty input. Spaces separate tokens and are dropped. */
    public ArrayList<Token> get(String input) {
        ArrayList<Token> tokens = new ArrayList<Token>();
        if (input == null) {
            return tokens;
        }
        StringBuilder latin = new StringBuilder();
        int i = 0;
        while (i < input.length()) {
            int c = input.codePointAt(i);
            String ch = new String(Character.toChars(c));
            i += Character.charCount(c);
            if (c < 128 && Character.isLetterOrDigit(c)) {
                latin.append(ch);
                continue;
            }
            if (latin.length() > 0) {
                tokens.add(new Token(Token.LATIN, latin.toString(), latin.toString()));
                latin.setLength(0);
            }
            if (Character.isWhitespace(c)) {
                continue;
            }
            String pinyin = c <= Character.MAX_VALUE ? pinyin((char) c) : null;
            if (pinyin != null) {
                tokens.add(new Token(Token.PINYIN, ch, pinyin));
            } else {
                tokens.add(new Token(Token.UNKNOWN, ch, ch));
            }
        }
        if (latin.length() > 0) {
            tokens.add(new Token(Token.LATIN, latin.toString(), latin.toString()));
        }
        return tokens;
    }

    /** Toneless capital pinyin of one Han character (its first reading), or null for any other character. */
    private String pinyin(char hanzi) {
        try {
            String[] readings = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(hanzi, format);
            return readings == null || readings.length == 0 ? null : readings[0];
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            throw new IllegalStateException(e);
        }
    }
}
