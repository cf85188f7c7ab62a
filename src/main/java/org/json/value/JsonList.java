package org.json.value;

import java.util.ArrayList;
import java.util.List;

/**
 * JsonList holds the items of an array node.
 * 
 * @see org.json.value.JsonNode
 * @see org.json.value.JsonObject
 * @see org.json.value.ScalarValue
 */
public final class JsonList {
    /**
     * Items keep insertion order, and toJsonString writes them in that order.
     */
    public List items = new ArrayList();
}
