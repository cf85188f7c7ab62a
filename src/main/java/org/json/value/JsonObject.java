package org.json.value;

import java.util.HashMap;
import java.util.Map;
import org.json.JsonValue;

/**
 * JsonObject Provides a HashMap for mapping JsonNodes to key values
 * 
 * @see org.json.value.JsonNode
 * @see org.json.value.JsonList
 * @see org.json.value.ScalarValue
 * 
 */
public final class JsonObject {
    /**
     * A HashMap, so a null key is allowed and iteration order is unspecified.
     */
    public Map map = new HashMap();

    
    /**
     * Replaces any previous value for the key.
     */
    public final void put(String key, JsonValue v) {
	map.put(key, v);
    }

    public final boolean containsKey(String k) {
	return map.containsKey(k);
    }
}
