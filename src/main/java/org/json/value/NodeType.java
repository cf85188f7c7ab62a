/*
 * Int codes for a JsonNode's kind; nodes start as NULL until an ensure method changes it.
 */
package org.json.value;

public final class NodeType {
    protected NodeType() {
    }

    public static final int NULL = 1;
    public static final int VALUE = 2;
    public static final int OBJECT = 3;
    public static final int ARRAY = 4;
    private static final int[] VALUES = {NULL, VALUE, OBJECT, ARRAY};
}
