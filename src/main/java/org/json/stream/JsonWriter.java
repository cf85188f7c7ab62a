/*
 * Appends JSON text to a caller-supplied StringBuilder, using needsComma to put a comma before
 * every item but the first in each object or array. Begin calls and writeName clear the flag;
 * values and end calls set it. Callers must issue calls in well-formed order: beginObject,
 * writeName("a"), an Int 1, endObject gives {"a":1}.
 */
package org.json.stream;

import java.util.Date;
import org.json.JsonValue;
import org.json.value.ScalarValue;

public final class JsonWriter {
	private StringBuilder out;

	private boolean needsComma = false;

	public JsonWriter(StringBuilder out) {
		this.out = out;
	}

	/**
	 * A null string is written as JsonValue.emptyString. Only the quote, the backslash and five
	 * control characters are escaped; everything else, including '/', is copied as is.
	 */
	private void writeString(String value) {
		writeSeparator();

		if (value == null) {
			this.out.append(JsonValue.emptyString);
		} else {
			this.out.append('"');
			int len = value.length();
			for (int i = 0; i < len; i++) {
				char c = value.charAt(i);
				switch (c) {
					case '"':
						this.out.append("\\\"");
						break;
					case '\\':
						this.out.append("\\\\");
						break;
					case '\n':
						this.out.append("\\n");
						break;
					case '\r':
						this.out.append("\\r");
						break;
					case '\t':
						this.out.append("\\t");
						break;
					case '\f':
						this.out.append("\\f");
						break;
					case '\b':
						this.out.append("\\b");
						break;
					default:
						this.out.append(c);
						break;
				}
			}

			this.out.append('"');
		}

		needsComma = true;
	}

	/**
	 * Only emits the comma; each caller sets needsComma afterwards.
	 */
	private void writeSeparator() {
		if (needsComma) {
			this.out.append(',');
		}
	}

	public final void beginObject() {
		if (needsComma) {
			this.out.append(',');
		}
		this.out.append('{');
		needsComma = false;
	}

	/**
	 * The name is copied without escaping, so it must not contain a quote or backslash.
	 */
	public final void writeName(String name) {
		if (needsComma) {
			this.out.append(',');
		}
		this.out.append('"');
		this.out.append(name);
		this.out.append('"');
		this.out.append(':');
		needsComma = false;
	}

	public final void writeValue(ScalarValue value) {

		int ival = 0;
		long lval = 0;
		double dval = 0;
		boolean bval = false;
		Date dtval = null;

		// type is 1-based and ordinalMap turns it into the case numbers below; a type whose slot
		// stays 0 matches no case and writes nothing.
		switch (ValueTypeMap.ordinalMap[value.type - 1]) {
			case 1: // Int
				ival = value.asInt();
				writeSeparator();
				this.out.append(ival);
				needsComma = true;
				break;

			case 2: // Long
				lval = value.asLong();
				writeSeparator();
				this.out.append(lval);
				needsComma = true;
				break;

			case 3: // Double
				dval = value.asDouble();
				writeSeparator();
				// Uses Java's double formatting, so 1e10 is written as 1.0E10.
				this.out.append(dval);
				needsComma = true;
				break;

			case 4: // String
				writeString(value.asString());
				break;

			case 5: // Boolean
				bval = value.asBoolean();
				writeSeparator();

				// When JsonValue.booleansAsNumbers is set, booleans are written as 1 and 0.
				if (JsonValue.booleansAsNumbers)
					this.out.append(bval ? "1" : "0");
				else
					this.out.append(bval ? "true" : "false");

				needsComma = true;
				break;

			case 6: // DateTime
				dtval = value.asDate();
				writeSeparator();
				this.out.append('"');
				// The converter's result must be a String; it is quoted as is, without escaping.
				this.out.append((String) JsonValue.converter.apply(dtval));
				this.out.append('"');
				needsComma = true;
				break;

			case 7: // Null
				// Null is written as an empty quoted string, not the null literal.
				writeString("");
				break;
		}
	}

	public final void endObject() {
		this.out.append('}');
		// Setting the flag gives a following sibling its comma.
		needsComma = true;
	}

	public final void beginArray() {
		if (needsComma) {
			this.out.append(',');
		}
		this.out.append('[');
		needsComma = false;
	}

	public final void endArray() {
		this.out.append(']');
		needsComma = true;
	}
}
