package org.json.stream;

import org.json.value.ScalarType;

/**
 * Maps 1-based ScalarType codes to JsonWriter's case numbers 1 to 7. Slots with no mapping stay 0.
 */
final class ValueTypeMap {
	final static int[] ordinalMap = new int[ScalarType.values().length];

	static {
		// Each entry is guarded on its own, so a missing ScalarType constant leaves only that slot
		// at 0.
		try {
			ordinalMap[ScalarType.Int - 1] = 1;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			ordinalMap[ScalarType.Long - 1] = 2;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			ordinalMap[ScalarType.Double - 1] = 3;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			ordinalMap[ScalarType.String - 1] = 4;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			ordinalMap[ScalarType.Boolean - 1] = 5;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			ordinalMap[ScalarType.DateTime - 1] = 6;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			ordinalMap[ScalarType.Null - 1] = 7;
		} catch (NoSuchFieldError ignored) {
		}
	}
}
