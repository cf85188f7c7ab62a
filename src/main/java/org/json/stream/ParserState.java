package org.json.stream;

/**
 * Tokenizer sub-states: String1 is single-quoted, String2 double-quoted, and String3 a bare name.
 */
public final class ParserState {
	public static final int None = 1;
	public static final int String1 = 2;
	public static final int String2 = 3;
	public static final int String3 = 4;
	public static final int True = 5;
	public static final int False = 6;
	public static final int DateTime = 7;
	public static final int Null = 8;
	public static final int Number = 9;
	public static final int Number_Double = 10;
}
