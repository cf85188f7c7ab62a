/*
 * Maps each ScalarType constant, used minus one as an index, to the case number
 * JsonWriter.writeValue switches on. A constant absent at run time raises NoSuchFieldError, which
 * is caught so its slot stays 0; a constant outside 1 to the count of values makes class
 * initialization fail.
 */
package org.json.stream;

import org.json.value.ScalarType;

final class ValueTypeMap {
	final static int[] ordinalMap = new int[ScalarType.values().length];

	static {
		try {
			ordinalMap[ScalarType.INT - 1] = 1;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			ordinalMap[ScalarType.LONG - 1] = 2;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			ordinalMap[ScalarType.DOUBLE - 1] = 3;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			ordinalMap[ScalarType.STRING - 1] = 4;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			ordinalMap[ScalarType.BOOLEAN - 1] = 5;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			ordinalMap[ScalarType.DATE_TIME - 1] = 6;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			ordinalMap[ScalarType.NULL - 1] = 7;
		} catch (NoSuchFieldError ignored) {
		}
	}
}
