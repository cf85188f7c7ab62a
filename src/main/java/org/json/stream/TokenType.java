/*
 * Integer codes the tokenizer leaves in tokenType; ValueStart marks a token still being collected,
 * and End marks exhausted input.
 */
package org.json.stream;

public final class TokenType {
	public static final int None = 1;
	public static final int End = 2;

	public static final int ObjectStart = 3;
	public static final int ObjectEnd = 4;

	public static final int ArrayStart = 5;
	public static final int ArrayEnd = 6;

	public static final int ValueStart = 7;
	public static final int ValueEnd = 8;

	public static final int Int = 9;
	public static final int Long = 10;
	public static final int Double = 11;
	public static final int String = 12;
	public static final int Boolean = 13;
	public static final int DateTime = 14;
	public static final int Null = 15;
}
