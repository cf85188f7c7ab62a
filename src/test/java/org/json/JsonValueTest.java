package org.json;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The project's JSON reader and writer on text that other JSON writers send. */
public class JsonValueTest {

    @Test
    public void readsUnicodeEscapes() {
        JsonValue v = JsonValue.parse("{\"t\":\"\\u5468\\u672b\"}");
        assertEquals("周末", v.getOrCreate("t").asString());
    }

    /** A backslash written and read back stays one backslash. */
    @Test
    public void readsAnEscapedBackslashAsOne() {
        JsonValue v = new JsonValue();
        v.putString("t", "C:\\照片\\1");
        assertEquals("C:\\照片\\1", JsonValue.parse(v.toJsonString()).getOrCreate("t").asString());
    }

    @Test
    public void readsNumbersWithAnExponentAndNoPoint() {
        // Compared with delta 0, so each must be exact: 1e3 is 1000, 25E-1 is 2.5, and 1e+2 is
        // 100.
        JsonValue v = JsonValue.parse("{\"a\":1e3,\"b\":25E-1,\"c\":1e+2}");
        assertEquals(1000, v.getOrCreate("a").asDouble(), 0);
        assertEquals(2.5, v.getOrCreate("b").asDouble(), 0);
        assertEquals(100, v.getOrCreate("c").asDouble(), 0);
    }

    @Test
    public void writesANullMemberOrArraySlotAsAValue() {
        // Parsed, written and parsed again: c still reads 2 after the null member, and b keeps
        // both slots, its null one included.
        JsonValue v = JsonValue.parse(JsonValue.parse("{\"a\":null,\"b\":[null,1],\"c\":2}").toJsonString());
        assertEquals(2, v.getOrCreate("c").asInt());
        int slots = 0;
        for (Object slot : v.getOrCreate("b")) {
            slots++;
        }
        assertEquals(2, slots);
    }
}
