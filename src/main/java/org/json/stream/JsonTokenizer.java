/*
 * Splits a JSON-like string into tokens one call at a time, reading through a StringCharReader and
 * leaving the token kind in tokenType and any parsed payload in value for the caller to read.
 * nextValue recognises brackets, quoted strings, true, false, null, numbers and dates; nextName
 * reads member names, quoted or bare. Both treat tokenType == ValueStart as the flag for being
 * inside a token, so characters that would otherwise start or end a token are then kept as text.
 * Both share one reader, so calls can alternate and each resumes where the last stopped.
 */
package org.json.stream;

import java.io.IOException;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class JsonTokenizer {

	// The token type
	public int tokenType;

	// The token value
	public Object value;

	/**
	 * Its position is the only state carried from one call to the next.
	 */
	StringCharReader reader;

	public JsonTokenizer(String json) {
		this.reader = new StringCharReader(json);
	}

	/**
	 * Takes the first run of digits in source as milliseconds since the epoch, so "Date(1500)"
	 * gives new Date(1500). With no digits the current time is used, and a digit run too large for
	 * a long throws NumberFormatException.
	 */
	private void parseDate(String source) {
		Pattern regex = Pattern.compile("\\d+");
		Matcher m = regex.matcher(source);
		if (m.find()) {
			// Milliseconds
			long msec = Long.parseLong(m.group());
			int tzOffset = 0;

			if(m.groupCount() > 1) {
    			String tzData = m.group(1);
    			boolean tzPlus = source.indexOf('+') >= 0;
    			tzOffset = Integer.parseInt(tzData);
			}

			value = new Date(msec);
		}
		else {
			value = new Date();
		}
	}

	public final boolean nextValue() throws IOException {
		// Clearing both fields first means a token with no payload, such as ObjectStart, never
		// carries the previous call's value.
		tokenType = TokenType.None;
		value = null;

		int c, n, state = ParserState.None;

		StringBuilder sb = new StringBuilder();
		while ((c = reader.read()) != -1) {

			if (c == '{') {
				if (tokenType != TokenType.ValueStart) {
					tokenType = TokenType.ObjectStart;
					return true;
				}

				sb.append((char) c);

			} else if (c == '}') {
				if (tokenType != TokenType.ValueStart) {
					tokenType = TokenType.ObjectEnd;
					return true;
				}

				sb.append((char) c);

			} else if (c == '[') {
				if (tokenType != TokenType.ValueStart) {
					tokenType = TokenType.ArrayStart;
					return true;
				}

				sb.append((char) c);
			} else if (c == ']') {
				if (tokenType != TokenType.ValueStart) {
					tokenType = TokenType.ArrayEnd;
					return true;
				}

				sb.append((char) c);

			} else if (c == '"') {
				// An opening quote starts a string and records which quote kind closes it; the
				// other kind, as in "it's", is kept as text.
				if (tokenType != TokenType.ValueStart) {
					tokenType = TokenType.ValueStart;
					state = ParserState.DoubleQuoted;
					continue;
				}

				if (state == ParserState.DoubleQuoted) {
					tokenType = TokenType.String;
					value = sb.toString();
					return true;
				}
				sb.append((char) c);

			} else if (c == '\'') {
				if (tokenType != TokenType.ValueStart) {
					tokenType = TokenType.ValueStart;
					state = ParserState.SingleQuoted;
					continue;
				}

				if (state == ParserState.SingleQuoted) {
					tokenType = TokenType.String;
					value = sb.toString();
					return true;
				}
				sb.append((char) c);

			} else if (c == '/') {
				// Date enclosed in slashes
				if (tokenType != TokenType.ValueStart) {
					// Outside a value, the text up to the next slash is handed to parseDate; if
					// input ends first, the call returns DateTime with value still null.
					tokenType = TokenType.DateTime;

					do {
						n = reader.read();
						if (n == '/') {
							parseDate(sb.toString());
							return true;
						}
						sb.append((char) n);
					} while (n >= 0);

					return true;
				}
				sb.append((char) c);

			} else if (c == '\\') {
				// Escapes are decoded only inside a value; elsewhere the backslash is dropped. An
				// unknown escape such as \q keeps both characters.
				if (tokenType == TokenType.ValueStart) {
					switch (n = reader.read()) {
						case 'b':
							sb.append('\b');
							break;
						case 'f':
							sb.append('\f');
							break;
						case 'n':
							sb.append('\n');
							break;
						case 'r':
							sb.append('\r');
							break;
						case 't':
							sb.append('\t');
							break;
						case '"':
							sb.append('"');
							break;
						case '\\':
							sb.append('\\');
							break;
						case '\'':
							sb.append('\'');
							break;
						case '/':
							sb.append('/');
							break;
						case 'u':
							// Four hex digits give one UTF-16 unit: u4e2d is 中.
							sb.append((char) Integer.parseInt(new String(new char[] {(char) reader.read(),
									(char) reader.read(), (char) reader.read(), (char) reader.read()}), 16));
							break;
						default:
							sb.append((char) c);
							sb.append((char) n);
							break;
					}
				}
			}
			// Literal 'true'
			else if (c == 't') {
				// The characters after the first letter are consumed without being compared: three
				// here for true, four below for false.
				if (tokenType != TokenType.ValueStart) {
					tokenType = TokenType.Boolean;
					reader.read();
					reader.read();
					reader.read();
					value = Boolean.valueOf(true);
					return true;
				}
				sb.append((char) c);

			} else if (c == 'f') {
				if (tokenType != TokenType.ValueStart) {
					tokenType = TokenType.Boolean;
					reader.read();
					reader.read();
					reader.read();
					reader.read();
					value = Boolean.valueOf(false);
					return true;
				}
				sb.append((char) c);

			} else if (c == 'n') {
				sb.append((char) c);

				// Outside a value three more characters are read: if the fourth is l the token is
				// null, otherwise text is gathered up to a closing parenthesis as a date, such as
				// new Date(1500).
				if (tokenType != TokenType.ValueStart) {
					sb.append((char) reader.read());

					sb.append((char) reader.read());

					n = reader.read();
					sb.append((char) n);

					if (n == 'l') {
						// 'null'
						value = null;
						tokenType = TokenType.Null;
						return true;
					}

					do {
						c = reader.read();
						sb.append((char) c);

						if (c == ')') {
							String stringDate = sb.toString();
							parseDate(stringDate);
							return true;
						}

					} while (c >= 0);

					// Input ended before a closing parenthesis; this is the only path in this
					// method that returns false.
					return false;
				}

			}
			// Numbers
			else if (c >= '0' && c <= '9' || c == '-') {

				// A digit or minus outside a value starts a number; later characters are taken via
				// peek, so the terminator, such as a comma or ], stays unread for the next call.
				if (tokenType != TokenType.ValueStart) {
					sb.append((char) c);
					tokenType = TokenType.ValueStart;
					state = ParserState.Number;

					do {
						// Peek ahead
						n = reader.peek();

						if (n == '.') {
							state = ParserState.Number_Double;
							sb.append((char) reader.read());
						} else if (n >= '0' && n <= '9') {
							sb.append((char) reader.read());
						} else if (n == '-' || n == '+' || n == 'E' || n == 'e') {
							// Capture the signed exponent
							state = ParserState.Number_Double;
							sb.append((char) reader.read());
						} else {
							// Parse int
							if (state == ParserState.Number) {
								long lval = Long.parseLong(sb.toString());
								// Integers that fit in an int become Int, larger ones Long: -12
								// gives Int, 3000000000 gives Long; digits beyond long range throw
								// NumberFormatException.
								if(lval > Integer.MAX_VALUE || lval < Integer.MIN_VALUE) {
									tokenType = TokenType.Long;
									value = lval;
								}
								else {
									tokenType = TokenType.Int;
									value = (int) lval;
								}
							} else {
								// Parse double
								tokenType = TokenType.Double;
								// A dot, sign or exponent letter after the first character makes
								// it a double, so 1.5e-3 gives 0.0015.
								value = Double.parseDouble(sb.toString());
							}

							return true;
						}

					} while (true);
				}

				sb.append((char) c);

			} else {
				// Outside a value, whitespace, commas, colons and other unmatched characters are
				// skipped.
				if (tokenType != TokenType.ValueStart) {
					continue;
				}

				sb.append((char) c);
			}
		}

		// Running out of input, even mid-string, reports End and discards any collected text.
		tokenType = TokenType.End;
		return true;
	}

	/**
	 * Reads the next member name with nextValue's handling of brackets and quotes but no escape
	 * decoding; a bare name starts with $, _ or a letter and ends at a space or colon, which a
	 * quoted name keeps as text.
	 */
	public final boolean nextName() throws IOException {
		tokenType = TokenType.None;
		value = null;

		int c, state = ParserState.None;

		StringBuilder sb = new StringBuilder();
		while ((c = reader.read()) != -1) {

			if (c == '{') {
				if (tokenType != TokenType.ValueStart) {
					tokenType = TokenType.ObjectStart;
					return true;
				}

				sb.append((char) c);

			} else if (c == '}') {
				if (tokenType != TokenType.ValueStart) {
					tokenType = TokenType.ObjectEnd;
					return true;
				}

				sb.append((char) c);

			} else if (c == '[') {
				if (tokenType != TokenType.ValueStart) {
					tokenType = TokenType.ArrayStart;
					return true;
				}

				sb.append((char) c);
			} else if (c == ']') {
				if (tokenType != TokenType.ValueStart) {
					tokenType = TokenType.ArrayEnd;
					return true;
				}

				sb.append((char) c);

			} else if (c == '"') {
				if (tokenType != TokenType.ValueStart) {
					tokenType = TokenType.ValueStart;
					state = ParserState.DoubleQuoted;
					continue;
				}

				if (state == ParserState.DoubleQuoted) {
					tokenType = TokenType.String;
					value = sb.toString();
					return true;
				}
				sb.append((char) c);

			} else if (c == '\'') {
				if (tokenType != TokenType.ValueStart) {
					tokenType = TokenType.ValueStart;
					state = ParserState.SingleQuoted;
					continue;
				}

				if (state == ParserState.SingleQuoted) {
					tokenType = TokenType.String;
					value = sb.toString();
					return true;
				}
				sb.append((char) c);

			} else if (c == ' ' || c == ':') {
				if (state == ParserState.BareName) {
					tokenType = TokenType.String;
					value = sb.toString();
					return true;
				}

				if (tokenType == TokenType.ValueStart) {
					sb.append((char) c);
				}

			} else if (c == '$' ||
					(c >= 'A' && c <= 'Z') ||
					c == '_' ||
					(c >= 'a' && c <= 'z')) {

				// Later letters and digits are appended through this and the last branch, so a1:
				// yields a1.
				if (tokenType != TokenType.ValueStart) {
					tokenType = TokenType.ValueStart;
					state = ParserState.BareName;
				}

				if (tokenType == TokenType.ValueStart) {
					sb.append((char) c);
				}

			} else {
				if (tokenType == TokenType.ValueStart) {
					sb.append((char) c);
				}
			}
		}

		tokenType = TokenType.End;
		return true;
	}
}
