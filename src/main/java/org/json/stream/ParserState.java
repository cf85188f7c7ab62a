package org.json.stream;

/**
 * Tokenizer sub-states: SingleQuoted, DoubleQuoted or BareName is the kind of string being read.
 */
public final class ParserState {
	public static final int None = 1;
	public static final int SingleQuoted = 2;
	public static final int DoubleQuoted = 3;
	public static final int BareName = 4;
	public static final int True = 5;
	public static final int False = 6;
	public static final int DateTime = 7;
	public static final int Null = 8;
	public static final int Number = 9;
	public static final int Number_Double = 10;
}
