package org.json;

import org.json.filter.Transformer;
import org.json.value.JsonNode;

/**
 * JsonValue is a JSON value: a scalar, an object or an array. Objects and
 * arrays hold further JsonValues.
 */
public final class JsonValue extends JsonNode {
    /**
     * The JSON text of an empty string.
     */
    public static String emptyString = "\"\"";

    public static boolean booleansAsNumbers = true;

    /**
     * Converts dates to strings. The default uses Date.toString().
     * 
     * @see Transformer
     */
    public static Transformer converter = new DateStringConverter();

    /**
     * Creates a new JsonValue
     */
    public JsonValue() {
    }

    /**
     * Private so only the put methods build scalar children. ensureValue must run first: it
     * creates the ScalarValue and marks the node VALUE, otherwise the setter call would throw
     * NullPointerException.
     */
    private JsonValue(double value) {
	ensureValue();
	this.value.setDoubleValue(value);
    }
    
    /**
     * An int argument picks this constructor over the long one, so putInt stores an INT scalar and
     * not a LONG.
     */
    private JsonValue(int value) {
   	ensureValue();
   	this.value.setIntValue(value);
       }

    
    /**
     * Creates a new JsonValue containing a scalar long value.
     * 
     * @param v
     *            A long value
     */
    public JsonValue(long v)
    {
	ensureValue();
	value.setLongValue(v);
    }

    /**
     * Creates a new JsonValue containing the scalar String value.
     * 
     * @param value
     *            A String
     */
    public JsonValue(String value) {ensureValue();this.value.setStringValue(value);
    }

    /**
     * Gets this value as a double. If this node holds no scalar value then 0
     * is returned.
     * 
     * @return a double representation of this value
     */
    public final double asDouble()
    {
	// Object, array and NULL nodes have no scalar, so they give 0 here. Promotion by ensureObject
	// or ensureArray does not clear an earlier scalar, so that scalar is still returned.
	if (value == null)
	    return 0;
	return value.asDouble();
    }

    /**
     * Returns a Boolean value indicating if this json object has a given key or
     * not.
     * 
     * @param key
     *            A key
     * @return true if this json object contains key, false otherwise
     */
    public final Boolean hasKey(String key)
    {
	// Returns false when the node was never made an object. A key mapped to null still counts as
	// present.
	if (object == null)
	    return false;
	return object.containsKey(key);
    }

  

    /**
     * If this node is an json object it inserts a double value for key key. If
     * this node isn't an object, then the node is promoted to an object node.
     * 
     * @param key
     *            A key
     * @param value
     *            A double value
     */
    public final void putDouble(String key, double value)
    {
	// Promotes the node to an object if needed. An existing key is replaced, not duplicated.
	ensureObject();
	object.put(key, new JsonValue(value));
    }

    /**
     * If this node is an json object it inserts an int value for key key. If
     * this node isn't an object, then the node is promoted to an object node.
     * 
     * @param key
     *            A key
     * @param value
     *            A int value
     */
    public final void putInt(String key, int value)
    {
	ensureObject();
	object.put(key, new JsonValue(value));
    }

    /**
     * If this node is an json object it inserts an long value for key key. If
     * this node isn't an object, then the node is promoted to an object node.
     * 
     * @param key
     *            A key
     * @param value
     *            A long value
     */
    public final void putLong(String key, long value)
    {
	ensureObject();
	object.put(key, new JsonValue(value));
    }
   

    /**
     * If this node is an json object it inserts an String value for key key. If
     * this node isn't an object, then the node is promoted to an object node.
     * 
     * @param key
     *            A key
     * @param value
     *            A String value
     */
    public final void putString(String key, String value)
    {
	ensureObject();
	object.put(key, new JsonValue(value));
    }
 

    /**
     * If this node is an json object it inserts an value for key key. If this
     * node isn't an object, then the node is promoted to an object node.
     * 
     * @param key
     *            A key
     * @param value
     *            A JsonValue
     */
    public final void putValue(String key, JsonValue value)
    {
	ensureObject();
	this.object.put(key, value);
    }
    /**
     * Appends a value to the end of this array. If this node isn't an array,
     * then the node is promoted to an array node.
     * @param value JsonValue
     */
    public final void add(JsonValue value)
    {
	ensureArray();
	this.array.items.add(value);
    }


    /**
     * Gets this value as a 32-bit integer. If this node holds no scalar value
     * then 0 is returned.
     * 
     * @return a 32-bit integer representation of this JsonNode.
     */
    public final int asInt()
    {
	// Text that is not an integer, such as "1.5", throws NumberFormatException. A long is
	// narrowed: 4294967297L gives 1.
	if (value == null)
	    return 0;
	return value.asInt();
    }

    /**
     * <p>
     * This method is used to get an existing json value from an object
     * </p>
     * 
     * @param key
     *            The key to set or get
     * @return The JsonValue at the key, this will create a new JsonValue
     *         instance if necessary
     */
    public final JsonValue getOrCreate(String key)
    {
	JsonValue j;

	// A key present with a null mapping returns null here, not a new node.
	ensureObject();

	if (object.containsKey(key))
	    j = (JsonValue) object.map.get(key);
	else {
	    // The child starts as NULL, and write emits "" for it until it is filled. The child
	    // is the same instance held by the map, so changes to it show in this object.
	    j = new JsonValue();
	    object.put(key, j);
	}
	return j;
    }
    /**
     * Gets this value as a long. If this node holds no scalar value then 0 is
     * returned.
     * 
     * @return a long representation of this value.
     */
    public final long asLong()
    {
	// A date scalar gives its epoch milliseconds.
	if (value == null)
	    return 0;	
	return value.asLong();
    }
    
  
    

    /**
     * Gets this value as a string. If this node holds no scalar value then an
     * empty string is returned.
     * 
     * @return The String representation of this value
     */
    public final String asString()
    {
	// A string scalar set to null returns null, not "".
	if (value == null)
	    return "";
	return value.asString();
    }
}
