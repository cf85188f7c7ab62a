/*
 * Int codes for what a ScalarValue holds; they start at 1, so code minus one indexes
 * ScalarTypeMap's table.
 */
package org.json.value;

/**
 *
 * Types of scalar values
 * 
 */
public final class ScalarType {
    public static final int NULL  = 1;
    public static final int STRING = 2;
    public static final int INT = 3;
    public static final int LONG = 4;
    public static final int DOUBLE = 5;
    public static final int BOOLEAN = 6;
    public static final int DATE_TIME = 7;
    private static final int[] VALUES = {NULL, STRING, INT, LONG, DOUBLE, BOOLEAN, DATE_TIME};

    /**
     * Returns a copy, so callers cannot alter the shared array.
     */
    public static int[] values() {
	return VALUES.clone();
    }

    protected ScalarType() {}
}
