package org.json.value;

import java.io.IOException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JsonValue;
import org.json.stream.JsonTokenizer;
import org.json.stream.JsonWriter;
import org.json.stream.TokenType;

/**
 * JsonNode holds either a scalar value, an object or an array, and reads and
 * writes json text.
 * 
 * @see org.json.stream.JsonWriter
 */
public class JsonNode implements Iterable {
  /**
   * The type field tracks the most recent ensure call that created a container. The other fields
   * are not cleared, so more than one can be non-null.
   */
  protected JsonList array = null;
  protected JsonObject object = null;
  protected ScalarValue value = null;
  protected int type = NodeType.NULL;

  

    /**
     * Recursive descent. A null return means the next token closed an array or object, which tells
     * the caller its container has ended.
     */
    private static JsonValue read(JsonTokenizer t) throws IOException,
	  	JsonException {
	JsonValue d;
	JsonValue v = null;

	t.nextValue();

	if ((t.tokenType == TokenType.ArrayEnd)
		|| (t.tokenType == TokenType.ObjectEnd))
	    return v;

	v = new JsonValue();

	if(t.tokenType == TokenType.Null)
	    v.type = NodeType.NULL;
	  
	 else if (t.tokenType == TokenType.String) {
	    String s = (String) t.value;
	    v.ensureValue();
	    v.value.setStringValue(s);
	} else if (t.tokenType == TokenType.Double) {
	    double d1 = ((Double) t.value).doubleValue();
	    v.ensureValue();
	    v.value.setDoubleValue(d1);
	} else if (t.tokenType == TokenType.Int) {
		int d1 = ((Integer) t.value).intValue();
		v.ensureValue();
		v.value.setIntValue(d1);
		}else if (t.tokenType == TokenType.Long) {
	    long d1 = ((Long) t.value).longValue();
	    v.ensureValue();
	    v.value.setLongValue(d1);
	
	} else if (t.tokenType == TokenType.Boolean) {
	    boolean b = ((Boolean) t.value).booleanValue();
	    v.ensureValue();
	    v.value.setBooleanValue(b);
	} else if (t.tokenType == TokenType.DateTime) {
	    Date d2 = (Date) t.value;
	    v.ensureValue();
	    v.value.setDateValue(d2);
	} else if (t.tokenType == TokenType.ArrayStart)
	{
	    v.ensureArray();

	    while (true) {
		d = read(t);

		// A nested array leaves the token at ArrayEnd after a non-null result. The isArray check
		// keeps that closing token from ending the outer array.
		if ((t.tokenType == TokenType.ArrayEnd)
			&& ((d == null) || (!d.isArray())))
		    break;
		// Null here means an ObjectEnd token closed the array, which is a mismatch.
		if (null == d)
		    throw new JsonException();
		v.add(d);
	    }
	} else if (t.tokenType == TokenType.ObjectStart) {
	    v.ensureObject();
	    String s;
	    while (true) {
		  	    	    
		t.nextName();

		if (t.tokenType == TokenType.ObjectEnd)
		    break;
		s = (String) t.value;
		if (null == s)
		    throw new JsonException();

		d = read(t);
		// A missing value after a name, as in {"a":], is rejected.
		if (null == d)
		    throw new JsonException();
		// A duplicate key keeps the last value.
		v.putValue(s, d);

	    }
	}

	return v;
    }

    private static void write(JsonNode v, JsonWriter jsonWriter) {
	Map.Entry e;

	    // NULL nodes are written as JsonWriter writes a null scalar, as "", so a name or an array
	    // slot always gets a value.
	    if (v.type == NodeType.NULL) {
		ScalarValue nullValue = new ScalarValue();
		nullValue.type = ScalarType.NULL;
		jsonWriter.writeValue(nullValue);
	    }
	else if (v.type == NodeType.VALUE) {
	    jsonWriter.writeValue(v.value);
	} else if (v.type == NodeType.OBJECT) {
	    jsonWriter.beginObject();
	    // HashMap order, so output key order may differ from insertion order.
	    for(Object item: v.object.map.entrySet())
	    {
		e = (Map.Entry)item;
		jsonWriter.writeName((String) e.getKey());
		write((JsonNode) e.getValue(), jsonWriter);
	    }
	    jsonWriter.endObject();
	} else if (v.type == NodeType.ARRAY) {
	    jsonWriter.beginArray();
	    for(JsonNode j:(List<JsonNode>) v.array.items)
	    {
		write((JsonNode) j, jsonWriter);
	    }
	    jsonWriter.endArray();
	}
    }

    /**
     * Parses a json string and returns a JsonValue instance. This method will
     * return an empty JsonValue if a null or too short string is received or if
     * an exception is thrown during parsing.
     * 
     * @param json
     *                Json string
     * @return A new instance of JsonValue containing either an object graph or a
     *         scalar value.
     */
    public static JsonValue parse(String json) {
	
	JsonValue node;

	// Strings shorter than two characters are not parsed: parse("7") gives an empty node, while
	// parse("42") gives a number.
	if ((json == null) || (json.length() < 2))
	    return new JsonValue();

	try {
	    node = read(new JsonTokenizer(json));
	} catch (Exception e) {
	    node = new JsonValue();
	}
	return node;
    }

    /**
     * Returns the JSON representation of this object.
     * 
     * @return A String containing a json object
     */
    public final String toJsonString() {
	StringBuilder sb = new StringBuilder();

	write((JsonNode) this, new JsonWriter(sb));
	return sb.toString();
    }

    /**
     * Type is set only when the scalar is first created. A node promoted to an object and then
     * given a scalar again stays OBJECT.
     */
    protected final void ensureValue() {
	if (value == null) {
	    value = new ScalarValue();
	    type = NodeType.VALUE;
	}
    }

    protected final void ensureObject() {
	if (object == null) {
	    object = new JsonObject();
	    type = NodeType.OBJECT;
	}
    }

    protected final void ensureArray() {
	if (array == null) {
	    array = new JsonList();
	    type = NodeType.ARRAY;
	}
    }

    /**
     * Returns a Boolean value indicating if this json node contains an array
     * value.
     * 
     * @return true if this json node is an array, false otherwise
     */
    public final boolean isArray() {
	if (type == NodeType.ARRAY)
	    return true;
	else
	    return false;
    }

    
    @Override
    public Iterator iterator()
    {
	// A for-each over a non-array node throws NullPointerException.
	if(!isArray()) {return null;}
	return this.array.items.iterator();
    }
    /**
     * <p>
     * Ensures this JsonNode is an object so it may be used as an object
     * </p>
     * 
     * @return A JsonValue representing this node
     */
    public final JsonValue asObject() {
	ensureObject();
	// Throws ClassCastException if this node is not a JsonValue.
	return ((JsonValue) this);
    }

    /**
     * <p>
     * Ensures this JsonNode is an array so it may be used as an array
     * </p>
     * 
     * @return A JsonValue representing this node
     */
    public final JsonValue asArray() {
	ensureArray();
	return ((JsonValue) this);
    }

   
}
